/*
 * Middle step of circle creation. It receives the circle name and image URL as extras and collects
 * a free-text intro, showing how many of 100 characters remain. It forwards all three values to
 * InputCircleRequireActivity. The create button is lifted above the soft keyboard, and back closes
 * the screen with a reverse slide.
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
import tv.everest.codein.databinding.ActivityInputCircleIntoBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.ScaleButton;

public class InputCircleIntroActviity extends BaseActivity<ActivityInputCircleIntoBinding> {
    private String circleName;
    private String circleImgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_circle_into;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.top.getLayoutParams();
        // The top bar's top margin equals the status bar height, which keeps it below the status
        // bar.
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.top.setLayoutParams(layoutParams);


        if (getIntent()!= null) {
            // The values are kept only to be passed on to the next step.
            circleName = getIntent().getStringExtra("circleName");
            circleImgUrl = getIntent().getStringExtra("circleImgUrl");
        }
    }

    @Override
    protected void onKeyboardChange(boolean isShow, int keyboardHeight) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.createButton.getLayoutParams();
        // The button sits 15 dp above the keyboard. For example, a 800 px keyboard with dip2px(15)
        // of 45 px on a 3x screen gives a margin of 845 px.
        layoutParams.bottomMargin = keyboardHeight + AppUtils.dip2px(15);
        binding.createButton.setLayoutParams(layoutParams);
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.createButton.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                // The intro is taken as typed, so an empty field passes an empty string; nothing
                // is checked here.
                startActivity(new Intent(InputCircleIntroActviity.this, InputCircleRequireActivity.class)
                        .putExtra("circleName", circleName)
                        .putExtra("circleImgUrl", circleImgUrl)
                        .putExtra("circleIntro", binding.circleIntro.getText().toString()));
                overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);

            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackIntercepted();
            }
        });
        binding.circleIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is 100 minus the current length. For example, 30 typed
                // characters show 70.
                binding.numberText.setText(String.valueOf(100 - s.toString().length()));
            }
        });
    }


    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        // The right-to-left slide mirrors the left slide used when screens open forward.
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);

    }

    @Override
    protected boolean interceptBackPress() {
        // Always intercepted so back goes through onBackIntercepted and its slide animation.
        return true;
    }
}
