/*
 * Runs a single-field edit screen whose behaviour is chosen by the "change_from" intent extra; the
 * only case handled here is 1002, which edits a friend's alias. initViews sets the title and hint
 * and prefills the field from the NIM friend and user services, and initData then binds a
 * ChangeViewModel to the screen. The confirm button's bottom margin follows the soft keyboard, and
 * the field's alignment follows whether it has text.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.ActivityChangeBinding;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.viewmodel.ChangeViewModel;

public class ChangeActivity extends BaseActivity<ActivityChangeBinding> {
    private ChangeViewModel viewModel;
    private String account;
    /**
     * Set from the "change_from" extra and -1 when it is missing; other classes can read it
     * through getChangeFrom.
     */
    public int changeFrom = -1;

    @Override
    protected void onKeyboardChange(boolean isShow, int keyboardHeight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.confirmButton.getLayoutParams();
        if (isShow) {
            // Moves the confirm button closer to the field while the keyboard is up, then restores
            // 53dp when the keyboard hides.
            layoutParams.bottomMargin = AppUtils.dip2px(20);
        } else {
            layoutParams.bottomMargin = AppUtils.dip2px(53);
        }
        binding.confirmButton.setLayoutParams(layoutParams);
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right,R.anim.slide_exit_left);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        params.topMargin = AppUtils.getStatusBarHeight();
        binding.rootLayout.setLayoutParams(params);

        UserInfo userInfo = (UserInfo) CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder().where(UserInfoDao.Properties.Uid.eq(Long.valueOf(PrefsUtils.getLong("key_uid")))).unique();

        Intent intent = getIntent();
        if(intent!=null){
            changeFrom = intent.getIntExtra("change_from",-1);
            // The prefill order is the friend's non-empty alias first, otherwise the NIM display
            // name. If neither is available the field stays empty.
            if(changeFrom==1002){
                binding.titleText.setText(getString(R.string.change_alia_title));
                binding.fixEditLayout.setTvHint(AppUtils.getString(R.string.change_alia_hint));
                binding.fixEditLayout.setVisibility(View.VISIBLE);
                account = intent.getStringExtra("account");
                NimUserInfo userFrom = NIMClient.getService(UserService.class).getUserInfo(account);
                Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
                if (friend != null) {
                    if (TextUtils.isEmpty(friend.getAlias())) {
                        if(userFrom!=null){
                            binding.editText.setText(userFrom.getName());
                        }
                    }else{
                        binding.editText.setText(friend.getAlias());
                    }
                }else{
                    if(userFrom!=null){
                        binding.editText.setText(userFrom.getName());
                    }
                }
                // Puts the cursor after any prefilled text so typing appends to it.
                binding.editText.setSelection(binding.editText.getText().toString().length());
            }
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is aligned left, and any text is centred.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.editText.setGravity(Gravity.LEFT);
                } else {
                    binding.editText.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    @Override
    protected void initData() {
        viewModel = new ChangeViewModel(this, binding, false);
        binding.setViewModel(viewModel);
    }

    /**
     * Returns null unless the screen was opened with change_from 1002 and an "account" extra.
     */
    public String getAccount() {
        return account;
    }

    public int getChangeFrom(){
        return changeFrom;
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }
}
