/*
 * Lists every chat session whose messages match a keyword, using the NIM Lucene message search,
 * and lets the user open one. The keyword arrives as the "searchKeyword" intent extra, seeds the
 * search box, and runs one search at once; later edits in the box run it again. Each search fills
 * searchResults in place, the same list the adapter was built on, and then posts an adapter
 * refresh. A tap on a row goes to SearchContactActivity when that session has several matching
 * records, or straight into P2PMessageActivity when it has one.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.lucene.LuceneService;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivitySearchMoreContactBinding;
import tv.everest.codein.databinding.ItemSearchOfContactBinding;
import tv.everest.codein.ui.adapter.SearchContactAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.SearchEditText;

/**
 * 更多会话聊天记录
 */
public class SearchMoreContactActivity extends BaseActivity<ActivitySearchMoreContactBinding> {

    private SearchContactAdapter searchContactAdapter;
    /**
     * Handed to the adapter by reference and only ever cleared and refilled, never reassigned, so
     * the adapter sees each new result set after notifyDataSetChanged.
     */
    private List<MsgIndexRecord> searchResults = new ArrayList<>(); //查询到的所有会话

    private String searchKeyword;

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_more_contact;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // The slide animation pair is applied right after finishing, so it replaces the default
        // exit animation.
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right,R.anim.slide_exit_left);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The cast requires searchEdit's parent to be a LinearLayout; the top margin pushes the
        // box below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.searchEdit.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.searchEdit.setLayoutParams(layoutParams);

        searchContactAdapter = new SearchContactAdapter(this, searchResults,false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(searchContactAdapter);

        Intent intent = getIntent();
        if(intent != null){
            searchKeyword = intent.getStringExtra("searchKeyword");
        }

        binding.searchEdit.setText(searchKeyword);
        // Puts the cursor after the seeded keyword; this reads searchKeyword's length, so the
        // launching intent is expected to carry that extra.
        binding.searchEdit.setSelection(searchKeyword.length());
        //默认查询
        searchSessions(binding.searchEdit.getText());
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        // Uses searchContactAdapter, so initViews must already have created it when this runs.
        binding.searchEdit.setSearchEditListener(new SearchEditText.SearchEditListener() {
            @Override
            public void onSearchTextChanged(String s) {
                searchSessions(s);
            }

            @Override
            public void clean() {
                // Empties the rows at once without running a search.
                searchResults.clear();
                searchContactAdapter.notifyDataSetChanged();
            }

            @Override
            public void back() {
                onBackIntercepted();
            }

            @Override
            public void onFocusGained() {

            }
        });

        searchContactAdapter.setItemClickListener(i -> {
            onResultClick(i);
        });
    }

    private void onResultClick(int i) {
        // With three matching records in a session the user sees that session's record list; with
        // a single record the chat opens directly, carrying that message as "immessage".
        if (searchContactAdapter.getRecordCount(i) > 1) { // 记录数大于1条,显示单个群的消息查询记录
            // The contact name is taken from the row's own data binding, found through its
            // on-screen view at position i, not from the adapter.
            ViewDataBinding viewDataBinding = DataBindingUtil.getBinding(binding.recyclerView.getLayoutManager().findViewByPosition(i));
            ItemSearchOfContactBinding binding = (ItemSearchOfContactBinding) viewDataBinding;
            startActivity(new Intent(this,SearchContactActivity.class)
                    .putExtra("searchContactName",binding.name.getText().toString())
                    .putExtra("searchKeyword",this.binding.searchEdit.getText())
                    .putExtra("sessionTypeEnum",searchContactAdapter.getSessionTypeCode(i))
                    .putExtra("searchSessionId",searchContactAdapter.getSessionId2(i))
            );
            overridePendingTransition(R.anim.slide_enter_left,R.anim.slide_exit_right);

        }
        else {
            startActivity(new Intent(activity, P2PMessageActivity.class)
                    .putExtra("contactId", searchContactAdapter.getSessionId2(i))
                    .putExtra("sessionTypeEnum", searchContactAdapter.getSessionTypeCode(i))
                    .putExtra("immessage",searchContactAdapter.getMessage2(i)));
            overridePendingTransition(R.anim.slide_enter_left,R.anim.slide_exit_right);

        }
    }

    private void searchSessions(String keyword) {
        // Each keyword change starts a new asynchronous search; results are written into the
        // shared list whenever a callback arrives.
        NIMClient.getService(LuceneService.class).searchAllSession(keyword, 0)
                .setCallback(new RequestCallback<List<MsgIndexRecord>>() {
                    @Override
                    public void onSuccess(List<MsgIndexRecord> list) {
                        // The shared list and the highlight string are replaced when the search
                        // returns at least one record; otherwise the shared list is emptied.
                        if (list.size() > 0) {
                            searchResults.clear();
                            searchResults.addAll(list);
                            // The highlight text comes from the box's current content rather than
                            // the keyword argument.
                            searchContactAdapter.setQueryString(binding.searchEdit.getText());
                            // The adapter refresh is posted instead of being run directly inside
                            // the SDK callback.
                            AppUtils.post(this::refreshList);
                        } else {
                            searchResults.clear();
                            AppUtils.post(this::refreshList);
                        }
                    }

                    private void refreshList() {
                        searchContactAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int i) {

                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
    }

}
