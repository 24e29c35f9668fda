package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * FrameLayout that casts a soft shadow around its bounds.
 */
public class ICShadowLayout extends FrameLayout {

    public ICShadowLayout(Context context) {
        this(context, null);
    }

    public ICShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(ViewOutlineProvider.BOUNDS);
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}
