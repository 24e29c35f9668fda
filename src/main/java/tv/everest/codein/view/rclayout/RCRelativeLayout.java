/*
 * Clips to a circle of half the shorter side. With clipBackground set, draw clips both background
 * and children; otherwise dispatchDraw clips the children only. Afterwards a ring with the stroke
 * paint is drawn unclipped, as long as roundAsCircle is set and the stroke width is above zero.
 * Each setter asks for a redraw, and the path is rebuilt on every clip.
 */
package tv.everest.codein.view.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that can clip its children (and, with clipBackground, its background) to a
 * circle and ring it with a stroke.
 */
public class RCRelativeLayout extends RelativeLayout {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean roundAsCircle;
    private boolean clipBackground;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layouts default to skipping their own draw when there is no background. Clearing this
        // flag keeps draw, and its clip, on the drawing path.
        setWillNotDraw(false);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        invalidate();
    }

    public void setClipBackground(boolean clipBackground) {
        this.clipBackground = clipBackground;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private void clip(Canvas canvas) {
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, radius(), Path.Direction.CW);
        canvas.clipPath(path);
    }

    @Override
    public void draw(Canvas canvas) {
        // Without both flags no clip is applied here, and dispatchDraw decides instead.
        if (!roundAsCircle || !clipBackground) {
            super.draw(canvas);
            return;
        }
        int save = canvas.save();
        clip(canvas);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        // In clipBackground mode draw has already clipped, so the children are not clipped twice.
        if (roundAsCircle && !clipBackground) clip(canvas);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        // The stroke width is zero until set, which draws no ring.
        float w = strokePaint.getStrokeWidth();
        if (roundAsCircle && w > 0) {
            // Half the width is taken off the radius so the stroke stays inside the bounds: at
            // 100x100 with width 4 it is centred on 48 and spans 46 to 50.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius() - w / 2, strokePaint);
        }
    }
}
