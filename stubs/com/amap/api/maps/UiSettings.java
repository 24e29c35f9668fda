// Stand-in for AMap's map settings (com.amap.api.maps.UiSettings) of the stand-in AMap, which
// shows no zoom buttons, compass or location button and has no rotate or tilt gestures: these
// switches have nothing to turn off.
package com.amap.api.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
