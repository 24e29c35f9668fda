/*
 * A RecyclerView that logs the action code of each touch event and otherwise leaves touch handling
 * to RecyclerView. It also holds a helper that decides whether a vertical drag at either end of
 * the list is pulling past the top or the bottom. The helper reads the first and last visible
 * positions from a GridLayoutManager and compares the new finger y with a stored one.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NestRecyclerView extends RecyclerView{
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    private float lastTouchY = 0f;
    private boolean pullingTop = false;
    private boolean pullingBottom = false;
    public NestRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private final static String TAG = "NestRecyclerView";

    public NestRecyclerView(Context context) {
        this(context, null);
    }

    public NestRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int aciton = e.getAction();
        // The raw action code is logged on every event, and the event then goes to RecyclerView
        // unchanged, so scrolling behaves as in the base class.
        Log.i(TAG, "onTouchEvent: " + e.getAction());

        return super.onTouchEvent(e);
    }

    /**
     * Both flags are cleared first, so each call sets at most one of them. Positions are refreshed
     * only for a GridLayoutManager; with any other manager the previously stored positions are
     * used.
     */
    private void updateOverscrollState(float y) {
        pullingTop = false;
        pullingBottom = false;

        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager)  {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
            firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
        }

        final int visibleItemCount = layoutManager.getChildCount();
        final int totalItemCount = layoutManager.getItemCount();

        // With no attached children, neither flag is set.
        boolean readyOverScroll = visibleItemCount > 0;
        if (readyOverScroll) {
            // The bottom check wins. For example, with 5 items all visible, first is 0 and last is
            // 4, so only the bottom branch is evaluated.
            if (lastVisiblePosition == totalItemCount - 1) {
                if (canScrollVertically(-1) && y < lastTouchY) {
                    pullingBottom = true;
                }
            } else if (firstVisiblePosition == 0) {
                if (canScrollVertically(1) && y > lastTouchY) {
                    pullingTop = true;
                }
            }
        }
    }
}
