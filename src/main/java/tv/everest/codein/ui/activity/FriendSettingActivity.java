/*
 * Settings screen for one contact, given a FriendInfo and an account through the intent. It fills
 * the alias, group and mute rows, and hides the group, alias and delete rows when the contact is
 * not a friend. The mute state comes from the NIM SDK's mute list. Results from request 100
 * (alias) and request 200 (groups) update both the views and the held FriendInfo. Back returns
 * that FriendInfo to the caller with RESULT_OK.
 */
package tv.everest.codein.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.LDPProtect;
import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityFriendSettingBinding;
import tv.everest.codein.model.bean.ChangeGroupBean;
import tv.everest.codein.model.bean.FriendInfo;
import tv.everest.codein.model.bean.GroupBean;
import tv.everest.codein.presenter.FriendSettingLoader;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.ResourceUtils;

@LDPProtect
public class FriendSettingActivity extends BaseActivity<ActivityFriendSettingBinding> {

    private FriendInfo friendInfo;

    private String account;

    private FriendSettingLoader loader;


    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // Back always returns friendInfo with RESULT_OK, whether or not anything was edited, so
        // the caller receives any alias and group changes.
        Intent intent = new Intent();
        intent.putExtra("friendInfo", friendInfo);
        setResult(Activity.RESULT_OK, intent);
        ActivityStack.getInstance().finishActivity(getClass());
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.titleBar.getLayoutParams();
        // The title bar's top margin is the status bar height, so the bar sits below it.
        params.topMargin = ResourceUtils.getStatusBarHeight();
        binding.titleBar.setLayoutParams(params);
        ResourceUtils.setupSwitch(binding.muteSwitch);

        Intent intent = getIntent();
        if (intent != null) {
            friendInfo = (FriendInfo) intent.getSerializableExtra("friendInfo");
            account = intent.getStringExtra("account");
        }
        binding.setAccount(account);

        // The "friendInfo" extra must be present; this line and everything after it read it
        // without a null check.
        if (!friendInfo.isIs_friend()) {
            binding.groupRow.setVisibility(View.GONE);
            binding.aliasRow.setVisibility(View.GONE);
            binding.deleteRow.setVisibility(View.GONE);
        }

        binding.title.setText(friendInfo.getNickname() + getString(R.string.de_set));
        if (!TextUtils.isEmpty(friendInfo.getAlias_name())) {
            binding.aliasText.setText(friendInfo.getAlias_name());
        }

        StringBuilder sb = new StringBuilder();
        // Group names are joined with a full-width comma and the trailing comma is cut off, so
        // groups A and B give "A，B".
        if (friendInfo.getGroup().size() > 0) {
            for (int i = 0; i < friendInfo.getGroup().size(); i++) {
                sb.append(friendInfo.getGroup().get(i).getName()).append("，");
            }
            binding.groupText.setText(sb.toString().substring(0, sb.toString().length() - 1));
        } else {
            binding.groupText.setText("");
        }

        // The switch starts on only if account appears in the SDK mute list; the listener ignores
        // this programmatic setChecked because the switch is not pressed.
        List<String> mutedAccount = NIMClient.getService(FriendService.class).getMuteList();
        for (int i = 0; i < mutedAccount.size(); i++) {
            if (TextUtils.equals(account, mutedAccount.get(i))) {
                binding.muteSwitch.setChecked(true);
                break;
            }
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        binding.backButton.setOnClickListener(v -> {
            onBackIntercepted();
        });

        binding.muteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only react to user toggles, not programmatic setChecked calls
                if (binding.muteSwitch.isPressed()) {
                    // setMessageNotify takes whether to notify, so the switch being on means
                    // notifications are turned off for this account.
                    NIMClient.getService(FriendService.class).setMessageNotify(account, !isChecked)
                            .setCallback(new RequestCallback() {
                                @Override
                                public void onSuccess(Object param) {
                                    handleSuccess((Void) param);
                                }

                                public void handleSuccess(Void param) {
                                    binding.muteSwitch.setChecked(isChecked);
                                }

                                @Override
                                public void onFailed(int code) {
                                    // On failure the toast is shown and the switch is flipped back
                                    // to match the unchanged server state.
                                    ResourceUtils.showToast(getString(R.string.set_failed));
                                    binding.muteSwitch.setChecked(!isChecked);
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    ResourceUtils.showToast(getString(R.string.set_failed));
                                    binding.muteSwitch.setChecked(!isChecked);
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 100 carries the new alias under the "alia" key; request 200 carries the
            // chosen groups as a serializable "selectList".
            if (requestCode == 100) {
                String alias = data.getExtras().getString("alia");
                friendInfo.setAlias_name(alias);
                binding.aliasText.setText(alias);
            } else if (requestCode == 200) {
                List<ChangeGroupBean> selectList = (List<ChangeGroupBean>) data.getExtras().getSerializable("selectList");
                StringBuilder sb = new StringBuilder();

                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        sb.append(selectList.get(i).getGroup().getName()).append("，");
                    }
                    // Same full-width-comma join as in initViews, so two groups show as "A，B".
                    binding.groupText.setText(sb.toString().substring(0, sb.toString().length() - 1));
                } else {
                    binding.groupText.setText("");
                }

                // Each ChangeGroupBean becomes a plain GroupBean with only id and name, and this
                // list replaces friendInfo's groups.
                List<GroupBean> list = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    GroupBean bean = new GroupBean();
                    ChangeGroupBean groupBean = selectList.get(i);
                    bean.setId(groupBean.getGroup().getId());
                    bean.setName(groupBean.getGroup().getName());
                    list.add(bean);
                }
                setGroups(list);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_setting;
    }

    @Override
    protected void initData() {
        loadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
        // The loader is created only once, so a repeated initData reuses the same instance.
        if (loader == null) {
            loader = new FriendSettingLoader(loadingPager, this, binding, false);
        }
        binding.setLoader(loader);
    }

    public FriendInfo getFriendInfo() {
        return friendInfo;
    }

    /**
     * Replaces the group list inside the FriendInfo that is later returned on back.
     */
    public void setGroups(List<GroupBean> groupBeans) {
        this.friendInfo.setGroup(groupBeans);
    }

    public String getAccount() {
        return account;
    }
}
