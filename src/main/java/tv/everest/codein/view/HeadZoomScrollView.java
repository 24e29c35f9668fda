package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView whose head (the first child of its content) grows while the view is pulled down
 * at the top, and springs back on release.
 */
public class HeadZoomScrollView extends ScrollView {
    private float startY = -1;
    private View zoomView;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    private View head() {
        if (zoomView != null) return zoomView;
        View content = getChildAt(0);
        return content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                ? ((ViewGroup) content).getChildAt(0) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View head = head();
        if (head != null && head.getHeight() > 0) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() > 0) {
                        startY = -1;
                        break;
                    }
                    if (startY < 0) startY = ev.getY();
                    float pull = ev.getY() - startY;
                    if (pull > 0) {
                        float scale = 1 + pull / 2 / head.getHeight();
                        head.setPivotY(0);
                        head.setScaleX(scale);
                        head.setScaleY(scale);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = -1;
                    head.animate().scaleX(1).scaleY(1).setDuration(200).start();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
