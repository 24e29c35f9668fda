/*
 * Wraps a ViewPager and, at construction, uses reflection to replace its private mScroller with a
 * DurationScroller. Page changes made through setCurrentItem turn that scroller's skip-duration
 * flag on only for jumps of more than one page.
 */
package tv.everest.codein.util;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 只有在滑动两次以内才有有滑动效果,超过了就直接切换,去掉了过多的滑动动画.
 */
public class ViewPagerScrollerHolder {
    DurationScroller scroller;
    ViewPager viewPager;

    public ViewPagerScrollerHolder(ViewPager viewPager) {
        this.viewPager = viewPager;
        init();
    }

    /**
     * 设置滚动到第几个页卡，并根据设置页卡和当前页卡位置关系确定是否有切换效果
     *
     * @param position
     */
    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public DurationScroller getScroller() {
        return scroller;
    }

    /**
     * The flag is on only for this one pager call and is reset right after, so later scrolls are
     * unaffected. For example, from page 2 to 5 the gap is 3 and the flag is set; from 2 to 3 the
     * gap is 1 and it stays off.
     */
    public void setCurrentItem(int position, boolean animal) {
        if (Math.abs(viewPager.getCurrentItem() - position) > 1) {
            scroller.setSkipDuration(true);
            viewPager.setCurrentItem(position, animal);
            scroller.setSkipDuration(false);
        } else {
            scroller.setSkipDuration(false);
            viewPager.setCurrentItem(position, animal);
        }
    }

    /**
     * If the lookup or assignment fails, the error is printed and the pager keeps its own
     * scroller, while setSkipDuration calls still go to this unattached object.
     */
    private void init() {
        scroller = new DurationScroller(viewPager.getContext());
        try {
            Field reflectField = ViewPager.class.getDeclaredField("mScroller");
            reflectField.setAccessible(true);
            reflectField.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
