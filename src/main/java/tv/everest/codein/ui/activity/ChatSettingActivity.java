/*
 * Shows chat settings for one account passed in the intent: the contact's display name and a
 * do-not-disturb switch. The screen reads the account and fills the name from the friend alias or
 * the user profile. It checks the switch when the account is in the friend service's mute list.
 * Toggling the switch by hand sends the matching notify setting and puts the switch back if the
 * request fails. A result for request code 100 refreshes the name, and back presses leave with a
 * slide animation.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityChatSettingBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.viewmodel.ChatSettingViewModel;

public class ChatSettingActivity extends BaseActivity<ActivityChatSettingBinding> {
    /**
     * Account id read from the "account" intent extra. It stays null when there is no intent, and
     * the name lookup, the mute check and the notify request all use it.
     */
    private String account;
    private ChatSettingViewModel chatSettingViewModel;

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    protected void initData() {
        if (chatSettingViewModel == null) {
            chatSettingViewModel = new ChatSettingViewModel(this, binding, false);
        }
        binding.setViewModel(chatSettingViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_setting;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Pushes the top bar down by the status bar height so it is not drawn under the status
        // bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topBar.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.topBar.setLayoutParams(layoutParams);
        AppUtils.tintSwitch(binding.disturbMsgSwitch);
        AppUtils.tintSwitch(binding.ceilingMsgSwitch);

        Intent intent = getIntent();
        if (intent != null) {
            account = intent.getStringExtra("account");
        }
        binding.setAccount(account);

        loadDisplayName();
        // The switch starts checked only when the account appears in the mute list. A null or
        // empty list, or no match, leaves it at its layout default, and the loop stops at the
        // first match because one match decides.
        List<String> list = NIMClient.getService(FriendService.class).getMuteList();
        if (list != null && list.size() > 0)
            for (int i = 0; i < list.size(); i++)
                if (TextUtils.equals(account, list.get(i))) {
                    binding.disturbMsgSwitch.setChecked(true);
                    break;
                }
    }

    private void loadDisplayName() {
        NimUserInfo uinfo = NIMClient.getService(UserService.class).getUserInfo(account);
        // 显示优先级：备注>昵称
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        // With no friend record or with an empty alias, the profile name is used. If the profile
        // is also missing, the text is left as it was.
        if (friend != null) {
            if (TextUtils.isEmpty(friend.getAlias())) {
                if (uinfo != null) {
                    binding.nameText.setText(uinfo.getName());
                }
            } else {
                binding.nameText.setText(friend.getAlias());
            }
        } else {
            if (uinfo != null) {
                binding.nameText.setText(uinfo.getName());
            }
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.disturbMsgSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // Only changes made by touch are acted on. The setChecked calls in initViews and
                // in the callbacks below also fire this listener, and without this guard each of
                // them would send another request.
                if (!binding.disturbMsgSwitch.isPressed()) {
                    return;
                }
                // Checked means muted, so the notify flag is the opposite of the switch: checking
                // it sends false and unchecking it sends true.
                NIMClient.getService(FriendService.class).setMessageNotify(account, !isChecked)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                binding.disturbMsgSwitch.setChecked(isChecked);
                            }

                            @Override
                            public void onFailed(int code) {
                                AppUtils.showToast(getString(R.string.set_failed));
                                // On failure the switch goes back to its state before the tap and
                                // a toast is shown. Exceptions are handled the same way.
                                binding.disturbMsgSwitch.setChecked(!isChecked);
                            }

                            @Override
                            public void onException(Throwable exception) {
                                AppUtils.showToast(getString(R.string.set_failed));
                                binding.disturbMsgSwitch.setChecked(!isChecked);
                            }
                        });
            }
        });
        binding.ceilingMsgSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    private void onBackClicked(View view) {
        onBackIntercepted();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 100 reloads the name from the friend alias or profile. Other codes
                // and non-OK results are ignored.
                case 100:
                    loadDisplayName();
                    break;
                default:
                    break;

            }
        }
    }
}
