/*
 * Draws a thin square frame with a short inward tick at the middle of each side, measuring itself
 * 60 dp square whatever its parent offers; the size and stroke width are fixed once from the
 * screen density.
 */
package tv.everest.codein.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Square focus frame shown where the camera preview was tapped; it is 60 dp wide whatever its
 * layout size.
 */
public class FoucsView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public FoucsView(Context context) {
        this(context, null);
    }

    public FoucsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 2.0 this is 120 px; the cast drops any fraction.
        size = (int) (60 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.rgb(0xee, 0x16, 0x16));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The half-stroke inset keeps the whole line inside the bounds: a 3 px stroke on a 180 px
        // view runs from 1.5 to 178.5.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
        // Also used as the vertical centre, which works only because onMeasure keeps the view
        // square; at 180 px, c is 90 and each tick is 22.5 px long.
        float c = getWidth() / 2f;
        float tick = getWidth() / 8f;
        canvas.drawLine(c, 0, c, tick, paint);
        canvas.drawLine(c, getHeight() - tick, c, getHeight(), paint);
        canvas.drawLine(0, c, tick, c, paint);
        canvas.drawLine(getWidth() - tick, c, getWidth(), c, paint);
    }
}
