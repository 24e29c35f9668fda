/*
 * Edits a single text: a party remark, or a circle's intro or requirement, prefilled from the
 * intent. The intent gives the id, the text (memoStr), the kind and the type. The title follows
 * the kind and, for kind 1, type 0 or 1. Getters expose the intent values to other code, and the
 * tip text moves when the keyboard shows.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityExerciseRemarkBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.viewmodel.ExerciseRemarkViewModel;

public class ExerciseRemarkActivity extends BaseActivity<ActivityExerciseRemarkBinding> {

    private ExerciseRemarkViewModel viewModel;

    private String mId;
    private String memo;

    private int mType;
    private int kind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_remark;
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected void onKeyboardChange(boolean visible, int height) {
        // The tip's bottom margin is 20dp while the keyboard is visible and 53dp otherwise,
        // converted to pixels.
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) binding.tipText.getLayoutParams();
        if (visible) {
            llp.bottomMargin = AppUtils.dip2px(20.0F);
        } else {
            llp.bottomMargin = AppUtils.dip2px(53.0F);
        }
        binding.tipText.setLayoutParams(llp);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //顶部工具栏
        LinearLayout.LayoutParams topLLP = (LinearLayout.LayoutParams) binding.topBar.getLayoutParams();
        topLLP.topMargin = AppUtils.getStatusBarHeight();
        binding.topBar.setLayoutParams(topLLP);
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra("id");
            memo = intent.getStringExtra("memoStr");
            kind = intent.getIntExtra("kind", -1);
            mType = intent.getIntExtra("type", -1);
        }
        // Kind 0 shows the remark title. Kind 1 shows the intro title for type 0 and the
        // requirement title for type 1. Any other values keep the layout's title.
        if (kind == 0) {
            binding.titleView.setText(getString(R.string.remark));
        } else if (kind == 1) {
            if (mType == 0) {
                binding.titleView.setText(getString(R.string.circle_intro));
            } else if (mType == 1) {
                binding.titleView.setText(getString(R.string.circle_require));
            }
        }
        binding.remarkEditText.setText(memo);
        // Places the cursor after the prefilled text; this is skipped for a null or empty memo,
        // which has no length to use.
        if (!TextUtils.isEmpty(memo)) {
            binding.remarkEditText.setSelection(memo.length());
        }
    }

    @Override
    protected void initData() {
        viewModel = new ExerciseRemarkViewModel(this, binding, false);
        binding.setViewModel(viewModel);
    }

    public String getId() {
        return mId;
    }

    public int getKind() {
        return kind;
    }


    public int getType() {
        return mType;
    }

    /**
     * Returns the text received from the intent, not what the user has typed into the field.
     */
    public String getMemo() {
        return memo;
    }

}
