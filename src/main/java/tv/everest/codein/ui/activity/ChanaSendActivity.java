/*
 * Shows the signed-in user's friends as a list sorted alphabetically by pinyin, built from the
 * NetEase IM client's local friend and user-info services. loadFriends resets both lists, collects
 * the NimUserInfo objects the service returns, then buildFriendList turns them into FriendListBean
 * entries with a one-letter index key and sorts them. The adapter holds the same friendBeans list,
 * so notifyDataSetChanged is all that is needed after a rebuild.
 */
package tv.everest.codein.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityChanaSendBinding;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.ui.adapter.SendChanaAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PinYinUtil;
import tv.everest.codein.util.PrefsUtils;

public class ChanaSendActivity extends BaseActivity<ActivityChanaSendBinding> {

    private SendChanaAdapter adapter;
    /**
     * Raw user records fetched from NIM, which are the input to buildFriendList.
     */
    private List<NimUserInfo> friendInfos = new ArrayList<>();
    /**
     * The list object shared with SendChanaAdapter; it is cleared and filled in place and never
     * replaced, so the adapter always sees the current data.
     */
    private List<FriendListBean> friendBeans = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Pushes the top bar below the status bar by the status bar's height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.topLayout.getLayoutParams();
        params.topMargin = AppUtils.getStatusBarHeight();
        binding.topLayout.setLayoutParams(params);
        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);
        adapter = new SendChanaAdapter(this, friendBeans, false);
        // Vertical scrolling is turned off on the RecyclerView, so the outer scroll view,
        // decorated for overscroll, handles all scrolling.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Loads only while the list is empty, so a second initData call keeps the existing
        // entries.
        if (friendBeans.size() == 0) {
            loadFriends();
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackIntercepted();
            }
        });
    }


    public void loadFriends() {
        friendInfos.clear();
        friendBeans.clear();
        List<String> friendAccounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        if (friendAccounts != null) {
            // Accounts for which getUserInfo returns null are skipped, so such friends don't
            // appear in the list.
            if (friendAccounts.size() > 0) {
                for (int i = 0; i < friendAccounts.size(); i++) {
                    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(friendAccounts.get(i));
                    if (userInfo != null) {
                        friendInfos.add(userInfo);
                    }
                }
            }
        }
        buildFriendList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Does not clear friendBeans itself and depends on loadFriends having done so; calling it on
     * its own would append duplicates. An entry is keyed by the uppercase first letter of the
     * name's pinyin, so a name whose pinyin is "zhang" gets "Z". A null name, empty pinyin or a
     * first character outside A to Z gets "#".
     */
    public void buildFriendList() {
        for (int i = 0; i < friendInfos.size(); i++) {
            NimUserInfo userInfo = friendInfos.get(i);
            String name = userInfo.getName();
            String pinYin = name == null ? "" : PinYinUtil.toPinYin(name);
            String firstStr = pinYin == null || pinYin.isEmpty() ? "#" : pinYin.substring(0, 1).toUpperCase();
            FriendListBean friend = new FriendListBean();
            if (firstStr.matches("[A-Z]")) {
                friend.setPinYin(firstStr);
            } else {
                friend.setPinYin("#");
            }
            // Leaves out the account equal to the stored key_uid, turned into a string, so the
            // current user never lists themselves.
            if (!userInfo.getAccount().equals("" + PrefsUtils.getLong("key_uid"))) {
                friend.setUserInfo(userInfo);
                friendBeans.add(friend);
            }
        }
        Collections.sort(friendBeans, new PinYinComparator());
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right,R.anim.slide_exit_left);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chana_send;
    }

    /**
     * Sorts letter keys before "#" and letters among themselves by character code. For a
     * one-character string, hashCode equals that character's code, so "A" gives 65 and "C" gives
     * 67: A against C returns -2, and "#" against "A" returns 1, which puts "#" last.
     */
    class PinYinComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            FriendListBean curUser = (FriendListBean) o1;
            FriendListBean nextUser = (FriendListBean) o2;
            return comparePinYin(curUser, nextUser);
        }

        public int comparePinYin(FriendListBean cur, FriendListBean next) {
            int cur_char = cur.getPinYin().toUpperCase().hashCode();
            int next_char = next.getPinYin().toUpperCase().hashCode();
            boolean cur_isNotLetter =
                    !(cur_char >= String.valueOf("A").hashCode() && cur_char <= String.valueOf("Z").hashCode());
            boolean next_isNotLetter =
                    !(next_char >= String.valueOf("A").hashCode() && next_char <= String.valueOf("Z").hashCode());
            if (cur_isNotLetter && !next_isNotLetter) {
                return 1;
            } else if (!cur_isNotLetter && next_isNotLetter) {
                return -1;
            } else {
                return cur_char - next_char;
            }
        }
    }
}
