/*
 * Two-tab header for a ViewPager: an inflated layout holds two labels, circle and chana, and a bar
 * bt that slides under them. init measures each label's text width and sizes the bar to the first
 * label. bindViewPager must then be called so that scroll offsets move and resize the bar and taps
 * on a label switch pages. Pager callbacks are passed on to an optional PageChangeListener, which
 * is read at call time and so may be set before or after binding.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import tv.everest.codein.R;
import tv.everest.codein.databinding.UserCenterIndicatorBinding;

public class UserCenterIndicator extends FrameLayout {

    private UserCenterIndicatorBinding binding;
    private PageChangeListener pageChangeListener;
    private Context mContext;
    /**
     * Pixel widths of the two labels' text, used as the bar's width at page 0 and at page 1.
     */
    private int firstTextWidth, secondTextWidth;

    public UserCenterIndicator(Context context) {
        this(context, null);
        mContext = context;
    }

    public UserCenterIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public UserCenterIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.user_center_indicator, this, true);
        TextPaint textPaint = binding.circle.getPaint();
        // Both widths are measured with circle's TextPaint, so chana's own text size and face play
        // no part.
        firstTextWidth = (int) Layout.getDesiredWidth(binding.circle.getText().toString(), 0, binding.circle.getText().length(), textPaint);
        secondTextWidth = (int) Layout.getDesiredWidth(binding.chana.getText().toString(), 0, binding.chana.getText().length(), textPaint);
        // LayoutParams here resolves to FrameLayout.LayoutParams, so the cast throws
        // ClassCastException unless bt's parent in the layout is a FrameLayout.
        LayoutParams params = (LayoutParams) binding.bt.getLayoutParams();
        params.width = firstTextWidth;
        binding.bt.setLayoutParams(params);
    }

    public void bindViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Screen positions are read on every scroll callback, so the gap follows the
                // current layout; only the x entry [0] is used.
                int[] location1 = new int[2];
                binding.circle.getLocationOnScreen(location1);
                int[] location2 = new int[2];
                binding.chana.getLocationOnScreen(location2);

                // Between pages 0 and 1 the bar moves by the fraction of the label gap and its
                // width is blended; e.g. gap 200px, widths 60 and 100, offset 0.5 gives
                // translation 100 and width 80.
                if (position == 0) {
                    if (positionOffset >= 0) {
                        binding.bt.setTranslationX(positionOffset * (location2[0] - location1[0]));
                        if (firstTextWidth != secondTextWidth) {
                            LayoutParams params = (LayoutParams) binding.bt.getLayoutParams();
                            params.width = (int) (firstTextWidth + positionOffset * (secondTextWidth - firstTextWidth));
                            binding.bt.setLayoutParams(params);
                        }
                    }
                } else if (position == 1) {
                    // For position 1 with a nonzero offset the translation is the negative
                    // fraction of the gap, e.g. offset 0.25 and gap 200 give -50, and the width
                    // moves from the second width toward the first.
                    if (positionOffset != 0) {
                        binding.bt.setTranslationX(-positionOffset * (location2[0] - location1[0]));
                        if (firstTextWidth != secondTextWidth) {
                            LayoutParams params = (LayoutParams) binding.bt.getLayoutParams();
                            params.width = (int) (secondTextWidth + positionOffset * (firstTextWidth - secondTextWidth));
                            binding.bt.setLayoutParams(params);
                        }
                    } else {
                        // Settled on page 1: the bar sits under the second label at its width.
                        binding.bt.setTranslationX(location2[0] - location1[0]);
                        LayoutParams params = (LayoutParams) binding.bt.getLayoutParams();
                        params.width = secondTextWidth;
                        binding.bt.setLayoutParams(params);
                    }
                }
                // The listener is told after the bar has been updated for this offset.
                if (pageChangeListener != null)
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });

        // A tap calls setCurrentItem, which scrolls the pager and so fires onPageScrolled, and the
        // bar follows the same path as a swipe.
        binding.circle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        binding.chana.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * Mirrors ViewPager.OnPageChangeListener so callers watch the pager through this view instead
     * of registering on it.
     */
    public interface PageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /**
     * Replaces any earlier listener; null stops the forwarding.
     */
    public void setOnPageChangeListener(PageChangeListener listener) {
        pageChangeListener = listener;
    }
}
