package tv.everest.codein.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * FrameLayout that casts a soft shadow around its bounds.
 */
public class ICShadowLayout extends FrameLayout {
    private float cornerRadius;

    public ICShadowLayout(Context context) {
        this(context, null);
    }

    public ICShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setElevation(4 * getResources().getDisplayMetrics().density);
    }

    public void setmCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateOutline();
    }

    public void setmShadowLimit(float shadowLimit) {
        setElevation(shadowLimit);
    }
}
