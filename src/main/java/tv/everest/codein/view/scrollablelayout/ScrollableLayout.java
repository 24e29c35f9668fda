package tv.everest.codein.view.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout whose pages report the inner view that scrolls through ScrollableView.
 */
public class ScrollableLayout extends LinearLayout {

    public interface ScrollableView {
        View getScrollableView();
    }

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
