/*
 * Describes one view-based map marker: it stores the view, geographic position, id, type and a
 * free payload object, and places the view in screen pixels. update converts the LatLng through
 * the map Projection and shifts the view so its horizontal center and a vertical anchor fraction
 * fall on that point. setLatLng calls update at once, so the view and projection must be set
 * first. Setters return this for chaining. A list of runnables can be collected and later handed
 * to AppUtils.removePost.
 */
package tv.everest.codein.map;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.util.AppUtils;

public class MapMarker {

    private View view;
    private LatLng latLng;
    private String id;
    private Projection projection;
    private int visibility = View.VISIBLE;
    /**
     * Fraction of the view's height that sits above the anchor point: 0.5 centers the view
     * vertically, and 1.0 puts its bottom edge on the point.
     */
    private double anchorY = 0.5;
    private boolean clickable;
    private boolean pinned;
    private boolean hovered;
    private int type;
    private Object object;

    /**
     * Runnables registered with addPendingTask; runPendingTasks empties the list.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();

    public MapMarker() {

    }

    public double getAnchorY() {
        return anchorY;
    }

    public MapMarker setAnchorY(double anchorY) {
        this.anchorY = anchorY;
        return this;
    }

    public boolean isClickable() {
        return clickable;
    }

    public MapMarker setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public boolean isPinned() {
        return pinned;
    }

    public MapMarker setPinned(boolean pinned) {
        this.pinned = pinned;
        return this;
    }

    public boolean isHovered() {
        return hovered;
    }

    public MapMarker setHovered(boolean hovered) {
        this.hovered = hovered;
        return this;
    }

    public String getId() {
        return id;
    }

    public MapMarker setId(String id) {
        this.id = id;
        return this;
    }

    public View getView() {
        return view;
    }

    public MapMarker setView(View view) {
        this.view = view;
        return this;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Repositions the view immediately, so setProjection and setView must be called earlier or
     * update throws.
     */
    public MapMarker setLatLng(LatLng latLng) {
        this.latLng = latLng;
        update();
        return this;
    }

    public Projection getProjection() {
        return projection;
    }

    public int getType() {
        return type;
    }

    public MapMarker setType(int type) {
        this.type = type;
        return this;
    }

    public MapMarker setProjection(Projection projection) {
        this.projection = projection;
        return this;
    }

    public int getVisibility() {
        return visibility;
    }

    /**
     * Applied to the view at once, so setView must be called first.
     */
    public MapMarker setVisibility(int visibility) {
        this.visibility = visibility;
        view.setVisibility(this.visibility);
        return this;
    }

    public Object getObject() {
        return object;
    }

    public MapMarker setObject(Object object) {
        this.object = object;
        return this;
    }

    public void addPendingTask(Runnable runnable) {
        pendingTasks.add(runnable);
    }

    /**
     * Passes each non-null runnable to AppUtils.removePost, then empties the list so each runnable
     * is handled once.
     */
    public void runPendingTasks() {
        for (int i = 0; i < pendingTasks.size(); i++) {
            Runnable runnable = pendingTasks.get(i);
            if (runnable != null) {
                AppUtils.removePost(runnable);
            }
        }

        pendingTasks.clear();
    }

    /**
     * Explicit null check on the projection; a null view would instead fail at measure.
     */
    public void update() {
        if (projection == null)
            throw new NullPointerException();

        android.graphics.Point localPoint = projection.toScreenLocation(latLng);
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural size.
        view.measure(0, 0);

        // Example: screen point (300, 500) with a measured size of 40 x 60 px and anchorY 0.5
        // gives x = 300 - 20 = 280 and y = 500 - 30 = 470; with anchorY 1.0, y = 440. Width / 2
        // uses integer division.
        view.setX(localPoint.x - (view.getMeasuredWidth() / 2));
        view.setY((float) (localPoint.y - (view.getMeasuredHeight() * anchorY)));
    }

    /**
     * Only a FrameLayout parent is handled: the view moves to the end of the child order so it
     * draws above its siblings, and updateViewLayout reapplies its layout params.
     */
    public void setToTop() {
        ViewParent parent = getView().getParent();
        if (!(parent instanceof FrameLayout)) {
            return;
        }

        ((FrameLayout) parent).bringChildToFront(getView());
        ((FrameLayout) parent).updateViewLayout(getView(), getView().getLayoutParams());
    }
}
