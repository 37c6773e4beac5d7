/*
 * Maps chart x-axis values to day labels for MPAndroidChart. Values are 1-based, so x = 1 shows
 * the first label. Any value outside 1..size falls back to the first label, so the list must hold
 * at least one entry.
 */
package valmetec.wristband.demo.library.mpchart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

public class XDayAxisValueFormatter implements IAxisValueFormatter {

    private ArrayList<String> dayList = new ArrayList<>();
    private BarLineChartBase<?> chart;

    public XDayAxisValueFormatter(BarLineChartBase<?> chart, ArrayList<String> dayList) {
        this.chart = chart;
        this.dayList = dayList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int v = (int) value - 1;
        String m = dayList.get(0);
        if (v >= 0 && v < dayList.size()) {
            m = dayList.get(v);
        }
        return m;
    }

}
