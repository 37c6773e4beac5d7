/*
 * Turns axis positions into week labels for an MPAndroidChart chart, truncating the float and
 * subtracting one. A value of 2.7 truncates to 2 and shows the second label. Anything below 1 or
 * above the list size shows the first, so an empty list throws on any call.
 */
package valmetec.wristband.demo.library.mpchart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class XWeekAxisValueFormatter implements IAxisValueFormatter {
    private List<String> weekStrList = new ArrayList<>();
    private BarLineChartBase<?> chart;

    public XWeekAxisValueFormatter(BarLineChartBase<?> chart, List<String> weekStrList) {
        this.chart = chart;
        this.weekStrList = weekStrList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int v = (int) value - 1;
        String m = weekStrList.get(0);
        if (v >= 0 && v < weekStrList.size()) {
            m = weekStrList.get(v);
        }
        return m;
    }


}
