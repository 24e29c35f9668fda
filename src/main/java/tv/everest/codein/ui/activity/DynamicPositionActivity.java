/*
 * Shows a paged list of positions plus a search overlay, each backed by an activity-owned list
 * that a presenter fills through the public get and add methods. Loading more in either list
 * passes PAGE_SIZE and the current list length to the presenter, so the offset is always the count
 * already held. Typing restarts the search from offset 0, and picking a result moves it into the
 * main list before asking the presenter to close the search. The back key closes the search view
 * while it is visible and finishes the screen otherwise.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.LDPProtect;
import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityDynamicPositionBinding;
import tv.everest.codein.model.bean.DynamicPositionBean;
import tv.everest.codein.presenter.DynamicPositionPresenter;
import tv.everest.codein.ui.adapter.DynamicPositionAdapter;
import tv.everest.codein.ui.adapter.SearchPoisitionAdapter;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.ResourceUtils;

/**
 * Lists positions page by page, with a search overlay. A picked search result is moved into the
 * main list at index 2, or at its end when it is shorter.
 */
@LDPProtect
public class DynamicPositionActivity extends BaseActivity<ActivityDynamicPositionBinding> {

    /**
     * Sent with every load and search call, while the offset is the list length, so with 20 per
     * page the third request starts at offset 40.
     */
    private static final int PAGE_SIZE = 20;

    private DynamicPositionPresenter presenter;

    /**
     * Read from the "position" extra in initViews and left null when there is no intent.
     */
    public DynamicPositionBean currentPosition;

    /**
     * Handed to positionAdapter, and the presenter reaches it through getPositions and
     * addPositions; its size is the offset of the next page.
     */
    private List<DynamicPositionBean> positions = new ArrayList<>();

    /**
     * Handed to searchAdapter and cleared on every new query, so its size is the offset within the
     * current query only.
     */
    private List<DynamicPositionBean> searchResults = new ArrayList<>();

    private DynamicPositionAdapter positionAdapter;

    private SearchPoisitionAdapter searchAdapter;


    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // While searching, back only closes the search view
        if(binding.searchLayout.getVisibility() == View.VISIBLE) {
            presenter.closeSearch(null);
        } else {
            ActivityStack.getInstance().finishActivity(this.getClass());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_position;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The cast holds only while positionContainer's parent is a LinearLayout; the top margin
        // is the status bar height plus the y98 dimension.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.positionContainer.getLayoutParams();
        params.topMargin = ResourceUtils.getStatusBarHeight() + ResourceUtils.getDimensionPixelSize(R.dimen.y98);
        binding.positionContainer.setLayoutParams(params);

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.searchContainer.getLayoutParams();
        params1.topMargin = ResourceUtils.getStatusBarHeight() + ResourceUtils.getDimensionPixelSize(R.dimen.y50);
        binding.searchContainer.setLayoutParams(params1);

        // Starts in list mode; onBackIntercepted reads searchLayout's visibility to choose between
        // closing search and finishing.
        binding.positionLayout.setVisibility(View.VISIBLE);
        binding.searchLayout.setVisibility(View.GONE);

        // Pull-to-refresh is off on both lists, so paging happens only through load-more.
        binding.positionRefreshLayout.setEnableRefresh(false);
        binding.searchRefreshLayout.setEnableRefresh(false);

        Intent intent = getIntent();
        if(intent != null) {
            // Null if the extra is absent; the cast throws if it holds another type.
            currentPosition =  (DynamicPositionBean) intent.getSerializableExtra("position");
        }

        binding.positionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        positionAdapter = new DynamicPositionAdapter(this, positions);
        binding.positionRecyclerView.setAdapter(positionAdapter);

        binding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchPoisitionAdapter(this, searchResults);
        binding.searchRecyclerView.setAdapter(searchAdapter);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        binding.positionRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more indicator after 1000 ms whether or not the request has
                // returned.
                refreshLayout.finishLoadMore(1000);
                // Example: after two pages of 20, positions.size() is 40, so the next request
                // starts at 40.
                presenter.loadPositions(PAGE_SIZE, positions.size());
            }
        });

        binding.searchRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // An empty query sends no request.
                if(!TextUtils.isEmpty(binding.searchEdit.getText().toString())) {
                    presenter.searchPositions(binding.searchEdit.getText().toString(), PAGE_SIZE , searchResults.size());
                }
            }
        });

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text starts a new search from offset 0. Clearing
                // the text empties the results and hides the clear button.
                if(!TextUtils.isEmpty(s.toString())) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    // searchResults was just cleared, so this always asks from offset 0.
                    presenter.searchPositions(s.toString(), PAGE_SIZE, searchResults.size());
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });

        // Picking a result drops any entry with the same title from the main list, inserts the
        // pick at index 2 (or at the end when fewer entries remain) and marks it there.
        searchAdapter.setItemClickListener(position -> {
            // position is the clicked adapter index into searchResults, read before that list is
            // cleared below.
            DynamicPositionBean bean = searchResults.get(position);

            for(int i = 0; i < positions.size(); i++) {
                // Titles are compared with equals, and the break means only the first entry with
                // that title is removed.
                if(positions.get(i).getTitle().equals(bean.getTitle())) {
                    positions.remove(i);
                    break;
                }
            }

            // The index is capped at the list size, so List.add stays in range.
            int index = Math.min(2, positions.size());
            // Example: with 5 entries left the pick goes to index 2; with 1 left, min gives 1 and
            // it is appended.
            positions.add(index, bean);

            positionAdapter.setPosition(index);
            positionAdapter.notifyDataSetChanged();

            searchResults.clear();
            searchAdapter.notifyDataSetChanged();

            searchAdapter.setPosition(-1);

            presenter.closeSearch(null);
        });
    }

    @Override
    protected void initData() {
        loadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
        // Listeners set in initEvents read this field when they fire, so they depend on it being
        // assigned here.
        presenter = new DynamicPositionPresenter(loadingPager, this, binding,false);
        binding.setPresenter(presenter);
        // Emptied first so the initial load starts at offset 0.
        positions.clear();
        presenter.loadPositions(PAGE_SIZE, positions.size());
    }

    public List<DynamicPositionBean> getPositions() {
        return positions;
    }

    /**
     * Only appends; the caller must notify the adapter for the rows to appear.
     */
    public void addPositions(List<DynamicPositionBean> positions) {
        this.positions.addAll(positions);
    }

    public List<DynamicPositionBean> getSearchResults() {
        return searchResults;
    }

    /**
     * Also appends without notifying searchAdapter.
     */
    public void addSearchResults(List<DynamicPositionBean> searchResults) {
        this.searchResults.addAll(searchResults);
    }

    public DynamicPositionAdapter getPositionAdapter() {
        return positionAdapter;
    }

    public SearchPoisitionAdapter getSearchAdapter() {
        return searchAdapter;
    }
}
