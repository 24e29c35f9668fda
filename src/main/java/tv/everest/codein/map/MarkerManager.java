/*
 * Manages view-based markers over an AMap TextureMapView. Each MapMarker's view is added as a
 * child of the map view and tracked in a map keyed by id. Markers can be looked up or removed by
 * type and id, repositioned together with update, and reported to one listener on click. A single
 * info window view, built by an InfoWindowAdapter, is placed above a chosen marker, and hiding it
 * also runs every marker's pending tasks. No method synchronizes; two are marked @UiThread.
 */
package tv.everest.codein.map;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tv.everest.codein.util.AppUtils;

public class MarkerManager {

    /**
     * Keyed by the id each marker had when it was added; a null id is a valid HashMap key.
     */
    private final Map<String, MapMarker> markers = new HashMap<>();
    private final TextureMapView mapView;
    private final AMap mAMap;
    private OnMarkerClickListener clickListener;
    private InfoWindowAdapter infoWindowAdapter;
    /**
     * The one info window currently attached to mapView, or null.
     */
    private View infoWindowView;

    public MarkerManager(TextureMapView mapView, AMap mAMap) {
        this.mapView = mapView;
        this.mAMap = mAMap;
    }

    public Map<String, MapMarker> getMarkers() {
        return markers;
    }

    /**
     * Only forgets the markers; their views stay attached to mapView.
     */
    @UiThread
    public void onDestroy() {
        markers.clear();
    }


    /**
     * Adds nothing and returns null when the id is already present; otherwise attaches the
     * marker's view and returns it.
     */
    @UiThread
    public View addMarker(@NonNull final MapMarker marker) {
        if (markers.containsKey(marker.getId())) {
            return null;
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Measuring with UNSPECIFIED gives the natural size, which becomes the fixed width and
        // height in the layout params.
        marker.getView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        layoutParams.width = marker.getView().getMeasuredWidth();
        layoutParams.height = marker.getView().getMeasuredHeight();

        // A measured width of zero falls back to addView without params, so the map view supplies
        // default params.
        if (marker.getView().getMeasuredWidth() == 0) {
            mapView.addView(marker.getView());
        } else {
            mapView.addView(marker.getView(), layoutParams);
        }

        markers.put(marker.getId(), marker);


        // The listener field is read at click time, so a listener set later still applies to
        // markers added earlier.
        marker.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onMarkerClick(marker);
            }
        });
        return marker.getView();
    }

    /**
     * Does nothing without an adapter; otherwise replaces any existing info window with a new one
     * from the adapter, which may return null to show none.
     */
    public void showInfoWindow(MapMarker mapMarker) {
        if (infoWindowAdapter == null) {
            return;
        }


        // 移除已经存在的
        if (infoWindowView != null) {
            mapView.removeView(infoWindowView);
            infoWindowView = null;
        }

        // 重新生成
        infoWindowView = infoWindowAdapter.getInfoWindow(mapMarker);
        if (infoWindowView == null) {
            return;
        }

        // measure
        int w;
        int h;

        // A window that is not yet laid out has width 0, so its measured size is used instead.
        if (infoWindowView.getWidth() == 0) {
            infoWindowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            w = infoWindowView.getMeasuredWidth();
            h = infoWindowView.getMeasuredHeight();
        } else {
            w = infoWindowView.getWidth();
            h = infoWindowView.getHeight();
        }

        // Turns the marker's screen position into coordinates relative to mapView by subtracting
        // the map view's own screen position.
        int[] loc = new int[2];
        mapMarker.getView().getLocationOnScreen(loc);
        int[] mapLoc = new int[2];
        mapView.getLocationOnScreen(mapLoc);
        loc[0] -= mapLoc[0];
        loc[1] -= mapLoc[1];


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Example: a marker at (200, 300) relative to the map, 40 px wide, with a 120 x 50 window
        // gives x = 200 + 20 - 60 = 160 and y = 300 - 50 - dip2px(4), so the window sits centered
        // just above the marker.
        infoWindowView.setX((loc[0] + (mapMarker.getView().getWidth() / 2)) - w / 2);
        infoWindowView.setY(loc[1] - h - AppUtils.dip2px(4.0F));

        params.width = w;
        params.height = h;

        mapView.addView(infoWindowView, params);
    }

    /**
     * Hiding also runs each marker's pending tasks, even when no window was shown.
     */
    public void hideInfoWindow() {
        if (infoWindowView != null) {
            mapView.removeView(infoWindowView);
            infoWindowView = null;
        }

        for (Map.Entry<String, MapMarker> entry : markers.entrySet()) {
            entry.getValue().runPendingTasks();
        }
    }

    public Map<String, MapMarker> getMarkerMap() {
        return markers;
    }

    /**
     * The break stops after the first matching type, so an entry is never removed twice through
     * the iterator.
     */
    public void removeMarkersByType(int... type) {
        Iterator<Map.Entry<String, MapMarker>> iterator = markers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, MapMarker> next = iterator.next();
            for (int i : type) {
                if (i == next.getValue().getType()) {
                    mapView.removeView(next.getValue().getView());
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Removes every entry that matches both type and id; removing through the iterator allows
     * removal during the loop.
     */
    public void removeMarker(int type, String id) {
        Iterator<Map.Entry<String, MapMarker>> iterator = markers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, MapMarker> next = iterator.next();
            if (type == next.getValue().getType() && TextUtils.equals(id, next.getValue().getId())) {
                mapView.removeView(next.getValue().getView());
                iterator.remove();
            }
        }
    }

    /**
     * A marker is added once per matching argument, so a type repeated in the arguments lists its
     * markers twice.
     */
    public List<MapMarker> getMarkersByType(int... type) {
        List<MapMarker> list = new ArrayList<>();
        Collection<MapMarker> values = markers.values();
        for (MapMarker mapMarker : values) {
            for (int i : type) {
                if (i == mapMarker.getType()) {
                    list.add(mapMarker);
                }
            }
        }
        return list;
    }

    /**
     * Scans all markers and returns null if none match; if several match, the last one visited in
     * HashMap order is returned.
     */
    public MapMarker getMarker(int type, String id) {
        MapMarker result = null;
        Collection<MapMarker> values = markers.values();
        for (MapMarker mapMarker : values) {
            if (type == mapMarker.getType() && TextUtils.equals(id, mapMarker.getId())) {
                result = mapMarker;
            }
        }
        return result;
    }

    /**
     * Every marker must have a projection; otherwise MapMarker.update throws and the remaining
     * markers are skipped.
     */
    public void update() {
        Collection<MapMarker> values = markers.values();
        for (MapMarker mapMarker : values) {
            mapMarker.update();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /**
     * Returns the view to show above a marker, or null to show none.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(MapMarker mapMarker);
    }

    public interface OnMarkerClickListener {
        void onMarkerClick(MapMarker marker);
    }
}
