/*
 * Lets the user pick friends to invite into a party or a circle, chosen by the integer "kind"
 * extra (0 for party, 1 for circle) that arrives with a serialized GroupChatInfo. initViews reads
 * the intent and collects uids to exclude, initData loads the NIM friend list into a pinyin-sorted
 * list, and setupNetworkBarClick wires the two adapters, the search box and the buttons. The full
 * list and the search list hold the same FriendListBean objects, and selectedFriends grows in step
 * with the avatar strip in touxiangList, one chip per selection in the same order. Sending joins
 * the selected accounts and passes them to the view model.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityInviteFriendsBinding;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.ui.adapter.InviteFriendsAdapter;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PinYinUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.SearchLayout;
import tv.everest.codein.viewmodel.InviteFriendsViewModel;

public class InviteFriendsActivity extends BaseActivity<ActivityInviteFriendsBinding> {

    /**
     * User infos fetched from NIM for each friend account, before they are wrapped and sorted into
     * friendList.
     */
    private List<NimUserInfo> friendUserInfos = new ArrayList<>();
    /**
     * Sorted list behind friendAdapter; its objects are also the ones placed into searchResults,
     * so a checked flag set on either is seen by both.
     */
    private List<FriendListBean> friendList = new ArrayList<>();
    private List<FriendListBean> searchResults = new ArrayList<>();
    /**
     * Selections in tap order; index i here is expected to match child i of touxiangList, which
     * removeSelectedFriend relies on.
     */
    private List<FriendListBean> selectedFriends = new ArrayList<>();
    /**
     * Uids shared by both adapters, filled once in initViews from party or circle members.
     */
    private List<String> excludedUids = new ArrayList<>();

    private InviteFriendsAdapter friendAdapter;
    private InviteFriendsAdapter searchAdapter;
    private GroupChatInfo groupChatInfo;
    private PartyBean party;
    private CircleDetailBean circleDetail;
    /**
     * Stays -1 when the extra is absent, in which case no party or circle is read and sending does
     * nothing.
     */
    private int chatKind;
    private InviteFriendsViewModel viewModel;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Pushes the top bar below the status bar by using its height as the top margin.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.topLayout.getLayoutParams();
        params.topMargin = AppUtils.getStatusBarHeight();
        binding.topLayout.setLayoutParams(params);

        Intent intent = getIntent();
        if (intent != null) {
            groupChatInfo = (GroupChatInfo) intent.getSerializableExtra("groupChatInfo");
            chatKind = intent.getIntExtra("kind", -1);
            // Only kinds 0 and 1 read a payload; any other value leaves both party and
            // circleDetail null.
            if (chatKind == 0) {
                party = groupChatInfo.getParty();
            } else if (chatKind == 1) {
                circleDetail = groupChatInfo.getCircle();
            }
        }

        if (chatKind == 0) {
            List<PartyBean.MemberBean> members = party.getMember();
            for (int i = 0; i < members.size(); i++) {
                // For a party only members whose status string is exactly "2" are excluded, while
                // for a circle every member is.
                if (TextUtils.equals("2", members.get(i).getStatus())) {
                    excludedUids.add(members.get(i).getUid());
                }
            }
        } else if (chatKind == 1) {
            List<CircleDetailBean.MemberBean> members = circleDetail.getMember();
            for (int i = 0; i < members.size(); i++) {
                excludedUids.add(members.get(i).getUid());
            }
        }

        binding.friendsListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The boolean argument differs between the two adapters: false for the full list, true for
        // the search list.
        friendAdapter = new InviteFriendsAdapter(this, friendList, false, excludedUids);
        binding.friendsListRecyclerView.setAdapter(friendAdapter);

        binding.searchFriendsListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new InviteFriendsAdapter(this, searchResults, true, excludedUids);
        binding.searchFriendsListRecyclerView.setAdapter(searchAdapter);
    }

    @Override
    protected void initData() {
        // The view model is created once, so repeated initData calls reuse it.
        if (viewModel == null) {
            viewModel = new InviteFriendsViewModel(this, binding, false);
        }
        binding.setViewModel(viewModel);

        // Friends load only while the list is empty, so a second initData call does not reload or
        // re-sort.
        if (friendList.size() == 0) {
            loadFriends();
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();

        friendAdapter.setItemClickListener(new InviteFriendsAdapter.OnInviteChangeListener() {
            @Override
            public void onInvite(int position) {
                // Showing the strip before adding keeps the first chip visible;
                // removeSelectedFriend hides it again when the last selection goes.
                binding.touxiangContainer.setVisibility(View.VISIBLE);
                binding.lineView.setVisibility(View.VISIBLE);
                addSelectedFriend(friendAdapter.getFriendAt(position));
            }

            @Override
            public void onCancelInvite(int position) {
                removeSelectedFriend(friendAdapter.getFriendAt(position));
            }

            @Override
            public void onItemClick(int position) {
            }
        });

        searchAdapter.setItemClickListener(new InviteFriendsAdapter.OnInviteChangeListener() {
            @Override
            public void onInvite(int position) {
                binding.touxiangContainer.setVisibility(View.VISIBLE);
                binding.lineView.setVisibility(View.VISIBLE);
                addSelectedFriend(searchAdapter.getFriendAt(position));
                // The search bean is the same object as the friendList entry, and setFriendChecked
                // then refreshes the full list so it reflects the tick.
                setFriendChecked(searchAdapter.getFriendAt(position), true);
            }

            @Override
            public void onCancelInvite(int position) {
                removeSelectedFriend(searchAdapter.getFriendAt(position));
                setFriendChecked(searchAdapter.getFriendAt(position), false);
            }

            @Override
            public void onItemClick(int position) {
            }
        });

        binding.searchLayout.setOnEdClickListener(new SearchLayout.EditListener() {
            @Override
            public void onTextInput(String string) {
                binding.friendsListRecyclerView.setVisibility(View.GONE);
                binding.searchFriendsListRecyclerView.setVisibility(View.VISIBLE);
                // An empty string only swaps the visible list; earlier results stay until
                // onTextCleared or onCancel clears them.
                if (!TextUtils.isEmpty(string)) {
                    searchAdapter.setQueryString(string);
                    // filterFriends appends, so results are cleared first to avoid stacking
                    // matches from the previous query.
                    searchResults.clear();
                    filterFriends(string);
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {
                binding.friendsListRecyclerView.setVisibility(View.VISIBLE);
                binding.searchFriendsListRecyclerView.setVisibility(View.GONE);
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTextCleared() {
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
            }
        });

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.sendInviteTextView.setOnClickListener(this::onSendClick);
    }

    private void onBackClick(View v) {
        onBackIntercepted();
    }

    private void onSendClick(View v) {
        // Joins accounts with commas and no trailing separator, e.g. accounts a, b, c give
        // "a,b,c"; no selection gives an empty string.
        StringBuilder sends = new StringBuilder();
        for (int i = 0; i < selectedFriends.size(); i++) {
            sends.append(selectedFriends.get(i).getUserInfo().getAccount());
            if (i != selectedFriends.size() - 1) {
                sends.append(",");
            }
        }

        if (chatKind == 0) {
            viewModel.inviteFriendsToParty(party, sends.toString(), "", selectedFriends);
        } else if (chatKind == 1) {
            viewModel.inviteFriendsToCircle(circleDetail, sends.toString(), "", selectedFriends);
        }
    }

    private void filterFriends(String query) {
        for (int i = 0; i < friendList.size(); i++) {
            FriendListBean friendListBean = friendList.get(i);
            // Case-sensitive substring match on the display name, tested against every friend in
            // sorted order.
            if (friendListBean.getUserInfo().getName().contains(query)) {
                searchResults.add(friendListBean);
            }
        }
    }

    public void setFriendChecked(FriendListBean friend, boolean checked) {
        // Matches by account, updates only the first match and redraws the whole list.
        for (int i = 0; i < friendList.size(); i++) {
            FriendListBean tmp = friendList.get(i);
            if (TextUtils.equals(friend.getUserInfo().getAccount(), tmp.getUserInfo().getAccount())) {
                tmp.setChecked(checked);
                break;
            }
        }
        friendAdapter.notifyDataSetChanged();
    }

    public void setSearchResultChecked(FriendListBean friend, boolean checked) {
        for (int i = 0; i < searchResults.size(); i++) {
            FriendListBean tmp = searchResults.get(i);
            if (TextUtils.equals(friend.getUserInfo().getAccount(), tmp.getUserInfo().getAccount())) {
                tmp.setChecked(checked);
                break;
            }
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onKeyboardChange(boolean isShowing, int keyboardHeight) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.sendInviteTextView.getLayoutParams();
        if (isShowing) {
            // Lifts the send button 20dp above the keyboard when it shows and restores 53dp when
            // it hides.
            params.bottomMargin = AppUtils.dip2px(20);
        } else {
            params.bottomMargin = AppUtils.dip2px(53);
        }
        binding.sendInviteTextView.setLayoutParams(params);
    }

    public void loadFriends() {
        // Both lists are cleared because buildFriendList appends to friendList and would otherwise
        // duplicate entries.
        friendUserInfos.clear();
        friendList.clear();

        List<String> friendAccounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        if (friendAccounts != null && friendAccounts.size() > 0) {
            for (int i = 0; i < friendAccounts.size(); i++) {
                // Accounts for which NIM returns no user info are skipped and never appear in the
                // list.
                NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(friendAccounts.get(i));
                if (user != null) {
                    friendUserInfos.add(user);
                }
            }
        }

        buildFriendList();
        friendAdapter.notifyDataSetChanged();
    }

    public void buildFriendList() {
        for (int i = 0; i < friendUserInfos.size(); i++) {
            NimUserInfo friendInfo = friendUserInfos.get(i);
            // Takes the first character of the name's pinyin, upper-cased, as the section letter;
            // anything outside A-Z is grouped under "#".
            String pinYin = PinYinUtil.getPinYin(friendInfo.getName()).substring(0, 1).toUpperCase();

            FriendListBean friendListBean = new FriendListBean();
            if (pinYin.matches("[A-Z]")) {
                friendListBean.setPinYin(pinYin);
            } else {
                friendListBean.setPinYin("#");
            }

            // Drops the signed-in user by comparing the account with the stored uid turned into
            // text, e.g. uid 1234 becomes "1234".
            if (!friendInfo.getAccount().equals(PrefsUtils.getLong("key_uid") + "")) {
                friendListBean.setUserInfo(friendInfo);
                friendList.add(friendListBean);
            }
        }
        Collections.sort(friendList, new PinYinComparator());
    }

    public void addSelectedFriend(FriendListBean friendListBean) {
        selectedFriends.add(friendListBean);
        friendListBean.setChecked(true);
        // Label shows the running count, e.g. the second selection gives the send_invite text
        // followed by "(2)".
        binding.sendInviteTextView.setText(getString(R.string.send_invite) + "(" + selectedFriends.size() + ")");
        binding.sendInviteTextView.setVisibility(View.VISIBLE);

        View view = View.inflate(this, R.layout.item_horizontal_friend_show, null);
        ImageView round_corner_imageview = (ImageView) view.findViewById(R.id.img);
        ImageView delete = (ImageView) view.findViewById(R.id.delete);
        // The account stored as the tag lets the delete tap find this bean again later.
        delete.setTag(friendListBean.getUserInfo().getAccount());

        GlideApp.with(this).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(friendListBean.getUserInfo().getAvatar()).into(round_corner_imageview);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.leftMargin = AppUtils.dip2px(5);
        param.rightMargin = AppUtils.dip2px(5);
        param.topMargin = AppUtils.dip2px(15);
        param.bottomMargin = AppUtils.dip2px(15);

        view.setLayoutParams(param);

        binding.touxiangList.addView(view);

        // Grows the chip from zero to full size around its centre over 300ms; fill-after keeps the
        // final scale once it ends.
        ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setInterpolator(new AnticipateOvershootInterpolator());
        animation.setFillAfter(true);
        view.startAnimation(animation);

        delete.setOnClickListener(v -> onSelectedFriendDeleteClick(delete, v));
    }

    private void onSelectedFriendDeleteClick(ImageView delete, View v) {
        // Returns quietly when no current selection carries the tagged account.
        FriendListBean friendListBean = findSelectedFriend((String) delete.getTag());
        if (friendListBean == null) {
            return;
        }

        removeSelectedFriend(friendListBean);
        // Clears the tick in both lists, because the chip can be removed while either list is on
        // screen.
        setFriendChecked(friendListBean, false);
        setSearchResultChecked(friendListBean, false);
    }

    private FriendListBean findSelectedFriend(String account) {
        for (int i = 0; i < selectedFriends.size(); i++) {
            if (TextUtils.equals(account, selectedFriends.get(i).getUserInfo().getAccount())) {
                return selectedFriends.get(i);
            }
        }
        return null;
    }

    public void removeSelectedFriend(FriendListBean friendListBean) {
        // The checked flag drops at once, while the list entry and chip are removed only when the
        // shrink animation ends.
        friendListBean.setChecked(false);
        for (int i = 0; i < selectedFriends.size(); i++) {
            if (selectedFriends.get(i).getUserInfo().getAccount().equals(friendListBean.getUserInfo().getAccount())) {
                // Uses the same index in the strip as in selectedFriends, relying on both being
                // appended together in addSelectedFriend.
                View view = binding.touxiangList.getChildAt(i);
                ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(300);
                animation.setInterpolator(new AnticipateOvershootInterpolator());
                animation.setFillAfter(true);
                view.startAnimation(animation);
                // Captured now because the removal runs later in onAnimationEnd, when index i may
                // no longer point at this entry.
                FriendListBean selected = selectedFriends.get(i);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.touxiangList.removeView(view);
                        selectedFriends.remove(selected);
                        // After the last selection leaves, the strip, divider and send button are
                        // hidden; otherwise the count label is refreshed, e.g. 3 becomes "(2)".
                        if (selectedFriends.size() == 0) {
                            binding.touxiangContainer.setVisibility(View.GONE);
                            binding.lineView.setVisibility(View.GONE);
                            binding.sendInviteTextView.setVisibility(View.GONE);
                        } else {
                            binding.sendInviteTextView.setText(getString(R.string.send_invite) + "(" + selectedFriends.size() + ")");
                            binding.sendInviteTextView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Stops after the first matching account, so only one chip is removed per call.
                break;
            }
        }
    }   

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected boolean interceptBackPress() {
        // Returning true routes the back key through onBackIntercepted, which plays the same exit
        // as the back button.
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // Finishes with the shared transition and then applies the slide animations for the exit.
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    /**
     * Raw Comparator, so each compare casts both arguments to FriendListBean.
     */
    class PinYinComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            FriendListBean friend1 = (FriendListBean) o1;
            FriendListBean friend2 = (FriendListBean) o2;
            return comparePinYin(friend1, friend2);
        }

        // Entries whose initial is not A-Z sort after the lettered ones
        public int comparePinYin(FriendListBean friend1, FriendListBean friend2) {
            // For a one-character string hashCode is its char code, so "A" is 65, "Z" is 90 and
            // "#" is 35; the keys are therefore letter codes or 35.
            int friend1Key = friend1.getPinYin().toUpperCase().hashCode();
            int friend2Key = friend2.getPinYin().toUpperCase().hashCode();
            // A key counts as lettered only when it falls in 65 through 90.
            boolean friend1Bool = friend1Key >= "A".hashCode() && friend1Key <= "Z".hashCode();
            boolean friend2Bool = friend2Key >= "A".hashCode() && friend2Key <= "Z".hashCode();
            if (!friend1Bool && friend2Bool) {
                return 1;
            } else if (friend1Bool && !friend2Bool) {
                return -1;
            } else {
                // Two letters, or two "#" entries, order by code difference, e.g. "C" against "A"
                // gives 67 - 65 = 2, so A comes first; "B" against "#" returns -1 above, so B
                // comes first.
                return friend1Key - friend2Key;
            }
        }
    }
}
