/*
 * Last step of circle creation. It takes name, image URL and intro from intent extras, and the
 * join requirement text from its own field. The join type starts from the `exercise_join_type`
 * preference and changes via ExerciseJoinTypeActivity under request code 15. The create button
 * hands all of this to InputCircleRequireViewModel.createCircle.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityInputCircleRequireBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.ScaleButton;
import tv.everest.codein.viewmodel.InputCircleRequireViewModel;

public class InputCircleRequireActivity extends BaseActivity<ActivityInputCircleRequireBinding> {
    private InputCircleRequireViewModel viewModel;
    /**
     * Join type codes: 0 open, 1 verify, 2 answer; refreshJoinTypeTitle maps each to its title
     * string.
     */
    public int joinTypeOpen = 0;
    public int joinTypeVerify = 1;
    public int joinTypeAnswer = 2;

    private int joinType;
    private String circleName;
    private String circleImgUrl;
    private String circleIntro;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_circle_require;
    }

    @Override
    protected void initData() {
        viewModel = new InputCircleRequireViewModel(this, binding, false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topLayout.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.topLayout.setLayoutParams(layoutParams);

        // Read before refreshing the title, so the stored type is shown as soon as the screen
        // opens.
        joinType = PrefsUtils.getInt("exercise_join_type");
        refreshJoinTypeTitle();
        if (getIntent() != null) {
            circleName = getIntent().getStringExtra("circleName");
            circleImgUrl = getIntent().getStringExtra("circleImgUrl");
            circleIntro = getIntent().getStringExtra("circleIntro");
        }

    }

    @Override
    protected void onKeyboardChange(boolean isShow, int keyboardHeight) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.createButton.getLayoutParams();
        layoutParams.bottomMargin = keyboardHeight + AppUtils.dip2px(15);
        binding.createButton.setLayoutParams(layoutParams);
    }

    /**
     * A value outside 0, 1 and 2 sets no title, leaving the text as it was.
     */
    private void refreshJoinTypeTitle(){
        if (joinType == joinTypeOpen) {
            binding.circleRequireTextView.setText(getString(R.string.join_type_title_1));
        } else if (joinType == joinTypeVerify) {
            binding.circleRequireTextView.setText(getString(R.string.join_type_title_2));
        } else if (joinType == joinTypeAnswer) {
            binding.circleRequireTextView.setText(getString(R.string.join_type_title_3));
        }

    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();

        binding.joinTypeLayout.setOnClickListener(view -> openJoinTypePicker(view));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackIntercepted();
            }
        });
        binding.createButton.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                //创建圈子
                viewModel.createCircle(
                        getCircleName(),
                        getCircleImgUrl(),
                        getCircleImgUrl(),
                        getCircleIntro(),
                        binding.circleRequireEditText.getText().toString(),
                        getJoinType());
            }
        });
        binding.circleRequireEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 显示剩余可输入字数
                binding.numTextView.setText(String.valueOf(50 - s.toString().length()));
            }
        });
    }

    private void openJoinTypePicker(View view) {
        // Request code 15 is the one onActivityResult matches to read back the chosen type.
        startActivityForResult(new Intent(this, ExerciseJoinTypeActivity.class)
                .putExtra("kind", 1)
                .putExtra("joinType", joinType)
                .putExtra("id", ""), 15);
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 15) {
                // A missing extra gives -1, which matches no join type, so the title stays
                // unchanged.
                joinType = data.getIntExtra("joinType", -1);
                refreshJoinTypeTitle();
            }

        }
    }


    public int getJoinType() {
        return joinType;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCircleImgUrl() {
        return circleImgUrl;
    }

    public String getCircleIntro() {
        return circleIntro;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // Closes with a reverse slide, the same way the intro step does.
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);

    }

    @Override
    protected boolean interceptBackPress() {
        // Always intercepted so the back key gets the same finish and animation as the back
        // button.
        return true;
    }
}
