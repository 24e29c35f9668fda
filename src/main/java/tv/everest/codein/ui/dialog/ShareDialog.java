/*
 * Shows a full-width share sheet at the bottom of the screen and turns taps on its options into
 * calls on a caller-supplied ShareActionListener. The constructor inflates and sizes the window,
 * then wires the click handlers, so the binding exists before any tap can arrive. Every option
 * closes the dialog, and except for cancel it then notifies the listener. With no listener set, a
 * tap only closes the sheet.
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
import tv.everest.codein.databinding.ChanaShareViewBinding;
import tv.everest.codein.util.AppUtils;

public class ShareDialog extends Dialog {

    private BaseActivity activity;
    private ChanaShareViewBinding binding;
    private boolean showSaveButton;

    public ShareDialog(@NonNull Context context, boolean showSaveButton) {
        super(context, R.style.Theme_Light_Dialog);
        // The cast makes any Context that is not a BaseActivity fail with ClassCastException at
        // construction; the activity is later used for the installed-package check.
        activity = (BaseActivity) context;
        this.showSaveButton = showSaveButton;
        init();
        setupClicks();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.chana_share_view, null, false);
        // 获取窗口
        Window window = getWindow();
        // 设置弹窗对齐方式
        window.setGravity(Gravity.BOTTOM);
        // 设置动画
        window.setWindowAnimations(R.style.UserInfoPopupWindowStyle);
        // Clearing the decor view padding lets the MATCH_PARENT width below span the window
        // without the theme's inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置弹窗界面大小布局等
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        window.setAttributes(params);

        setContentView(binding.getRoot());
        setCancelable(true);

        // Exactly one of save and copy is shown: true shows optionTwo (save) and hides optionFour
        // (copy), false does the reverse.
        if (showSaveButton) {
            binding.optionTwo.setVisibility(View.VISIBLE);
            binding.optionFour.setVisibility(View.GONE);
        } else {
            binding.optionTwo.setVisibility(View.GONE);
            binding.optionFour.setVisibility(View.VISIBLE);
        }
    }

    private void setupClicks() {
        binding.optionFive.setOnClickListener(v -> onWechatClick(v));
        binding.optionOne.setOnClickListener(v -> onMomentsClick(v));
        binding.label.setOnClickListener(v -> onCancelClick(v));
        binding.optionTwo.setOnClickListener(v -> onSaveClick(v));
        binding.optionFour.setOnClickListener(v -> onCopyClick(v));
    }

    private ShareActionListener listener;

    private void onWechatClick(View view) {
        // When the package "com.tencent.mm" is not installed, only a toast appears and the dialog
        // stays open, so the listener is never called in that case.
        if (AppUtils.isPackageInstalled(activity, "com.tencent.mm")) {
            dismiss();
            if (listener != null) {
                listener.onShareWechat();
            }
        } else {
            AppUtils.showToast(AppUtils.getString(R.string.have_not_install_wechat));
        }
    }

    private void onMomentsClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onShareMoments();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSaveClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onSave();
        }
    }

    private void onCopyClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCopy();
        }
    }

    /**
     * Returns this so it can be chained, e.g. new ShareDialog(ctx, true).setListener(l); a later
     * call replaces the listener for future taps only.
     */
    public ShareDialog setListener(ShareActionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ShareActionListener {
        void onShareWechat();

        void onShareMoments();

        void onSave();

        void onCopy();
    }
}
