/*
 * Moves itself with its own view transform properties. animateTo sets the pivot to the top-left
 * corner and runs scale and translation between full size and thumbRect for 300 ms, reporting
 * alpha along the way. Drags set the pivot to the centre instead. onInterceptTouchEvent records
 * where a touch went down and takes over a mostly vertical single-finger move. onTouchEvent then
 * follows the finger, and on release either hands the exit to OnTransformOutListener or springs
 * back over 200 ms. Each listener interface has several method names, and every name is called at
 * each event.
 */
package tv.everest.codein.imagepreview.wight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Preview container that grows out of a thumbnail rect (transformIn), shrinks back into it
 * (transformOut) and, when dragging is on, follows a vertical drag: it shrinks and fades with the
 * distance, and a release beyond the sensitivity (a fraction of its height) asks to leave through
 * OnTransformOutListener; a shorter drag springs back. The fade is reported as an alpha of 0..255.
 */
public class SmoothLayout extends FrameLayout {
    /**
     * Compared with getLocationOnScreen, so it is in screen coordinates. If null, the animations
     * keep scale 1 and no offset.
     */
    private Rect thumbRect;
    private boolean dragEnabled;
    /**
     * Fraction of the height a released drag must pass to leave. It stays 0.2 unless setDrag
     * receives a positive value.
     */
    private float sensitivity = 0.2f;
    private AlphaChangeListener alphaListener;
    private OnTransformOutListener transformOutListener;
    private DragListener dragListener;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * Smallest vertical move, in pixels, that counts as a drag.
     */
    private final int touchSlop;

    public enum Status {
        TRANSFORM_IN, TRANSFORM_OUT
    }

    /** Callers name the callback differently; each name is called. */
    public interface OnStatusListener {
        default void onTransformCompleted(Status status) {
        }

        default void onStatusChanged(Status status) {
        }

        default void onStatusChange(Status status) {
        }
    }

    public interface AlphaChangeListener {
        default void onAlphaChange(int alpha) {
        }

        default void onAlphaChanged(int alpha) {
        }
    }

    public interface OnTransformOutListener {
        void onTransformOut();
    }

    public interface DragListener {
        default void onStartDrag() {
        }

        default void onStopDrag() {
        }

        default void onDragStart() {
        }

        default void onDragEnd() {
        }
    }

    public SmoothLayout(Context context) {
        this(context, null);
    }

    public SmoothLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setThumbRect(Rect rect) {
        thumbRect = rect;
    }

    public void setDrag(boolean enabled, float sensitivity) {
        dragEnabled = enabled;
        if (sensitivity > 0) this.sensitivity = sensitivity;
    }

    /**
     * Same as setDrag.
     */
    public void setDragParams(boolean enabled, float sensitivity) {
        setDrag(enabled, sensitivity);
    }

    public void setAlphaChangeListener(AlphaChangeListener listener) {
        alphaListener = listener;
    }

    public void setTransformOutListener(OnTransformOutListener listener) {
        transformOutListener = listener;
    }

    public void setOnDragListener(DragListener listener) {
        dragListener = listener;
    }

    public void transformIn(OnStatusListener listener) {
        animateTo(false, Status.TRANSFORM_IN, listener);
    }

    public void transformOut(OnStatusListener listener) {
        animateTo(true, Status.TRANSFORM_OUT, listener);
    }

    private void alpha(int alpha) {
        if (alphaListener != null) {
            // Both names are called on every change, so a listener may override either one.
            alphaListener.onAlphaChange(alpha);
            alphaListener.onAlphaChanged(alpha);
        }
    }

    /** Animates between the full view (t = 0) and the thumbnail rect (t = 1). */
    private void animateTo(final boolean toThumb, final Status status, final OnStatusListener listener) {
        // Posting lets a page that is not yet laid out get its size and screen position first. If
        // the width is still 0, the scale falls back to 1.
        post(new Runnable() {
            @Override
            public void run() {
                // The current transform as seen with the pivot at the top left corner.
                float s = getScaleX();
                // Folds the pivot into the translation. Example: scale 0.5, pivot 500 and
                // translation 0 give cx = 250, the left edge's offset with a top-left pivot.
                float cx = getTranslationX() + getPivotX() * (1 - s);
                float cy = getTranslationY() + getPivotY() * (1 - s);
                int[] loc = new int[2];
                getLocationOnScreen(loc);
                Rect r = thumbRect;
                // Scale comes from the width alone and is used for both axes. Example: a 270-wide
                // thumbnail over a 1080-wide view gives 0.25.
                final float scale = r == null || getWidth() == 0 ? 1f : (float) r.width() / getWidth();
                // loc minus cx is the untransformed screen position, so tx is the shift that puts
                // the left edge on the thumbnail's left edge.
                final float tx = r == null ? 0 : r.left - (loc[0] - cx);
                final float ty = r == null ? 0 : r.top - (loc[1] - cy);
                // Shrinking starts from the current transform, which may be mid-drag, while
                // growing always starts from the thumbnail.
                final float s0 = toThumb ? s : scale;
                final float x0 = toThumb ? cx : tx;
                final float y0 = toThumb ? cy : ty;
                final float s1 = toThumb ? scale : 1;
                final float x1 = toThumb ? tx : 0;
                final float y1 = toThumb ? ty : 0;
                // A top-left pivot makes the translations computed above exact. A drag later sets
                // the centre pivot again.
                setPivotX(0);
                setPivotY(0);
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator a) {
                        float f = (float) a.getAnimatedValue();
                        setScaleX(s0 + (s1 - s0) * f);
                        setScaleY(s0 + (s1 - s0) * f);
                        setTranslationX(x0 + (x1 - x0) * f);
                        setTranslationY(y0 + (y1 - y0) * f);
                        // Alpha rises from 0 to 255 while growing in and falls from 255 to 0 while
                        // shrinking out.
                        alpha((int) (255 * (toThumb ? 1 - f : f)));
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (listener != null) {
                            listener.onTransformCompleted(status);
                            listener.onStatusChanged(status);
                            listener.onStatusChange(status);
                        }
                    }
                });
                animator.start();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Multi-finger touches are left to the child, so a pinch on a PhotoView is not taken as a
        // drag.
        if (!dragEnabled || ev.getPointerCount() > 1) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used, so the offsets stay correct while this view itself
            // moves.
            downX = ev.getRawX();
            downY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getRawX() - downX;
            float dy = ev.getRawY() - downY;
            // Takes the touch only for a move that is mainly vertical and past the slop. Example:
            // with slop 24, dy 30 and dx 10 is taken, but dy 30 and dx 40 is not.
            return Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragEnabled) return super.onTouchEvent(ev);
        // downX and downY come from the ACTION_DOWN seen in onInterceptTouchEvent.
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        // Example: in a 2000-high view, a drag of 500 gives a fraction of 0.25, so the scale
        // becomes 0.875 and the alpha 191. The fraction is capped at 1.
        float fraction = getHeight() == 0 ? 0 : Math.min(1f, Math.abs(dy) / getHeight());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    if (dragListener != null) {
                        dragListener.onStartDrag();
                        dragListener.onDragStart();
                    }
                }
                // A centre pivot makes the shrink close in on the middle while the translation
                // follows the finger.
                setPivotX(getWidth() / 2f);
                setPivotY(getHeight() / 2f);
                setTranslationX(dx);
                setTranslationY(dy);
                setScaleX(1 - fraction / 2);
                setScaleY(1 - fraction / 2);
                alpha((int) (255 * (1 - fraction)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release with no move in between is not a drag and changes nothing.
                if (!dragging) return true;
                dragging = false;
                if (dragListener != null) {
                    dragListener.onStopDrag();
                    dragListener.onDragEnd();
                }
                // Example: with sensitivity 0.2, a release at 0.25 leaves. At 0.15, or when no out
                // listener is set, the view springs back and the alpha returns to 255.
                if (fraction > sensitivity && transformOutListener != null) {
                    transformOutListener.onTransformOut();
                } else {
                    animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(200).start();
                    alpha(255);
                }
                return true;
        }
        return true;
    }
}
