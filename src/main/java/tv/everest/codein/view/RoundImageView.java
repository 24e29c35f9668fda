/*
 * Clips the image to a rounded rectangle that covers the view's bounds. Each draw rebuilds one
 * reused path from the current size and radius, clips the canvas to it and lets the image view
 * draw inside. A radius of zero skips the clip, and a negative one uses half the shorter side.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a rectangle with rounded corners (8 dp unless a subclass changes radius).
 * A radius below 0 clips to a circle.
 */
public class RoundImageView extends AppCompatImageView {
    protected float radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A negative radius becomes half the shorter side: 100x60 gives 30, which is a circle only
        // when the view is square.
        float r = radius < 0 ? Math.min(getWidth(), getHeight()) / 2f : radius;
        if (r <= 0) {
            super.onDraw(canvas);
            return;
        }
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        // The clip is saved and restored so it does not leak into whatever the canvas draws after
        // this view.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
