/*
 * Keeps three matrices: base fits the drawable into the padded view, supp carries user zoom and
 * pan, and draw is base followed by supp. Every gesture edits supp and then calls apply, which
 * rebuilds draw, pulls the image back to cover or centre it, and installs it on the view. update
 * recomputes base and clears supp whenever the drawable or view size changes. onTouch feeds the
 * scale detector first and runs the tap, double-tap and scroll detector only while no pinch is in
 * progress.
 */
package tv.everest.codein.imagepreview.photoview2;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Gives an ImageView zoom and pan: the image is fitted to the view, pinched between 1x and 3x,
 * double tap toggles 1x and 2x, a zoomed image can be dragged, and a single tap reaches the
 * OnViewTapListener.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    private static final float MAX_SCALE = 3f;
    private final ImageView imageView;
    /**
     * Fit-to-view matrix; stays identity until both the drawable and the view have a positive
     * size.
     */
    private final Matrix base = new Matrix();
    /**
     * User zoom and pan, applied on top of base. Its scale is relative to the fitted size, so 1
     * means fitted.
     */
    private final Matrix supp = new Matrix();
    /**
     * Scratch matrix handed to setImageMatrix; rebuilt from base and supp on every apply.
     */
    private final Matrix draw = new Matrix();
    private final RectF rect = new RectF();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private OnViewTapListener tapListener;

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public PhotoViewAttacher(ImageView view) {
        imageView = view;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setOnTouchListener(this);
        view.addOnLayoutChangeListener(this);
        gestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) tapListener.onViewTap(imageView, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float drift around 1. Example: at 2.5x the target is 1,
                // so supp scales by 0.4 about the tap point.
                float target = getScale() > 1.01f ? 1f : 2f;
                supp.postScale(target / getScale(), target / getScale(), e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // GestureDetector distances are the old position minus the new one, so they are
                // negated to move the image with the finger.
                supp.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
        scaler = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The product is clamped to 1..3x and then divided back into a step. Example: at
                // 2.8x with factor 1.2 the product 3.36 becomes 3, so the step is about 1.071.
                float f = Math.max(1f, Math.min(MAX_SCALE, getScale() * d.getScaleFactor())) / getScale();
                supp.postScale(f, f, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        tapListener = listener;
    }

    public float getScale() {
        // Zoom is always uniform, so the x scale stands for both axes.
        float[] v = new float[9];
        supp.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** Fits the drawable to the view again and drops any zoom. */
    public void update() {
        Drawable d = imageView.getDrawable();
        int w = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int h = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // Both matrices are reset first, so with no drawable or a zero-sized view the image is
        // drawn unscaled and any zoom is lost.
        base.reset();
        supp.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && w > 0 && h > 0) {
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        draw.set(base);
        draw.postConcat(supp);
        Drawable d = imageView.getDrawable();
        if (d != null) {
            // Keeps the image covering the view on each axis where it is larger, centred where not.
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            draw.mapRect(rect);
            float w = imageView.getWidth();
            float h = imageView.getHeight();
            // Example: in a 1000-wide view, an 800-wide image at left 50 moves by 50 so it sits at
            // 100. A wider image with left 20 moves by -20 so its edge meets 0.
            float dx = rect.width() <= w ? (w - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < w ? w - rect.right : 0;
            float dy = rect.height() <= h ? (h - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < h ? h - rect.bottom : 0;
            // The correction goes into supp as well as draw, so the next gesture starts from the
            // corrected position.
            supp.postTranslate(dx, dy);
            draw.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(draw);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean zoomed = getScale() > 1.01f;
        // While zoomed or pinching, the parent, for example a ViewPager, is told not to take the
        // touch, so panning does not turn pages.
        if (v.getParent() != null) v.getParent().requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
        scaler.onTouchEvent(event);
        // The gesture detector is skipped mid-pinch, so a two-finger scale does not also scroll or
        // count as a tap.
        if (!scaler.isInProgress()) gestures.onTouchEvent(event);
        // Returning true keeps the whole touch sequence coming here after ACTION_DOWN.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Refits only when the width or height changes. A move with the same size keeps the
        // current zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) update();
    }
}
