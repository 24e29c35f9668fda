/*
 * Main screen that hosts a ViewPager over a fragment list, which holds only HomeFragment here. It
 * routes intents from notifications, both on first creation and via onNewIntent. Message
 * notifications open a one-to-one chat. Custom push extras go to HomeFragment, and room ids are
 * passed on to MainActivity. Back presses step the pager forward until the last page, then defer
 * to HomeFragment while its map is visible. If SharedIntStore holds -1, SplashActivity opens and
 * this screen closes.
 */
package tv.everest.codein.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.magicwindow.mlink.annotation.MLinkDefaultRouter;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.databinding.ActivityHomeBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.ui.fragment.ChanaMakeFragment;
import tv.everest.codein.ui.fragment.HomeFragment;
import tv.everest.codein.util.ScrollerInjector;
import tv.everest.codein.util.SharedIntStore;

@MLinkDefaultRouter
public class HomeActivity extends BaseActivity<ActivityHomeBinding> {
    private HomeFragment homeFragment;
    /**
     * List order is page order, and the adapter reads this list directly for both count and items.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private ChanaMakeFragment chanaMakeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    public static void launch(Context context) {
        launchWithIntent(context, null);
    }

    /**
     * The flags reuse an instance already on top, which then gets the intent in onNewIntent;
     * extras of the given intent are copied over when it is not null.
     */
    public static void launchWithIntent(Context context, Intent bundle) {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        homeFragment = new HomeFragment();
        fragments.add(homeFragment);
        //设置ViewPager滑动时长
        ScrollerInjector.injectScroller(activity, "androidx.viewpager.widget.ViewPager", binding.viewPager, 300);
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Selects the last page, guarded so an empty list gives 0 instead of -1; with the single
        // HomeFragment this is page 0.
        binding.viewPager.setCurrentItem(fragments.size() - 1 < 0 ? 0 : fragments.size() - 1);
        if (homeFragment != null) {
            // The fragment receives the pager so it can work with the paging itself.
            homeFragment.setViewPager(binding.viewPager);
        }
        // Notification routing runs before the splash check, so it happens even on a launch that
        // then redirects to SplashActivity.
        handleNotifyIntent();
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
                // Asks for a new layout on every scroll frame so the pager is remeasured while
                // pages move.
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
    protected void initData() {

    }



    @Override
    public void onMessageEvent(MessageInfo messageInfo) {
        super.onMessageEvent(messageInfo);
        int type = messageInfo.type;
    }

    /**
     * Activity已存在时更新其Intent并处理
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // handleNotifyIntent reads getIntent(), so the new intent must be stored first or the old
        // one would be processed again.
        setIntent(intent);
        handleNotifyIntent();
    }


    // 处理来自消息通知栏的Intent
    private boolean handleNotifyIntent() {
        if (getIntent() == null) {
            return false;
        }

        Intent intent = getIntent();

        // 来自点击消息的intent
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // Removing the extra stops the same message from being routed again if this intent is
            // handled a second time.
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");

            if (message == null) {
                return false;
            }
            // Only P2P sessions open a chat; other session types still return true without any
            // navigation.
            switch (message.getSessionType()) {
                case P2P:
                    startActivity(new Intent(this, P2PMessageActivity.class).putExtra("contactId", message.getSessionId()));
                    overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                    break;
            }

            return true;
        }

        // There is no return here, so after HomeFragment handles the intent the room id checks
        // below still run.
        if (intent.hasExtra("extra_custom_notify")){
            if (homeFragment != null) {
                homeFragment.handleIntent(getIntent());
            }
        }
        // A room id is handed on to the main screen, which opens that room's card.
        if (!TextUtils.isEmpty(intent.getStringExtra("circleRoomId"))){
            MainActivity.startWithIntent(this, intent);
            return true;
        }
        // A party room id takes the same path as a circle room id, handing the whole intent to
        // MainActivity.
        if (!TextUtils.isEmpty(intent.getStringExtra("partyRoomId"))){
            MainActivity.startWithIntent(this, intent);
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so share flows started from this screen get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected boolean interceptBackPress() {
        // True when the current page is the last one. With one fragment at page 0: 0 + 1 >= 1, so
        // back is intercepted only while the map is visible.
        boolean result = binding.viewPager.getCurrentItem() + 1 >= fragments.size();
        if (result) {
            if (homeFragment!= null && homeFragment.isMapVisible()) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }


    @Override
    protected void onBackIntercepted() {
        // Before the last page, back moves one page forward; on the last page HomeFragment handles
        // it.
        if (binding.viewPager.getCurrentItem() + 1 < fragments.size()) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        } else {
            if (homeFragment!= null) {
                homeFragment.handleBackPressed();
            }
        }
    }
}
