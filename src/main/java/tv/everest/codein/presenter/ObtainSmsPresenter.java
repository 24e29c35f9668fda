/*
 * Runs the SMS code step of sign-in. setLoginParams and setUid need to be called before the user
 * types or taps resend, because both requests read those fields. A six-character code triggers
 * login. On success, the token and ids are stored, the user table is replaced, IM, the push alias
 * and MQTT are started, and event 9005 is posted. On failure the field is emptied for a new try.
 * enterHome is a separate step that opens HomeActivity.
 */
package tv.everest.codein.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.base.BaseViewModel;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityObtainSmsBinding;
import tv.everest.codein.event.MessageEvent;
import tv.everest.codein.map.MqttManager;
import tv.everest.codein.model.bean.GetSms;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.network.ApiRepository;
import tv.everest.codein.network.ResponseMapper;
import tv.everest.codein.nim.NimAccountHelper;
import tv.everest.codein.ui.activity.HomeActivity;
import tv.everest.codein.ui.activity.ObtainSmsCodeActivity;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.AppInfo;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.RomUtils;

/**
 * Code entry: the sixth digit logs in with phone and code. The session is stored as at the login
 * screen (prefs, user row, IM, push, MQTT), then event 9005 lets the screen pick the next step.
 * The resend button asks for a new code and restarts the countdown.
 */
public class ObtainSmsPresenter extends BaseViewModel<ActivityObtainSmsBinding> {

    private final boolean loading;
    private final ObtainSmsCodeActivity activity;
    private String phoneNumber;
    /**
     * regType is only sent with resend requests; login does not use it.
     */
    private int regType;
    private String inviteCode;
    private String uid;

    public ObtainSmsPresenter(LoadingPager loadingPager, ObtainSmsCodeActivity activity, ActivityObtainSmsBinding binding, boolean loading) {
        super(activity, binding);
        this.loading = loading;
        this.activity = activity;
        binding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit that leaves exactly six characters, so deleting and retyping
                // the last digit logs in again; any other length does nothing.
                if (s.length() == 6) {
                    login(s.toString());
                }
            }
        });
        binding.resendButton.setOnClickListener(v -> resendSms());
    }

    public void setLoginParams(String phoneNumber, int regType, String inviteCode) {
        this.phoneNumber = phoneNumber;
        this.regType = regType;
        this.inviteCode = inviteCode;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void resendSms() {
        ApiRepository.api.sendSms(phoneNumber, regType, inviteCode, uid)
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<GetSms>(activity, loading) {
                    @Override
                    protected void onSuccess(GetSms sms) {
                        // The countdown restarts only after the server has sent a new code; a
                        // failed request leaves it untouched.
                        activity.startCountdown();
                    }
                });
    }

    public void login(String code) {
        // The phone number and invite code come from setLoginParams and the uid from setUid; the
        // last two arguments go as empty strings.
        ApiRepository.api.login(phoneNumber, code, AppInfo.getSystemVersion(), AppInfo.getDeviceModel(), inviteCode, uid, "", "")
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<UserInfo>(activity, loading) {
                    @Override
                    protected void onSuccess(UserInfo user) {
                        // The login reply does not carry the number used here, so it is added
                        // before the user is stored.
                        user.setMobile(phoneNumber);
                        // The uid goes into plain prefs, while both tokens and the IM account go
                        // into the secure store; the IM account is the uid as text.
                        PrefsUtils.putLong("key_uid", user.getUid());
                        PrefsUtils.putSecureString("key_token", user.getToken());
                        PrefsUtils.putSecureString("key_neaccount", String.valueOf(user.getUid()));
                        PrefsUtils.putSecureString("key_netoken", user.getNeteasy_im_token());
                        CodeinApp.getInstance().setLastCallTime(user.getUid());
                        // deleteAll before insertOrReplace leaves this user as the only row in the
                        // table afterwards.
                        CodeinApp.getInstance().getDaoSession().getUserInfoDao().deleteAll();
                        CodeinApp.getInstance().getDaoSession().getUserInfoDao().insertOrReplace(user);
                        NimAccountHelper.setAccount(String.valueOf(user.getUid()));
                        NimUIKit.login(new LoginInfo(String.valueOf(user.getUid()), user.getNeteasy_im_token()), null);
                        // The push alias, the uid as text, is set on every ROM except EMUI.
                        if (!RomUtils.isEmui()) {
                            MiPushClient.setAlias(AppUtils.getContext(), user.getUid() + "", null);
                        }
                        MqttManager.getInstance(activity).connect();
                        // 9005 is posted only after the prefs, the user row and the service starts
                        // above, so its handler can read the stored session.
                        MessageEvent event = new MessageEvent();
                        event.type = 9005;
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        // Emptying the field lets the user type a fresh code; this setText does
                        // not trigger login because the length becomes 0.
                        binding.codeEdit.setText("");
                    }
                });
    }

    public void enterHome() {
        // The home screen is started before this screen is finished.
        activity.startActivity(new Intent(activity, HomeActivity.class));
        ActivityStack.getInstance().finishActivity(activity.getClass());
    }
}
