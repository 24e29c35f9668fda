/*
 * A two-tab indicator, inflated through data binding, that is tied to a ViewPager. bindViewPager
 * keeps the tabs and the pager in step in both directions: selecting a page recolors the selected
 * tab's text and shows its dot, and tapping either tab moves the pager to page 0 or 1.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import tv.everest.codein.R;
import tv.everest.codein.databinding.SetSupIndicatorBinding;
import tv.everest.codein.util.AppUtils;

public class SetSupIndicator extends LinearLayout {

    private SetSupIndicatorBinding binding;

    public SetSupIndicator(Context context) {
        this(context, null);
    }

    public SetSupIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetSupIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 加载视图
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.set_sup_indicator, this, true);
    }

    /**
     * Nothing links the tabs to a pager until this is called. Each call adds another page listener
     * and replaces the tab click listeners.
     */
    public void bindViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Asks the pager for a new layout on every scroll offset change.
                viewPager.requestLayout();
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are handled, and other pages leave the indicator as it
                // is. The starting look comes from the layout, because this runs only when the
                // selection changes.
                if (position == 0) {
                    binding.thinkText.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
                    binding.thinkDot.setVisibility(View.VISIBLE);
                    binding.chanaText.setTextColor(AppUtils.getColor(R.color.ww_989898));
                    binding.chanaDot.setVisibility(View.GONE);
                } else if (position == 1) {
                    binding.chanaText.setTextColor(AppUtils.getColor(R.color.ww_ffffff));
                    binding.chanaDot.setVisibility(View.VISIBLE);
                    binding.thinkText.setTextColor(AppUtils.getColor(R.color.ww_989898));
                    binding.thinkDot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.thinkText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        binding.chanaText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
    }
}
