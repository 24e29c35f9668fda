package tv.everest.codein.view;

import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/**
 * Drags a parent's children with the touch, asking a DragCallback which child may move and
 * where. Built on ViewDragHelper.
 */
public class DragHelper {
    private final ViewDragHelper helper;

    public abstract static class DragCallback extends ViewDragHelper.Callback {
    }

    private DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public static DragHelper create(ViewGroup parent, DragCallback callback) {
        return new DragHelper(ViewDragHelper.create(parent, callback));
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        return helper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        helper.processTouchEvent(ev);
    }
}
