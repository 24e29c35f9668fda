/*
 * Keeps one or two values in 0..100 and draws a grey track with a darker span and round thumbs.
 * Positions map to values through xOf and valueAt, which leave one thumb radius of margin at each
 * end. Touches move the nearest thumb, and every change, from code or touch, is reported through
 * changed.
 */
package tv.everest.codein.view.rangseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar over 0..100 in whole steps. setValue makes it a range with two thumbs; setProgress
 * makes it a single thumb, whose value is reported as the left one.
 */
public class RangeSeekBar extends View {
    private static final float MIN = 0;
    private static final float MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float left = MIN;
    private float right = MAX;
    private boolean single;
    private boolean touchingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setValue(float leftValue, float rightValue) {
        single = false;
        // Arguments given in either order still keep left at or below right.
        left = clamp(Math.min(leftValue, rightValue));
        right = clamp(Math.max(leftValue, rightValue));
        changed(false);
    }

    public void setProgress(float value) {
        single = true;
        // Leaves right as it was. Single mode reports left for both values.
        left = clamp(value);
        changed(false);
    }

    private float clamp(float v) {
        return Math.max(MIN, Math.min(MAX, v));
    }

    private void changed(boolean fromUser) {
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, single ? left : right, fromUser);
    }

    private float xOf(float value) {
        // Value to x. With width 300 and a radius of 36 the track is 228, so 50 lands at 36 + 114
        // = 150.
        return thumbRadius + (getWidth() - 2 * thumbRadius) * (value - MIN) / (MAX - MIN);
    }

    private float valueAt(float x) {
        float track = getWidth() - 2 * thumbRadius;
        // x back to a value, rounded to a whole step and clamped. A view too narrow for its thumbs
        // reads as MIN.
        return track <= 0 ? MIN : clamp(Math.round(MIN + (x - thumbRadius) / track * (MAX - MIN)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (3 * thumbRadius), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(MIN), y, xOf(MAX), y, paint);
        paint.setColor(Color.DKGRAY);
        // In single mode the dark span runs from the start to the thumb; otherwise it runs between
        // the thumbs.
        canvas.drawLine(single ? xOf(MIN) : xOf(left), y, single ? xOf(left) : xOf(right), y, paint);
        canvas.drawCircle(xOf(left), y, thumbRadius, paint);
        if (!single) canvas.drawCircle(xOf(right), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearest thumb is picked and ties go left. With left 20 and right 60, a touch
                // at 40 is equally close to both, so the left thumb moves.
                touchingLeft = single || Math.abs(value - left) <= Math.abs(value - right);
                // Stops scrolling parents from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTouch(this, touchingLeft);
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                // In range mode a thumb cannot pass the other; a touch beyond it leaves the two
                // equal.
                if (touchingLeft) left = single ? value : Math.min(value, right);
                else right = Math.max(value, left);
                // Reports on every move, even when the rounded value has not changed.
                changed(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTouch(this, touchingLeft);
                return true;
        }
        return true;
    }
}
