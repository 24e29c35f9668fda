/*
 * First-run guide shown as a three-page pager. introImages and introTitles are parallel arrays
 * indexed by page position: each page shows its image, and a shared text view shows the matching
 * title. Page changes switch between a swipe hint image and a start button, which appears only on
 * the last page. The start button saves the `intro` preference as true, opens LoginActivity and
 * finishes.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityIntroBinding;
import tv.everest.codein.databinding.ItemIntroBinding;
import tv.everest.codein.util.PrefsUtils;

public class IntroActivity extends BaseActivity<ActivityIntroBinding> {
    /**
     * Page count comes from this array while titles are looked up by the same position, so both
     * arrays must stay the same length.
     */
    private static final int[] introImages = new int[]{R.drawable.yindaoye_faxianyouquderen,
            R.drawable.yindaoye_husup,
            R.drawable.yindaoye_xianshi};

    private static final int[] introTitles = new int[]{R.string.intro1,
            R.string.intro2,
            R.string.intro3};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Sets up the state for page 0 directly, because onPageSelected does not fire for the
        // initial page.
        binding.startExpTextView.setVisibility(View.INVISIBLE);
        binding.indicatorImageView.setVisibility(View.VISIBLE);
        binding.indicatorImageView.setImageResource(R.drawable.huadongyi);
        binding.introTextView.setText(introTitles[0]);
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return introImages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // Each page's root view is also its key object, so identity comparison is enough.
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {

                // Inflated without a parent and added to the container by hand, as a PagerAdapter
                // must add its own views.
                ItemIntroBinding itemIntroBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_intro, null, false);
                itemIntroBinding.image.setImageResource(introImages[position]);
                container.addView(itemIntroBinding.getRoot());
                return itemIntroBinding.getRoot();

            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the root view returned by instantiateItem, so it can be removed
                // directly.
                container.removeView((View) object);
            }
        });

    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images the last position is 2: the start text appears there and the
                // hint image is removed.
                if (position == introImages.length - 1) {
                    binding.startExpTextView.setVisibility(View.VISIBLE);
                    binding.indicatorImageView.setVisibility(View.GONE);
                } else {
                    binding.startExpTextView.setVisibility(View.INVISIBLE);
                    binding.indicatorImageView.setVisibility(View.VISIBLE);
                    // Only positions 0 and 1 have their own hint drawable; a longer array would
                    // show middle pages with whichever hint was set last.
                    if (position == 0) {
                        binding.indicatorImageView.setImageResource(R.drawable.huadongyi);
                    } else if (position == 1){
                        binding.indicatorImageView.setImageResource(R.drawable.huodonger);
                    }

                }
                // Runs for every position, so the title always follows the selected page.
                binding.introTextView.setText(introTitles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.startExpTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before LoginActivity opens and this screen finishes.
                PrefsUtils.putBoolean("intro", true);
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
                finishAfterTransition();
            }
        });

    }

    @Override
    protected boolean interceptBackPress() {
        // Unlike the other screens here, back is not intercepted.
        return false;
    }

    /**
     * 当结束跳转到这的时候，我们需要重新改变状态栏的颜色
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Besides full screen and a transparent navigation bar, this screen also hides the
        // navigation bar, reapplied on every onStart.
        ImmersionBar.with(this)
                .reset()
                .fullScreen(true)
                .navigationBarColor(R.color.transparent)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }




}
