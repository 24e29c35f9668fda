/*
 * Nested scroll view that forwards every scroll change to a registered listener and signals once
 * each time the content reaches the bottom. onScrollChanged calls onScrolled first, then compares
 * the scroll position with the full range. scrollCount, kept across calls, stays above zero while
 * the view remains at the bottom, so repeated scroll events there do not signal again.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class ScrollBottomScrollView extends NestedScrollView {

    private ScrollBottomListener listener;
    private int scrollCount;

    public void registerOnScrollViewScrollToBottom(ScrollBottomListener scrollViewScrollToBottom) {
        this.listener = scrollViewScrollToBottom;
    }

    public void clearListener() {
        this.listener = null;
    }

    public ScrollBottomScrollView(Context context) {
        this(context, null);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollBottomScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The view must hold a child, and that child's layout params must be margin params, or the
        // cast below fails.
        View view = getChildAt(0);

        if (listener != null) {
            listener.onScrolled(this, l, t, oldl, oldt);
        }
        // Bottom means the full scroll range, counting the child's margins and this view's padding:
        // with a 2000 px child and an 800 px viewport, the bottom is at scrollY 1200.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (getScrollY() == view.getHeight() + lp.topMargin + lp.bottomMargin
                - (getHeight() - getPaddingTop() - getPaddingBottom())) {
            scrollCount += 1;
            if (scrollCount == 1) {
                if (listener != null) {
                    listener.onScrollToBottom();
                }
            }
        } else {
            // Leaving the bottom resets the count, so the next arrival fires onScrollToBottom
            // again.
            scrollCount = 0;
        }
    }

    public interface ScrollBottomListener {
        void onScrollToBottom();
        void onScrolled(ScrollBottomScrollView scrollView, int l, int t, int oldl, int oldt);
    }

}
