/*
 * Bottom picker that lets the user choose one duration option from a fixed list on a wheel and
 * returns its display text. The wheel adapter reads TIME_OPTIONS, and the wheel's selection
 * listener copies the chosen text into selectedTime. Confirm then passes that text to the listener
 * given in the constructor.
 */
package tv.everest.codein.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ThinkStatusTimeBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.wheel3d.WheelView;

public class ThinkStatusTimeDialog extends Dialog {

    /**
     * The array is built once, when the class is first loaded, so the strings are resolved at that
     * moment and not again; array order is the wheel's row order.
     */
    public static final String[] TIME_OPTIONS = {
            AppUtils.getString(R.string.a_hour),
            AppUtils.getString(R.string.two_hour),
            AppUtils.getString(R.string.three_hour),
            AppUtils.getString(R.string.six_hour),
            AppUtils.getString(R.string.twelve),
            AppUtils.getString(R.string.a_day),
            AppUtils.getString(R.string.tomorrow_eight),
            AppUtils.getString(R.string.time_looping)
    };
    private ThinkStatusTimeBinding binding;
    private Context mContext;
    private OnTimeSelectedListener listener;
    private TimeWheelAdapter wheelAdapter;
    /**
     * Defaults to the first option, so confirming without scrolling returns TIME_OPTIONS[0].
     */
    private String selectedTime = TIME_OPTIONS[0];

    public ThinkStatusTimeDialog(@NonNull Context context, OnTimeSelectedListener listener) {
        super(context, R.style.Theme_Light_Dialog);
        mContext = context;
        this.listener = listener;
        init();
        bindListeners();
    }

    private void bindListeners() {
        binding.cancelText.setOnClickListener(ThinkStatusTimeDialog.this::onCancelClick);
        binding.confirmText.setOnClickListener(ThinkStatusTimeDialog.this::onConfirmClick);
        binding.wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel index maps straight into TIME_OPTIONS, because the adapter exposes the
                // same array with the same length.
                selectedTime = TIME_OPTIONS[index];
            }
        });
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // With a null listener, confirm does nothing and the dialog stays open.
        if (listener != null) {
            listener.onTimeSelected(selectedTime);
            dismiss();
        }
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.think_status_time, null, false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.UserInfoPopupWindowStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setContentView(binding.getRoot());
        // Not cancelable, so back and outside taps don't close it; only the cancel and confirm
        // texts do.
        setCancelable(false);
        wheelAdapter = new TimeWheelAdapter();
        binding.wheelView.setAdapter(wheelAdapter);
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }

    /**
     * Count and text both come from TIME_OPTIONS, so every position the wheel asks for is in
     * range.
     */
    private class TimeWheelAdapter extends WheelView.WheelAdapter {

        @Override
        protected int getItemCount() {
            return TIME_OPTIONS.length;
        }

        @Override
        protected String getItemText(int position) {
            return TIME_OPTIONS[position];
        }
    }
}
