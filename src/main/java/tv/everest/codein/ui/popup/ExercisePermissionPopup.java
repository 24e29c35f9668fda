/*
 * Popup offering three options, reported as 0, 1 and 2, with only one checkbox ticked at a time.
 * The constructor ticks the checkbox that matches the given value; any other value leaves the
 * checkboxes as the layout defines them. Tapping an option row first tells the listener (if set)
 * which value was chosen, then ticks that checkbox, clears the other two, and dismisses the popup.
 * A listener set after a tap is not told about that earlier choice.
 */
package tv.everest.codein.ui.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ExercisePermissionBinding;
import tv.everest.codein.util.AppUtils;

public class ExercisePermissionPopup extends PopupWindow {
    private final ExercisePermissionBinding binding;
    private PermissionSelectListener selectListener;
    private BaseActivity activity;

    public ExercisePermissionPopup(BaseActivity activity, int permission) {
        super();
        this.activity = activity;
        binding = DataBindingUtil.inflate(this.activity.getLayoutInflater(), R.layout.exercise_permission, null, false);
        // Fixed width of 187 dp converted to pixels; height follows the content.
        setWidth(AppUtils.dip2px(187.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        // Focusable, so the popup takes input focus while shown. A background drawable is set,
        // which PopupWindow needs on older platform versions to dismiss on back press.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setContentView(binding.getRoot());
        switch (permission) {
            case 0:
                binding.openCheckBox.setChecked(true);
                binding.lessOpenCheckBox.setChecked(false);
                binding.privateCheckBox.setChecked(false);
                break;
            case 1:
                binding.lessOpenCheckBox.setChecked(true);
                binding.openCheckBox.setChecked(false);
                binding.privateCheckBox.setChecked(false);
                break;
            case 2:
                binding.privateCheckBox.setChecked(true);
                binding.openCheckBox.setChecked(false);
                binding.lessOpenCheckBox.setChecked(false);
                break;
        }
        setClickListeners();
    }

    private void setClickListeners() {
        binding.openLayout.setOnClickListener((View v) -> onFirstOptionClick(v));
        binding.lessOpenLayout.setOnClickListener((View v) -> onSecondOptionClick(v));
        binding.privateLayout.setOnClickListener((View v) -> onThirdOptionClick(v));
    }

    /**
     * The listener is told before the checkboxes change and before dismiss. If no listener is set,
     * the tap only updates the checks and closes the popup.
     */
    private void onFirstOptionClick(View v) {
        if (selectListener != null) {
            selectListener.onPermissionSelected(0);
        }
        binding.openCheckBox.setChecked(true);
        binding.lessOpenCheckBox.setChecked(false);
        binding.privateCheckBox.setChecked(false);
        dismiss();
    }

    private void onSecondOptionClick(View v) {
        if (selectListener != null) {
            selectListener.onPermissionSelected(1);
        }
        binding.lessOpenCheckBox.setChecked(true);
        binding.openCheckBox.setChecked(false);
        binding.privateCheckBox.setChecked(false);
        dismiss();
    }

    private void onThirdOptionClick(View v) {
        if (selectListener != null) {
            selectListener.onPermissionSelected(2);
        }
        binding.privateCheckBox.setChecked(true);
        binding.openCheckBox.setChecked(false);
        binding.lessOpenCheckBox.setChecked(false);
        dismiss();
    }

    public void setSelectListener(PermissionSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives 0, 1 or 2, matching the order of the open, lessOpen and private rows.
     */
    public interface PermissionSelectListener {
        void onPermissionSelected(int permission);
    }

}
