/*
 * Shows a bottom sheet of per-contact settings: buttons that pass the account to a
 * ContactMoreListener and dismiss, and three switches whose changes are passed on without closing
 * the dialog. init sets up the window, tints the switches, sets msgMute from the NIM friend
 * service and starts loadNotifySettings, a server request whose result sets chanaNotify on the
 * main thread. setListeners runs after init because its handlers use the binding. The user info is
 * fixed at construction, and the listener can be attached later with setListener.
 */
package tv.everest.codein.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ContactMoreViewBinding;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.model.bean.ChanaNotifyBean;
import tv.everest.codein.util.AppUtils;

public class ContactMoreDialog extends Dialog {

    private ContactMoreViewBinding binding;

    private ContactMoreListener listener;

    private BaseActivity activity;

    private NimUserInfo mNimUserInfo;

    public ContactMoreDialog(@NonNull Context context, NimUserInfo userInfo) {
        super(context, R.style.Theme_Light_Dialog);
        // The context must be a BaseActivity; it is also passed to ApiObserver for the request in
        // loadNotifySettings.
        activity = (BaseActivity) context;
        mNimUserInfo = userInfo;
        init();
        setListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.contact_more_view, null, false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.UserInfoPopupWindowStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setContentView(binding.getRoot());

        setCancelable(true);

        // Tinting runs before the null check, so the switches are styled even when no user info is
        // given.
        AppUtils.tintSwitch(binding.msgMute);
        AppUtils.tintSwitch(binding.chanaNotify);
        AppUtils.tintSwitch(binding.supNotify);

        // Without user info the switches keep their layout states, no request is made, and every
        // handler below returns early.
        if (mNimUserInfo == null) {
            return;
        }

        // msgMute is the inverse of the notify flag, so checked means muted: if
        // isNeedMessageNotify returns true for the account the switch starts unchecked, and the
        // other way round.
        boolean notify = NIMClient.getService(FriendService.class).isNeedMessageNotify(mNimUserInfo.getAccount());
        binding.msgMute.setChecked(!notify);

        // The request completes later, so chanaNotify shows its layout default until the response
        // arrives, and keeps it if the request fails.
        loadNotifySettings();
    }

    private void setListeners() {
        binding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button handlers call the listener only when one is set, and only then dismiss;
                // with no listener the dialog stays open.
                if (listener != null) {
                    if (mNimUserInfo == null) return;
                    listener.onClearHistory(mNimUserInfo.getAccount());
                    dismiss();
                }
            }
        });

        binding.block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (mNimUserInfo == null) return;
                    listener.onReportUser(mNimUserInfo.getAccount());
                    dismiss();
                }
            }
        });

        binding.deleteFr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (mNimUserInfo == null) return;
                    listener.onBlockUser(mNimUserInfo.getAccount());
                    dismiss();
                }
            }
        });

        binding.editAlias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (mNimUserInfo == null) return;
                    listener.onUnblockUser(mNimUserInfo.getAccount());
                    dismiss();
                }
            }
        });

        binding.clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (mNimUserInfo == null) return;
                    listener.onSetRemark(mNimUserInfo.getAccount());
                    dismiss();
                }
            }
        });

        // The switch listeners only react to changes made by the user's touch
        binding.msgMute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked from code, as in init and handleNotifyBean, runs while the switch is
                // not pressed, so this check keeps those starting states from being reported to
                // the listener.
                if(!binding.msgMute.isPressed()) {
                    return;
                }
                if (listener != null) {
                    if (mNimUserInfo == null) return;
                    // The raw switch state goes out as the second argument; given the inversion
                    // used in init, true here means the user turned muting on.
                    listener.onMessageNotifyChanged(mNimUserInfo.getAccount(),isChecked);
                }
            }
        });

        // Like msgMute, this switch passes its change on without dismissing, so several settings
        // can be changed before the dialog closes.
        binding.chanaNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!binding.chanaNotify.isPressed()) {
                    return;
                }
                if (listener != null) {
                    if (mNimUserInfo == null) return;
                    // Passes the raw chanaNotify state; as handleNotifyBean sets it, checked
                    // corresponds to the contact not being in the server list.
                    listener.onBlacklistChanged(mNimUserInfo.getAccount(),isChecked);
                }
            }
        });

        binding.supNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!binding.supNotify.isPressed()) {
                    return;
                }
                if (listener != null) {
                    if (mNimUserInfo == null) return;
                    // Only the account is passed; the new switch state is not, so the listener
                    // must track or query it itself.
                    listener.onStickyToggled(mNimUserInfo.getAccount());
                }
            }
        });

        binding.blackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (mNimUserInfo == null) return;
                    listener.onDeleteFriend(mNimUserInfo.getAccount());
                    dismiss();
                }
            }
        });

        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without any callback, whatever the listener or user info state.
                dismiss();
            }
        });
    }

    /**
     * Public and repeatable, with each call issuing a new request; the result handler reads
     * mNimUserInfo, so this must only run when user info was given, as init ensures.
     */
    public void loadNotifySettings() {
        ApiClient.apiService.getChanaNotify()
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void handleData(Object data) {
                        // The data is cast to ChanaNotifyBean; any other type would throw
                        // ClassCastException.
                        ChanaNotifyBean bean = (ChanaNotifyBean) data;
                        handleNotifyBean(bean);
                    }

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    @Override
                    protected void handleError(String errorMessage) {
                        // A failure only shows a toast and leaves chanaNotify as it was.
                        AppUtils.showToast(errorMessage);
                    }

                    protected void handleNotifyBean(ChanaNotifyBean notifyBean) {
                        // A null bean or an empty result list leaves the switch in its current
                        // state rather than forcing it on.
                        if (notifyBean == null || notifyBean.getResult().size() <= 0) {
                            return;
                        }

                        boolean isInNotify = false;

                        for (int i = 0; i < notifyBean.getResult().size(); i++) {
                            // Each entry must be a CharSequence: the uid of a user whose chana
                            // notices are ignored, compared with this contact's account.
                            if (TextUtils.equals((CharSequence) notifyBean.getResult().get(i), mNimUserInfo.getAccount())) {
                                isInNotify = true;
                                break;
                            }
                        }

                        // The switch is on only when the contact is absent. For example, with result
                        // ["12","34"] and contact 34 it is switched off.
                        binding.chanaNotify.setChecked(!isInNotify);
                    }
                });
    }

    /**
     * Returns this for chaining; handlers read the listener at event time, so it can be set after
     * construction, before or after show.
     */
    public ContactMoreDialog setListener(ContactMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Button callbacks get only the account, while the msgMute and chanaNotify callbacks also
     * carry the new switch state.
     */
    public interface ContactMoreListener {
        void onUnblockUser(String account);

        void onSetRemark(String account);

        void onStickyToggled(String account);

        void onDeleteFriend(String account);

        void onClearHistory(String account);

        void onReportUser(String account);

        void onBlockUser(String account);

        void onMessageNotifyChanged(String account,boolean isNotify);

        void onBlacklistChanged(String account,boolean isNotify);
    }
}
