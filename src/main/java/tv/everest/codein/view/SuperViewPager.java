/*
 * A ViewPager whose page changes go through a DurationScroller taken from a
 * ViewPagerScrollerHolder. Jumps across more than one page set the scroller's skip-duration flag
 * for the call, while moves to a neighboring page clear it.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import tv.everest.codein.util.DurationScroller;
import tv.everest.codein.util.ViewPagerScrollerHolder;

public class SuperViewPager extends ViewPager {

    private ViewPagerScrollerHolder scrollHelper;

    public SuperViewPager(Context context) {
        this(context, null);
    }

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 创建辅助类，传入ViewPager对象
        this.scrollHelper = new ViewPagerScrollerHolder(this);
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form always asks for smooth scrolling.
        this.setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // 获取Scroller对象
        DurationScroller scroller = scrollHelper.getScroller();
        // 判断当前位置和目标位置是否不相邻
        boolean switchContinuous = Math.abs(getCurrentItem() - item) > 1;
        // 不相邻时，跳转期间跳过滚动时长
        if (switchContinuous) {
            scroller.setSkipDuration(true);
            super.setCurrentItem(item, smoothScroll);
            // The flag is cleared right after the call, so it holds for this jump only.
            scroller.setSkipDuration(false);
        } else {
            scroller.setSkipDuration(false);
            super.setCurrentItem(item, smoothScroll);
        }
    }
}
