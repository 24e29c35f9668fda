/*
 * A drawer layout that, once setNeedScroll(true) is called, claims a touch gesture only after the
 * finger has moved past the touch slop mostly sideways, and otherwise leaves touch handling to the
 * standard drawer. Both touch entry points catch IllegalArgumentException from the base class and
 * report the event as not handled.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.drawerlayout.widget.DrawerLayout;

public class CustomDrawerLayout extends DrawerLayout {

    /**
     * Position of the last ACTION_DOWN, used as the origin for the slop and direction checks on
     * later moves.
     */
    private float mLastMotionX;
    private float mLastMotionY;
    private int mTouchSlop;
    /**
     * While false, interception is left entirely to DrawerLayout.
     */
    private boolean needScroll = false;

    public CustomDrawerLayout(Context context) {
        this(context, null);
    }

    public CustomDrawerLayout(Context context,  AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomDrawerLayout(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    //先走Intercept
    @Override
    public boolean onInterceptTouchEvent( MotionEvent ev) {
        if (!needScroll){
            return super.onInterceptTouchEvent(ev);
        }
        try {
            final float x = ev.getX();
            final float y = ev.getY();
            switch (ev.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    mLastMotionX = x;
                    mLastMotionY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Distances are cut to int before squaring; e.g. dx=40, dy=8 with a slop of 16
                    // gives 1600+64 > 256, and 40 > 32, so the drawer takes the gesture.
                    final int dx = (int) Math.abs(x - mLastMotionX);
                    final int dy = (int) Math.abs(y - mLastMotionY);
                    boolean mIsBeingDragged = dx*dx + dy*dy > mTouchSlop*mTouchSlop;
                    if (mIsBeingDragged) {
                        // Horizontal travel must be more than four times the vertical; returning
                        // false here skips the base class for this move, so children keep the
                        // gesture.
                        return dx > dy * 4;
                    }
                    break;
            }
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Can change at any time; while it is off, ACTION_DOWN positions are not recorded, so turning
     * it on mid-gesture measures moves from an earlier gesture's start.
     */
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }
}
