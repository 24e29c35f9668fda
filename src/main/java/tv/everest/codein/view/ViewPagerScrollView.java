/*
 * Horizontal scroll view that snaps page by page among the children of its single inner container.
 * Each measure pass records the left edge of every child with positive width. When the finger
 * lifts, a drag longer than a quarter of the view's width moves to the previous or next recorded
 * edge, and a shorter drag snaps back to the current one. next, previous and selectPage move the
 * same index from code.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

public class ViewPagerScrollView extends HorizontalScrollView {
    private int childCount = 0;// 子控件数量
    private ViewGroup container = null; // 内层的容器
    private int downX = 0;// 手指按下时的X坐标
    private int currentIndex = 0; // 当前位于的子控件索引，从0开始
    /**
     * Left edges only of children with width above 0, so its indices can differ from the
     * container's child indices; currentIndex points into this list.
     */
    private ArrayList<Integer> childLefts = new ArrayList<Integer>();

    public ViewPagerScrollView(Context context) {
        super(context);
        init();
    }

    public ViewPagerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewPagerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // 隐藏水平滑动条
        this.setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth and getLeft return values from the last layout pass, not from this measure, so
        // the list holds entries only after a layout has happened.
        getChildInfo();
    }

    public void getChildInfo(){
        this.container = (ViewGroup) this.getChildAt(0); // 第一个子控件是内层的容器
        if (this.container != null) {
            this.childCount = this.container.getChildCount();
            childLefts.clear();
            for (int i = 0; i < this.childCount; i++) { // 遍历各个子控件，记录它们左边的坐标，为了实现后面的滑动定位
                if (this.container.getChildAt(i).getWidth() > 0) // 只有宽度大于0的子控件才加入计算
                    childLefts.add(this.container.getChildAt(i).getLeft());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // 手指按下
            case MotionEvent.ACTION_DOWN:
                this.downX = (int) ev.getX();
                break;
            // 手指抬起或者取消
            case MotionEvent.ACTION_UP:
            // Threshold example: a width of 800 gives 200, so a 250px drag to the right goes to
            // the previous page and a 150px one snaps back.
            case MotionEvent.ACTION_CANCEL:
                // 当手指按下和抬起的距离达到一定的程度，则进行滚动
                if (Math.abs(ev.getX() - this.downX) > (this.getWidth() / 4)) {
                    // 小于0即手指从右边向左边滑动
                    if ((ev.getX() - this.downX) > 0)
                        this.scrollToPrevious();
                    else
                        this.scrollToNext();
                } else
                    this.snapToCurrent();
                // 抬起或取消时自行处理滚动，不交给super
                return true;
        }
        return super.onTouchEvent(ev);
    }

    // 回滚到当前所在页
    private void snapToCurrent() {
        // Scrolls to 10px left of the recorded edge; e.g. edge 300 gives scrollX 290.
        this.smoothScrollTo(this.childLefts.get(this.currentIndex) - 10, 0);
    }
    // 滚动到下一个页面
    private void scrollToNext() {
        // At the last page the index stays put and nothing scrolls.
        if (this.currentIndex < (this.childCount - 1)) {
            ++this.currentIndex;// 当前所在页面加1
            this.smoothScrollTo(this.childLefts.get(this.currentIndex) - 10, 0);
        }
    }
    // 滚动到上一个页面
    private void scrollToPrevious() {
        // At the first page the index stays put and nothing scrolls.
        if (this.currentIndex > 0) {
            --this.currentIndex;// 当前所在页面减1
            this.smoothScrollTo(this.childLefts.get(this.currentIndex) - 10, 0);
        }
    }

    public void next(){
        scrollToNext();
    }

    public void previous(){
        scrollToPrevious();
    }

    public boolean selectPage(int index) {
        // Index 0 and childCount-1 are rejected and return false. This scroll goes to the exact
        // edge, without the 10px shift the snap methods use.
        if (index > 0 && index < (this.childCount - 1)) {
            this.smoothScrollTo(this.childLefts.get(index), 0);
            this.currentIndex = index;
            return true;
        }
        return false;
    }

}
