// Stand-in for AMap's geocoding (com.amap.api.services.geocoder.GeocodeSearch): the served one asks
// AMap's servers. Reverse geocoding answers from the place data (amapserver.Places): the province,
// city and district of the nearest place within 30 km, with its street when it lies within the
// query's radius; an empty address where no place is near. Answers arrive on the main thread,
// code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import amapserver.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        main.post(() -> {
            double lat = query.getPoint().getLatitude(), lng = query.getPoint().getLongitude();
            Places.Place p = Places.nearest(lat, lng, 30000);
            RegeocodeAddress address = new RegeocodeAddress();
            if (p != null) {
                address.setProvince(p.province);
                address.setCity(p.city);
                address.setDistrict(p.district);
                address.setFormatAddress(p.formatted(p.metresFrom(lat, lng) <= query.getRadius()));
            } else {
                address.setFormatAddress("");
            }
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
            }
        });
    }
}
