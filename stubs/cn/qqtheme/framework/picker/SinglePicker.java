// Stand-in for AndroidPicker (cn.qqtheme.framework): one wheel of items; the confirm button closes it.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.List;

public class SinglePicker<T> extends WheelDialog {

    public interface OnWheelListener<T> {
        void onWheeled(int index, T item);
    }

    private final List<T> items;
    private final NumberPicker wheel;
    private OnWheelListener<T> onWheelListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
        wheel = addWheel();
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        setValues(wheel, labels, 0);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onWheelListener != null) {
                    onWheelListener.onWheeled(newVal, SinglePicker.this.items.get(newVal));
                }
            }
        });
    }

    public void setOnWheelListener(OnWheelListener<T> listener) {
        onWheelListener = listener;
    }

    public void setSelectedIndex(int index) {
        wheel.setValue(index);
    }

    /** Text colour and size of the wheel are the platform's. */
    public void setTextColor(int color) {
    }

    public void setTextSize(int size) {
    }

    /**
     * This does nothing here. In AndroidPicker it shows or hides the lines around the selected
     * item.
     */
    public void setDividerVisible(boolean visible) {
    }

    @Override
    protected void onSubmit() {
    }
}
