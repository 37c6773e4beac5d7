// Stands in for AndroidPicker's cn.qqtheme.framework.picker.OptionPicker (not served): a wheel of
// text options.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.List;

public class OptionPicker extends WheelPicker {

    private List<String> items;

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        setItems(items);
    }

    public void setItems(List<String> items) {
        this.items = items;
        wheelView.setItems(items);
    }

    /** Selects the option equal to the given text, if there is one. */
    public void setSelectedItem(String item) {
        wheelView.setSelectedIndex(items.indexOf(item));
    }

    public void setSelectedIndex(int index) {
        wheelView.setSelectedIndex(index);
    }

    public String getSelectedItem() {
        return wheelView.getSelectedItem();
    }
}
