/*
 * Shows a fixed-height bottom sheet that lists the user's friends sorted by name initial, with a
 * search box that switches to a second list of name matches and a send button that hands the
 * checked friends to a ShareConfirmListener. init builds both adapters over the field lists, then
 * initData fills the main list from the NIM friend and user services. Both lists hold the same
 * FriendListBean objects, and check changes made in the search list are copied onto the main
 * list's beans through setFriendChecked. The send button's enabled state and colors follow the
 * selection callbacks from both adapters.
 */
package tv.everest.codein.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import tv.everest.codein.databinding.ChanaShareToFriendsViewBinding;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.ui.adapter.ChanaShareFriendsAdapter;
import tv.everest.codein.util.PinYinUtil;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.SearchEditText;

public class ShareToFriendsDialog extends Dialog implements DialogInterface.OnDismissListener {

    private ChanaShareToFriendsViewBinding binding;
    private ChanaShareFriendsAdapter friendAdapter;
    private ChanaShareFriendsAdapter searchAdapter;
    /**
     * Every NIM user info found for a friend account, including one that matches the current user,
     * which buildFriendList filters out.
     */
    private List<NimUserInfo> allUserInfos = new ArrayList<>();
    /**
     * The rows of the main list, sorted by initial; the list is cleared and refilled in place,
     * never reassigned, and is the object handed to friendAdapter.
     */
    private List<FriendListBean> friendBeans = new ArrayList<>();
    /**
     * Matches for the current query, holding the same bean objects as friendBeans.
     */
    private List<FriendListBean> searchResults = new ArrayList<>();
    private BaseActivity activity;
    private ShareConfirmListener confirmListener;

    public ShareToFriendsDialog(@NonNull Context context) {
        super(context, R.style.Theme_Light_Dialog);
        activity = (BaseActivity) context;
        init();
        setListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.chana_share_to_friends_view,null,false);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // ADJUST_NOTHING keeps the fixed-height window from resizing or moving when the keyboard
        // opens for the search box.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.UserInfoPopupWindowStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = AppUtils.dip2px(506.0F);
        window.setAttributes(lp);

        setContentView(binding.getRoot());

        setCancelable(true);

        setOnDismissListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The same adapter class serves both lists: the main one gets false as its third argument
        // and the search one gets true.
        friendAdapter = new ChanaShareFriendsAdapter(activity,friendBeans,false);
        binding.recyclerView.setAdapter(friendAdapter);

        binding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        searchAdapter = new ChanaShareFriendsAdapter(activity,searchResults,true);
        binding.searchRecyclerView.setAdapter(searchAdapter);

        // initData runs last because it calls friendAdapter.notifyDataSetChanged, which needs the
        // adapter created above.
        initData();
    }

    private void initData() {
        allUserInfos.clear();
        friendBeans.clear();
        // Friend accounts come from FriendService; a null or empty result leaves both lists empty.
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        if (accounts != null && accounts.size() > 0) {
            for (int i = 0; i < accounts.size(); i++) {
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(accounts.get(i));
                // Accounts for which UserService returns no info are skipped and never appear in
                // the dialog.
                if (userInfo != null) {
                    allUserInfos.add(userInfo);
                }
            }
        }

        buildFriendList();
        friendAdapter.notifyDataSetChanged();
    }

    public void buildFriendList(){
        // Appends to friendBeans without clearing it; initData clears the list before calling
        // this.
        for(int i =0; i < allUserInfos.size(); i++){

            NimUserInfo userInfo = allUserInfos.get(i);
            // An empty or missing name, or an empty pinyin string, gives an empty initial. Otherwise
            // only the first character, upper-cased, is kept as the section initial.
            String fullPinyin = TextUtils.isEmpty(userInfo.getName()) ? "" : PinYinUtil.getPinYin(userInfo.getName());
            String pinyin  = TextUtils.isEmpty(fullPinyin) ? "" : fullPinyin.substring(0,1).toUpperCase();

            FriendListBean friendListBean = new FriendListBean();
            // Only a single letter A-Z is kept, so an initial such as "3" or an empty initial
            // becomes "#".
            if(pinyin.matches("[A-Z]")){
                friendListBean.setPinYin(pinyin);
            }else{
                friendListBean.setPinYin("#");
            }
            // The current user is left out of the list
            if(!userInfo.getAccount().equals("" + PrefsUtils.getLong("key_uid"))) {
                friendListBean.setUserInfo(userInfo);
                friendBeans.add(friendListBean);
            }
        }
        Collections.sort(friendBeans,new FriendNameComparator());

    }

    private void setListeners() {
        binding.searchEditText.setSearchEditListener(new SearchEditText.SearchEditListener() {
            @Override
            public void onFocusGained() {

            }

            @Override
            public void onSearchTextChanged(String text) {
                // Any text change, including one to empty text, hides the main list and shows the
                // search list; results are rebuilt only for non-empty text.
                binding.recyclerView.setVisibility(View.GONE);
                binding.searchRecyclerView.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(text)) {
                    searchAdapter.setQueryString(text);
                    // Results are cleared before filtering, so each query is matched against the
                    // full friend list, not against the previous results.
                    searchResults.clear();
                    filterSearchResults(text);
                }
            }

            @Override
            public void clean() {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.searchRecyclerView.setVisibility(View.GONE);
                searchResults.clear();
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void back() {
                KeyboardUtils.hideKeyboard(activity, binding.searchEditText.getEditText().getWindowToken());
                binding.searchEditText.setText("");
                binding.searchEditText.getEditText().clearFocus();
            }
        });

        friendAdapter.setOnFriendSelectListener(new ChanaShareFriendsAdapter.OnFriendSelectListener() {
            @Override
            public void onChatClick(String account) {

            }

            @Override
            public void onAddClick(String account) {

            }

            @Override
            public void onSelectionChanged(boolean isChecked) {
                // The two branches switch the send button between its active colors and enabled
                // state and its inactive colors and disabled state, taking the flag straight from
                // friendAdapter.
                if (isChecked) {
                    binding.sendButton.setBackgroundColor(AppUtils.getColor(R.color.ww_ffe61e));
                    binding.sendButton.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
                    binding.sendButton.setEnabled(true);
                } else {
                    binding.sendButton.setBackgroundColor(AppUtils.getColor(R.color.ww_dbdbdb));
                    binding.sendButton.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
                    binding.sendButton.setEnabled(false);
                }
            }
        });

        // Selections in the search list are mirrored into the main friend list
        searchAdapter.setOnFriendSelectListener(new ChanaShareFriendsAdapter.OnFriendSelectListener() {
            @Override
            public void onChatClick(String account) {
                // In this list onChatClick marks the matching friend checked in friendBeans and
                // onAddClick marks it unchecked.
                setFriendChecked(account,true);
            }

            @Override
            public void onAddClick(String account) {
                setFriendChecked(account,false);
            }

            @Override
            public void onSelectionChanged(boolean isChecked) {
                // Ignores isChecked and enables send only while friendAdapter reports at least one
                // checked friend, so selections copied from the search list count.
                if (friendAdapter.getCheckedFriends().size() > 0) {
                    binding.sendButton.setBackgroundColor(AppUtils.getColor(R.color.ww_ffe61e));
                    binding.sendButton.setTextColor(AppUtils.getColor(R.color.ww_2d2c2c));
                    binding.sendButton.setEnabled(true);
                } else {
                    binding.sendButton.setBackgroundColor(AppUtils.getColor(R.color.ww_dbdbdb));
                    binding.sendButton.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
                    binding.sendButton.setEnabled(false);
                }
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no confirm listener the click does nothing and the dialog stays open;
                // otherwise the checked friends are handed over and the dialog closes.
                if(confirmListener != null){
                    confirmListener.onConfirm(friendAdapter.getCheckedFriends());
                    dismiss();
                }
            }
        });
    }

    /**
     * Finds the first bean whose account equals the given one, sets its checked flag and refreshes
     * the main list; an unknown account only triggers the refresh.
     */
    public void setFriendChecked(String account, boolean checked){
        for(int i =0; i< friendBeans.size(); i++){
            FriendListBean fb = friendBeans.get(i);
            if(TextUtils.equals(account,fb.getUserInfo().getAccount())){
                fb.setChecked(checked);
                break;
            }
        }
        friendAdapter.notifyDataSetChanged();
    }

    private void filterSearchResults(String text){
        for (int i = 0; i < friendBeans.size(); i++) {
            FriendListBean friendListBean = friendBeans.get(i);
            // Case-sensitive substring match on the name only, e.g. "An" matches "Anna" but "an"
            // does not; initials and accounts are not searched.
            if (friendListBean.getUserInfo().getName().contains(text)) {
                searchResults.add(friendListBean);
            }
        }
    }

    public ShareToFriendsDialog setConfirmListener(ShareConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    // Initials A-Z come first, anything else ("#") goes to the end
    class FriendNameComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return comparePinYin((FriendListBean) o1, (FriendListBean) o2);
        }

        public int comparePinYin(FriendListBean o1, FriendListBean o2) {
            String pinyinValue1 = o1.getPinYin().toUpperCase();
            String pinyinValue2 = o2.getPinYin().toUpperCase();

            // For a one-character string hashCode equals its character code, e.g. "A" is 65, "Z"
            // is 90 and "#" is 35, so these are character comparisons on the single-character
            // initials that buildFriendList stores.
            int o1Hashcode = pinyinValue1.hashCode();
            int o2Hashcode = pinyinValue2.hashCode();

            boolean isout1  = (o1Hashcode < "A".hashCode() || o1Hashcode > "Z".hashCode());
            boolean isout2  = (o2Hashcode < "A".hashCode() || o2Hashcode > "Z".hashCode());

            if(!isout1 && isout2 ){
                return -1;
            }
            if(isout1 && !isout2){
                return 1;
            }
            // Within the same group the result is the code difference, e.g. "B" (66) against "D"
            // (68) gives -2 so B sorts first; two "#" entries give 0 and keep their order because
            // Collections.sort is stable.
            return pinyinValue1.hashCode() - pinyinValue2.hashCode();
        }
    }

    /**
     * Receives the list friendAdapter reports as checked when send is pressed.
     */
    public interface ShareConfirmListener {
        void onConfirm(List<FriendListBean> friends);
    }
}
