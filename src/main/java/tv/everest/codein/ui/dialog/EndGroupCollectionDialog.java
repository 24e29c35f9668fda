/*
 * A centred, cancelable dialog with one tappable text that confirms an action on the id given at
 * construction. The listener is attached after construction through the chainable setListener.
 * When the text is tapped, the stored id goes back to that listener and the dialog closes. If no
 * listener was attached, the tap only dismisses.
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
import tv.everest.codein.databinding.EndGroupCollectionBinding;
import tv.everest.codein.util.AppUtils;

public class EndGroupCollectionDialog extends Dialog {

    private BaseActivity activity;
    private EndGroupCollectionBinding binding;
    private OnGroupCollectionListener listener;
    private String mId;

    /**
     * The context must be a BaseActivity, or the cast throws. mId is kept as given and is handed
     * back unchanged in the confirm callback.
     */
    public EndGroupCollectionDialog(@NonNull Context context, String mId) {
        super(context, R.style.Theme_Light_Dialog);
        this.activity = (BaseActivity) context;
        this.mId = mId;
        init();
        bindListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.end_group_collection, null, false);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width leaves a 34dp margin on each side of the screen.
        lp.width = AppUtils.getScreenWidth() - AppUtils.dip2px(34.0F) * 2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        setContentView(binding.getRoot());
        setCancelable(true);
    }

    private void bindListeners() {
        binding.endGroupText.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * The null check is needed because setListener is optional and may never have been called
     * before the dialog is shown.
     */
    private void onConfirmClicked(View v) {
        if (listener != null) {
            listener.onGroupCollectionConfirmed(mId);
        }
        dismiss();
    }

    /**
     * Returns this so the caller can chain the call, for example new EndGroupCollectionDialog(ctx,
     * id).setListener(l).show().
     */
    public EndGroupCollectionDialog setListener(EndGroupCollectionDialog.OnGroupCollectionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnGroupCollectionListener {

        void onGroupCollectionConfirmed(String id);

    }
}
