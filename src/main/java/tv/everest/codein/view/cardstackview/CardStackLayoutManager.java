/*
 * Lays out a card stack. Each layout draws up to visibleCount adapter items from topPosition, all
 * at full size with the top card added last. Each deeper card is scaled down and may be shifted up
 * or down. Touches come from CardStackView through onTouch: the top card follows the finger, and
 * on release it is either thrown off screen or animated back. A throw, whether by drag or by
 * swipe(...), ends by moving topPosition on by one and laying out again, so the next card comes
 * up. The animating and dragging flags keep gestures, throws and layouts from fighting over the
 * top card.
 */
package tv.everest.codein.view.cardstackview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays the adapter's items out as a stack of full-size cards, the top card at getTopPosition()
 * and up to visibleCount - 1 smaller ones under it. The top card leaves through swipe(...) or a
 * drag past swipeThreshold (a fraction of the view's size) in one of the allowed directions;
 * then the next card comes up and the listener hears of each step.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Hears every card event and is called without a null check, so it must not be null.
     */
    private final CardStackListener listener;
    /**
     * Distance in pixels a finger must move before a touch counts as a drag.
     */
    private final int touchSlop;
    private final float density;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private boolean swipeable = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private Interpolator overlayInterpolator = new LinearInterpolator();
    /**
     * Adapter index of the top card. It only grows, by one at the end of each throw.
     */
    private int topPosition;
    /**
     * Starts at -1 so that the first layout reports card 0 as having appeared.
     */
    private int appearedPosition = -1;
    /**
     * True while a throw animation runs. Touches and further swipe(...) calls are ignored
     * meanwhile.
     */
    private boolean animating;
    private boolean dragging;
    /**
     * Raw screen coordinates of the finger's down point, so moving the card does not change the
     * measured distance.
     */
    private float downX;
    private float downY;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        // Kept at 1 or more so the top card is always laid out.
        this.visibleCount = Math.max(1, visibleCount);
    }

    /** Offset in dp between stacked cards when they peek out (StackFrom Top or Bottom). */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    /**
     * Same as setDirections.
     */
    public void setDirection(List<Direction> directions) {
        setDirections(directions);
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    /** false blocks dragging until the next card has come up. */
    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    /** Shapes the drag ratio reported to onCardDragging. */
    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every layout rebuilds the stack from scratch around the current topPosition.
        detachAndScrapAttachedViews(recycler);
        // Exclusive end of the shown range. For example, with topPosition 5 and visibleCount 3, 10
        // items give 8 (positions 5 to 7) and 6 items give 6 (only position 5).
        int count = Math.min(topPosition + visibleCount, state.getItemCount());
        // Deepest card first, so the top card is added last and drawn above the others.
        for (int i = count - 1; i >= topPosition; i--) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            int depth = i - topPosition;
            // The top card keeps its transform while dragged or thrown, so a layout in mid-gesture
            // does not snap it back.
            if (depth == 0 && (animating || dragging)) continue;
            // Each level down multiplies the scale once more: depth 2 with 0.95 gives 0.9025.
            float scale = (float) Math.pow(scaleInterval, depth);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotation(0);
            view.setTranslationX(0);
            // Depth 2, 8 dp and density 3 give a shift of 48 px.
            float offset = depth * translationInterval * density;
            view.setTranslationY(stackFrom == StackFrom.Top ? -offset : stackFrom == StackFrom.Bottom ? offset : 0);
        }
        // Reports once per top position. Nothing is reported once the stack is exhausted.
        if (topPosition < state.getItemCount() && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition);
        }
    }

    public void swipe(SwipeAnimationSetting setting) {
        View top = findViewByPosition(topPosition);
        // Does nothing without a laid-out top card, during a throw, or when the method allows no
        // automatic swipes. The allowed directions list is not checked here.
        if (top == null || animating || !swipeableMethod.canSwipeAutomatically()) return;
        throwOut(top, setting.direction, setting.duration, setting.interpolator);
    }

    private void throwOut(final View top, final Direction direction, int duration, Interpolator interpolator) {
        animating = true;
        // One and a half times the view's size takes the card fully off screen even when it is
        // rotated.
        float w = getWidth() * 1.5f;
        float h = getHeight() * 1.5f;
        // Only the axis of the direction moves. The other keeps its current translation and
        // rotation.
        top.animate()
                .translationX(direction == Direction.Left ? -w : direction == Direction.Right ? w : top.getTranslationX())
                .translationY(direction == Direction.Top ? -h : direction == Direction.Bottom ? h : top.getTranslationY())
                .rotation(direction == Direction.Left ? -maxDegree : direction == Direction.Right ? maxDegree : top.getRotation())
                .setDuration(duration)
                .setInterpolator(interpolator)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        animating = false;
                        // Reported with the old position, before the increment.
                        listener.onCardDisappeared(top, topPosition);
                        topPosition++;
                        swipeable = true;
                        // Re-layout with the new topPosition brings up the next card and resets
                        // the scale of every card.
                        requestLayout();
                        listener.onCardSwiped(direction);
                    }
                })
                .start();
    }

    private Direction direction(float dx, float dy) {
        // Ties go to the horizontal axis, so no movement at all counts as Right.
        return Math.abs(dx) >= Math.abs(dy) ? (dx < 0 ? Direction.Left : Direction.Right) : (dy < 0 ? Direction.Top : Direction.Bottom);
    }

    /** Handles a touch on the stack; true while the top card is being dragged. */
    boolean onTouch(MotionEvent e) {
        // The down point is recorded before the checks below, so a gesture that starts while they
        // fail still measures from its real start.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getRawX();
            downY = e.getRawY();
            dragging = false;
        }
        View top = findViewByPosition(topPosition);
        if (top == null || animating || !swipeable || !swipeableMethod.canSwipeManually()
                || !(canScrollHorizontal || canScrollVertical)) {
            return false;
        }
        // An axis that cannot scroll adds no distance.
        float dx = canScrollHorizontal ? e.getRawX() - downX : 0;
        float dy = canScrollVertical ? e.getRawY() - downY : 0;
        // The larger share of the width or height that the finger has moved, capped at 1. For
        // example, 300 px across a 1000 px width gives 0.3, the default threshold.
        float ratio = Math.min(1f, Math.max(Math.abs(dx) / Math.max(1, getWidth()), Math.abs(dy) / Math.max(1, getHeight())));
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = e.getRawY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Until the finger passes the slop, the touch is left to the children.
                if (!dragging && Math.hypot(dx, dy) < touchSlop) return false;
                dragging = true;
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                // The card tilts in proportion to sideways travel: 500 px of 1000 at 20 degrees
                // gives 10.
                top.setRotation(maxDegree * dx / Math.max(1, getWidth()));
                listener.onCardDragging(direction(dx, dy), overlayInterpolator.getInterpolation(ratio));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                Direction direction = direction(dx, dy);
                // A drag far enough but in a direction not allowed also returns the card.
                if (ratio >= swipeThreshold && directions.contains(direction)) {
                    throwOut(top, direction, Duration.Normal.duration, new LinearInterpolator());
                } else {
                    top.animate().translationX(0).translationY(0).rotation(0).setDuration(Duration.Normal.duration).start();
                    listener.onCardCanceled();
                }
                return true;
        }
        // Other actions, such as extra pointers, count as handled only while a drag is in
        // progress.
        return dragging;
    }
}
