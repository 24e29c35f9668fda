/*
 * Draws three white rings, 1 dp thick, that grow from the centre to the edge of the shorter side
 * while fading, each a third of the cycle behind the one before. Every frame works out each ring's
 * phase from the uptime clock. It then asks to be drawn again 16 ms later, but only while the view
 * is on screen, so the animation stops when the view is hidden.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three rings that keep spreading out from the centre and fading, while the view is shown.
 */
public class RippleView extends View {
    private static final long PERIOD = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // Phase in [0, 1). For example, with now % 3000 = 1500, ring 0 gets 0.5, ring 1 gets
            // (1500 + 1000) % 3000 / 3000 ≈ 0.83 and ring 2 gets (1500 + 2000) % 3000 / 3000 ≈
            // 0.17.
            float f = ((now + i * PERIOD / 3) % PERIOD) / (float) PERIOD;
            // Alpha falls as the ring grows: phase 0.5 gives 127.
            paint.setColor(Color.argb((int) (255 * (1 - f)), 255, 255, 255));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
        if (isShown()) postInvalidateDelayed(16);
    }
}
