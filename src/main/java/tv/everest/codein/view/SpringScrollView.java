/*
 * A NestedScrollView whose content can be dragged past its top or bottom edge and springs back on
 * release. At an edge, move events shift the whole view by a third of the drag distance through
 * translationY and are consumed; on release a spring brings the translation back to 0. Scroll
 * changes also go to an optional ScrollListener, and onReachBottom fires once each time the bottom
 * is reached.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.dynamicanimation.animation.SpringAnimation;

public class SpringScrollView extends NestedScrollView {
    /**
     * 0 means no drag origin is recorded; it is set by the first move at an edge and reset on
     * release, on cancel, or when the drag reverses past the origin.
     */
    private float dragStartY;
    private SpringAnimation springAnimation;

    /**
     * Only one listener is kept; registering another replaces it.
     */
    public void registerOnScrollViewScrollToBottom(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void clearScrollListener() {
        this.scrollListener = null;
    }

    public SpringScrollView(Context context) {
        this(context, null);
    }

    public SpringScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The spring's final position is 0 translation, so releasing always returns the view to
        // its place.
        springAnimation = new SpringAnimation(this, SpringAnimation.TRANSLATION_Y, 0);
        springAnimation.getSpring().setStiffness(1000.0F);      //刚度
        // A damping ratio above 1 makes the return settle without bouncing.
        springAnimation.getSpring().setDampingRatio(2.0F);   //阻尼
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_MOVE:{
                // The top edge counts when scrollY is 0 or less.
                if(getScrollY()<=0 ){
                    //滚动到顶部时处理事件
                    if(dragStartY==0){
                        //记录按下时的de位置
                        dragStartY =  ev.getRawY();
                    }
                    if(ev.getRawY()-dragStartY>=0) {
                        // Example: a 90 px pull beyond the origin moves the view 30 px.
                        setTranslationY((ev.getRawY() - dragStartY) / 3);
                        return true;
                    }else{
                        // Dragging back past the origin drops the offset and lets the event scroll
                        // normally.
                        dragStartY=0;
                        springAnimation.cancel();
                        setTranslationY(0);
                        break;
                    }
                } else if(getScrollY()+getHeight()>=getChildAt(0).getMeasuredHeight()){
                    //滚动到底部
                    if(dragStartY==0){
                        dragStartY=ev.getRawY();
                        //记录按下时的de位置
                    }
                    if(ev.getRawY()-dragStartY<=0) {
                        //就是bottom，往上滑
                        setTranslationY((ev.getRawY() - dragStartY) / 3);
                        return true;
                    }else{
                        dragStartY=0;
                        springAnimation.cancel();
                        setTranslationY(0);
                        break;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:{
                // The spring starts only when there is an offset to undo.
                if(getTranslationY() != 0)
                    springAnimation.start();
                dragStartY = 0;
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private ScrollListener scrollListener;
    private int bottomReachCount;
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View view = (View)getChildAt(0);
        if (null != scrollListener) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
        // 如果到底了
        int thisViewHeight = getHeight() + getScrollY();
        // Exact equality: the bottom counts only when the visible bottom equals the child's
        // height.
        if(thisViewHeight == view.getHeight()) {
            // The counter keeps repeated scroll events at the bottom from firing onReachBottom
            // again; leaving the bottom resets it.
            bottomReachCount++;
            if (bottomReachCount == 1 && null != scrollListener) {
                scrollListener.onReachBottom();
            }

        } else {
            bottomReachCount = 0;
        }
    }

    public interface ScrollListener {
        void onReachBottom();
        void onScrolled(SpringScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
