/*
 * Popup with two options, reported as 0 and 1, with exactly one of the two checkboxes ticked. The
 * constructor ticks the box matching the given status, and any other value leaves the layout
 * defaults. Tapping a row tells the listener (if set), then updates the two checkboxes and
 * dismisses the popup.
 */
package tv.everest.codein.ui.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ExerciseStatusBinding;
import tv.everest.codein.util.AppUtils;

public class ExerciseStatusPopup extends PopupWindow {

    private final ExerciseStatusBinding binding;
    private BaseActivity activity;
    private ExerciseStatusListener listener;

    public ExerciseStatusPopup(BaseActivity activity, int status) {
        super();
        this.activity = activity;
        binding = DataBindingUtil.inflate(this.activity.getLayoutInflater(), R.layout.exercise_status, null, false);
        // Fixed width of 267 dp converted to pixels; height follows the content.
        setWidth(AppUtils.dip2px(267.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setContentView(binding.getRoot());
        switch (status) {
            case 0:
                binding.staticCheckBox.setChecked(true);
                binding.dynamicsCheckBox.setChecked(false);
                break;
            case 1:
                binding.dynamicsCheckBox.setChecked(true);
                binding.staticCheckBox.setChecked(false);
                break;
        }
        setClickListeners();
    }

    private void setClickListeners() {
        binding.staticLayout.setOnClickListener((View v) -> onFirstOptionClick(v));
        binding.dynamicsLayout.setOnClickListener((View v) -> onSecondOptionClick(v));
    }

    /**
     * The listener runs before the checkboxes change and before dismiss. With no listener, the tap
     * only updates the checks and closes the popup.
     */
    private void onFirstOptionClick(View v) {
        if (listener != null) {
            listener.onSelect(0);
        }
        binding.staticCheckBox.setChecked(true);
        binding.dynamicsCheckBox.setChecked(false);
        dismiss();
    }

    private void onSecondOptionClick(View v) {
        if (listener != null) {
            listener.onSelect(1);
        }
        binding.dynamicsCheckBox.setChecked(true);
        binding.staticCheckBox.setChecked(false);
        dismiss();
    }

    /**
     * Receives 0 for the static row and 1 for the dynamics row.
     */
    public interface ExerciseStatusListener {
        void onSelect(int status);
    }

    public void setListener(ExerciseStatusListener listener) {
        this.listener = listener;
    }

}
