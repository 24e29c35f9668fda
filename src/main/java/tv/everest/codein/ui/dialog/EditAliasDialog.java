/*
 * Shows a centered dialog for editing a contact alias, with input limited by LengthInputFilter(30)
 * and a live "n / 30" counter below it. Confirm hands the current text to the AliasConfirmListener
 * given to the constructor and dismisses, while cancel only dismisses.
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
import tv.everest.codein.databinding.EditAliasBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.LengthInputFilter;

public class EditAliasDialog extends Dialog {

    private EditAliasBinding binding;
    private BaseActivity activity;
    private String mAlias;
    private AliasConfirmListener listener;

    public EditAliasDialog(@NonNull Context context, String alias, AliasConfirmListener listener) {
        super(context, R.style.Theme_Light_Dialog);
        // The context must be a BaseActivity or this cast throws ClassCastException.
        activity = (BaseActivity) context;
        mAlias = alias;
        this.listener = listener;
        init();
        setListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.edit_alias, null, false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // ADJUST_RESIZE shrinks the window to make room for the keyboard, and STATE_ALWAYS_VISIBLE
        // opens the keyboard when the dialog gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width leaves dip2px(40) on each side of the screen width; e.g. if dip2px(40) gives
        // 120 on a 1080-pixel screen, the width is 1080 - 240 = 840.
        lp.width = AppUtils.getScreenWidth() - 2 * AppUtils.dip2px(40.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setContentView(binding.getRoot());

        setCancelable(true);

        // The filter is installed before setText, so a preset alias also passes through it.
        binding.editText.setFilters(new InputFilter[]{new LengthInputFilter(30)});
        binding.editText.setText(mAlias);
        binding.editText.requestFocus();
    }

    private void setListeners(){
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
                binding.indexText.setText(String.valueOf(LengthInputFilter.countLength(s.toString(),false)) + " / 30");
            }
        });
        // The text watcher is added after init set the alias, so it never saw that text; this line
        // sets the counter once for the starting text, e.g. an alias measured as 4 shows "4 / 30".
        binding.indexText.setText(String.valueOf(LengthInputFilter.countLength(binding.editText.getText().toString(),false)) + " / 30");
    }

    private void onCancelClicked(View view){
        dismiss();
    }

    private void onConfirmClicked(View view){
        if(listener != null){
            // The text is passed as typed, with no trim or empty check, so an empty string can be
            // confirmed.
            listener.onAliasConfirmed(binding.editText.getText().toString());
        }
        dismiss();
    }

    public interface AliasConfirmListener{
        void onAliasConfirmed(String alias);
    }
}
