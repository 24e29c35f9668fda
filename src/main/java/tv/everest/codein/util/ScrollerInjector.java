/*
 * Replaces the private mScroller field of a pager class, named by a string, with a
 * FixedDurationScroller. Page scrolls then take a set number of milliseconds, whatever duration
 * the pager requests.
 */
package tv.everest.codein.util;

import android.content.Context;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import tv.everest.codein.view.VerticalViewPager;

public class ScrollerInjector {
    /**
     * cl is looked up with Class.forName and must declare mScroller itself, because
     * getDeclaredField does not search superclasses. Any failure is printed and ignored, and the
     * pager keeps its own scroller.
     */
    public static void injectScroller(Context context, String cl, ViewPager viewPager, int scrollDuration) {
        try {
            Field field = Class.forName(cl).getDeclaredField("mScroller");

            // 传入我们自定义的Scroller
            FixedDurationScroller scroller = new FixedDurationScroller(context, new LinearInterpolator());
            // 设置我们自定义的Scroller的scrollDuration.
            scroller.setScrollDuration(scrollDuration);

            field.setAccessible(true);
            field.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same injection for a VerticalViewPager; the ABSOLUTE_SLIDING_DISTANCE argument is used as
     * the scroll duration.
     */
    public static void injectVerticalScroller(Context context, String cl, VerticalViewPager verticalViewPager, int ABSOLUTE_SLIDING_DISTANCE) {
        try {
            Field field = Class.forName(cl).getDeclaredField("mScroller");

            // 传入我们自定义的Scroller
            FixedDurationScroller scroller = new FixedDurationScroller(context, new LinearInterpolator());
            // 设置我们自定义的Scroller的scrollDuration.
            scroller.setScrollDuration(ABSOLUTE_SLIDING_DISTANCE);

            field.setAccessible(true);
            field.set(verticalViewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both startScroll overloads end in the super call with mDuration, so the caller's duration is
     * always dropped. The duration is 600 ms until setScrollDuration changes it.
     */
    public static class FixedDurationScroller extends Scroller {
        public int mDuration = 600;

        public FixedDurationScroller(Context context) {
            super(context);
        }

        public FixedDurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public FixedDurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        public int getScrollDuration() {
            return mDuration;
        }

        public void setScrollDuration(int scrollDuration) {
            mDuration = scrollDuration;
        }
    }
}
