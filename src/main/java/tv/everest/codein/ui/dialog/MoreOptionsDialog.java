/*
 * Shows a bottom sheet with two fixed options, an optional third option and a cancel row, and
 * reports taps through an optional MoreOptionsCallback. Each option calls its callback method
 * before dismissing, while cancel only dismisses.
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
import tv.everest.codein.databinding.NimMoreLayoutBinding;

/**
 * 更多弹窗
 *
 */
public class MoreOptionsDialog extends Dialog {

    private BaseActivity activity;
    private NimMoreLayoutBinding binding;

    private MoreOptionsCallback callback;

    /**
     * Set once in the constructor; init uses it to decide whether the third option and its divider
     * are shown.
     */
    private boolean showExtras;

    public MoreOptionsDialog(@NonNull Context context, boolean showExtras) {
        super(context, R.style.Theme_Light_Dialog);
        // The context must be a BaseActivity, or this cast throws.
        this.activity = (BaseActivity) context;
        this.showExtras = showExtras;
        init();
        setClickListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.nim_more_layout, null, false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.UserInfoPopupWindowStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(binding.getRoot());
        setCancelable(true);
        // A GONE view receives no taps, so onThirdOption can fire only when showExtras is true.
        if (showExtras) {
            binding.groupCollectionText.setVisibility(View.VISIBLE);
            binding.lineView.setVisibility(View.VISIBLE);
        } else {
            binding.groupCollectionText.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {
        binding.albumText.setOnClickListener(this::onFirstOptionClick);
        binding.cameraText.setOnClickListener(this::onSecondOptionClick);
        binding.groupCollectionText.setOnClickListener(this::onThirdOptionClick);
        binding.cancelText.setOnClickListener(this::onCancelClick);
    }

    /**
     * The callback runs before dismiss, so the dialog is still showing when it runs; with no
     * callback the tap only closes the sheet.
     */
    private void onFirstOptionClick(View view) {
        if (callback != null) {
            callback.onFirstOption();
        }
        dismiss();
    }

    private void onSecondOptionClick(View view) {
        if (callback != null) {
            callback.onSecondOption();
        }
        dismiss();
    }

    private void onThirdOptionClick(View view) {
        if (callback != null) {
            callback.onThirdOption();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Returns this so it can be chained after the constructor; calling it again replaces the
     * listener.
     */
    public MoreOptionsDialog setCallback(MoreOptionsCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface MoreOptionsCallback {
        void onFirstOption();
        void onSecondOption();
        void onThirdOption();
    }
}
