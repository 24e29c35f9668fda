/*
 * Renames either an activity party or a circle, chosen by the "kind" extra: 0 for party and 1 for
 * circle. initViews reads the shared GroupChatInfo, sets the title and prefills the name field,
 * and the keyboard opens after a short delay. initData then binds the view model, the
 * GroupChatInfo and kind to the layout, so the binding gets whatever initViews stored.
 */
package tv.everest.codein.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityChangeExerciseNameBinding;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.viewmodel.ChangeExerciseNameViewModel;

public class ChangeExerciseNameActivity extends BaseActivity<ActivityChangeExerciseNameBinding> {
    private GroupChatInfo groupChatInfo;
    private CircleDetailBean circle;
    private PartyBean party;
    /**
     * Read from "kind" with a default of -1; any value other than 0 or 1 leaves the title and
     * field as they come from the layout.
     */
    private int kind;
    private ChangeExerciseNameViewModel viewModel;

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right,R.anim.slide_exit_left);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onKeyboardChange(boolean isShow, int keyboardHeight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.confirmButton.getLayoutParams();
        if (isShow) {
            // Same adjustment as the other edit screens: 20dp above the keyboard and 53dp when it
            // is hidden.
            layoutParams.bottomMargin = AppUtils.dip2px(20);
        } else {
            layoutParams.bottomMargin = AppUtils.dip2px(53);
        }
        binding.confirmButton.setLayoutParams(layoutParams);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        params.topMargin = AppUtils.getStatusBarHeight();
        binding.rootLayout.setLayoutParams(params);

        getIntent();
        if (getIntent() != null) {
            groupChatInfo = (GroupChatInfo) getIntent().getSerializableExtra("groupChatInfo");
            kind = getIntent().getIntExtra("kind", -1);
            // For kind 0 or 1 the "groupChatInfo" extra must be present, because its party or
            // circle is read straight away.
            if (kind == 0) {
                party = groupChatInfo.getParty();
                binding.titleText.setText(getString(R.string.change_exercise_name));
                if (party != null) {
                    binding.nameEdit.setText(party.getName());
                    binding.nameEdit.setSelection(party.getName().length());
                    binding.nameEdit.setGravity(Gravity.CENTER);
                    // selectAll replaces the end-of-text cursor with a full selection, so the
                    // first keystroke overwrites the old name.
                    binding.nameEdit.selectAll();
                }
            } else if (kind == 1) {
                circle = groupChatInfo.getCircle();
                binding.titleText.setText(getString(R.string.change_circle_name));
                if (circle != null) {
                    binding.nameEdit.setText(circle.getName());
                    binding.nameEdit.setSelection(circle.getName().length());
                    binding.nameEdit.setGravity(Gravity.CENTER);
                    binding.nameEdit.selectAll();
                }
            }
        }
        // Waits 200 ms before showing the keyboard for the name field.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(ChangeExerciseNameActivity.this, binding.nameEdit);
            }
        }, 200);
    }

    @Override
    protected void initData() {
        // Creates the view model only once, so a repeated initData call keeps the same instance.
        if (viewModel == null) {
            viewModel = new ChangeExerciseNameViewModel(this, binding, false);
        }
        binding.setViewModel(viewModel);
        binding.setGroupChatInfo(groupChatInfo);
        // Passes kind to the layout as its position variable.
        binding.setPosition(kind);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_exercise_name;
    }
}
