package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView drawn as a circle (style 0, the default) or, with style 1, as a rectangle with
 * corners of the given radius. setCircle(false) turns the clipping off.
 */
public class YLCircleImageView extends RoundImageView {
    private boolean circle = true;
    private int styleType;
    private float cornerRadius;

    public YLCircleImageView(Context context) {
        this(context, null);
    }

    public YLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        apply();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        apply();
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
        apply();
    }

    public void setRadius(float radius) {
        cornerRadius = radius;
        apply();
    }

    private void apply() {
        radius = !circle ? 0 : styleType == 0 ? -1 : cornerRadius;
        invalidate();
    }
}
