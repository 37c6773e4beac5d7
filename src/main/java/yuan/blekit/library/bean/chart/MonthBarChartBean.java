package yuan.blekit.library.bean.chart;

/**
 * Steps of one month ("yyyy-MM") for the month chart.
 */
public class MonthBarChartBean {

    public String month;

    public double step;
}
