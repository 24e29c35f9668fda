/*
 * SMS-code step of sign-in: shows the number being verified, counts down before resend is allowed,
 * and hands login parameters to the presenter. A Timer posts each tick to the UI thread through
 * CountdownTask, and onDestroy cancels both. When the base class delivers event 9005 with login
 * info present, new users go to SelectPersonalInfoActivity with the forwarded name and icon,
 * others go home through the presenter.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import tv.everest.codein.LDPProtect;
import tv.everest.codein.R;
import tv.everest.codein.event.MessageEvent;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityObtainSmsBinding;
import tv.everest.codein.presenter.ObtainSmsPresenter;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.ResourceUtils;

/**
 * 功能：获取短信验证码
 */
@LDPProtect
public class ObtainSmsCodeActivity extends BaseActivity<ActivityObtainSmsBinding> {

    private ObtainSmsPresenter presenter;
    private String phoneNumber;
    private String inviteCode;
    private int regType;
    /**
     * Seconds before resend is allowed, from the intent extra; 0 when missing.
     */
    private int interval;
    /**
     * Created in initViews before startCountdown schedules on it, and cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * Holds only the latest task; each startCountdown call replaces it.
     */
    private CountdownTask countdownTask;
    private String uid;
    //-------------------传入的昵称和头像---------------
    private String iconUrl;
    private String mName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_obtain_sms;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //设置状态栏
        RelativeLayout.LayoutParams titleLayout = (RelativeLayout.LayoutParams) binding.title.titleLayout.getLayoutParams();
        int statusBarHeight = ResourceUtils.getStatusBarHeight();
        titleLayout.topMargin = statusBarHeight;
        binding.title.titleLayout.setLayoutParams(titleLayout);
        binding.title.titleRoot.setBackgroundColor(ResourceUtils.getColor(R.color.ww_eaff40));
        binding.title.titleBackground.setBackgroundColor(ResourceUtils.getColor(R.color.ww_eaff40));

        timer = new Timer();
        Intent intent = getIntent();
        if (intent != null) {
            phoneNumber = intent.getStringExtra("phone_number");
            interval = intent.getIntExtra("interval", 0);
            regType = intent.getIntExtra("reg", 0);
            inviteCode = intent.getStringExtra("inviteCode");
            mName = intent.getStringExtra("name");
            iconUrl = intent.getStringExtra("iconurl");
            uid = intent.getStringExtra("uid");
        }
        // The number is shown with a fixed "+86" prefix; a missing extra shows as "null".
        binding.phoneText.setText("+86" + phoneNumber);
        binding.resendButton.setText(String.valueOf(interval) + getString(R.string.reget_sms));
        binding.resendButton.setEnabled(false);
        startCountdown();
    }

    @Override
    protected void initData() {
        loadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
        presenter = new ObtainSmsPresenter(loadingPager, this, binding, false);
        binding.setPresenter(presenter);
        // Runs after initViews has read the intent, so the presenter gets the forwarded values.
        presenter.setLoginParams(phoneNumber, regType, inviteCode);
        presenter.setUid(uid);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 9005:
                // A missing login info ignores the event entirely.
                if (CodeinApp.getInstance().getLoginInfo() != null) {
                    if (CodeinApp.getInstance().getLoginInfo().getIsnewer()) {
                        //需要设置个人信息
                        Intent intent = new Intent(activity, SelectPersonalInfoActivity.class);
                        intent.putExtra("name", mName);
                        intent.putExtra("iconurl", iconUrl);
                        startActivity(intent);
                        ActivityStack.getInstance().finishActivity(getClass());
                        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                    } else {
                        presenter.enterHome();
                    }
                }
                break;
        }
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        binding.resendButton.setEnabled(false);
        countdownTask = new CountdownTask(interval, binding.resendButton);
        // First tick after one second, then every second; e.g. interval 60 shows 60 at once, 59
        // after one second.
        timer.schedule(countdownTask, 1000, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置输入键盘
        ResourceUtils.postDelayed(() -> {
            binding.codeEdit.requestFocus();
            KeyboardUtils.showKeyboard(this, binding.codeEdit);
        }, 200);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this, binding.codeEdit.getWindowToken());
    }

    /**
     * 取消倒计时
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownTask != null) {
            // The task is cancelled along with the timer so no queued tick runs after teardown.
            countdownTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 设置左滑或者右滑关闭
     */
    @Override
    protected boolean interceptBackPress() {
        // Back is not taken over here (the base exit applies), unlike the phone input screen.
        return false;
    }

    /**
     * 倒计时
     */
    public static class CountdownTask extends TimerTask {
        /**
         * Decremented on the UI thread once per tick; the button stays disabled until it drops
         * below zero.
         */
        private int remaining;
        /**
         * Weak so the scheduled task does not keep the button alive.
         */
        private WeakReference<TextView> buttonRef;

        public CountdownTask(int remaining, TextView button) {
            this.remaining = remaining;
            this.buttonRef = new WeakReference<>(button);
        }

        @Override
        public void run() {
            ResourceUtils.runOnUiThread(() -> {
                // With remaining 2: ticks show 1, then 0, then -1, which cancels the task and
                // immediately replaces the text with the re-get label and enables the button.
                remaining--;
                buttonRef.get().setTextColor(ResourceUtils.getColor(R.color.ww_3c3c3c));
                buttonRef.get().setText(String.valueOf(remaining) + ResourceUtils.getString(R.string.reget_sms));
                if (remaining < 0) {
                    if (this != null) {
                        cancel();
                    }
                    buttonRef.get().setEnabled(true);
                    buttonRef.get().setTextColor(ResourceUtils.getColor(R.color.ww_6491ff));
                    buttonRef.get().setText(ResourceUtils.getContext().getString(R.string.reGetSmsCode));
                }
            });
        }
    }

}
