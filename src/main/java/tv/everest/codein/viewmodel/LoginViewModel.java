/*
 * Drives the login screen's server calls: requesting an SMS code, logging in with phone and code,
 * and logging in with a WeChat identity. Each method takes the observable from
 * ApiClient.apiService, unwraps it with HttpResultFunction, subscribes on the IO scheduler and
 * delivers to an ApiObserver on the main thread. That observer's showLoading, hideLoading,
 * handleData and handleError hooks toggle views in the shared binding. A completed login stores
 * uid and tokens in preferences, replaces the cached UserInfo row, logs into NimUIKit, sets a push
 * alias outside EMUI and connects MQTT, then leaves LoginActivity for the profile page or
 * HomeActivity. An unbound WeChat account instead stays here and keeps its uid and name on the
 * activity.
 */
package tv.everest.codein.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.CycleInterpolator;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.ActivityLoginBinding;
import tv.everest.codein.nim.NimAccountHelper;
import tv.everest.codein.map.MqttManager;
import tv.everest.codein.model.bean.GetSms;
import tv.everest.codein.model.bean.UMBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.activity.HomeActivity;
import tv.everest.codein.ui.activity.LoginActivity;
import tv.everest.codein.ui.activity.SelectPersonalInfoActivity;
import tv.everest.codein.util.AppInfo;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.RomUtils;

public class LoginViewModel extends BaseViewModel<ActivityLoginBinding> {

    /**
     * Obtained by casting the constructor's context, so the constructor throws ClassCastException
     * for any context that is not a LoginActivity; it owns the observers, starts the next screens
     * and holds the name and uid state.
     */
    private final LoginActivity loginActivity;

    /**
     * restored is passed straight to BaseViewModel; this class does not read it.
     */
    public LoginViewModel(Context context, ActivityLoginBinding binding, boolean restored) {
        super(context, binding, restored);
        loginActivity = (LoginActivity) context;
    }

    /**
     * Sends phone and countryCode with a fixed 0 and empty string as the middle arguments; on
     * success the server's interval, false and the caller's changed flag go to
     * LoginActivity.switchLoginStep.
     */
    public void sendSmsCode(String phone, String countryCode, boolean changed) {
        ApiClient.apiService.sendSms(phone, 0, "", countryCode)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GetSms>(loginActivity) {
                    @Override
                    protected void handleData(GetSms getSms) {
                        handleSms(getSms);
                    }

                    @Override
                    protected void showLoading() {
                        // The SMS button and the other-login row are both hidden while the request
                        // runs.
                        binding.getSmsButton.setVisibility(View.GONE);
                        binding.otherLoginContainer.setVisibility(View.GONE);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void hideLoading() {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.getSmsButton.setVisibility(View.VISIBLE);
                    }

                    protected void handleSms(GetSms getSms) {
                        loginActivity.switchLoginStep(getSms.getInterval(), false, changed);
                    }

                    @Override
                    protected void handleError(String error) {
                        // On failure the other-login row is restored as well, putting the screen
                        // back in its pre-request state.
                        binding.otherLoginContainer.setVisibility(View.VISIBLE);
                        AppUtils.showToast(error);
                    }
                });
    }

    /**
     * Sends phone, code, OS version, device model, an empty string, invite code, market channel
     * and advertisers; a successful response is finished in handleUser.
     */
    public void loginByPhone(String phone, String smsCode, String marketChannel, String advertisers, String inviteCode) {
        ApiClient.apiService.login(phone, smsCode,
                AppInfo.getSystemVersion(), AppInfo.getDeviceModel(),
                "", inviteCode, marketChannel, advertisers)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UserInfo>(loginActivity) {
                    @Override
                    protected void handleData(UserInfo userInfo) {
                        handleUser(userInfo);
                    }

                    // Unlike sendSmsCode, the other-login row is left as it is.
                    @Override
                    protected void showLoading() {
                        binding.getSmsButton.setVisibility(View.GONE);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }

                    // Empty, so the progress bar stays visible through the navigation in
                    // handleUser; handleUser and handleError hide it themselves.
                    @Override
                    protected void hideLoading() {

                    }

                    protected void handleUser(UserInfo userInfo) {
                        binding.progressBar.setVisibility(View.GONE);
                        // The entered phone overwrites the mobile field of the response, so the
                        // cached row below carries the number used to log in.
                        userInfo.setMobile(phone);
                        MobclickAgent.onProfileSignIn(String.valueOf(userInfo.getUid()));
                        // The uid goes into plain preferences; the session token, the IM account
                        // (the uid as a string) and the IM token go through the secure setter.
                        PrefsUtils.putLong("key_uid", userInfo.getUid());
                        PrefsUtils.putSecureString("key_token", userInfo.getToken());
                        PrefsUtils.putSecureString("key_neaccount", String.valueOf(userInfo.getUid()));
                        PrefsUtils.putSecureString("key_netoken", userInfo.getNeteasy_im_token());

                        CodeinApp.getInstance().setLastCallTime(userInfo.getUid());
                        // The table is emptied before the insert so the cache holds only the user
                        // who just logged in.
                        if (CodeinApp.getInstance().getDaoSession().getUserInfoDao() != null){
                            CodeinApp.getInstance().getDaoSession().getUserInfoDao().deleteAll();
                        }
                        CodeinApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(userInfo);

                        // The IM account helper is set to the uid before NimUIKit.login runs with
                        // the same uid and the server's IM token.
                        NimAccountHelper.setAccount(String.valueOf(userInfo.getUid()));
                        // All three callbacks are empty, so the outcome of the IM login has no
                        // effect on the navigation that follows.
                        NimUIKit.login(new LoginInfo(String.valueOf(userInfo.getUid()), userInfo.getNeteasy_im_token()),
                                new RequestCallback<LoginInfo>() {
                            @Override
                            public void onSuccess(LoginInfo loginInfo) {

                            }

                            @Override
                            public void onFailed(int i) {

                            }

                            @Override
                            public void onException(Throwable throwable) {

                            }
                        });

                        // The push alias is set to the uid only when the ROM is not EMUI.
                        if (!RomUtils.isEmui()) {
                            MiPushClient.setAlias(AppUtils.getContext(), userInfo.getUid() + "", null);
                        }

                        // MQTT is connected before the activity finishes, with the login activity
                        // as the context.
                        MqttManager.getInstance(loginActivity).connect();

                        // New users and users flagged old_user == 1 go to
                        // SelectPersonalInfoActivity; for a new user the name passed is whatever
                        // the activity already holds, for example the WeChat name stored by
                        // loginByWechat when the account was unbound.
                        if (userInfo.getIsnewer() || userInfo.getOld_user() == 1) {
                            if (userInfo.getOld_user() == 1) { //旧用户沿用原昵称
                                loginActivity.setName(userInfo.getNickname());
                            }
                            Intent intent = new Intent(loginActivity, SelectPersonalInfoActivity.class);
                            intent.putExtra("name", loginActivity.getName());
                            loginActivity.startActivity(intent);
                            // The transition is overridden right after finishing, so this path
                            // slides instead of using the default animation.
                            loginActivity.finishAfterTransition();
                            loginActivity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                        } else {
                            loginActivity.startActivity(new Intent(loginActivity, HomeActivity.class));
                            loginActivity.finishAfterTransition();
                        }
                    }

                    @Override
                    protected void handleError(String error) {
                        // The button comes back and the code box shakes: CycleInterpolator(8) with
                        // translationX(10) over 400 ms swings it 10 px each way 8 times, after
                        // which the entered code is cleared.
                        binding.progressBar.setVisibility(View.GONE);
                        binding.getSmsButton.setVisibility(View.VISIBLE);
                        binding.smsInputContainer.animate().setInterpolator(new CycleInterpolator(8)).translationX(10).setDuration(400).start();
                        binding.inputSms.setText("");
                        AppUtils.showToast(error);
                    }
                });
    }

    /**
     * The uid is read from data's "uid" entry and sent with the device info and the WeChat unionId
     * and openId; type is used only for the analytics sign-in.
     */
    public void loginByWechat(String type, String unionId, String openId, Map<String, String> data) {
        String uid = data.get("uid");
        ApiClient.apiService.wechatLogin(uid, AppInfo.getSystemVersion(), AppInfo.getDeviceModel(), unionId, openId)
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UMBean>(loginActivity) {
                    @Override
                    protected void handleData(UMBean umBean) {
                        handleUmBean(umBean);
                    }

                    // Unlike the phone flows, this uses the activity's own loading UI instead of
                    // binding views.
                    @Override
                    protected void showLoading() {
                        loginActivity.showLoading();
                    }

                    @Override
                    protected void hideLoading() {
                        loginActivity.hideLoading();
                    }

                    protected void handleUmBean(UMBean umBean) {
                        // A bound account takes the same steps as handleUser, except that the
                        // mobile field is left as received and only old_user, not isnewer, decides
                        // the next screen.
                        if (umBean.isBound()) {
                            //微信已绑定, 直接登录
                            //登录成功保存用户信息
                            MobclickAgent.onProfileSignIn(type, String.valueOf(umBean.getUser().getUid()));
                            PrefsUtils.putLong("key_uid", umBean.getUser().getUid());
                            PrefsUtils.putSecureString("key_token", umBean.getUser().getToken());
                            PrefsUtils.putSecureString("key_neaccount", String.valueOf(umBean.getUser().getUid()));
                            PrefsUtils.putSecureString("key_netoken", umBean.getUser().getNeteasy_im_token());

                            CodeinApp.getInstance().setLastCallTime(umBean.getUser().getUid());
                            if (CodeinApp.getInstance().getDaoSession().getUserInfoDao() != null){
                                CodeinApp.getInstance().getDaoSession().getUserInfoDao().deleteAll();
                            }
                            CodeinApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(umBean.getUser());

                            NimAccountHelper.setAccount(String.valueOf(umBean.getUser().getUid()));
                            NimUIKit.login(new LoginInfo(String.valueOf(umBean.getUser().getUid()), umBean.getUser().getNeteasy_im_token()),
                                    new RequestCallback<LoginInfo>() {
                                        @Override
                                        public void onSuccess(LoginInfo loginInfo) {

                                        }

                                        @Override
                                        public void onFailed(int i) {

                                        }

                                        @Override
                                        public void onException(Throwable throwable) {

                                        }
                                    });

                            if (!RomUtils.isEmui()) {
                                MiPushClient.setAlias(AppUtils.getContext(), umBean.getUser().getUid() + "", null);
                            }
                            MqttManager.getInstance(loginActivity).connect();
                            //根据老用户标记判断直接登录还是跳自己资料页
                            if (umBean.getUser().getOld_user() == 1) {
                                //旧用户登录, 跳转到选择资料页面
                                loginActivity.setName(umBean.getUser().getNickname());
                                // The old user's nickname was just stored on the activity, so the
                                // extra carries it to the profile page.
                                Intent intent = new Intent(loginActivity, SelectPersonalInfoActivity.class);
                                intent.putExtra("name", loginActivity.getName());
                                loginActivity.startActivity(intent);
                                loginActivity.finishAfterTransition();
                                loginActivity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                            }else {
                                loginActivity.startActivity(new Intent(loginActivity, HomeActivity.class));
                                loginActivity.finishAfterTransition();
                            }
                            // Returning here keeps the unbound branch below from running after
                            // navigation.
                            return;
                        }
                        //微信未绑定, 跳转到填手机号界面
                        binding.otherLoginContainer.setVisibility(View.GONE);
                        // Unbound accounts stay on this screen: the phone title switches to the
                        // WeChat registration text, and uid and name from data are stored on the
                        // activity for the following phone steps.
                        binding.inputPhoneTitle.setText(loginActivity.getString(R.string.wechat_zc_title));
                        String name = data.get("name");
                        loginActivity.setUid(uid);
                        loginActivity.setName(name);
                        // After 200 ms the phone field is cleared, focused and given the soft
                        // keyboard.
                        AppUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.phoneInput.setText("");
                                binding.phoneInput.requestFocus();
                                KeyboardUtils.showKeyboard(loginActivity, binding.phoneInput);
                            }
                        }, 200);
                    }

                    @Override
                    protected void handleError(String error) {
                        // Loading is hidden here as well as in hideLoading, so the activity's
                        // loading UI is dismissed on failure.
                        AppUtils.showToast(error);
                        loginActivity.hideLoading();
                    }
                });
    }
}
