/*
 * Shows pending friend requests above an alphabetically grouped friend list, with a search mode
 * that filters the friends by name. loadFriends fills applyMessages from stored system messages
 * and rebuilds friendItems from the friend accounts; two observers registered in initViews and
 * released in onDestroy then keep both lists current as requests and contact changes arrive.
 * buildFriendList is the single place that turns user infos into sorted FriendListBean rows, and
 * both loadFriends and the contact observer feed it through the shared userInfos list. Tapping a
 * row opens either a chat or a user page, and apply actions go through the presenter.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import tv.everest.codein.LDPProtect;
import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityFriendsBinding;
import tv.everest.codein.presenter.FriendsPresenter;
import tv.everest.codein.model.bean.CodyInfo;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.ui.adapter.FriendsAdapter;
import tv.everest.codein.ui.adapter.FriendsApplyAdapter;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.PinYinUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.ResourceUtils;
import tv.everest.codein.util.slideswaphelper.WItemTouchHelperPlus;
import tv.everest.codein.util.slideswaphelper.SlideSwapCallback;
import tv.everest.codein.view.SearchLayout;

@LDPProtect
public class FriendsActivity extends BaseActivity<ActivityFriendsBinding> {

    /**
     * Created once in initData and used by the apply click and delete handlers.
     */
    private FriendsPresenter presenter;
    //申请消息
    private List<SystemMessage> applyMessages = new ArrayList<>();
    /**
     * Built over applyMessages, so every change to that list needs a notify, done through
     * updateApplyVisibility or removeApplyAt.
     */
    private FriendsApplyAdapter applyAdapter;

    /**
     * Scratch input for buildFriendList, cleared and refilled by loadFriends and
     * onAddedOrUpdatedFriends before each rebuild.
     */
    private List<NimUserInfo> userInfos = new ArrayList<>();
    //所有朋友
    private List<FriendListBean> friendItems = new ArrayList<>();
    /**
     * Backed by friendItems; the search adapter gets the extra true flag and its own searchItems
     * list.
     */
    private FriendsAdapter friendAdapter;
    //查找的朋友
    private List<FriendListBean> searchItems = new ArrayList<>();
    private FriendsAdapter searchAdapter;

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        ActivityStack.getInstance().finishActivity(getClass());
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //重新设定title的topMargin
        LinearLayout.LayoutParams titleLayout = (LinearLayout.LayoutParams) binding.titleBar.getLayoutParams();
        int statusBarHeight = ResourceUtils.getStatusBarHeight();
        titleLayout.topMargin = statusBarHeight;
        binding.titleBar.setLayoutParams(titleLayout);
        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);

        //好友申请
        applyAdapter = new FriendsApplyAdapter(this, applyMessages);
        // Vertical scrolling is turned off for this list, so scrolling is left to the scroll view
        // that has overscroll set up above.
        binding.applyRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.applyRecyclerView.setAdapter(applyAdapter);
        // Adds swipe handling to the request rows; the rows' delete callback is wired in
        // initEvents.
        SlideSwapCallback callback = new SlideSwapCallback("itemView");
        WItemTouchHelperPlus mItemTouchHelper = new WItemTouchHelperPlus(callback);
        mItemTouchHelper.attachToRecyclerView(binding.applyRecyclerView);

        //朋友
        friendAdapter = new FriendsAdapter(this, friendItems, false);
        binding.friendsRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.friendsRecyclerView.setAdapter(friendAdapter);

        //查找朋友
        searchAdapter = new FriendsAdapter(this, searchItems, true);
        binding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.searchRecyclerView.setAdapter(searchAdapter);

        // Paired with registerObservers(false) in onDestroy; both observers write into this
        // activity's lists and views.
        registerObservers(true);
    }

    /**
     * 加载好友列表
     */
    public void loadFriends() {
        // Only requests still in init status whose event is RECV_ADD_FRIEND_VERIFY_REQUEST are
        // kept, so handled or outgoing requests never show. The query covers offset 0 up to
        // Integer.MAX_VALUE, i.e. all stored AddFriend messages.
        applyMessages.clear();
        //好友申请列表
        List<SystemMessageType> types = new ArrayList<SystemMessageType>();
        types.add(SystemMessageType.AddFriend);
        List<SystemMessage> msgList = NIMClient.getService(SystemMessageService.class)
                .querySystemMessageByTypeBlock(types, 0, Integer.MAX_VALUE);
        for (SystemMessage msg : msgList) {
            AddFriendNotify attachData = (AddFriendNotify) msg.getAttachObject();
            if (msg.getStatus() == SystemMessageStatus.init && attachData != null
                    && attachData.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
                applyMessages.add(msg);
            }
        }
        // Runs before the unread reset so the request section is shown or hidden from the freshly
        // filtered list.
        updateApplyVisibility();
        //设置申请已读
        NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCountByType(types);
        //好友列表
        userInfos.clear();
        friendItems.clear();
        // Each account is looked up in the local user-info cache; accounts with no cached info are
        // left out of the list.
        List<String> friends = NIMClient.getService(FriendService.class).getFriendAccounts();
        LogUtil.i("", "doasdhsad----" + friends.size());
        if (friends != null && friends.size() > 0) {
            for (int i = 0; i < friends.size(); i++) {
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(friends.get(i));
                // isNotFriend checks the adapter's current data so an account already shown is not
                // added a second time.
                if (userInfo != null && isNotFriend(userInfo.getAccount())) {
                    userInfos.add(userInfo);
                }
            }
        }
        //默认回话
        CodyInfo defaultFriend = new CodyInfo();
        userInfos.add(defaultFriend);
        buildFriendList(userInfos);
        // With the default entry always passed in, the list is empty only when buildFriendList
        // drops it.
        if (friendItems.size() > 0) {
            binding.friendsLayout.setVisibility(View.VISIBLE);
            friendAdapter.notifyDataSetChanged();
        } else {
            binding.friendsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false on the first adapter entry with the same account, true when none matches or
     * the adapter is empty.
     */
    private boolean isNotFriend(String account) {
        boolean isNotFriend = true;
        for (int i = 0; i < friendAdapter.getData().size(); i++) {
            if (TextUtils.equals(account, ((FriendListBean) friendAdapter.getData().get(i)).getUserInfo().getAccount())) {
                return false;
            }
        }
        return isNotFriend;
    }

    /**
     * Appends to friendItems without clearing it, so callers clear or prune it first, then
     * re-sorts the whole list. The first letter of the name's pinyin, upper-cased, becomes the
     * group key, and anything outside A-Z becomes "#"; e.g. a name whose pinyin starts "zhang"
     * gives "Z". The signed-in user's own account, read from key_uid, is skipped.
     */
    public void buildFriendList(List<NimUserInfo> userInfos) {
        for (int i = 0; i < userInfos.size(); i++) {
            NimUserInfo userInfo = userInfos.get(i);
            String pinYin = PinYinUtil.getPinYin(userInfo.getName()).substring(0, 1).toUpperCase();
            FriendListBean friendListBean = new FriendListBean();
            if (pinYin.matches("[A-Z]")) {
                friendListBean.setPinYin(pinYin);
            } else {
                friendListBean.setPinYin("#");
            }
            if (!userInfo.getAccount().equals(PrefsUtils.getLong("key_uid") + "")) {
                friendListBean.setUserInfo(userInfo);
                friendItems.add(friendListBean);
            }
        }
        Collections.sort(friendItems, new PinyinComparator());
    }

    /**
     * Raw Comparator, so each argument is cast to FriendListBean inside compare.
     */
    class PinyinComparator implements Comparator {
        @Override
        public int compare(Object o, Object t1) {
            return comparePinYin((FriendListBean) o, (FriendListBean) t1);
        }

        /**
         * 比较拼音，A-Z 排在其他字符前面
         */
        public int comparePinYin(FriendListBean x, FriendListBean y) {
            // For one-letter keys hashCode equals the character code, so the A-Z check is a range
            // check from 65 to 90. Letters sort before "#", and letters are ordered by code:
            // "B"(66) vs "#"(35) returns -1, "#" vs "#" returns 0, "A" vs "C" returns 65 - 67 =
            // -2.
            boolean isXInAz;
            boolean isYInAz;
            int xp = x.getPinYin().toUpperCase().hashCode();
            int yp = y.getPinYin().toUpperCase().hashCode();
            if (xp >= (int) ("A".hashCode()) && xp <= (int) ("Z".hashCode())) {
                isXInAz = true;
            } else {
                isXInAz = false;
            }
            if (yp >= (int) ("A".hashCode()) && yp <= (int) ("Z".hashCode())) {
                isYInAz = true;
            } else {
                isYInAz = false;
            }
            if (isXInAz || !isYInAz) {
                if (isXInAz && !isYInAz) {
                    return -1;
                } else {
                    return xp - yp;
                }
            } else {
                return 1;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }

    /**
     * The same flag adds or removes both observers, so register and unregister always change them
     * together.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
    }

    Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage message) {
            onSystemMessage(message);
        }
    };

    /**
     * The instanceof guard yields null for attachments of other types, which the status check then
     * rejects. A new pending request goes to index 0, so the newest shows first, and is marked
     * read because the user is looking at it on this screen.
     */
    private void onSystemMessage(SystemMessage message) {
        AddFriendNotify attachData = message.getAttachObject() instanceof AddFriendNotify ? (AddFriendNotify) message.getAttachObject() : null;
        if (message.getStatus() == SystemMessageStatus.init && attachData != null
                && attachData.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
            applyMessages.add(0, message);
            updateApplyVisibility();
            //设置申请已读
            NIMClient.getService(SystemMessageService.class).setSystemMessageRead(message.getMessageId());
        }
    }

    /**
     * Contact changes arrive as account lists; the friend section is rebuilt in place from them.
     */
    ContactChangedObserver contactObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            // For each account with cached info, its old rows are removed first, walking backwards
            // so removals don't shift indexes still to be checked, and then rebuilt through
            // buildFriendList; this turns updates into replacements rather than duplicates.
            userInfos.clear();
            for (int i = 0; i < accounts.size(); i++) {
                String account = accounts.get(i);
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
                if (userInfo != null) {
                    for (int j = friendItems.size() - 1; j >= 0; j--) {
                        if (TextUtils.equals(account, friendItems.get(j).getUserInfo().getAccount())) {
                            friendItems.remove(j);
                        }
                    }
                    userInfos.add(userInfo);
                }
            }
            buildFriendList(userInfos);
            if (friendItems.size() > 0) {
                binding.friendsLayout.setVisibility(View.VISIBLE);
                friendAdapter.notifyDataSetChanged();
            } else {
                binding.friendsLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            // Each deleted account is matched against the adapter's data by index, and the row at
            // that index is removed from friendItems; the section is hidden once no rows are left.
            for (int i = 0; i < accounts.size(); i++) {
                String account = accounts.get(i);
                for (int j = 0; j < friendAdapter.getData().size(); j++) {
                    if (TextUtils.equals(account, ((FriendListBean) friendAdapter.getData().get(j)).getUserInfo().getAccount())) {
                        friendItems.remove(j);
                        friendAdapter.notifyDataSetChanged();
                    }
                }
                if (friendItems.size() > 0) {
                    binding.friendsLayout.setVisibility(View.VISIBLE);
                    friendAdapter.notifyDataSetChanged();
                } else {
                    binding.friendsLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onAddUserToBlackList(List<String> accounts) {

        }

        @Override
        public void onRemoveUserFromBlackList(List<String> accounts) {

        }
    };

    //************************事件设置***********

    @Override
    protected void initEvents() {
        super.initEvents();
        //返回
        binding.backButton.setOnClickListener(v -> {
            // While search results are shown, back cancels the search, which fires onCancel and
            // brings the main list back, instead of leaving.
            if (binding.searchResultLayout.getVisibility() == View.VISIBLE) {
                binding.searchLayout.cancel();
            } else {
                ActivityStack.getInstance().finishActivity(getClass());
                overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
            }

        });

        //申请查看
        applyAdapter.setOnApplyClckListener((view, position) -> {
            presenter.onApplyClick(view, position);
        });
        //删除
        applyAdapter.setOnDeleteClickListener(position -> {
            // The presenter gets the message before it is removed, since removeApplyAt shifts the
            // positions of the remaining rows.
            presenter.handleApply(false, applyMessages.get(position));
            //删除消息
            removeApplyAt(position);
        });
        //好友点击
        friendAdapter.setItemClickListener(position -> {
            // Accounts "9999" and "10000" open a chat screen directly with CLEAR_TOP and close
            // this screen; every other account opens its user page and keeps this screen on the
            // stack.
            if (TextUtils.equals("9999", friendAdapter.getAccountAt(position)) || TextUtils.equals("10000", friendAdapter.getAccountAt(position))) {
                Intent intent = new Intent(activity, P2PMessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("contactId", friendAdapter.getAccountAt(position));
                startActivity(intent);
                ActivityStack.getInstance().finishActivity(activity.getClass());
                activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            } else {
                startActivity(new Intent(activity, UserCenterActivity.class).putExtra("account", friendAdapter.getAccountAt(position)));
                overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }

        });

        // Same routing as the friend list, but positions refer to the filtered searchItems through
        // searchAdapter.
        searchAdapter.setItemClickListener(position -> {
            if (TextUtils.equals("9999", searchAdapter.getAccountAt(position)) || TextUtils.equals("10000", searchAdapter.getAccountAt(position))) {
                Intent intent = new Intent(activity, P2PMessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("contactId", searchAdapter.getAccountAt(position));
                startActivity(intent);
                ActivityStack.getInstance().finishActivity(activity.getClass());
                activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            } else {
                startActivity(new Intent(activity, UserCenterActivity.class).putExtra("account", searchAdapter.getAccountAt(position)));
                overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }
        });
        //编辑输入回调
        binding.searchLayout.setOnEdClickListener(new SearchLayout.OnSearchListener() {
            @Override
            public void onTextCleared() {
                searchItems.clear();
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                searchItems.clear();
                searchAdapter.notifyDataSetChanged();
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.searchResultLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSearch(String sc) {
                // Switches to the results view even for an empty query, in which case the previous
                // results stay as they were.
                binding.scrollView.setVisibility(View.GONE);
                binding.searchResultLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(sc)) {
                    searchAdapter.setQueryString(sc);
                    filterSearch(sc);
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDisabledClick() {
                ResourceUtils.showToast(getString(R.string.function_is_not_open_tip));
            }
        });
    }

    /**
     * 过滤查找
     */
    private void filterSearch(String sc) {
        // Case-sensitive substring match on the display name over the full friendItems list, rows
        // without user info skipped; e.g. query "an" keeps "Zhang" but not "AN".
        searchItems.clear();
        for (int i = 0; i < friendItems.size(); i++) {
            NimUserInfo userInfo = friendItems.get(i).getUserInfo();
            if (userInfo != null && userInfo.getName().contains(sc)) {
                searchItems.add(friendItems.get(i));
            }
        }
    }

    /**
     * 移除申请消息
     */
    public void removeApplyAt(int position) {
        // Throws if position is outside applyMessages; callers pass adapter positions.
        applyMessages.remove(position);
        applyAdapter.notifyDataSetChanged();
        updateApplyVisibility();
    }

    /**
     * 更新是否有申请消息
     */
    public void updateApplyVisibility() {
        // The adapter is only notified when the section stays visible; an empty list just hides
        // it.
        if (applyMessages.size() > 0) {
            binding.applyLayout.setVisibility(View.VISIBLE);
            applyAdapter.notifyDataSetChanged();
        } else {
            binding.applyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        loadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
        // Guarded so a repeated initData reuses the presenter, while loadFriends reloads every
        // time and depends on the adapters set up in initViews.
        if (presenter == null) {
            presenter = new FriendsPresenter(loadingPager, this, binding, false);
        }
        loadFriends();
    }
}
