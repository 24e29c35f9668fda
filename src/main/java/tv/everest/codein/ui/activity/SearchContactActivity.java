/*
 * Searches messages inside one chat session, opened from SearchActivity with the contact name,
 * keyword, session id and session type as extras. The keyword is filled into the search bar and
 * searched at once, and every later edit searches again within the same session. Results go into
 * one list that is shared with the adapter and refilled in place. Tapping a result opens that
 * message's chat.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.lucene.LuceneService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivitySearchContactBinding;
import tv.everest.codein.ui.adapter.SearchContactAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.SearchEditText;

/**
 * 搜索聊天消息界面
 */
public class SearchContactActivity extends BaseActivity<ActivitySearchContactBinding> {

    /**
     * Prefilled search text; it is read with length(), so the launching intent has to supply
     * searchKeyword, as SearchActivity does.
     */
    private String keyword;
    private String contactName;
    /**
     * Identifies the single session every search in this screen is limited to; it is fixed for the
     * life of the screen.
     */
    private String sessionId;

    /**
     * Session type code from the launching adapter; 1 selects a team search and any other value,
     * including the default 0, selects P2P.
     */
    private int sessionType;

    private SearchContactAdapter contactAdapter;

    /**
     * Shared with contactAdapter; each search result or clear changes this instance and then
     * notifies the adapter.
     */
    private List<MsgIndexRecord> messageRecords = new ArrayList<>();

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
        return R.layout.activity_search_contact;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Moves the search bar below the status bar; this needs the bar's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)binding.searchEdit.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.searchEdit.setLayoutParams(layoutParams);
        Intent intent = getIntent();
        if(intent!=null){
            contactName = intent.getStringExtra("searchContactName");
            keyword = intent.getStringExtra("searchKeyword");
            sessionId = intent.getStringExtra("searchSessionId");
            sessionType = intent.getIntExtra("sessionTypeEnum",0);
        }
        binding.searchEdit.setContent(contactName);
        // Setting the text here comes before the listener is attached in setupNetworkBarClick, so
        // the first search is started explicitly below instead of by a text-change callback.
        binding.searchEdit.setText(keyword);
        binding.searchEdit.setSelection(keyword.length());
        contactAdapter = new SearchContactAdapter(this, messageRecords, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(contactAdapter);
        // Runs the first search with the keyword handed over by the previous screen.
        searchMessages(binding.searchEdit.getText());
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.searchEdit.setSearchEditListener(new SearchEditText.SearchEditListener() {
            @Override
            public void onSearchTextChanged(String text) {
                searchMessages(text);
            }

            @Override
            public void onFocusGained() {

            }

            @Override
            public void clean() {
                // Clearing empties the list but leaves sessionId and sessionType unchanged, so the
                // next typed text searches the same session.
                messageRecords.clear();
                contactAdapter.notifyDataSetChanged();
            }

            @Override
            public void back() {
                onBackIntercepted();
            }
        });
        contactAdapter.setItemClickListener(position -> openChat(position));
    }

    private void openChat(int position){
        startActivity(new Intent(activity, P2PMessageActivity.class)
             .putExtra("contactId",contactAdapter.getSessionId2(position))
             .putExtra("sessionTypeEnum",contactAdapter.getSessionTypeCode(position))
             .putExtra("immessage",contactAdapter.getMessage2(position)));
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    @Override
    protected void initData() {

    }

    private void searchMessages(String text){
        // Worked case: sessionType 1 searches the team session with id sessionId, while
        // sessionType 0 searches the P2P session with that id.
        NIMClient.getService(LuceneService.class).searchSession(
                text,
                sessionType == 1 ? SessionTypeEnum.Team : SessionTypeEnum.P2P,
                sessionId)
                .setCallback(new RequestCallback<List<MsgIndexRecord>>() {
                    @Override
                    public void onSuccess(List<MsgIndexRecord> msgIndexRecords) {
                        // An empty result clears the list on screen.
                        if(msgIndexRecords.size()>0){
                            messageRecords.clear();
                            messageRecords.addAll(msgIndexRecords);
                            // The adapter gets the current text in the box, which may differ from
                            // the text this search was started with.
                            contactAdapter.setQueryString(binding.searchEdit.getText());
                            // The adapter refresh is handed to AppUtils.post rather than run
                            // directly inside the callback.
                            AppUtils.post(() -> refreshList());
                        } else {
                            messageRecords.clear();
                            AppUtils.post(() -> refreshList());
                        }
                    }

                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }

                    private void refreshList(){
                        contactAdapter.notifyDataSetChanged();
                    }
                });
    }

}
