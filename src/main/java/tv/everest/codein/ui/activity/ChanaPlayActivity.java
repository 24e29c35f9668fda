/*
 * Runs a full-screen, swipeable player with one ChanaPlayFragment page per group of
 * ChanaResultBean items passed in the intent. initViews reads the intent extras, then initData
 * builds the fragments and the ViewPager only when the type and groups are present. The page
 * listeners share mFragments, which decides which page is active: every page is deactivated while
 * a drag is in progress, and only the current page is reactivated when scrolling settles. Exit
 * always goes through exitPlayer, which waits for the current fragment's SmoothLayout status
 * callback before finishing without a window animation.
 */
package tv.everest.codein.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityChanaPlayBinding;
import tv.everest.codein.imagepreview.wight.SmoothLayout;
import tv.everest.codein.model.bean.ChanaResultBean;
import tv.everest.codein.ui.fragment.ChanaPlayFragment;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.ScrollerInjector;
import tv.everest.codein.viewmodel.ChanaPlayACViewModel;

public class ChanaPlayActivity extends BaseActivity<ActivityChanaPlayBinding> {
    /**
     * Read from the "initType" extra; -1 means the extra was missing, and then no pages are built.
     */
    private int initType;
    private List<List<ChanaResultBean>> resultGroups;
    private String selectId;
    private String firstVideoLocalPath;
    private Rect mBounds;
    private ChanaPlayACViewModel viewModel;
    private List<ChanaPlayFragment> mFragments = new ArrayList<>();
    /**
     * Index of the group whose first item's uid equals selectId; it stays -1 when nothing matches,
     * and readers then fall back to page 0.
     */
    private int mPosition = -1;
    /**
     * Set once by exitPlayer so that repeated back presses don't register several finish
     * callbacks.
     */
    private boolean exiting = false;

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chana_play;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getIntent() != null) {
            initType = getIntent().getIntExtra("initType", -1);
            resultGroups = (List<List<ChanaResultBean>>) getIntent().getSerializableExtra("result");
            mBounds = (Rect) getIntent().getParcelableExtra("bounds");
            selectId = getIntent().getStringExtra("selectId");
            firstVideoLocalPath = getIntent().getStringExtra("firstVideoLocalPath");
        }
    }

    @Override
    protected void initData() {
        viewModel = new ChanaPlayACViewModel(this, binding, false);
        // Both early returns leave mFragments empty, so the ViewPager gets no adapter and shows
        // nothing.
        if (initType == -1) {
            return;
        }
        if (resultGroups == null || resultGroups.size() <= 0) {
            return;
        }
        setupFragments(resultGroups);
    }

    /**
     * Creates one fragment per group and tells each whether it is the selected one, then wires up
     * the pager. Each group must have at least one item, because its first uid is compared with
     * selectId. If several groups share selectId, each matching one is created with the flag true,
     * while mPosition ends on the last match.
     */
    public void setupFragments(List<List<ChanaResultBean>> results) {
        for (int i = 0; i < results.size(); i++) {
            if (TextUtils.equals(selectId, results.get(i).get(0).getUid())) {
                mPosition = i;
            }
            mFragments.add(ChanaPlayFragment.newInstance(results.get(i), results.size(), initType, mBounds, mPosition == i, firstVideoLocalPath));
        }
        initViewPager();
    }

    private void initViewPager() {
        binding.viewPager.setPageTransformer(true, new LiFangTi());
        // Keeps up to three pages on each side of the current one alive, so their fragments keep
        // their state while the user swipes.
        binding.viewPager.setOffscreenPageLimit(3);
        // Installs a scroller through ScrollerInjector, passing the ViewPager class name and 300,
        // so that page changes use that scroller.
        ScrollerInjector.injectScroller(activity,"androidx.viewpager.widget.ViewPager",binding.viewPager,300);
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands out the prebuilt instances, so mFragments is the only list that both the
                // adapter and the activation loops rely on.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        binding.viewPager.setCurrentItem(mPosition == -1 ? 0 : mPosition);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Both values are zero only when a page sits exactly in place, so this check
                // ignores settled callbacks and reacts only to a real drag.
                if (positionOffset == 0 && positionOffsetPixels == 0) {
                    return;
                }
                setTranslucentBackground(false);
                // With a single page there is nothing to switch to, so that page is never
                // deactivated.
                if (mFragments.size() == 1){
                    return;
                }
                for (int i = 0; i < mFragments.size(); i ++) {
                    mFragments.get(i).setActive(false);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mFragments.size() == 1){
                    return;
                }
                // Once scrolling stops, only the page now shown is active. For example, after a
                // swipe from page 1 to page 2, page 2 gets setActive(true) and every other page
                // gets false.
                if (state == ViewPager.SCROLL_STATE_IDLE){
                    setTranslucentBackground(false);
                    for (int i = 0; i < mFragments.size(); i ++) {
                        if (binding.viewPager.getCurrentItem() == i) {
                            mFragments.get(i).setActive(true);
                        } else {
                            mFragments.get(i).setActive(false);
                        }
                    }
                }
            }
        });
        binding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so that the work below runs only after the first layout
                // pass.
                binding.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Binds the swipe callback on the page that was opened first, after layout,
                // because the view is not measured before then.
                mFragments.get(mPosition == -1 ? 0 : mPosition).bindSwipeCallback();
            }
        });
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View arg0, MotionEvent arg1) {
                switch (arg1.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("sas","onTosasuch: 111");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("sas","onTosasuch: 222");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("sas","onTosasuch: 333");
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Gives a cube-like turn: each page rotates about its inner vertical edge by 30 degrees per
     * unit of offset. For example, a page at -0.5 pivots on its right edge and turns -15 degrees,
     * and the page at 0.5 pivots on its left edge and turns 15 degrees. Pages beyond 1 are left
     * unchanged.
     */
    public class LiFangTi implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            if (position <= 0) {
                ViewHelper.setPivotX(view, view.getMeasuredWidth());
                ViewHelper.setPivotY(view, view.getMeasuredHeight() * 0.5f);
                ViewHelper.setRotationY(view, 30 * position);
            } else if (position <= 1) {
                ViewHelper.setPivotX(view, 0);
                ViewHelper.setPivotY(view,view.getMeasuredHeight() * 0.5f);
                ViewHelper.setRotationY(view, 30 * position);
            }
        }
    }

    public void exitPlayer() {
        if (exiting) {
            return;
        }
        exiting = true;
        ((ChanaPlayActivity)activity).setTranslucentBackground(true);
        int currentItem = binding.viewPager.getCurrentItem();
        ChanaPlayFragment fragment = mFragments.get(currentItem);
        fragment.setBackgroundColor2(0);
        // Finishing waits for the fragment's SmoothLayout to report a status change, so the exit
        // animation runs before the activity closes.
        fragment.addSwipeCallback(new SmoothLayout.OnStatusListener() {
            @Override
            public void onStatusChange(SmoothLayout.Status status) {
                finishSilently();
            }
        });
    }

    public void setTranslucentBackground(boolean isTranslucent) {
        binding.rootLayout.setBackgroundColor(AppUtils.getColor(isTranslucent ? R.color.transparent : R.color.black));
    }

    private void finishSilently() {
        finishAfterTransition();
        // Passing 0,0 suppresses the window transition, because the fragment has already animated
        // the exit.
        overridePendingTransition(0,0);
    }

    @Override
    public void onBackPressed() {
        exitPlayer();
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }
}
