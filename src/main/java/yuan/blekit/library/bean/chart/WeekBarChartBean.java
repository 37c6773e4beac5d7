package yuan.blekit.library.bean.chart;

/**
 * Steps of one week, from startWeek to endWeek ("yyyy-MM-dd"), for the week chart.
 */
public class WeekBarChartBean {

    public String startWeek;

    public String endWeek;

    public double step;
}
