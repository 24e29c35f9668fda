/*
 * A centred dialog that collects text from a single field and can only be closed by its two
 * buttons. Cancel reports onCancel and confirm reports onApplyConfirmed with the field text. Both
 * then hide the soft keyboard and dismiss. showKeyboard() focuses the field at once and asks for
 * the keyboard 200 ms later through AppUtils.postDelayed.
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
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ExerciseApplyBinding;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.AppUtils;

public class ExerciseApplyDialog extends Dialog {

    private BaseActivity activity;
    private ExerciseApplyBinding binding;
    private OnExerciseApplyListener listener;

    /**
     * The context must be a BaseActivity; it is kept for the keyboard helpers. The listener may be
     * null, and the buttons then only hide the keyboard and dismiss.
     */
    public ExerciseApplyDialog(@NonNull Context context, OnExerciseApplyListener listener) {
        super(context, R.style.Theme_Light_Dialog);
        this.activity = (BaseActivity) context;
        this.listener = listener;
        init();
        bindListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.exercise_apply, null, false);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = AppUtils.getScreenWidth() - AppUtils.dip2px(30.0F) * 2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        setContentView(binding.getRoot());
        // Back presses and outside touches do not close the dialog. So every close goes through a
        // button, and a non-null listener always gets exactly one of its two callbacks.
        setCancelable(false);
    }

    private void bindListeners() {
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    private void onCancelClicked(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        // The keyboard is hidden before dismiss() while the field still supplies the window token
        // the helper is given.
        KeyboardUtils.hideSoftInput(activity, binding.smsEditText.getWindowToken());
        dismiss();
    }

    private void onConfirmClicked(View v) {
        if (listener != null) {
            listener.onApplyConfirmed(binding.smsEditText.getText().toString());
        }
        KeyboardUtils.hideSoftInput(activity, binding.smsEditText.getWindowToken());
        dismiss();
    }

    /**
     * Focus is set immediately, but the keyboard request runs 200 ms later on the callback that
     * AppUtils.postDelayed schedules.
     */
    public void showKeyboard() {
        binding.smsEditText.requestFocus();
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(activity, binding.smsEditText);
            }
        }, 200L);
    }

    public interface OnExerciseApplyListener {

        /**
         * Receives the field's text as-is, which may be empty.
         */
        void onApplyConfirmed(String memo);

        void onCancel();
    }
}
