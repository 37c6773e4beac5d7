package yuan.blekit.library.bean.chart;

/**
 * Steps of one day ("yyyy-MM-dd") for the day chart.
 */
public class DayBarChartBean {

    public String day;

    public double step;
}
