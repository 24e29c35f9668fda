// Stand-in for AMap's marker (com.amap.api.maps.model.Marker) on the stand-in AMap: it keeps its
// options and state, and the map draws its icon at its position. Marker animations are not played
// (the renderer that plays them is native), so their listeners are not called.
package com.amap.api.maps.model;

import android.view.View;

import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public final class Marker {
    private final List<Marker> layer;
    private final View mapView;
    private final MarkerOptions options;
    private LatLng position;
    private boolean visible, clickable = true;
    private float rotateAngle;
    private Object object;
    private int period;

    /** Adds itself on top of the map's layer of markers. */
    public Marker(List<Marker> layer, View mapView, MarkerOptions options) {
        this.layer = layer;
        this.mapView = mapView;
        this.options = options;
        position = options.getPosition();
        visible = options.isVisible();
        rotateAngle = options.getRotateAngle();
        period = options.getPeriod();
        layer.add(this);
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        mapView.postInvalidate();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        mapView.postInvalidate();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        mapView.postInvalidate();
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public float getAnchorU() {
        return options.getAnchorU();
    }

    public float getAnchorV() {
        return options.getAnchorV();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /** Drawn after the markers of its z-index. */
    public void setToTop() {
        layer.remove(this);
        layer.add(this);
        mapView.postInvalidate();
    }

    public void remove() {
        layer.remove(this);
        mapView.postInvalidate();
    }

    public void setAnimation(Animation animation) {
    }

    public boolean startAnimation() {
        return false;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
    }
}
