/*
 * Shows a screen for writing an application note to the account named in the launching intent, and
 * sends it through the view model. The back button and the system back press both close the screen
 * with the same slide animation. The position and from extras are read at start and exposed
 * through getters; setPosition can change the position later.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivitySendApplySmsBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.viewmodel.SendApplySmsViewModel;

/**
 * @className: SendApplySmsActivity
 * @packageName: tv.everest.codein.ui.activity
 * @description: 发送申请小纸条
 */
public class SendApplySmsActivity extends BaseActivity<ActivitySendApplySmsBinding> {

    private SendApplySmsViewModel viewModel;
    /**
     * The "account" extra, passed to sendApplySms; it is null when the extra is missing.
     */
    private String account;
    /**
     * Stays -1 when the "position" extra is absent.
     */
    private int mPosition;
    /**
     * Stays 0 when the "from" extra is absent.
     */
    private int from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_apply_sms;
    }

    @Override
    protected boolean interceptBackPress() {
        // Returns true, so a back press goes through onBackIntercepted.
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // Closes the screen the same way closePage does, but without hiding the keyboard first.
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected void onKeyboardChange(boolean show, int height) {
        // The cast assumes sendText sits in a LinearLayout. The bottom margin is 20dp while the
        // keyboard is shown and 53dp when it is hidden.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.sendText.getLayoutParams();
        if (show) {
            params.bottomMargin = AppUtils.dip2px(20.0f);
        } else {
            params.bottomMargin = AppUtils.dip2px(53.0f);
        }
        binding.sendText.setLayoutParams(params);
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        // Setting the top margin to the status bar height keeps the content below the status bar.
        params.topMargin = AppUtils.getStatusBarHeight();
        binding.contentLayout.setLayoutParams(params);
        final Intent intent = getIntent();
        if (intent != null) {
            account = intent.getStringExtra("account");
            mPosition = intent.getIntExtra("position", -1);
            from = intent.getIntExtra("from", 0);
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.backButton.setOnClickListener(view -> closePage(view));
        binding.sendText.setOnClickListener(view -> sendSms(view));
    }

    /**
     * 关闭页面
     */
    private void closePage(View view) {
        // Hides the keyboard with the edit field's window token before the screen finishes.
        KeyboardUtils.hideKeyboard(this, binding.smsEdit.getWindowToken());
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    /**
     * 发送小纸条
     */
    private void sendSms(View view) {
        viewModel.sendApplySms(account);
    }

    @Override
    protected void initData() {
        // Created here, so a send tap depends on initData having run first.
        viewModel = new SendApplySmsViewModel(this, binding, false);
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public int getFrom() {
        return from;
    }
}
