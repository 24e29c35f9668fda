// Stand-in for AMap's POI search (com.amap.api.services.poisearch.PoiSearch): the served one asks
// AMap's servers. This one searches the place data (amapserver.Places): places whose name, type or
// address holds the keyword (all places for none), within the bound's radius if one is set and
// then nearest first with their distance, otherwise those in the query's city first; a page of
// the query's size, pages counted from 1. Answers arrive on the main thread, code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import amapserver.Places;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String keyword, category, city;
        private int pageNum = 1, pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.category = category;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        /** Pages count from 1; a lower number asks for the first. */
        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(1, pageNum);
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored here, unlike AMap's PoiSearch, which needs it to reach its service.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // The whole search over the place data runs on the main thread inside this posted task,
        // whereas AMap's asynchronous search does its request off the main thread.
        main.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(search(), 1000);
            }
        });
    }

    private PoiResult search() {
        final String word = query.getQueryString().toLowerCase(Locale.ROOT);
        List<PoiItem> found = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            String text = (p.name + "\n" + p.type + "\n" + p.address).toLowerCase(Locale.ROOT);
            double d = bound == null ? -1 : p.metresFrom(bound.getCenter().getLatitude(), bound.getCenter().getLongitude());
            if (!text.contains(word) || d > (bound == null ? Double.MAX_VALUE : bound.getRange())) {
                continue;
            }
            PoiItem item = new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.name, p.address);
            item.setProvinceName(p.province);
            item.setCityName(p.city);
            item.setAdName(p.district);
            item.setDistance((int) Math.round(d));
            found.add(item);
        }
        Collections.sort(found, bound != null ? Comparator.comparingInt(PoiItem::getDistance)
                : Comparator.comparingInt(i -> i.getCityName().equals(query.getCity()) ? 0 : 1));
        int from = Math.min(found.size(), (query.getPageNum() - 1) * query.getPageSize());
        int pages = (found.size() + query.getPageSize() - 1) / query.getPageSize();
        return PoiResult.createPagedResult(query, bound, new ArrayList<String>(), new ArrayList<>(), query.getPageSize(), pages,
                new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.getPageSize()))));
    }
}
