/*
 * Dot indicator for a ViewPager: one circle per adapter page in the normal colour, with a
 * selected-colour circle drawn over them at the current page. Colours, radius, spacing and
 * follow-scroll come from styleable attributes read by index. setViewPager must be called before
 * the view is measured or drawn, since onMeasure and onDraw read the pager's adapter count. With
 * followScroll the selected dot slides with the scroll offset; otherwise it jumps when a page is
 * selected.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import tv.everest.codein.R;
import tv.everest.codein.util.AppUtils;

/**
 * ViewPage指示器
 */

public class ViewPagerIndicator extends View {
    private Paint paint;
    private ViewPager mViewPager;
    private int mNormalColor;
    private int selectedColor;
    /**
     * radius and spacing are -1 when their attributes are absent.
     */
    private int radius;
    private int spacing;
    private boolean followScroll;
    private float positionOffset;
    private int mPosition;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attributeSet) {
        paint = new Paint();
        paint.setAntiAlias(true);

        TypedArray a=context.obtainStyledAttributes(attributeSet,R.styleable.ViewPagerIndicator);
        // Indices: 3 normal colour, 4 selected colour, 2 radius, 1 spacing, 0 followScroll. Both
        // colours fall back to the same R.color.ww_ffffff, so without attributes the two kinds of
        // dot look alike.
        mNormalColor=a.getColor(3
                ,AppUtils.getColor(R.color.ww_ffffff));

        selectedColor=a.getColor(4
                ,AppUtils.getColor(R.color.ww_ffffff));

        radius=a.getDimensionPixelSize(2,-1);

        spacing=a.getDimensionPixelSize(1,-1);

        followScroll=a.getBoolean(0,false);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count=mViewPager.getAdapter().getCount();
        // The measure specs are ignored; e.g. 3 pages, radius 5, spacing 10 give width 3*10+2*10 =
        // 50 and height 10.
        int width=count*radius*2+(count-1)*spacing;
        int height=radius*2;
        setMeasuredDimension(width,height);
    }

    public void setViewPager(ViewPager viewPager){
        mViewPager=viewPager;
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener =new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (followScroll){
                // The pair position plus offset places the dot between two pages while dragging.
                mPosition=position;
                ViewPagerIndicator.this.positionOffset=positionOffset;
                invalidate();
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (!followScroll){
                //若不跟随滚动，要在此处计算其位移。
                mPosition=position;
                invalidate();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        // Centre-to-centre distance between neighbouring dots.
        int itemWidth=radius*2+spacing;
        for (int i=0;i<mViewPager.getAdapter().getCount();i++){
            int x=radius+i*itemWidth;
            int y=radius;
            paint.setColor(mNormalColor);
            canvas.drawCircle(x,y,radius,paint);
        }

        //画选中颜色的点
        paint.setColor(selectedColor);
        // E.g. radius 5, itemWidth 20, page 1, offset 0.5 give x = 5+10+20 = 35, halfway between
        // dots 1 and 2; without followScroll the offset stays 0.
        float x = radius + positionOffset * itemWidth + mPosition * itemWidth;
        int y = radius;
        canvas.drawCircle(x, y, radius, paint);

    }
}
