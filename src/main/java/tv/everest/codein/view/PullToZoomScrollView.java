/*
 * A ScrollView that stretches its header and enlarges a separate zoom view when dragged down at
 * its top, then animates both back on release. onMeasure caches a fixed child chain: the first
 * child LinearLayout, its first child as the stretch container, and that container's first child
 * as the header. It also sizes the container once. Drag moves at scroll 0 call setT to grow the
 * container's height and setZoom to widen the zoom view. Release runs an ObjectAnimator on the "t"
 * property, which calls setT, and a ValueAnimator that shrinks the zoom view. Scrolling moves the
 * container by half the offset.
 */
package tv.everest.codein.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class PullToZoomScrollView extends ScrollView{
    private int currentScrollY = 0;// 当前滚动的偏移量，实际上 getScrollY返回的是距顶部的距离,顶部为0
    private float startY = 0;
    private float pullDistance = 0;
    private boolean pulledDown;
    private boolean touchStarted;// 是否开始touch
    private boolean headerHeightSet;
    private LinearLayout container;
    private ViewGroup zoomContainer;
    private ViewGroup headerView;
    private int initialWidth = 0;
    private int initialHeight = 0;
    private float maxZoomRatio = 2;// 最大放大比例
    private float zoomDurationFactor = 0.5f;// 缩放动画时长因子,乘以放大的宽度差即为动画时长
    private boolean zoomStarted = false;// 触摸放大是否开始了
    private float zoomFactor = 0.4f;// 放大因子,乘以下拉距离即为触摸放大的可视宽度
    private float zoomStartY = 0;//开始放大的起始位置y
    private int mScreenHeight;  //设备的屏幕高度
    private int maxHeaderHeight;//顶部背景的初始高度
    private ObjectAnimator reboundAnimator;
    private View zoomView;

    /**
     * Overscroll glow is turned off. The header height is half the screen height minus 90dp. For
     * example, a 1920px screen at density 3 gives 960 - 270 = 690px.
     */
    public PullToZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mScreenHeight = outMetrics.heightPixels;
        maxHeaderHeight=mScreenHeight/2- (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, context.getResources().getDisplayMetrics());
    }
    public void refresh() {

        // Only a new layout is requested; the header height is not set again because
        // headerHeightSet stays true.
        requestLayout();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These casts need the child chain described above. If the header is hidden on the first
        // measure, the height is set on a later measure once it becomes visible.
        container = (LinearLayout) getChildAt(0);
        zoomContainer = (ViewGroup) container.getChildAt(0);
        headerView = (ViewGroup) zoomContainer.getChildAt(0);
        if(!headerHeightSet && headerView.getVisibility() == VISIBLE){
            zoomContainer.getLayoutParams().height = maxHeaderHeight;
            headerHeightSet = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The base size is read lazily from the header's measured size. It is re-read while
        // either side is still 0, so onMeasure must have run before touches arrive.
        if (initialWidth <= 0 || initialHeight <= 0) {
            initialWidth = headerView.getMeasuredWidth();
            initialHeight = headerView.getMeasuredHeight();
        }

        switch (ev.getAction()) {
            // Clearing touchStarted and zoomStarted makes the next drag record fresh start points.
            // DOWN and CANCEL are not handled, so start points come from the first MOVE.
            case MotionEvent.ACTION_UP:
                if(headerView.getVisibility() == VISIBLE) {
                    if (pulledDown) {
                        reset();
                        pulledDown = false;
                    }
                    touchStarted = false;
                    zoomStarted = false;
                    animateZoomBack();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(headerView.getVisibility() == VISIBLE) {
                    // Pull distance is measured from the first MOVE that happens while the view is
                    // at its top.
                    if (currentScrollY <= 0) {
                        if (!touchStarted) {
                            startY = ev.getY();
                            touchStarted = true;
                        }
                        pullDistance = ev.getY() - startY;
                        if (pullDistance > 0) {
                            pulledDown = true;
                            // A quarter of the drag is passed as a negative value. For example, a
                            // 200px drag gives setT(-50), so the container becomes maxHeaderHeight
                            // + 50.
                            setT((int) - pullDistance / 4);
                        }
                    }
                    // The zoom origin is captured on MOVEs until zooming starts, but only while
                    // scrollY is 0.
                    if (!zoomStarted) {
                        if (getScrollY() != 0) {
                            break;
                        }
                        zoomStartY = ev.getY();// 触摸起点
                    }
                    // A drag 100px below the origin gives a zoom of 40. Upward drags give negative
                    // values and are skipped without starting the zoom.
                    int zoom = (int) ((ev.getY() - zoomStartY) * zoomFactor);
                    if (zoom < 0) {
                        break;
                    }
                    zoomStarted = true;
                    setZoom(zoom);// 缩放
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Public so the "t" animator can call it. The scroll is pinned to the top, and a value of 0 or
     * more leaves the height unchanged.
     */
    public void setT(int y) {
        if(headerView.getVisibility() == VISIBLE) {
            scrollTo(0,0);
            if (y < 0) {
                ViewGroup.LayoutParams layoutParams = zoomContainer.getLayoutParams();
                layoutParams.height = maxHeaderHeight - y;
                zoomContainer.requestLayout();
            }
        }
    }

    private void reset() {
        if(headerView.getVisibility() == VISIBLE) {
            // A new rebound is ignored while one is running.
            if (reboundAnimator!=null&&reboundAnimator.isRunning()) {
                return;
            }
            // The animation starts from the same value last given to setT, so it begins at the
            // current stretched height and runs for 150ms.
            reboundAnimator = ObjectAnimator.ofInt(this, "t", (int) - pullDistance / 4,
                    0);
            reboundAnimator.setDuration(150).start();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The stored offset feeds the at-top check in onTouchEvent.
        currentScrollY = t;
        if(t <= maxHeaderHeight && t >= 0 && !pulledDown){

            // Parallax effect: a scroll of 100 moves the container 50 down, using integer
            // division.
            zoomContainer.setTranslationY(t/2 );
        }

        // While a pull is active, any scroll is undone so the content stays at the top.
        if (pulledDown) {// 禁止滑动
            scrollTo(0, 0);
        }
    }

    public void setZoomView(View zoomViewIn) {
        zoomView=zoomViewIn;
    }

    /**
     * 进行缩放
     */
    private void setZoom(float delta) {
        // With no zoom view set, zooming and its rebound do nothing.
        if (zoomView == null || zoomView.getVisibility() != VISIBLE) {
            return;
        }
        // A frame that goes past the ratio is skipped, not clamped. With a width of 400 and a
        // ratio of 2, any delta above 400 is dropped.
        if((float)((initialWidth + delta) / (initialWidth * 1.0)) > maxZoomRatio){
            return;
        }

        ViewGroup.LayoutParams layoutParams = zoomView.getLayoutParams();
        layoutParams.width = (int) (initialWidth + delta);
        // The height scales by the same ratio. For example, 400x300 with a delta of 40 gives
        // 440x330, and a left margin of -20 keeps the growth centred. The params must be
        // MarginLayoutParams.
        layoutParams.height = (int) (initialHeight * ((initialWidth + delta) / initialWidth));
        ((MarginLayoutParams)layoutParams).setMargins(-(layoutParams.width - initialWidth) / 2, 0, 0, 0);
        zoomView.setLayoutParams(layoutParams);
    }

    /**
     * 回弹
     */
    private void animateZoomBack() {
        if (zoomView == null || zoomView.getVisibility() != VISIBLE)
            return;
        // The extra width in pixels sets both the start value and the duration. For example, 80px
        // animates from 80 to 0 over 40ms, calling setZoom each frame.
        float scale = zoomView.getMeasuredWidth() - initialWidth;
        ValueAnimator valueAnimator = ObjectAnimator
                .ofFloat(new float[] { scale, 0 }).setDuration((long) (scale * this.zoomDurationFactor));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoom((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }
}
