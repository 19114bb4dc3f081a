// Stands in for AndroidPicker's OptionPicker (cn.qqtheme.framework, not served): one wheel of
// strings; submit reports the selected one.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionPicker extends WheelPicker {
    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private WheelView wheelView;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] items) {
        this(activity, Arrays.asList(items));
    }

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items.addAll(items);
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public void setSelectedItem(String item) {
        setSelectedIndex(items.indexOf(item));
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheelView = createWheelView();
        wheelView.setItems(items, selectedIndex);
        wheelView.setOnItemSelectListener(index -> selectedIndex = index);
        return wheelView;
    }

    @Override
    protected void onSubmit() {
        if (onOptionPickListener != null && !items.isEmpty()) {
            onOptionPickListener.onOptionPicked(items.get(selectedIndex));
        }
    }

    public abstract static class OnOptionPickListener {
        public abstract void onOptionPicked(String item);
    }
}
