package valmetec.wristband.demo.library.mpchart;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.NumberFormat;

/**
 * Y axis labels: whole step counts with the grouping of the app's language, e.g. 12,000.
 */
public class YStepAxisValueFormatter implements IAxisValueFormatter {

    private NumberFormat format;

    public YStepAxisValueFormatter(Context context) {
        format = NumberFormat.getIntegerInstance(context.getResources().getConfiguration().locale);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format((int) value);
    }
}
