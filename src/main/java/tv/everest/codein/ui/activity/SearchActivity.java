/*
 * Runs a two-part live search as the user types in the search bar: a full-text message search
 * through the NIM LuceneService and an in-memory name filter over the user list loaded at
 * start-up. Each listener callback routes text changes to performSearch, which refills the two
 * shared lists in place and then notifies their adapters. Each section's container is shown only
 * while it has results. Tapping a result chooses a screen from how many records the row holds: a
 * per-contact message search, a chat, or the wider contact search.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.lucene.LuceneService;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivitySearchBinding;
import tv.everest.codein.databinding.ItemSearchOfContactBinding;
import tv.everest.codein.model.bean.CodyInfo;
import tv.everest.codein.ui.adapter.SearchCodeInAdapter;
import tv.everest.codein.ui.adapter.SearchContactAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.SearchEditText;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * Backs the message-result section; the adapter holds this same list, so it is only cleared
     * and refilled, never replaced.
     */
    private SearchContactAdapter contactAdapter;
    private SearchCodeInAdapter codeInAdapter;

    /**
     * Holds the current message hits; it is replaced as a whole only when a search returns at
     * least one record.
     */
    private List<MsgIndexRecord> messageRecords = new ArrayList<>();
    /**
     * Subset of allUsers whose names match the latest query; rebuilt on every text change.
     */
    private List<NimUserInfo> matchedUsers = new ArrayList<>();
    /**
     * Snapshot of user info taken once in initViews, so users added later are not searched until
     * the screen is reopened.
     */
    private List<NimUserInfo> allUsers = new ArrayList<>();
    /**
     * When true, the message search is skipped and only the user-name filter runs.
     */
    private boolean fromFriendsActivity = false;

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Pushes the search bar below the status bar; the cast requires the bar's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)binding.searchEdit.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.searchEdit.setLayoutParams(layoutParams);

        contactAdapter = new SearchContactAdapter(this, messageRecords, false);
        // Both result lists have vertical scrolling turned off in their own layout managers, so
        // neither list scrolls by itself.
        binding.contactRecyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.contactRecyclerView.setAdapter(contactAdapter);

        codeInAdapter = new SearchCodeInAdapter(this, matchedUsers);
        binding.codeinRecyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.codeinRecyclerView.setAdapter(codeInAdapter);

        allUsers = NIMClient.getService(UserService.class).getAllUserInfo();
        // Appends a CodyInfo entry to the snapshot, so it takes part in the name filter like any
        // loaded user.
        allUsers.add(new CodyInfo());

        Intent intent = getIntent();
        if(intent!=null){
            fromFriendsActivity = intent.getBooleanExtra("fromFriendsActivity",false);
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.searchEdit.setSearchEditListener(new SearchEditText.SearchEditListener() {
            @Override
            public void onSearchTextChanged(String text) {
                performSearch(text);
            }

            @Override
            public void clean() {
                // Clearing empties both lists and hides both sections, unlike an empty search
                // result, which only hides a section.
                messageRecords.clear();
                matchedUsers.clear();
                contactAdapter.notifyDataSetChanged();
                codeInAdapter.notifyDataSetChanged();
                binding.contactContainer.setVisibility(View.GONE);
                binding.codeinContainer.setVisibility(View.GONE);
            }

            @Override
            public void back() {
                onBackIntercepted();
            }

            @Override
            public void onFocusGained() {

            }
        });
        contactAdapter.setItemClickListener(position -> openContactChat(position));
        codeInAdapter.setItemClickListener(position -> openCodeInChat(position));
        binding.contactTitle.setOnClickListener(v -> openMoreContacts(v));
    }

    private void openContactChat(int position){
        // A row that stands for more than one matching record opens a search within that session.
        // For example, three hits in one chat lead to SearchContactActivity, and a single hit
        // opens that message's chat directly.
        if(contactAdapter.getRecordCount(position)>1){
            // The contact name is read from the bound row view at the child index equal to the
            // adapter position.
            ItemSearchOfContactBinding searchBinding = DataBindingUtil.getBinding(binding.contactRecyclerView.getChildAt(position));
            startActivity(new Intent(this, SearchContactActivity.class)
             .putExtra("searchContactName", searchBinding.name.getText().toString())
             .putExtra("searchKeyword", binding.searchEdit.getText().toString())
             .putExtra("sessionTypeEnum",contactAdapter.getSessionTypeCode(position))
             .putExtra("searchSessionId", contactAdapter.getSessionId2(position)));
            overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
        }else{
            startActivity(new Intent(activity, P2PMessageActivity.class)
             .putExtra("contactId",contactAdapter.getSessionId2(position))
             .putExtra("sessionTypeEnum",contactAdapter.getSessionTypeCode(position))
             .putExtra("immessage",contactAdapter.getMessage2(position)));
            overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
        }
    }

    /**
     * User results open a chat by account alone, with no session type or message extra.
     */
    private void openCodeInChat(int position){
        startActivity(new Intent(activity, P2PMessageActivity.class)
                .putExtra("contactId",codeInAdapter.getAccount2(position)));
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    private void openMoreContacts(View view){
        startActivity(new Intent(this,SearchMoreContactActivity.class)
                .putExtra("searchKeyword",binding.searchEdit.getText().toString()));
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    @Override
    protected void initData() {

    }

    private void performSearch(String query) {

        // The message search is asynchronous, so its results may arrive after the name filter
        // below has already updated its section.
        if (!fromFriendsActivity) {
            NIMClient.getService(LuceneService.class)
                    .searchAllSession(query, 3)
                    .setCallback(new RequestCallback<List<MsgIndexRecord>>() {
                        @Override
                        public void onSuccess(List<MsgIndexRecord> msgIndexRecords) {
                            // On an empty result only the section is hidden; the earlier records
                            // stay in messageRecords until the next non-empty result or a clear.
                            if (msgIndexRecords.size() > 0) {
                                binding.contactContainer.setVisibility(View.VISIBLE);
                                messageRecords.clear();
                                messageRecords.addAll(msgIndexRecords);

                                // The adapter gets the text in the box at the moment the callback
                                // runs, not the query that started this search.
                                contactAdapter.setQueryString(binding.searchEdit.getText().toString());
                                AppUtils.post(() -> refreshList());
                            } else {
                                binding.contactContainer.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailed(int i) {

                        }

                        @Override
                        public void onException(Throwable throwable) {

                        }

                        private void refreshList() {
                            contactAdapter.notifyDataSetChanged();
                        }
                    });
        }

        matchedUsers.clear();
        for (int i = 0; i < allUsers.size(); i++) {
            NimUserInfo user = allUsers.get(i);
            // Excludes the signed-in user, whose account is compared as the decimal string of the
            // long stored under key_uid.
            if (!user.getAccount().equals("" + PrefsUtils.getLong("key_uid"))) {
                // This is a case-sensitive substring match, so "an" matches "Jane" but not "ANNA",
                // and an empty query matches every name.
                if (user.getName().contains(query)) {
                    matchedUsers.add(user);
                }
            }
        }
        if (matchedUsers.size() > 0) {
            binding.codeinContainer.setVisibility(View.VISIBLE);
            codeInAdapter.setQueryString(binding.searchEdit.getText().toString());
            codeInAdapter.notifyDataSetChanged();
        } else {
            binding.codeinContainer.setVisibility(View.GONE);
        }
    }
}
