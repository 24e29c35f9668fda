/*
 * Lets the user search for points of interest with the AMap POI service and returns a result to
 * the calling screen. The search runs on each edit, scoped to the city of the last known location
 * and paged 20 at a time, with load-more at the bottom of the list. A counter is raised on each
 * text change, and a callback whose counter value is out of date is ignored, so results for an old
 * keyword are not mixed into the list. The caller gets either a free keyword (type 0) or a chosen
 * POI (type 1) with its id, coordinates and title.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivitySearchExercisePoiBinding;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.ui.adapter.SearchExercisePoiAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.KeyboardUtils;
import tv.everest.codein.util.language.LanguageUtil;

public class SearchExercisePoiActivity extends BaseActivity<ActivitySearchExercisePoiBinding> {

    /**
     * Renders poiItems, the same list instance that each search callback appends to.
     */
    private SearchExercisePoiAdapter poiAdapter;
    private String keyword;
    /**
     * When true, the confirm text is hidden and the keyboard gets no search action, leaving POI
     * selection as the visible way to return a result.
     */
    private boolean fromCircle;

    private List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Raised on each text change; each search captures it, so only replies to the latest keyword
     * are added to the list.
     */
    private int searchGeneration;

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
        return R.layout.activity_search_exercise_poi;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topBar.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.topBar.setLayoutParams(layoutParams);
        // Pull-to-refresh is off; only load-more at the bottom is used, for paging.
        binding.refreshLayout.setEnableRefresh(false);
        if(getIntent()!=null){
            keyword = getIntent().getStringExtra("keyword");
            fromCircle = getIntent().getBooleanExtra("fromCircle",false);
        }
        if(fromCircle){
            binding.searchText.setVisibility(View.GONE);
            binding.searchInput.setImeOptions(EditorInfo.IME_ACTION_NONE);
        }else{
            binding.searchText.setVisibility(View.VISIBLE);
            binding.searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        }
        binding.searchPoiList.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new SearchExercisePoiAdapter(this, poiItems);
        binding.searchPoiList.setAdapter(poiAdapter);
        // A keyword passed by the caller is searched at once from page 0, before the text watcher
        // is attached, so this first search is not started again by setText.
        if (!TextUtils.isEmpty(keyword)) {
            binding.searchInput.setText(keyword);
            binding.searchInput.setSelection(binding.searchInput.getText().toString().length());
            binding.cleanButton.setVisibility(View.VISIBLE);
            searchPoi(keyword, LocationManager2.getInstance(activity).getLastLocation(), 0);
        }
        // Opens the soft keyboard on the input 200 ms after the views are set up.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(SearchExercisePoiActivity.this, binding.searchInput);
            }
        }, 200);
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action returns the typed text; it sends type 0, as
                // the confirm button does.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent();
                    intent.putExtra("type", 0);
                    intent.putExtra("keyword", binding.searchInput.getText().toString());
                    setResult(RESULT_OK, intent);
                    binding.searchInput.clearFocus();
                    KeyboardUtils.hideSoftInput(SearchExercisePoiActivity.this, binding.searchInput.getWindowToken());
                    onBackIntercepted();
                    return true;
                }
                return false;
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The list is cleared and the counter raised before searching, so the new search
                // starts at page 0 and replies from older searches are dropped.
                poiItems.clear();
                searchGeneration++;
                if (!TextUtils.isEmpty(editable.toString())) {
                    binding.cleanButton.setVisibility(View.VISIBLE);
                    searchPoi(editable.toString(),
                            LocationManager2.getInstance(activity).getLastLocation(),
                            poiItems.size());
                } else {
                    poiAdapter.notifyDataSetChanged();
                    // The clear button is made INVISIBLE, not GONE, so it keeps its space in the
                    // top bar.
                    binding.cleanButton.setVisibility(View.INVISIBLE);
                }
            }
        });
        binding.cleanButton.setOnClickListener(view -> clearKeyword(view));
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more indicator is closed after 1000 ms whatever the search returns.
                refreshLayout.finishLoadMore(1000);
                if(!TextUtils.isEmpty(binding.searchInput.getText().toString())){
                    searchPoi(binding.searchInput.getText().toString(),
                            LocationManager2.getInstance(activity).getLastLocation(),
                            poiItems.size() / 20 + 1);
                }
            }
        });
        binding.backButton.setOnClickListener(view -> onBackClicked(view));
        binding.searchText.setOnClickListener(v -> confirmKeyword(v));
        poiAdapter.setItemClickListener(position -> selectPoi(position));
    }

    @Override
    protected void initData() {

    }

    private void clearKeyword(View view){
        // Setting empty text fires afterTextChanged, which clears the list and hides this button.
        binding.searchInput.setText("");
    }

    private void onBackClicked(View view){
        onBackIntercepted();
    }

    private void confirmKeyword(View view){
        Intent intent = new Intent();
        intent.putExtra("type",0);
        intent.putExtra("keyword",binding.searchInput.getText().toString());
        setResult(RESULT_OK,intent);
        onBackIntercepted();
    }

    private void selectPoi(int position){
        Intent intent = new Intent();
        intent.putExtra("type",1);
        // The chosen POI is returned as type 1 with its id, its LatLonPoint coordinates, and its
        // title as the keyword; the result is set before finishing so the caller receives it.
        intent.putExtra("poiId",poiAdapter.getPoiItem(position).getPoiId());
        intent.putExtra("latLng",poiAdapter.getPoiItem(position).getLatLonPoint());
        intent.putExtra("keyword",poiAdapter.getPoiItem(position).getTitle());
        setResult(RESULT_OK,intent);
        onBackIntercepted();
    }

    public void searchPoi(String keyword, AMapLocation aMapLocation, int pageNum) {
        // An empty type string is passed, and the search is limited to the city of the given
        // location.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", aMapLocation.getCity());
        query.setPageSize(20);
        query.setPageNum(pageNum);
        // The service language is set for every search: language type 1 selects zh-CN and any
        // other type selects en.
        if (LanguageUtil.getLanguageType(this) == 1) {
            ServiceSettings.getInstance().setLanguage("zh-CN");
        } else {
            ServiceSettings.getInstance().setLanguage("en");
        }
        PoiSearch poiSearch = new PoiSearch(this, query);
        // The counter value is taken when this request is made, so the callback can tell whether a
        // newer keyword has replaced it.
        final int generation = searchGeneration;
        poiSearch.searchPOIAsyn();
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult result, int i) {
                // Results are appended only for result code 1000 and only when no newer text
                // change has happened since this request.
                if (i == 1000 && generation == searchGeneration) {
                    ArrayList<PoiItem> pois = result.getPois();
                    poiItems.addAll(pois);
                    poiAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }
}
