package tv.everest.codein.util;

import android.content.Context;
import android.widget.Scroller;

/**
 * The pager's scroller: while skipping, a scroll ends at once instead of animating.
 */
public class DurationScroller extends Scroller {
    private boolean skipDuration;

    public DurationScroller(Context context) {
        super(context);
    }

    public void setSkipDuration(boolean skipDuration) {
        this.skipDuration = skipDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, skipDuration ? 0 : duration);
    }
}
