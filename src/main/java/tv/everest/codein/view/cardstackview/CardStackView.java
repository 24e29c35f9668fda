/*
 * Routes touches to a CardStackLayoutManager before normal RecyclerView handling, so the top card
 * can be dragged. A touch the manager claims is consumed.
 */
package tv.everest.codein.view.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for a CardStackLayoutManager, passing it the touches that drag the top card.
 */
public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean drag(MotionEvent e) {
        return getLayoutManager() instanceof CardStackLayoutManager
                && ((CardStackLayoutManager) getLayoutManager()).onTouch(e);
    }

    public void refreshLayout() {
        // Forces a new stack layout, for example after layout manager settings change.
        if (getLayoutManager() != null) getLayoutManager().requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Claiming the down event keeps this view receiving the moves that follow, even when no
        // child took the touch.
        return drag(e) || e.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(e);
    }
}
