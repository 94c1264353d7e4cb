// Stand-in for AndroidPicker (cn.qqtheme.framework): the dialog the pickers share, a title, a row of
// wheels and a confirm button.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

abstract class WheelDialog {
    protected final Activity activity;
    protected final Dialog dialog;
    private final LinearLayout content;
    private final LinearLayout wheels;
    private final TextView title;
    private boolean cycleDisable;

    WheelDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        content.addView(wheels);
        // Confirm is the only button here, while AndroidPicker's top bar also has a cancel button.
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        content.addView(ok);
        dialog.setContentView(content);
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows the given values on a wheel, keeping the index within them. */
    protected static void setValues(NumberPicker wheel, String[] values, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(values.length - 1, 0));
        wheel.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        wheel.setValue(Math.max(0, Math.min(index, values.length - 1)));
    }

    protected abstract void onSubmit();

    public void setTitleText(CharSequence text) {
        title.setText(text);
    }

    public void setHeaderView(View header) {
        content.removeView(title);
        content.addView(header, 0);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setTopPadding(int px) {
        content.setPadding(0, px, 0, 0);
    }

    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    /** The wheels share the dialog's width evenly whatever this says. */
    public void setUseWeight(boolean useWeight) {
    }

    public void show() {
        for (int i = 0; i < wheels.getChildCount(); i++) {
            ((NumberPicker) wheels.getChildAt(i)).setWrapSelectorWheel(!cycleDisable);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
