/*
 * Shows a two-entry language picker with a check mark on the entry that matches the stored
 * language setting, and switches the setting when the other entry is tapped. Switching stores the
 * new value, starts HomeActivity with a changeLanguage flag and clearing flags, and finishes this
 * screen. Tapping the already-selected entry, or pressing back, just closes the screen with a
 * slide animation.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityMultiLanguageBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.language.LanguageUtil;

public class MultiLanguageActivity extends BaseActivity<ActivityMultiLanguageBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_language;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The root is pushed below the status bar by the status bar's height; the cast assumes the
        // root's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.rootLayout.setLayoutParams(layoutParams);
        // Language setting 1 selects the first entry, anything else the second
        if (LanguageUtil.getLanguage(this) == 1) {
            binding.secondLanguageCheck.setVisibility(View.GONE);
            binding.firstLanguageCheck.setVisibility(View.VISIBLE);
        } else {
            binding.secondLanguageCheck.setVisibility(View.VISIBLE);
            binding.firstLanguageCheck.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.firstLanguageContainer.setOnClickListener(this::onChineseClick);
        binding.secondLanguageContainer.setOnClickListener(this::onEnglishClick);
    }

    private void onBackClick(View view) {
        onBackIntercepted();
    }

    private void onChineseClick(View view) {
        // Only a stored value of exactly 2 triggers the switch to 1; any other value, including 1,
        // just closes the screen.
        if (LanguageUtil.getLanguage(this) == 2) {
            LanguageUtil.setLanguage(this, 1);
            Intent intent = new Intent(this, HomeActivity.class);
            // The changeLanguage extra with value 1 uses the same key and value that
            // MainActivity.parseIntent checks for.
            intent.putExtra("changeLanguage", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            activity.finishAfterTransition();
        } else {
            onBackIntercepted();
        }
    }

    private void onEnglishClick(View view) {
        // Mirrors onChineseClick with the test inverted: a stored 2 just closes the screen, while
        // any other value, not only 1, is replaced by 2 and triggers the restart.
        if (LanguageUtil.getLanguage(this) == 2) {
            onBackIntercepted();
        } else {
            LanguageUtil.setLanguage(this, 2);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("changeLanguage", 1);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            activity.finishAfterTransition();
        }
    }

    @Override
    protected boolean interceptBackPress() {
        // Always true, so every back press goes to onBackIntercepted, which finishes the screen
        // with the slide-out animation.
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }
}
