/*
 * Drives the position screen on top of the AMap POI search. loadPositions pages through places
 * near the last known location, and searchPositions pages through keyword hits in that location's
 * city. Both append into lists held by the activity and then redraw its adapters. The search bar
 * swaps the position layout for the search layout and raises the keyboard; closeSearch reverses
 * this. The checked row index lives in the position adapter, and confirm uses it to pick the
 * result bean.
 */
package tv.everest.codein.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityDynamicPositionBinding;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.model.bean.DynamicPositionBean;
import tv.everest.codein.ui.activity.DynamicPositionActivity;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.KeyboardUtils;

/**
 * Position list of a new dynamic: "不显示位置", the current city, then the places around the last
 * location, page by page; a search over the city's places. Confirm returns the checked row as
 * "position".
 */
public class DynamicPositionPresenter {
    private final DynamicPositionActivity activity;
    private final ActivityDynamicPositionBinding binding;

    public DynamicPositionPresenter(LoadingPager loadingPager, DynamicPositionActivity activity, ActivityDynamicPositionBinding binding, boolean loading) {
        this.activity = activity;
        this.binding = binding;
        // Back goes through the activity's back-key handling. The clear button only empties the
        // field and leaves any shown results in place.
        binding.backButton.setOnClickListener(v -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        binding.confirmButton.setOnClickListener(v -> confirm());
        binding.searchBar.setOnClickListener(v -> {
            binding.positionLayout.setVisibility(View.GONE);
            binding.searchLayout.setVisibility(View.VISIBLE);
            binding.searchEdit.requestFocus();
            KeyboardUtils.showKeyboard(activity, binding.searchEdit);
        });
        binding.cancelButton.setOnClickListener(this::closeSearch);
        binding.clearButton.setOnClickListener(v -> binding.searchEdit.setText(""));
    }

    /** Pages count from 1: the page is offset / pageSize + 1, so the two leading rows stay within the first page. */
    public void loadPositions(int pageSize, int offset) {
        // The last fix is read once per call. Without one, the first page gets only the "不显示位置"
        // row and no search runs.
        AMapLocation location = LocationManager2.getInstance(activity).getLastLocation();
        // Offset 0 is the first page, so the two fixed rows are added only then; later pages only
        // append places.
        if (offset == 0) {
            activity.getPositions().add(position("不显示位置", "", 0.0, 0.0));
            if (location != null) {
                activity.getPositions().add(position(location.getCity(), "", location.getLatitude(), location.getLongitude()));
            }
            activity.getPositionAdapter().notifyDataSetChanged();
        }
        if (location == null) return;
        PoiSearch search = search("", location, pageSize, offset);
        // The nearby search uses an empty keyword and is bounded to a 1000 metre radius around the
        // fix.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), 1000));
        search.setOnPoiSearchListener(new Listener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // 1000 is AMap's success code; any other code drops the page without a message.
                if (code != 1000) return;
                activity.addPositions(positions(result));
                // The position the screen was opened with is checked once its row has loaded.
                for (int i = 0; activity.currentPosition != null && i < activity.getPositions().size(); i++) {
                    // Rows match by title alone. Nulling currentPosition ends the scan at the
                    // first match and stops later pages from moving the check mark.
                    if (activity.getPositions().get(i).getTitle().equals(activity.currentPosition.getTitle())) {
                        activity.getPositionAdapter().setPosition(i);
                        activity.currentPosition = null;
                    }
                }
                activity.getPositionAdapter().notifyDataSetChanged();
            }
        });
        search.searchPOIAsyn();
    }

    public void searchPositions(String keyword, int pageSize, int offset) {
        // No radius bound is set here, so the keyword is searched across the whole city of the
        // last fix, or with an empty city when there is no fix.
        PoiSearch search = search(keyword, LocationManager2.getInstance(activity).getLastLocation(), pageSize, offset);
        search.setOnPoiSearchListener(new Listener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // An answer to a query whose text has since changed is dropped.
                if (code != 1000 || !keyword.equals(binding.searchEdit.getText().toString())) return;
                // Hits are appended to the activity's search list; nothing in this method clears
                // it.
                activity.addSearchResults(positions(result));
                activity.getSearchAdapter().notifyDataSetChanged();
            }
        });
        search.searchPOIAsyn();
    }

    /**
     * Takes a View so it can serve directly as the cancel button's listener. Because the text is
     * emptied, a pending answer for keyword "caf" later fails the text check in searchPositions
     * and is dropped.
     */
    public void closeSearch(View view) {
        KeyboardUtils.hideKeyboard(activity, binding.searchEdit.getWindowToken());
        binding.searchEdit.setText("");
        binding.searchLayout.setVisibility(View.GONE);
        binding.positionLayout.setVisibility(View.VISIBLE);
    }

    private void confirm() {
        // A negative index means no row is checked. The screen then closes without a result, which
        // reaches the caller as RESULT_CANCELED.
        int checked = activity.getPositionAdapter().mPosition;
        if (checked >= 0) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("position", activity.getPositions().get(checked)));
        }
        ActivityStack.getInstance().finishActivity(activity.getClass());
    }

    private PoiSearch search(String keyword, AMapLocation location, int pageSize, int offset) {
        // The type filter is empty; the city comes from the fix, or is empty when there is no fix.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", location == null ? "" : location.getCity());
        query.setPageSize(pageSize);
        // Turns an item offset into a 1-based page. For example, pageSize 20 and offset 22 (two
        // fixed rows plus 20 places) give 22 / 20 + 1 = 2. A pageSize of 0 throws
        // ArithmeticException.
        query.setPageNum(offset / pageSize + 1);
        return new PoiSearch(activity, query);
    }

    private static List<DynamicPositionBean> positions(PoiResult result) {
        List<DynamicPositionBean> list = new ArrayList<>();
        // Each POI keeps its title, its snippet as the second text and its coordinates, in the
        // order AMap returned them.
        for (PoiItem item : result.getPois()) {
            list.add(position(item.getTitle(), item.getSnippet(), item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));
        }
        return list;
    }

    private static DynamicPositionBean position(String title, String snippet, double lat, double lng) {
        DynamicPositionBean bean = new DynamicPositionBean();
        bean.setTitle(title);
        bean.setSnippet(snippet);
        bean.setLat(lat);
        bean.setLng(lng);
        return bean;
    }

    /**
     * Lets the anonymous listeners implement only onPoiSearched; the single-item callback does
     * nothing.
     */
    private abstract static class Listener implements PoiSearch.OnPoiSearchListener {
        @Override
        public void onPoiItemSearched(PoiItem item, int code) {
        }
    }
}
