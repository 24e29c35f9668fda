package tv.everest.codein.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Camera preview surface kept at the 9:16 shape of a 720p portrait frame: its height follows its
 * width.
 */
public class P720GLSurfaceView extends GLSurfaceView {

    public P720GLSurfaceView(Context context) {
        super(context);
    }

    public P720GLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * 16 / 9);
    }
}
