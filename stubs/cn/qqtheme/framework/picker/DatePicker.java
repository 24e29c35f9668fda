// Stand-in for AndroidPicker (cn.qqtheme.framework), DatePicker for year-month-day: three wheels kept
// within the range setRangeStart(..)..setRangeEnd(..), starting at setSelectedItem(..); getSelectedYear/
// Month/Day read the current year/month/day ("2000", "01", "01"); each wheel turn calls the
// OnWheelListener, OK calls OnYearMonthDayPickListener.onDatePicked(year, month, day).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DatePicker extends WheelPopup {
    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private int[] selected = {1900, 1, 1};
    private final NumberPicker[] wheels = new NumberPicker[3];
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    /**
     * The offset is ignored in this stub, unlike AndroidPicker, where it sets how many items each
     * wheel shows above and below the selected one.
     */
    public void setOffset(int offset) {
    }

    public void u(boolean resetWhileWheel) {
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setTitleText(String text) {
        title = text;
        if (dialog != null) {
            dialog.setTitle(text);
        }
    }

    public String getSelectedYear() {
        return String.valueOf(selected[0]);
    }

    public String getSelectedMonth() {
        return String.format(Locale.US, "%02d", selected[1]);
    }

    public String getSelectedDay() {
        return String.format(Locale.US, "%02d", selected[2]);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    @Override
    View makeView() {
        LinearLayout row = new LinearLayout(activity);
        for (int k = 0; k < 3; k++) {
            final int slot = k;
            wheels[k] = new NumberPicker(activity);
            wheels[k].setOnValueChangedListener((picker, oldValue, newValue) -> onWheel(slot));
            row.addView(wheels[k], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        range(wheels[0], start[0], end[0], selected[0]);
        update();
        return row;
    }

    /** Narrows the month and day wheels to the range and the month's length. */
    private void update() {
        selected[0] = wheels[0].getValue();
        boolean first = selected[0] == start[0];
        boolean last = selected[0] == end[0];
        range(wheels[1], first ? start[1] : 1, last ? end[1] : 12, selected[1]);
        selected[1] = wheels[1].getValue();
        int days = new GregorianCalendar(selected[0], selected[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        range(wheels[2], first && selected[1] == start[1] ? start[2] : 1,
                last && selected[1] == end[1] ? end[2] : days, selected[2]);
        selected[2] = wheels[2].getValue();
    }

    private void onWheel(int slot) {
        selected[slot] = wheels[slot].getValue();
        update();
        if (wheelListener == null) {
            return;
        }
        int index = selected[slot] - wheels[slot].getMinValue();
        if (slot == 0) {
            wheelListener.onYearWheeled(index, getSelectedYear());
        } else if (slot == 1) {
            wheelListener.onMonthWheeled(index, getSelectedMonth());
        } else {
            wheelListener.onDayWheeled(index, getSelectedDay());
        }
    }

    @Override
    void onConfirm() {
        if (pickListener != null) {
            pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
