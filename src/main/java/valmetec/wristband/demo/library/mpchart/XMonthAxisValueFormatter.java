/*
 * Supplies month labels for an MPAndroidChart axis by turning each axis value into a 1-based list
 * index. For x = 3.0 the index is 2, the third label. Out-of-range values such as 0 or size+1 show
 * the first label, which needs a non-empty list.
 */
package valmetec.wristband.demo.library.mpchart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

public class XMonthAxisValueFormatter implements IAxisValueFormatter {

    private ArrayList<String> monthList = new ArrayList<>();
    private BarLineChartBase<?> chart;

    public XMonthAxisValueFormatter(BarLineChartBase<?> chart, ArrayList<String> monthList) {
        this.chart = chart;
        this.monthList = monthList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int v = (int) value - 1;
        String m = monthList.get(0);
        if (v >= 0 && v < monthList.size()) {
            m = monthList.get(v);
        }
        return m;
    }

}
