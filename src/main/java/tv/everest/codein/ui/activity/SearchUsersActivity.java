/*
 * Looks up a single user by phone number and shows them in a card with one action button. Text in
 * the search box of exactly 11 characters goes to SearchUsersViewModel.searchUsers with "86"; any
 * other length, the clear action or the close button hides the card through showUser(null).
 * showUser stores the user and sets the button label to chat or add depending on NIM friendship. A
 * click on the button then picks its action by comparing that label text, and showRequestSent
 * greys the button out once a request has gone.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivitySearchUsersBinding;
import tv.everest.codein.model.bean.SearchUsersBean;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.SearchEditText;
import tv.everest.codein.viewmodel.SearchUsersViewModel;

/**
 * 根据手机号查询用户
 */
public class SearchUsersActivity extends BaseActivity<ActivitySearchUsersBinding> {

    private SearchUsersViewModel userSearchViewModel;
    /**
     * The user currently shown in the card, or null when the card is hidden; the add button reads
     * it.
     */
    private SearchUsersBean.UserInfoBean user;

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_users;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The cast requires search's parent to be a LinearLayout; the top margin keeps the box
        // below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.search.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.search.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        userSearchViewModel = new SearchUsersViewModel(this,binding,false);
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.search.setSearchEditListener(new SearchEditText.SearchEditListener() {
            @Override
            public void onSearchTextChanged(String s) {
                // Ten or twelve characters, for example, both fall to the else branch and hide any
                // shown card.
                if (s.length() == 11) {
                    userSearchViewModel.searchUsers("86", s);
                } else {
                    showUser(null);
                }
            }

            @Override
            public void clean() {
                showUser(null);
            }

            @Override
            public void back() {
                onBackIntercepted();
            }

            @Override
            public void onFocusGained() {

            }
        });

        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user == null){
                    return;
                }
                // The button's label is its only state: "add" sends a friend request, "chat" opens
                // the conversation, and the sent label set by showRequestSent matches neither, so
                // clicking then does nothing.
                if (TextUtils.equals(getString(R.string.add),binding.add.getText().toString())) {
                    userSearchViewModel.addFriendFromSearch(String.valueOf(user.getId()),getString(R.string.add_friend_msg_8));
                } else if (TextUtils.equals(getString(R.string.chat),binding.add.getText().toString())) {
                    Intent intent = new Intent(activity, P2PMessageActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing chat screen in the task, and this
                    // search screen finishes after starting it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("contactId", String.valueOf(user.getId()));
                    startActivity(intent);
                    activity.finishAfterTransition();
                    activity.overridePendingTransition(R.anim.slide_enter_left,R.anim.slide_exit_right);
                }
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUser(null);
            }
        });
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
    }

    public void showUser(SearchUsersBean.UserInfoBean user) {
        this.user = user;
        // An id of 0 is treated the same as no result.
        if (user == null || user.getId() == 0) {
            binding.container.setVisibility(View.GONE);
            return;
        }
        // Compares against the logged-in uid stored under "key_uid", so searching one's own number
        // shows a toast and no card.
        if (user.getId() == PrefsUtils.getLong("key_uid")) {
            AppUtils.showToast(getString(R.string.is_you));
            binding.container.setVisibility(View.GONE);
            return;
        }
        GlideApp.with(this)
                .asBitmap()
                .placeholder(AnimalAvatarUtil.getResId())
                .load(user.getHeadimg())
                .into(binding.img);

        binding.name.setText(user.getNickname());
        binding.add.setText(getString(isMyFriend(String.valueOf(user.getId())) ? R.string.chat : R.string.add));

        String temp = user.getCommonFriend() + AppUtils.getString(R.string.common_friend);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(temp);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppUtils.getColor(R.color.ww_ff2078));

        // The colour covers only the count digits: for 12 the text is "12" plus the suffix, and
        // the span runs from 0 to 2, because concatenation writes the count exactly as
        // String.valueOf does.
        stringBuilder.setSpan(colorSpan, 0, String.valueOf(user.getCommonFriend()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.hint.setText(stringBuilder);

        // These lines restore the enabled look that showRequestSent removes, so a later search
        // shows a usable button again.
        binding.container.setVisibility(View.VISIBLE);
        binding.add.setEnabled(true);
        binding.addBg.setBackgroundColor(AppUtils.getColor(R.color.ww_F60F6D));
        binding.add.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
        binding.close.setVisibility(View.VISIBLE);
    }

    private boolean isMyFriend(String uid) {
        return NIMClient.getService(FriendService.class).isMyFriend(uid);
    }

    /**
     * Disables the button, clears its background, greys and relabels it, and hides the close
     * button so the card stays as a sent confirmation.
     */
    public void showRequestSent() {
        binding.add.setEnabled(false);
        binding.addBg.setBackgroundColor(AppUtils.getColor(R.color.transparent));
        binding.add.setTextColor(AppUtils.getColor(R.color.ww_cdcdcd));
        binding.add.setText(getString(R.string.has_sended));
        binding.close.setVisibility(View.INVISIBLE);
    }
}
