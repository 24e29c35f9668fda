/*
 * Runs endlessly repeating animations on map markers, a bounce and a pulse, with the tasks kept
 * per id in two maps. Each task's run plays one animation cycle and then passes itself to
 * AppUtils.postDelayed. The start and stop methods pass the stored task object to
 * AppUtils.removePost, so each map must hold the exact instance that was posted. Starting an id
 * that already has a task removes the old task first, so each map keeps at most one task per id.
 */
package tv.everest.codein.util;

import android.graphics.Point;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 用来做地图标注点动画效果的
 */
public class MarkerAnimator {
    private MarkerAnimator() {

    }

    private Map<Long, ScaleTask> scaleTasks = new HashMap<>();
    private static MarkerAnimator instance;

    private Map<Long, BounceTask> bounceTasks = new HashMap<>();

    /**
     * Created lazily on the first call; all callers then share one instance and therefore the same
     * task maps.
     */
    public static MarkerAnimator getInstance() {
        if (instance == null) {
            instance = new MarkerAnimator();
        }
        return instance;
    }

    /**
     * The old task is removed before being replaced in the map; if it stayed posted, stopScale
     * could no longer reach it.
     */
    public void startScale(long id, Marker marker) {
        ScaleTask scaleTask = scaleTasks.get(id);
        if (scaleTask != null) {
            AppUtils.removePost(scaleTask);
        }
        scaleTask = new ScaleTask(marker);
        AppUtils.post(scaleTask);
        scaleTasks.put(id, scaleTask);
    }

    public void stopScale(long id) {
        ScaleTask scaleTask = scaleTasks.get(id);
        if (scaleTask != null) {
            AppUtils.removePost(scaleTask);
            scaleTasks.remove(id);
        }

    }

    /**
     * Same replace-then-post pattern as startScale, using the bounce map.
     */
    public void startBounce(long id, Marker marker, AMap aMap) {
        BounceTask bounceTask = bounceTasks.get(id);
        if (bounceTask != null) {
            AppUtils.removePost(bounceTask);
        }
        bounceTask = new BounceTask(marker, aMap);
        AppUtils.post(bounceTask);
        LogUtil.i("", "dksajda---111");
        bounceTasks.put(id, bounceTask);
    }

    public void stopBounce(long id) {
        LogUtil.i("", "dksajda---333");
        BounceTask bounceTask = bounceTasks.get(id);
        if (bounceTask != null) {
            AppUtils.removePost(bounceTask);
            bounceTasks.remove(id);
        }

    }

    /**
     * Empties both maps through their iterators, using iterator.remove so that removing entries
     * mid-loop does not throw ConcurrentModificationException.
     */
    public void stopAll() {
        LogUtil.i("", "dksajda---444");
        Iterator<Map.Entry<Long, BounceTask>> iterator = bounceTasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, BounceTask> next = iterator.next();
            BounceTask bounceTask = bounceTasks.get(next.getKey());
            if (bounceTask != null) {
                AppUtils.removePost(bounceTask);
            }
            iterator.remove();
        }

        Iterator<Map.Entry<Long, ScaleTask>> iterator1 = scaleTasks.entrySet().iterator();
        while (iterator1.hasNext()) {
            Map.Entry<Long, ScaleTask> next = iterator1.next();
            ScaleTask bounceTask = scaleTasks.get(next.getKey());
            if (bounceTask != null) {
                AppUtils.removePost(bounceTask);
            }
            iterator1.remove();
        }


    }

    class BounceTask implements Runnable {
        private Marker marker;
        private AMap aMap;


        public BounceTask(Marker marker, AMap aMap) {
            this.marker = marker;
            this.aMap = aMap;
        }

        @Override
        public void run() {
            bounceMarker(marker, aMap); /*使用TranslateAnimation,填写一个需要移动的目标点*/
            // 1300 ms equals the 300 ms rise plus the 1000 ms fall in bounceMarker, so the next
            // cycle starts about when the previous one settles.
            AppUtils.postDelayed(this, 1300L);
            LogUtil.i("", "dksajda---222---");
        }
    }

    public class ScaleTask implements Runnable {
        private Marker marker;

        public ScaleTask(Marker marker) {
            this.marker = marker;
        }

        @Override
        public void run() {
            scaleMarker(marker);
            // 800 ms covers the 300 ms grow and the 300 ms shrink in scaleMarker, plus a 200 ms
            // pause before the next pulse.
            AppUtils.postDelayed(this, 800L);
        }
    }

    /**
     * Finds a point 40 screen pixels above the marker: it projects the marker's position to the
     * screen, offsets y by -40 and projects back. The lift is therefore a fixed pixel height at
     * any zoom level. After the 300 ms decelerating rise, the listener moves the marker back over
     * 1000 ms with a bounce.
     */
    private void bounceMarker(final Marker marker, AMap aMap) { /*使用TranslateAnimation,填写一个需要移动的目标点*/
        if (marker == null) {
            return;
        }
        Projection proj = aMap.getProjection();
        LatLng markerLatlng = marker.getPosition();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        markerPoint.offset(0, -40);
        LatLng target = proj
                .fromScreenLocation(markerPoint);
        TranslateAnimation animation = new TranslateAnimation(target);
        animation.setInterpolator(new DecelerateInterpolator());

        animation.setDuration(300);
        marker.setAnimation(animation);
        marker.startAnimation();

        // The starting position is captured before the listener runs, so the return move ends
        // where the marker began rather than at the lifted point.
        final LatLng finalTarget = markerLatlng;
        marker.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() { //执行完向上移动的动画以后，执行向下移动的动画
                TranslateAnimation animation = new TranslateAnimation(finalTarget);
                animation.setInterpolator(new BounceInterpolator());
                animation.setDuration(1000);
                marker.setAnimation(animation);
                marker.startAnimation();
            }

        });
    }


    /**
     * Grows the marker to 110% over 300 ms; when that ends, the listener shrinks it back to 100%
     * over another 300 ms, both at constant speed.
     */
    private void scaleMarker(final Marker marker) {
        if (marker == null) {
            return;
        }
        final ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f);
        scaleAnimation1.setInterpolator(new LinearInterpolator());
        scaleAnimation1.setDuration(300);
        marker.setAnimation(scaleAnimation1);
        marker.startAnimation();


        marker.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() { //执行完放大的动画以后，执行缩小的动画
                ScaleAnimation animation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(300);
                marker.setAnimation(animation);
                marker.startAnimation();
            }

        });

    }
}
