/*
 * An endless loading spinner drawn as one round-capped arc whose start rotates while its length
 * grows and then shrinks. The constructor posts a Runnable that updates both angles every 10 ms
 * and invalidates; onDraw only paints the current angles.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import tv.everest.codein.R;
import tv.everest.codein.util.AppUtils;

public class SimpleArcProgress extends View {
    private Paint paint = new Paint();
    private int arcColor;
    private float strokeWidth;
    private int startAngle = 10;
    private RectF arcRect  = new RectF();
    private int sweepAngle = 50;
    /**
     * True while the arc grows; it flips each time the start angle wraps around.
     */
    private boolean flag = true;

    public SimpleArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SimpleArcProgress, 0, 0);
        try {
            // Falls back to a 2 dp stroke and a fixed color when the attributes are absent.
            strokeWidth = ta.getDimension(0, AppUtils.dip2px(2));
            arcColor = ta.getColor(1, Color.parseColor("#BBFB3B"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ta.recycle();
        }
        post(animationRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setColor(arcColor);
        paint.setStrokeWidth(strokeWidth);
        // Insets the oval by the stroke width on every side so the stroke is not clipped at the
        // view's edges.
        arcRect.set(paint.getStrokeWidth(), paint.getStrokeWidth(),
                getWidth() - paint.getStrokeWidth(), getHeight() - paint.getStrokeWidth());
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);

    }

    Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            // startAngle climbs 10 per tick; once it reaches 360 it resets to 10 and the growth
            // direction flips.
            if (startAngle < 360) {
                startAngle += 10;
            } else {
                startAngle = 10;
                flag = !flag;
            }
            if (flag) {
                // While growing, the sweep follows the start: at start 180, 50 + 180 * 260 / 360 =
                // 180.
                if (sweepAngle < 310)
                    sweepAngle = 50 + startAngle * 260 / 360 ;
            } else {
                if (sweepAngle > 50) {
                    // While shrinking, the start advances 25 per tick in all; at start 190 the
                    // sweep is 310 - 190 * 260 / 360 = 310 - 137 = 173.
                    startAngle += 15;
                    sweepAngle = 310 - startAngle * 260 / 360 ;
                }
            }
            // Clamps both angles to the range the formulas above assume.
            if (startAngle > 360) {
                startAngle = 360;
            }
            if (sweepAngle > 310) {
                sweepAngle = 310;
            }
            invalidate();
            // Reposts itself, so a new frame is requested every 10 ms.
            postDelayed(this, 10);
        }
    };

}
