/*
 * Hosts two pages in a pager: ChanaCameraFragment first and ChanaCaptureFragment second. initViews
 * reads the canInit argument, builds both pages once, installs a scroller through ScrollerInjector
 * and serves the pages through a state pager adapter. The host's visibility hint is passed on to
 * the camera page, and the pager redoes its layout on every scroll step.
 */
package tv.everest.codein.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.databinding.FragmentChanaMakeBinding;
import tv.everest.codein.util.ScrollerInjector;

public class ChanaMakeFragment extends BaseFragment<FragmentChanaMakeBinding> {

    private ChanaCameraFragment cameraFragment;
    private ChanaCaptureFragment captureFragment;

    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Defaults to false when there are no arguments or the key is missing, and is passed on only
     * to the camera page.
     */
    private boolean canInit;

    public static ChanaMakeFragment newInstance(boolean canInit) {
        ChanaMakeFragment fragment = new ChanaMakeFragment();
        Bundle args = new Bundle();
        args.putBoolean("canInit", canInit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            canInit = bundle.getBoolean("canInit", false);
        }

        cameraFragment = ChanaCameraFragment.newInstance(canInit);
        captureFragment = new ChanaCaptureFragment();
        mFragments.add(cameraFragment);
        mFragments.add(captureFragment);
        // A limit of 2 covers both pages, so neither page is torn down while the other is shown.
        binding.pager.setOffscreenPageLimit(2);
        // The scroller is installed before the adapter is set.
        ScrollerInjector.injectVerticalScroller(activity, "tv.everest.codein.view.VerticalViewPager", binding.pager, 300);
        binding.pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Returns the instances built above instead of new ones: index 0 is the camera
                // page, index 1 the capture page.
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before initViews has built the camera page, so null is skipped and
        // the hint is not passed on in that case.
        if (cameraFragment != null) {
            cameraFragment.setUserVisibleHint(isVisibleToUser);
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The pager asks for a new layout on every scroll callback, not only when a page
                // settles.
                binding.pager.requestLayout();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chana_make;
    }
}
