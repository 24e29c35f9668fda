package tv.everest.codein.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;

/**
 * The map settings every map screen shares: no zoom buttons, compass or location button, and
 * neither rotating nor tilting by gesture.
 */
public class MapUtil {

    public static void initMap(AMap map, Context context) {
        if (map == null) {
            return;
        }
        UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setCompassEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);
    }

    public static void init(AMap map, Context context) {
        initMap(map, context);
    }

    public static void bindMap(AMap map, Context context) {
        initMap(map, context);
    }

    public static void setupMap(AMap map, Context context) {
        initMap(map, context);
    }
}
