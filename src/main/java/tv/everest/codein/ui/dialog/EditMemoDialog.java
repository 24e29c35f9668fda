/*
 * A centred dialog where the user types a short memo and then confirms or cancels it. The
 * constructor builds the view in init() and only then wires the buttons and the text watcher in
 * bindListeners(), because the watcher and the click handlers use the binding that init() creates.
 * Input is capped through LengthInputFilter(32), and a label shows the current length against 32
 * after every edit. Confirm passes the typed text to the listener and closes the dialog. Cancel
 * just closes it.
 */
package tv.everest.codein.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.EditThinkMemoBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.LengthInputFilter;

public class EditMemoDialog extends Dialog {

    private BaseActivity activity;
    private EditThinkMemoBinding binding;
    private OnMemoConfirmListener listener;

    /**
     * The context is cast to BaseActivity, so any other Context throws ClassCastException here.
     * The listener may be null, and confirm then only dismisses.
     */
    public EditMemoDialog(@NonNull Context context, OnMemoConfirmListener listener) {
        super(context, R.style.Theme_Light_Dialog);
        this.activity = (BaseActivity) context;
        this.listener = listener;
        init();
        bindListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.edit_think_memo, null, false);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The keyboard is requested as soon as the dialog window takes focus, and ADJUST_RESIZE
        // shrinks the window so the keyboard does not cover the field.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width leaves a 40dp margin on each side. For example, on a 1080px screen where
        // dip2px(40) returns 120, the width is 1080 - 240 = 840px.
        lp.width = AppUtils.getScreenWidth() - AppUtils.dip2px(40.0F) * 2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        setContentView(binding.getRoot());
        setCancelable(true);

        // setFilters replaces any filters set in the layout, so this length filter is the only one
        // on the field.
        binding.editText.setFilters(new InputFilter[] { new LengthInputFilter(32) });
        binding.editText.requestFocus();
    }

    private void bindListeners() {
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.confirmButton.setOnClickListener(this::onConfirmClicked);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is taken from the whole text after each change, giving a label such as
                // "5 / 32". It also runs when the text is set from code.
                binding.indexText.setText(String.valueOf(LengthInputFilter.calculateLength(s.toString(),false)) + " / 32");
            }
        });
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * The text is passed as-is and may be empty. The dialog closes whether or not a listener is
     * set.
     */
    private void onConfirmClicked(View v) {
        if (listener != null) {
            listener.onMemoConfirmed(binding.editText.getText().toString());
        }
        dismiss();
    }

    public interface OnMemoConfirmListener {

        void onMemoConfirmed(String memo);

    }
}
