// Stand-in for AMap's map controller (com.amap.api.maps.AMap): the served one drives AMap's native
// renderer, which this host can't load. This one keeps the camera (applying the messages of the
// served CameraUpdateFactory, at once or animated frame by frame), the markers and the listeners,
// projects with Web Mercator about the centre point, and draws for TextureMapView: a plain
// background with a grid that moves with the camera, then each marker's icon.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.amap.api.maps.model.AMapCameraInfo;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileProjection;
import com.amap.api.maps.model.VisibleRegion;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.interfaces.IProjection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20;
    private static final long FRAME = 16, ANIMATION = 250;

    private final TextureMapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final GestureDetector gestures;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** AMap opens on Beijing at zoom 10 until the camera is moved. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.924216, 116.3978653), 10, 0, 0);
    /** The screen point the camera target sits on; null for the middle of the view. */
    private Point center;
    private Runnable animation;
    private CancelableCallback animationCallback;
    private boolean loaded, scrolled;
    private OnCameraChangeListener cameraListener;
    private OnMapClickListener clickListener;
    private OnMapTouchListener touchListener;
    private OnMapLoadedListener loadedListener;
    private OnMarkerClickListener markerListener;
    private AMapGestureListener gestureListener;

    AMap(TextureMapView view) {
        this.view = view;
        // Only presses, single taps and one-finger drags are handled here. So, unlike AMap, the
        // map never zooms on a pinch or a double tap, and the gesture listener gets only onDown,
        // onScroll, onSingleTap and onUp, never AMap's double-tap, fling or long-press calls.
        gestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onDown(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float dx, float dy) {
                Point c = center();
                setCamera(new CameraPosition(at(new Point(Math.round(c.x + dx), Math.round(c.y + dy))), camera.zoom, camera.tilt, camera.bearing));
                scrolled = true;
                if (gestureListener != null) {
                    gestureListener.onScroll(dx, dy);
                }
                return true;
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(new Mercator());
    }

    public void setPointToCenter(int x, int y) {
        center = new Point(x, y);
        view.postInvalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, view, options);
        view.postInvalidate();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        view.postInvalidate();
    }

    public void moveCamera(final CameraUpdate update) {
        onMain(() -> {
            stopAnimation();
            setCamera(apply(update.getCameraUpdateFactoryDelegate()));
            finishCameraChange();
        });
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, ANIMATION, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, ANIMATION, callback);
    }

    /** Moves the camera in frames over the duration; a newer move cancels it (onCancel). */
    public void animateCamera(final CameraUpdate update, final long duration, final CancelableCallback callback) {
        onMain(() -> {
            stopAnimation();
            final CameraPosition from = camera, to = apply(update.getCameraUpdateFactoryDelegate());
            final long start = SystemClock.uptimeMillis();
            animationCallback = callback;
            animation = new Runnable() {
                @Override
                public void run() {
                    float t = duration <= 0 ? 1 : Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) duration);
                    setCamera(t < 1 ? between(from, to, t) : to);
                    if (t < 1) {
                        main.postDelayed(this, FRAME);
                        return;
                    }
                    animation = null;
                    animationCallback = null;
                    finishCameraChange();
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            };
            main.post(animation);
        });
    }

    /** The map as drawn (background and markers, without the views laid over it), status 1. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        onMain(() -> {
            Bitmap shot = null;
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                draw(new Canvas(shot));
            }
            listener.onMapScreenShot(shot);
            listener.onMapScreenShot(shot, 1);
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    /** Called once, after the map view's first layout. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    public void setAMapGestureListener(AMapGestureListener listener) {
        gestureListener = listener;
    }

    void onLayout() {
        if (!loaded && view.getWidth() > 0) {
            loaded = true;
            main.post(() -> {
                if (loadedListener != null) {
                    loadedListener.onMapLoaded();
                }
            });
        }
    }

    boolean onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (scrolled) {
                scrolled = false;
                finishCameraChange();
            }
            if (gestureListener != null) {
                gestureListener.onUp(event.getX(), event.getY());
            }
        }
        return true;
    }

    /** A tap hits the topmost clickable marker whose icon is under it, else the map. */
    private void tap(float x, float y) {
        List<Marker> order = drawOrder();
        for (int i = order.size() - 1; i >= 0; i--) {
            Marker m = order.get(i);
            Bitmap icon = m.getOptions().getIcon() == null ? null : m.getOptions().getIcon().getBitmap();
            if (m.isVisible() && m.isClickable() && icon != null) {
                Point p = screen(m.getPosition());
                float left = p.x - m.getAnchorU() * icon.getWidth(), top = p.y - m.getAnchorV() * icon.getHeight();
                if (x >= left && x < left + icon.getWidth() && y >= top && y < top + icon.getHeight()) {
                    if (markerListener != null) {
                        // The listener's boolean answer is ignored, so returning false starts
                        // nothing more. In AMap, false lets the map go on with its own handling of
                        // the click, such as showing the marker's info window.
                        markerListener.onMarkerClick(m);
                    }
                    return;
                }
            }
        }
        if (clickListener != null) {
            clickListener.onMapClick(at(new Point(Math.round(x), Math.round(y))));
        }
        if (gestureListener != null) {
            gestureListener.onSingleTap(x, y);
        }
    }

    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEC, 0xE8, 0xDE));
        // Grid lines a tile apart at the whole zoom level below the camera's.
        double tile = tileSize() * Math.pow(2, camera.zoom - Math.floor(camera.zoom));
        double[] c = mercator(camera.target);
        double scale = scale();
        Point mid = center();
        paint.setColor(Color.rgb(0xD2, 0xCC, 0xBE));
        paint.setStrokeWidth(2);
        double left = mid.x - ((c[0] * scale) % tile), top = mid.y - ((c[1] * scale) % tile);
        for (double x = left % tile; x < view.getWidth(); x += tile) {
            canvas.drawLine((float) x, 0, (float) x, view.getHeight(), paint);
        }
        for (double y = top % tile; y < view.getHeight(); y += tile) {
            canvas.drawLine(0, (float) y, view.getWidth(), (float) y, paint);
        }
        for (Marker m : drawOrder()) {
            Bitmap icon = m.getOptions().getIcon() == null ? null : m.getOptions().getIcon().getBitmap();
            if (!m.isVisible() || icon == null || m.getPosition() == null) {
                continue;
            }
            Point p = screen(m.getPosition());
            canvas.save();
            canvas.rotate(-m.getRotateAngle(), p.x, p.y);
            canvas.drawBitmap(icon, p.x - m.getAnchorU() * icon.getWidth(), p.y - m.getAnchorV() * icon.getHeight(), null);
            canvas.restore();
        }
    }

    /** Lower z-index first; among equals, the order of adding (setToTop moves a marker last). */
    private List<Marker> drawOrder() {
        List<Marker> order = new ArrayList<>(markers);
        Collections.sort(order, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        return order;
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }

    private void stopAnimation() {
        if (animation != null) {
            main.removeCallbacks(animation);
            animation = null;
            CancelableCallback cancelled = animationCallback;
            animationCallback = null;
            if (cancelled != null) {
                cancelled.onCancel();
            }
        }
    }

    private void setCamera(CameraPosition position) {
        camera = position;
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
        view.invalidate();
    }

    private void finishCameraChange() {
        if (cameraListener != null) {
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    /** The camera after a served CameraUpdateFactory message; NaN fields stay as they are. */
    private CameraPosition apply(AbstractCameraUpdateMessage m) {
        LatLng target = camera.target;
        float zoom = camera.zoom, tilt = camera.tilt, bearing = camera.bearing;
        switch (m.nowType) {
            case zoomBy:
                zoom += m.amount;
                break;
            case newLatLngBounds:
            case newLatLngBoundsWithSize:
                int w = m.width > 0 ? m.width : view.getWidth(), h = m.height > 0 ? m.height : view.getHeight();
                double[] sw = mercator(m.bounds.southwest), ne = mercator(m.bounds.northeast);
                double fit = Math.min((w - 2.0 * m.paddingLeft) / Math.max(ne[0] - sw[0], 1e-9), (h - 2.0 * m.paddingLeft) / Math.max(sw[1] - ne[1], 1e-9));
                zoom = (float) (Math.log(fit / tileSize()) / Math.log(2));
                target = latLng((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2);
                break;
            default:
                if (m.cameraPosition != null && m.cameraPosition.target != null) {
                    target = m.cameraPosition.target;
                }
                zoom = Float.isNaN(m.zoom) ? zoom : m.zoom;
                tilt = Float.isNaN(m.tilt) ? tilt : m.tilt;
                bearing = Float.isNaN(m.bearing) ? bearing : m.bearing;
                break;
        }
        return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), tilt, bearing);
    }

    private static CameraPosition between(CameraPosition a, CameraPosition b, float t) {
        double[] p = mercator(a.target), q = mercator(b.target);
        float turn = ((b.bearing - a.bearing) % 360 + 540) % 360 - 180;
        return new CameraPosition(latLng(p[0] + (q[0] - p[0]) * t, p[1] + (q[1] - p[1]) * t),
                a.zoom + (b.zoom - a.zoom) * t, a.tilt + (b.tilt - a.tilt) * t, a.bearing + turn * t);
    }

    private Point center() {
        return center != null ? center : new Point(view.getWidth() / 2, view.getHeight() / 2);
    }

    private float tileSize() {
        return 256 * view.getResources().getDisplayMetrics().density;
    }

    private double scale() {
        return tileSize() * Math.pow(2, camera.zoom);
    }

    /** Screen point of a position: its offset from the target, turned by the bearing. */
    private Point screen(LatLng latLng) {
        // The camera's tilt is stored and animated but used neither here nor in at() or draw(), so
        // the map is drawn and hit-tested flat, where AMap draws a tilted camera in perspective.
        double[] p = mercator(latLng), c = mercator(camera.target);
        double dx = (p[0] - c[0]) * scale(), dy = (p[1] - c[1]) * scale(), a = Math.toRadians(-camera.bearing);
        Point mid = center();
        return new Point((int) Math.round(mid.x + dx * Math.cos(a) - dy * Math.sin(a)), (int) Math.round(mid.y + dx * Math.sin(a) + dy * Math.cos(a)));
    }

    private LatLng at(Point point) {
        Point mid = center();
        double x = point.x - mid.x, y = point.y - mid.y, a = Math.toRadians(camera.bearing);
        double[] c = mercator(camera.target);
        return latLng(c[0] + (x * Math.cos(a) - y * Math.sin(a)) / scale(), c[1] + (x * Math.sin(a) + y * Math.cos(a)) / scale());
    }

    /** Web Mercator, the world as a unit square: x east from 180°W, y south from the top. */
    private static double[] mercator(LatLng p) {
        double lat = Math.toRadians(Math.max(-85.05, Math.min(85.05, p.latitude)));
        return new double[]{(p.longitude + 180) / 360, 0.5 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI)};
    }

    private static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    /** What the served Projection asks of the map. */
    private class Mercator implements IProjection {
        @Override
        public LatLng fromScreenLocation(Point point) {
            return at(point);
        }

        @Override
        public Point toScreenLocation(LatLng latLng) {
            return screen(latLng);
        }

        // Not asked by the app.
        @Override
        public PointF toMapLocation(LatLng latLng) {
            return null;
        }

        /**
         * Gives null here, whereas AMap's projection returns the region now on screen.
         * toMapLocation, getMapBounds and the other members below likewise give only null or 0.
         */
        @Override
        public VisibleRegion getVisibleRegion() {
            return null;
        }

        @Override
        public float toMapLenWithWin(int pixels) {
            return 0;
        }

        @Override
        public TileProjection fromBoundsToTile(LatLngBounds bounds, int zoom, int tileSize) {
            return null;
        }

        @Override
        public LatLngBounds getMapBounds(LatLng target, float zoom) {
            return null;
        }

        @Override
        public AMapCameraInfo getCameraInfo() {
            return null;
        }

        @Override
        public float calculateMapZoomer(LatLng target, int pixels) {
            return 0;
        }
    }
}
