package tv.everest.codein.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView ringed by a circular progress bar in percent. start() counts the progress down by
 * one percent every hundredth of setTimeMillis, reporting each step, down to 0, to the
 * ProgressListener with its id.
 */
public class CircleTextProgressbar extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress = 100;
    private long timeMillis;
    private int listenerWhat;
    private ProgressListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            progress = Math.max(0, progress - 1);
            invalidate();
            if (listener != null) listener.onProgress(listenerWhat, progress);
            if (progress > 0) postDelayed(this, timeMillis / 100);
        }
    };

    public interface ProgressListener {
        void onProgress(int what, float progress);
    }

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setProgressListener(int what, ProgressListener listener) {
        this.listenerWhat = what;
        this.listener = listener;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void start() {
        removeCallbacks(tick);
        if (timeMillis >= 100 && progress > 0) postDelayed(tick, timeMillis / 100);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth() / 2;
        rect.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(rect, paint);
        paint.setColor(getCurrentTextColor());
        canvas.drawArc(rect, -90, 360 * progress / 100, false, paint);
        super.onDraw(canvas);
    }
}
