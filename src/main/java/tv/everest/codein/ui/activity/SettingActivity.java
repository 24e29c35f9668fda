/*
 * Shows the settings screen: it pushes the top container below the status bar, binds a
 * SettingViewModel to the layout, and fills the footer with the app version and the action label
 * from cached upgrade info. Back presses are intercepted so the screen always returns RESULT_OK
 * and closes with a slide animation.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.ActivitySettingBinding;
import tv.everest.codein.model.bean.UpdateBean;
import tv.everest.codein.util.AppInfo;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.viewmodel.SettingViewModel;


public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    private SettingViewModel settingViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // Returns RESULT_OK with an empty Intent, so the caller sees the same result every time
        // the user leaves by back.
        setResult(RESULT_OK, new Intent());
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The cast requires the top container's parent to be a LinearLayout. Its top margin is set
        // to the status bar height, so the bar starts below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topContainer.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.topContainer.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        // Keeps one view model per activity instance if initData runs again.
        if (settingViewModel == null) {
            settingViewModel = new SettingViewModel(this, binding, false);
        }
        binding.setViewModel(settingViewModel);
        refresh();
    }


    private void refresh() {
        binding.footerText.setText("Sup " + AppInfo.getVersion());

        // With no cached upgrade info, the action text and divider keep their layout defaults.
        UpdateBean.UpgradeBean upgradeInfo = CodeinApp.getInstance().getUpgradeInfo();

        if (upgradeInfo != null) {
            // Integer.parseInt throws NumberFormatException on a non-numeric type. A type of 1
            // shows have_new_version followed by getLatest() and shows the divider. Any other
            // number, such as 0 or 2, shows is_new_version and hides the divider.
            int type = Integer.parseInt(upgradeInfo.getType());
            if (type == 1) {
                binding.actionText.setText(getString(R.string.have_new_version) + upgradeInfo.getLatest());
                binding.divider.setVisibility(View.VISIBLE);
            } else {
                binding.actionText.setText(getString(R.string.is_new_version));
                binding.divider.setVisibility(View.GONE);
            }
        }
    }
}
