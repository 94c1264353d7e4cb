// Stand-in for AndroidPicker (cn.qqtheme.framework): year, month and day wheels within a range; confirm
// reports the date as zero-padded texts.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelDialog {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private int startYear = 1970;
    private int endYear = 2050;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        super(activity);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker != dayWheel) {
                    fillDays(dayWheel.getValue());
                }
                if (onWheelListener == null) {
                    return;
                }
                if (picker == yearWheel) {
                    onWheelListener.onYearWheeled(newVal, getSelectedYear());
                } else if (picker == monthWheel) {
                    onWheelListener.onMonthWheeled(newVal, getSelectedMonth());
                } else {
                    onWheelListener.onDayWheeled(newVal, getSelectedDay());
                }
            }
        };
        yearWheel.setOnValueChangedListener(changed);
        monthWheel.setOnValueChangedListener(changed);
        dayWheel.setOnValueChangedListener(changed);
        setSelectedItem(Calendar.getInstance().get(Calendar.YEAR), 1, 1);
    }

    /**
     * Only the year narrows the range here, and the month and day arguments are ignored, here and
     * in setRangeEnd. AndroidPicker also limits the months and days of the first and last years to
     * the given date.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        setSelectedItem(Integer.parseInt(getSelectedYear()), monthWheel.getValue() + 1, dayWheel.getValue() + 1);
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        setSelectedItem(Integer.parseInt(getSelectedYear()), monthWheel.getValue() + 1, dayWheel.getValue() + 1);
    }

    public void setSelectedItem(int year, int month, int day) {
        String[] years = new String[endYear - startYear + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(startYear + i);
        }
        setValues(yearWheel, years, year - startYear);
        setValues(monthWheel, numbers(12), month - 1);
        fillDays(day - 1);
    }

    private void fillDays(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(getSelectedYear()), monthWheel.getValue(), 1);
        setValues(dayWheel, numbers(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)), index);
    }

    private static String[] numbers(int count) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = String.format(Locale.US, "%02d", i + 1);
        }
        return values;
    }

    /** The wheels keep the chosen day when the month changes, within the month's length. */
    public void setResetWhileWheel(boolean reset) {
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public String getSelectedYear() {
        return yearWheel.getDisplayedValues()[yearWheel.getValue()];
    }

    public String getSelectedMonth() {
        return monthWheel.getDisplayedValues()[monthWheel.getValue()];
    }

    public String getSelectedDay() {
        return dayWheel.getDisplayedValues()[dayWheel.getValue()];
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }
}
