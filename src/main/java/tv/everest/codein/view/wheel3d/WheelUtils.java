/*
 * Static helpers for sizing wheel views and for the radius that turns the per-item angle into a
 * cylinder.
 */
package tv.everest.codein.view.wheel3d;

import android.view.View;
import android.view.ViewGroup;

final class WheelUtils {
    private WheelUtils() {
    }

    /**
     * Fills the cross axis and uses visibleSize along the scrolling axis.
     */
    static ViewGroup.LayoutParams createLayoutParams(int orientation, int visibleSize) {
        if (orientation == WheelView.VERTICAL) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, visibleSize);
        }
        return new ViewGroup.LayoutParams(visibleSize, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    static int getCenterX(View view) {
        return (view.getLeft() + view.getRight()) >> 1;
    }

    static int getCenterY(View view) {
        return (view.getTop() + view.getBottom()) >> 1;
    }

    static double computeRadius(int itemSize, float anglePerItem) {
        // Solves radius * angle in radians = itemSize, so each item covers exactly anglePerItem
        // degrees of arc.
        return 180D * itemSize / (Math.PI * anglePerItem);
    }
}
