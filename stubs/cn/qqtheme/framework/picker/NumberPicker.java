// Stands in for AndroidPicker's cn.qqtheme.framework.picker.NumberPicker (not served): a wheel of
// the numbers of a range, telling a listener each number the user turns to.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class NumberPicker extends WheelPicker {

    /** Told the index and number of each item the user turns the wheel to. */
    public interface OnWheelListener {
        void onWheeled(int index, Number item);
    }

    private final List<Number> numbers = new ArrayList<>();

    public NumberPicker(Activity activity) {
        super(activity);
    }

    /** Whole numbers from start to end (inclusive) in steps of step. */
    public void setRange(int start, int end, int step) {
        numbers.clear();
        for (int i = start; i <= end; i += step) {
            numbers.add(i);
        }
        fillWheel();
    }

    /** Decimal numbers from start to end (inclusive) in steps of step, kept to step's precision. */
    public void setRange(double start, double end, double step) {
        numbers.clear();
        BigDecimal first = BigDecimal.valueOf(start);
        BigDecimal increment = BigDecimal.valueOf(step);
        int count = (int) Math.round((end - start) / step) + 1;
        for (int i = 0; i < count; i++) {
            numbers.add(first.add(increment.multiply(BigDecimal.valueOf(i)))
                    .setScale(Math.max(increment.scale(), 1), BigDecimal.ROUND_HALF_UP).doubleValue());
        }
        fillWheel();
    }

    private void fillWheel() {
        List<String> texts = new ArrayList<>();
        for (Number number : numbers) {
            texts.add(String.valueOf(number));
        }
        wheelView.setItems(texts);
    }

    /** Selects the number nearest to the given one. */
    public void setSelectedItem(int item) {
        setSelectedItem((double) item);
    }

    public void setSelectedItem(double item) {
        int nearest = -1;
        for (int i = 0; i < numbers.size(); i++) {
            if (nearest < 0 || Math.abs(numbers.get(i).doubleValue() - item)
                    < Math.abs(numbers.get(nearest).doubleValue() - item)) {
                nearest = i;
            }
        }
        wheelView.setSelectedIndex(nearest);
    }

    public void setOnWheelListener(final OnWheelListener listener) {
        wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                listener.onWheeled(index, numbers.get(index));
            }
        });
    }
}
