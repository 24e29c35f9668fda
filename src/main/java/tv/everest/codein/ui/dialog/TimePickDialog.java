/*
 * Bottom picker for a date and a time of day, used for either a start or an end time. init fills
 * three wheels with the next seven dates as DateBeans, the hours 00 to 23 and the minutes in
 * five-minute steps. It also seeds each selected field with the first item of its list. Each
 * wheel's listener overwrites its selected field, and confirm passes the three current values to
 * OnTimeConfirmListener. A separate now-start listener, set with setOnNowStartClickListener, is
 * called from the now text.
 */
package tv.everest.codein.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.TimePickBinding;
import tv.everest.codein.model.bean.DateBean;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DateTimeUtil;
import tv.everest.codein.util.language.LanguageUtil;

public class TimePickDialog extends Dialog {
    private Context mContext;
    private TimePickBinding binding;
    // 回调数据
    private DateBean selectedDate;
    private String selectedHour;
    private String selectedMinute;

    /**
     * True for a start-time picker; false hides the top layout and shows the end-time title
     * instead.
     */
    private boolean isStartTime;
    private OnTimeConfirmListener confirmListener;
    /**
     * Optional; when it is unset, the now text only closes the dialog.
     */
    private NowStartClickListener nowStartListener;

    /**
     * All three lists are built in init, and a wheel position indexes the matching list, so wheel
     * data and list must stay in the same order.
     */
    private List<DateBean> dateList;
    private List<String> hourList;
    private List<String> minuteList;

    public TimePickDialog(@NonNull Context context, boolean start, OnTimeConfirmListener listener) {
        super(context, R.style.Theme_Light_Dialog);
        mContext = context;
        isStartTime = start;
        confirmListener = listener;
        init();
        bindListeners();
    }

    private void bindListeners() {
        binding.ytdWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                selectedDate = dateList.get(position);
            }
        });
        binding.hourWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                selectedHour = hourList.get(position);
            }
        });
        binding.minuteWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                selectedMinute = minuteList.get(position);
            }
        });
        binding.cancelText.setOnClickListener(TimePickDialog.this::onCancelClick);
        binding.confirmText.setOnClickListener(TimePickDialog.this::onConfirmClick);
        binding.nowText.setOnClickListener(TimePickDialog.this::onNowStartClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // With no confirm listener, the tap does nothing and the dialog stays open. Hour and
        // minute are passed as two-digit strings, such as "09" and "35".
        if (confirmListener != null) {
            confirmListener.onConfirm(selectedDate, selectedHour, selectedMinute);
            dismiss();
        }
    }

    /**
     * Unlike confirm, this closes the dialog whether or not a listener is set.
     */
    private void onNowStartClick(View v) {
        if (nowStartListener != null) {
            nowStartListener.onNowStart();
        }
        dismiss();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.time_pick, null, false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.UserInfoPopupWindowStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setContentView(binding.getRoot());
        setCancelable(true);

//        设置滚轮的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.wheelContainer.getLayoutParams();
        // The container is four rows of 45 dp, converted to pixels by dip2px, while each wheel
        // below is set to show five items.
        params.height = AppUtils.dip2px(45) * 4;
        binding.wheelContainer.setLayoutParams(params);
        if (!isStartTime) {
            binding.topLayout.setVisibility(View.GONE);
            binding.titleText.setText(AppUtils.getString(R.string.end_time));
        } else {
            binding.titleText.setText(AppUtils.getString(R.string.start_time));
        }


        // Adapter, visible size and skin are set before setWheelData below, and selection 0 puts
        // each wheel on its first item.
        binding.ytdWheel.setWheelAdapter(new DateWheelAdapter());
        binding.ytdWheel.setWheelSize(5);
        binding.ytdWheel.setSelection(0);
        binding.ytdWheel.setSkin(WheelView.Skin.Holo);

        binding.hourWheel.setWheelAdapter(new HourWheelAdapter());
        binding.hourWheel.setWheelSize(5);
        binding.hourWheel.setSelection(0);
        binding.hourWheel.setSkin(WheelView.Skin.Holo);

        binding.minuteWheel.setWheelAdapter(new MinuteWheelAdapter());
        binding.minuteWheel.setWheelSize(5);
        binding.minuteWheel.setSelection(0);
        binding.minuteWheel.setSkin(WheelView.Skin.Holo);

        // Only the first three dates get an alias (today, tomorrow, the day after tomorrow); the
        // adapter formats the other four from the date string itself.
        List<String> dateStrList = DateTimeUtil.getNextSevenDates();
        dateList = new ArrayList<>();
        DateBean beanItem;
        for (int i = 0; i < dateStrList.size(); i++) {
            beanItem = new DateBean();
            beanItem.setDate(dateStrList.get(i));
            if (i == 0) {
                beanItem.setAlia(AppUtils.getString(R.string.today));
            } else if (i == 1) {
                beanItem.setAlia(AppUtils.getString(R.string.tomorrow));
            } else if (i == 2) {
                beanItem.setAlia(AppUtils.getString(R.string.the_day_after_tomorrow));
            }
            dateList.add(beanItem);
        }
        hourList = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            // Zero-padding gives two-digit hours: 0 becomes "00", 9 becomes "09", and 10 stays
            // "10".
            hourList.add((i < 10 ? "0" : "") + i);
        }
        minuteList = new ArrayList<>();
        // Twelve steps of five minutes: i = 0 gives "00", i = 1 gives "05", and i = 11 gives "55".
        for (int i = 0; i <= 11; i++) {
            minuteList.add(((i * 5) < 10 ? "0" : "") + (i * 5));
        }
        binding.ytdWheel.setWheelData(dateList);
        binding.hourWheel.setWheelData(hourList);
        binding.minuteWheel.setWheelData(minuteList);
        // Seeded to match selection 0, so confirming without touching a wheel returns the first
        // date, "00" and "00".
        selectedDate = dateList.get(0);
        selectedHour = hourList.get(0);
        selectedMinute = minuteList.get(0);
    }

    /**
     * Call this before the dialog is shown; the field is read when the now text is tapped.
     */
    public void setOnNowStartClickListener(NowStartClickListener listener) {
        nowStartListener = listener;
    }

    public interface NowStartClickListener {
        void onNowStart();
    }

    public interface OnTimeConfirmListener {
        void onConfirm(DateBean date, String hour, String minute);
    }

    /**
     * A row shows the date's alias when it has one; otherwise it builds month, day and weekday
     * from the date string.
     */
    public class DateWheelAdapter extends BaseWheelAdapter<DateBean> {

        @Override
        protected View bindView(int position, View convertView, ViewGroup parent) {
            DateBean dateBean = mList.get(position);
            View convertView1 = View.inflate(mContext, R.layout.item_wheel_view, null);
            TextView textView = (TextView) convertView1.findViewById(R.id.textview);
            if (!TextUtils.isEmpty(dateBean.getAlia())) {
                textView.setText(dateBean.getAlia());
            } else {
                StringBuilder builder = new StringBuilder();
                String date = dateBean.getDate();
                // Expects the month at indexes 5–6 and the day at 8–9, as in a yyyy-MM-dd layout;
                // a shorter string throws StringIndexOutOfBoundsException.
                String month = date.substring(5, 7);
                String day = date.substring(8, 10);
                // Language 1 uses the localized month and day suffixes, and any other value writes
                // month/day. Both then append a space and the weekday from DateTimeUtil.getWeek.
                int language = LanguageUtil.getLanguage(mContext);
                builder.append(month).append(language == 1 ? AppUtils.getString(R.string.month) : "/").append(day)
                        .append(language == 1 ? AppUtils.getString(R.string.day) : "")
                        .append(" ")
                        .append(DateTimeUtil.getWeek(date));
                textView.setText(builder.toString());
            }
            return convertView1;
        }
    }

    /**
     * The hour and minute adapters show the list string unchanged, since init already padded it to
     * two digits.
     */
    public class HourWheelAdapter extends BaseWheelAdapter<String> {

        @Override
        protected View bindView(int position, View convertView, ViewGroup parent) {
            String text = mList.get(position);
            View convertView1 = View.inflate(mContext, R.layout.item_wheel_view, null);
            TextView textView = (TextView) convertView1.findViewById(R.id.textview);
            textView.setText(text);
            return convertView1;
        }
    }

    public class MinuteWheelAdapter extends BaseWheelAdapter<String> {

        @Override
        protected View bindView(int position, View convertView, ViewGroup parent) {
            String text = mList.get(position);
            View convertView1 = View.inflate(mContext, R.layout.item_wheel_view, null);
            TextView textView = (TextView) convertView1.findViewById(R.id.textview);
            textView.setText(text);
            return convertView1;
        }
    }
}
