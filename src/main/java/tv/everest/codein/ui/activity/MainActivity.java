/*
 * Hosts a three-page pager holding a main page, a camera page and a capture page, and routes
 * incoming intents, lifecycle events and back presses into the main page. initViews builds or
 * reuses the fragments, swaps in a fixed-duration scroller, attaches the adapter and then runs
 * parseIntent. onNewIntent runs parseIntent again for later deliveries. Most callbacks forward to
 * mainFragment only when it is non-null. Back handling is split in two: interceptBackPress decides
 * whether to act, and onBackIntercepted steps back one page and closes overlays.
 */
package tv.everest.codein.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.magicwindow.mlink.annotation.MLinkDefaultRouter;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.databinding.ActivityMainBinding;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.ui.fragment.ChanaCameraFragment;
import tv.everest.codein.ui.fragment.ChanaCaptureFragment;
import tv.everest.codein.ui.fragment.MainFragment;
import tv.everest.codein.util.SharedIntStore;

@MLinkDefaultRouter
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Page order is fixed by insertion in initViews: index 0 is main, 1 is camera and 2 is
     * capture. The adapter and the back-press logic both rely on index 0 being the main page.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private MainFragment mainFragment;
    private ChanaCameraFragment cameraFragment;
    private ChanaCaptureFragment captureFragment;

    /**
     * Same as startWithIntent, with no extras to copy.
     */
    public static void start(Context context) {
        startWithIntent(context,null);
    }

    public static void startWithIntent(Context context, Intent intent) {
        Intent startIntent = new Intent();
        startIntent.setClass(context, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity on the stack is brought to the
        // front and receives onNewIntent, and no second instance is created.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Only the extras of the given intent are carried over; its action, data and component are
        // dropped. A null intent starts the screen with no extras.
        if (null!=intent) {
            startIntent.putExtras(intent);
        }
        context.startActivity(startIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Fresh instances are created first so the fields are never null. On restore, the loop
        // below replaces them with any restored fragments of the same type.
        mainFragment = new MainFragment();
        cameraFragment = new ChanaCameraFragment();
        captureFragment = new ChanaCaptureFragment();
        if (savedInstanceState != null) {
            // The pager restores its saved fragments, so the restored instances are used here.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof MainFragment) {
                    mainFragment = (MainFragment) f;
                } else if (f instanceof ChanaCaptureFragment) {
                    captureFragment = (ChanaCaptureFragment) f;
                } else if (f instanceof ChanaCameraFragment) {
                    cameraFragment = (ChanaCameraFragment) f;
                }
            }
        }
        mFragments.add(mainFragment);
        mFragments.add(cameraFragment);
        mFragments.add(captureFragment);
        // A limit of 3 exceeds the two neighbours any page can have among three pages, so all
        // three fragments stay attached while paging.
        binding.viewPager.setOffscreenPageLimit(3);
        // The pager's private mScroller field is replaced through reflection with a
        // DurationScroller fixed at 300 ms with linear easing. If the class or field cannot be
        // found, or the pager is not of that class, the exception is printed and the pager keeps
        // its own scroller.
        try {
            Field field = Class.forName("tv.everest.codein.view.VerticalViewPager").getDeclaredField("mScroller");
            DurationScroller mScroller = new DurationScroller(this, new LinearInterpolator());
            mScroller.setDuration(300);
            field.setAccessible(true);
            field.set(binding.viewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getItem returns the same instances held in mFragments and does not create new ones, so
        // the fields above keep pointing at the fragments the pager shows.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        // Intent routing runs after the adapter is set. When the stored int is -1, the splash
        // screen is opened and this activity finishes, but only after parseIntent has already run.
        parseIntent();
        if (SharedIntStore.getInstance().getValue() == -1) {
            startActivity(new Intent(activity, SplashActivity.class));
            finishAfterTransition();
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Called on every scroll frame, so a layout pass is requested continuously while a
                // page is moving.
                binding.viewPager.requestLayout();
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is required because parseIntent reads getIntent(); without it the original
        // launch intent would be parsed again.
        setIntent(intent);
        parseIntent();
    }

    /**
     * 解析intent
     */
    private boolean parseIntent() {
        // The main fragment receives the intent first. After that the checks are ordered and only
        // the first match acts: a changeLanguage extra of 1, then a chat notification payload,
        // then a non-empty circleRoomId, then a non-empty partyRoomId. Returns true when one of
        // these matched, and false when none did or when the notification payload is null.
        Log.i("MainActivity", "onParseIntent: 推送");
        if (mainFragment!=null)
        mainFragment.parseIntent(getIntent());

        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent.getIntExtra("changeLanguage", -1) == 1) {
                // A language change only resets LocationManager2 through onStateChanged(0, false)
                // and then stops, so any room or message extras in the same intent are not
                // handled.
                LocationManager2.getInstance(this).onStateChanged(0, false);
                return true;
            } else if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
                // The payload is removed once read, so a later parse of the same intent object
                // does not open the chat again.
                intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
                if (message == null) {
                    return false;
                }
                // P2P opens the one-to-one chat with the session id as contactId, and Team opens
                // the room by session id inside the main fragment. Any other session type does
                // nothing but still returns true.
                switch (message.getSessionType()) {
                    case P2P:
                        startActivity(new Intent(this, P2PMessageActivity.class)
                                .putExtra("contactId", message.getSessionId()));
                        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                        break;
                    case Team:
                        if (mainFragment!=null) {
                            mainFragment.openRoomById(message.getSessionId());
                        }
                        break;
                }
                return true;
            } else if (!TextUtils.isEmpty(intent.getStringExtra("circleRoomId"))){
                if (mainFragment!=null) {
                    mainFragment.openRoomById(intent.getStringExtra("circleRoomId"));
                }
                return true;
            }else if (!TextUtils.isEmpty(intent.getStringExtra("partyRoomId"))){
                if (mainFragment!=null) {
                    mainFragment.openRoomById(intent.getStringExtra("partyRoomId"));
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onKeyboardChange(boolean isShow, int keyboardHeight) {
        if (mainFragment!=null) {
            mainFragment.onKeyboardChange(isShow, keyboardHeight);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes both to the share SDK and to the main fragment; neither call is
        // filtered by requestCode here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (mainFragment != null) {
            mainFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onConnectionChanged(int status) {
        if (mainFragment!=null) {
            mainFragment.setOnlineStatus(status);
        }
    }

    @Override
    protected void onPermissionGranted(String permission) {
        if (mainFragment!=null) {
            mainFragment.onPermissionGranted(permission);
        }
    }

    @Override
    protected boolean interceptBackPress() {
        // return true表示拦截返回键
        int currentPage = binding.viewPager.getCurrentItem();

        // Any page other than the first consumes back so that onBackIntercepted can step back. On
        // page 0, back is consumed only while the main fragment shows an overlay.
        if (currentPage != 0) {
            return true;
        }

        boolean isShowing = mainFragment != null && mainFragment.isOverlayShowing();
        return isShowing;
    }

    @Override
    protected void onBackIntercepted() {
        // On page 2, back moves to page 1, and a second press moves to page 0; on page 0 the page
        // is left unchanged. Overlays are dismissed on every intercepted press, whatever the page.
        if (binding.viewPager.getCurrentItem() - 1 >= 0)
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
        if (mainFragment!=null) {
            mainFragment.dismissOverlays();
        }
    }

    /*虽然ViewPager本身提供了setPageTransformer方法用于动画滚动，但对于滚动的速度，用户并不能控制。
        因为ViewPager内部使用其内部持有的Scroller私有对象来执行滚动。
        为此，我们需要通过反射改造ViewPager的mScroller对象，通过对Scroller的子类的实现，就可以实现控制滚动的速度。*/
    public class DurationScroller extends Scroller {
        /**
         * The default of 600 ms applies until setDuration is called; MainActivity sets 300.
         */
        public int mDuration = 600;

        public DurationScroller(Context context) {
            super(context);
        }

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public DurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        /**
         * Both startScroll overloads end in the superclass call with mDuration, so any duration
         * the caller passes is ignored and every scroll lasts exactly mDuration.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        public int getScrollDuration() {
            return mDuration;
        }

        public void setDuration(int duration) {
            this.mDuration = duration;
        }

    }
}
