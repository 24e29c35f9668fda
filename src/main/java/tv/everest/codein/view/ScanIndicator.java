/*
 * Two-tab header whose scan line, half the screen wide, slides under the tab that matches the
 * current ViewPager page. Construction inflates the layout into this frame and sizes the line.
 * setupViewPager must then be called to link a pager; it adds a page-change listener that moves
 * the line and click listeners on the two labels that switch pages.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ScanIndicatorBinding;
import tv.everest.codein.util.AppUtils;

public class ScanIndicator extends FrameLayout {

    private ScanIndicatorBinding binding;

    private Context mContext;

    public ScanIndicator(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public ScanIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    public ScanIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.scan_indicator, this, true);

        // The cast assumes the line sits directly in a FrameLayout in the inflated layout, since
        // its params are treated as FrameLayout params.
        FrameLayout.LayoutParams params = (LayoutParams) binding.scanLineView.getLayoutParams();
        params.width = AppUtils.getScreenWidth() / 2;
        binding.scanLineView.setLayoutParams(params);
    }

    public void setupViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position == 0) {
                    // A zero offset puts the line back under the first tab.
                    if (positionOffset != 0) {
                        binding.scanLineView.setTranslationX(positionOffset * (AppUtils.getScreenWidth() / 2));
                    } else {
                        binding.scanLineView.setTranslationX(0);
                    }
                } else if (position == 1) {
                    if (positionOffset != 0) {
                        binding.scanLineView.setTranslationX(-(AppUtils.getScreenWidth() / 2) * positionOffset);
                    } else {
                        // Resting on the second page places the line half a screen to the right,
                        // under the second tab.
                        binding.scanLineView.setTranslationX(AppUtils.getScreenWidth() / 2);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.scanText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan label maps to page 1 and the QR label below to page 0; the scroll
                // listener then moves the line to match.
                viewPager.setCurrentItem(1);
            }
        });

        binding.qrCodeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
    }

}
