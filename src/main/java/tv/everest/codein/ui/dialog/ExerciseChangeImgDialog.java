/*
 * A full-width sheet pinned to the bottom of the screen that offers two choices. "Change image"
 * notifies the optional listener and closes the sheet. "Cancel" only closes it. The listener is
 * attached after construction through the chainable setListener.
 */
package tv.everest.codein.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ExerciseChangeImgBinding;

public class ExerciseChangeImgDialog extends Dialog {

    private BaseActivity activity;
    private ExerciseChangeImgBinding binding;
    private OnExerciseChangeImgListener listener;

    /**
     * The context must be a BaseActivity, or the cast throws.
     */
    public ExerciseChangeImgDialog(@NonNull Context context) {
        super(context, R.style.Theme_Light_Dialog);
        this.activity = (BaseActivity) context;
        init();
        bindListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.exercise_change_img, null, false);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Enter and exit animations come from the UserInfoPopupWindowStyle style resource.
        dialogWindow.setWindowAnimations(R.style.UserInfoPopupWindowStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT together with the zeroed decor padding lets the sheet span the whole width
        // of the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        setContentView(binding.getRoot());
        setCancelable(true);
    }

    private void bindListeners() {
        binding.changeImgText.setOnClickListener(this::onChangeImgClicked);
        binding.cancelText.setOnClickListener(this::onCancelClicked);
    }

    /**
     * The listener is notified before dismiss(). If none was set, the tap only closes the sheet.
     */
    private void onChangeImgClicked(View v) {
        if (listener != null) {
            listener.onChangeImgRequested();
        }
        dismiss();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * Returns this so the listener can be set in the same expression as construction and show().
     */
    public ExerciseChangeImgDialog setListener(OnExerciseChangeImgListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnExerciseChangeImgListener {

        void onChangeImgRequested();

    }
}
