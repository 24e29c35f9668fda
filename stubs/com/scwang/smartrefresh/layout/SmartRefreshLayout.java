// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): lays out its content like a FrameLayout
// and hides header children. A drag released past the touch slop calls onRefresh (down, content at
// its top) or onLoadMore (up, content at its end); finishRefresh/finishLoadMore reset the state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /**
     * This stub ignores the delay and sets the state back to None at once, whereas the library
     * finishes after the given milliseconds.
     */
    public RefreshLayout finishRefresh(int delayed) {
        state = RefreshState.None;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        state = RefreshState.None;
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader) {
            child.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && state == RefreshState.None) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > slop && enableRefresh && refreshListener != null && !contentCanScroll(-1)) {
                state = RefreshState.Refreshing;
                refreshListener.onRefresh(this);
            } else if (dy < -slop && enableLoadMore && loadMoreListener != null && !contentCanScroll(1)) {
                state = RefreshState.Loading;
                loadMoreListener.onLoadMore(this);
            }
        }
        // Every event still reaches the children here, whereas the library takes over the drag and
        // moves the content along with the header.
        return super.dispatchTouchEvent(ev);
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshHeader) && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }
}
