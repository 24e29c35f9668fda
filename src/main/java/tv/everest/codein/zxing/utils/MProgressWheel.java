/*
 * Draws a 270-degree arc, then schedules its own redraw about every 16 ms while the view is shown.
 * Each frame's start angle comes from the uptime clock, so the arc turns once a second.
 */
package tv.everest.codein.zxing.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate spinner: an arc turning once a second while the view is shown.
 */
public class MProgressWheel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public MProgressWheel(Context context) {
        this(context, null);
    }

    public MProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp; for example, at density 2 it is 6 px.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float half = paint.getStrokeWidth() / 2;
        // The arc sits in a square centred in the view and is inset by half the stroke, so the
        // stroke stays inside. For example, a 200x100 view with a 6 px stroke gives the rect (53,
        // 3, 147, 97).
        rect.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        // The millisecond within the current second times 0.36 gives 0 to just under 360 degrees;
        // at 500 ms the start angle is 180.
        canvas.drawArc(rect, (SystemClock.uptimeMillis() % 1000) * 0.36f, 270, false, paint);
        // Once the view is hidden, the chain stops until something invalidates it again.
        if (isShown()) postInvalidateDelayed(16);
    }
}
