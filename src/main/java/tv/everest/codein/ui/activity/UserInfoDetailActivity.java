/*
 * Shows one user's profile detail screen: a paged picture viewer with a bar indicator, a distance
 * line, a zodiac sign, seven groups of interest labels and a button that opens a chat or sends a
 * friend request. initViews reads the intent extras, which decide the layout for card entry versus
 * other entry, and builds the adapters. initData then binds the passed UserInfo or asks the view
 * model to load it by uid. Shared-element enter and return transitions slide the two side images
 * and the scroll content in and out. After the return transition ends, an EventBus message
 * carrying the profile, list position and chosen side is posted, and each page change posts
 * another message with the updated profile.
 */
package tv.everest.codein.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityUserInfoDetailBinding;
import tv.everest.codein.databinding.BrushPlayPbViewBinding;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.adapter.BrushDetailAdapter;
import tv.everest.codein.ui.adapter.InterestLabelAdapter;
import tv.everest.codein.util.DeviceUtil;
import tv.everest.codein.util.ActivityStackManager;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.ZodiacUtil;
import tv.everest.codein.util.DistanceFormatter;
import tv.everest.codein.viewmodel.UserInfoDetailViewModel;

public class UserInfoDetailActivity extends BaseActivity<ActivityUserInfoDetailBinding> {

    private UserInfoDetailViewModel viewModel;
    /**
     * Comes from the "bean" extra or from setUserInfo. It can be null until then, so every method
     * that reads it either checks for null first or runs only after a null check.
     */
    private UserInfo userInfo;
    /**
     * Feeds the ViewPager with the profile's picture URLs. Its page index mirrors userInfo's
     * select index.
     */
    private BrushDetailAdapter brushDetailAdapter;
    /**
     * Seven label adapters, created in initViews with type indexes 0 to 6. Each is paired with the
     * list of the same ordinal below and with interest group 0 to 6 of the profile.
     */
    private InterestLabelAdapter firstInterestAdapter;
    private InterestLabelAdapter secondInterestAdapter;
    private InterestLabelAdapter thirdInterestAdapter;
    private InterestLabelAdapter fourthInterestAdapter;
    private InterestLabelAdapter fifthInterestAdapter;
    private InterestLabelAdapter sixthInterestAdapter;
    private InterestLabelAdapter seventhInterestAdapter;

    /**
     * bindUserInfo clears and refills these lists in place and then notifies the matching adapter,
     * which was constructed with the same list object.
     */
    private List<String> firstInterestList = new ArrayList<>();
    private List<String> secondInterestList = new ArrayList<>();
    private List<String> thirdInterestList = new ArrayList<>();
    private List<String> fourthInterestList = new ArrayList<>();
    private List<String> fifthInterestList = new ArrayList<>();
    private List<String> sixthInterestList = new ArrayList<>();
    private List<String> seventhInterestList = new ArrayList<>();
    /**
     * The "position" extra, or -1 when it is absent. It is only echoed back as the extra of the
     * event posted after the return transition.
     */
    private int mPosition;
    /**
     * True when opened with "fromCard". It switches the layout rules and side-image visibility in
     * initViews and skips the slide exit animation on back.
     */
    private boolean fromCard;
    /**
     * The "uid" extra. When it is empty and a bean is present, the non-card path fills it from the
     * bean, so friend checks, chat and friend requests use one value.
     */
    private String uid;
    private String addFriendMsg;

    public static final int KIND_LEFT = 0;
    public static final int KIND_MIDDLE = 1;
    public static final int KIND_RIGHT = 2;

    /**
     * Stays -1 unless imageView2 or imageView3 is tapped before leaving. It is then sent as the
     * event's kind so the receiver knows which side image closed the screen.
     */
    private int kind = -1;

    @Override
    protected boolean immersionBarEnabled() {
        // The immersion bar is used only on screens without a notch. onStart applies the matching
        // full-screen setup.
        return !DeviceUtil.hasNotchScreen(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the status bar is hidden again each time the activity returns
        // to the foreground on devices without a notch.
        if (!DeviceUtil.hasNotchScreen(this)) {
            ImmersionBar.with(this)
                    .reset()
                    .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                    .init();
        }
    }

    @Override
    protected void onPreCreate() {
        //ChangeBounds方法可用于改变view的位置和尺寸
        ChangeBounds enterSharedElementTransitionSet = new ChangeBounds();
        // Both shared-element transitions move and resize the shared views over 200 ms. The extra
        // animations in the listeners run 500 ms, so they outlast the bounds change.
        enterSharedElementTransitionSet.setDuration(200);

        ChangeBounds exitSharedElementTransitionSet = new ChangeBounds();
        exitSharedElementTransitionSet.setDuration(200);

        // 设置共享元素的进入和返回过渡
        getWindow().setSharedElementEnterTransition(enterSharedElementTransitionSet);
        getWindow().setSharedElementReturnTransition(exitSharedElementTransitionSet);

        getWindow().getSharedElementEnterTransition().addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                // At the start of the enter transition, the two side images begin a third of the
                // screen width off to the left and right, and the scroll view begins a third of
                // the content height lower. All three animate back to 0. For example, on a 1080 px
                // screen the side images start 360 px away.
                ObjectAnimator leftMengceng = ObjectAnimator.ofFloat(binding.imageView2, "translationX", -AppUtils.getScreenWidth() / 3, 0);
                ObjectAnimator rightMengCeng = ObjectAnimator.ofFloat(binding.imageView3, "translationX", AppUtils.getScreenWidth() / 3, 0);
                ObjectAnimator content = ObjectAnimator.ofFloat(binding.headZoomScrollView, "translationY", AppUtils.getContentHeight(activity) / 3, 0);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(500);
                AnticipateOvershootInterpolator anticipateOvershootInterpolator = new AnticipateOvershootInterpolator();
                // The anticipate-overshoot interpolator makes the slide-in pull back slightly
                // first and then overshoot its end before settling.
                animatorSet.setInterpolator(anticipateOvershootInterpolator);
                animatorSet.playTogether(leftMengceng, rightMengCeng, content);
                animatorSet.start();
            }

            @Override
            public void onTransitionEnd(Transition transition) {

            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });

        getWindow().getSharedElementReturnTransition().addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                // Reverses the enter animation linearly: the side images leave sideways and the
                // content drops by a third of its height while the shared element returns.
                ObjectAnimator leftMengceng = ObjectAnimator.ofFloat(binding.imageView2, "translationX", 0, -AppUtils.getScreenWidth() / 3);
                ObjectAnimator rightMengCeng = ObjectAnimator.ofFloat(binding.imageView3, "translationX", 0, AppUtils.getScreenWidth() / 3);
                ObjectAnimator content = ObjectAnimator.ofFloat(binding.headZoomScrollView, "translationY", 0, AppUtils.getContentHeight(activity) / 3);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(500);
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                animatorSet.setInterpolator(linearInterpolator);
                animatorSet.playTogether(leftMengceng, rightMengCeng, content);
                animatorSet.start();
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                //过渡结束后延迟发送事件
                AppUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Posted 300 ms after the return transition ends, so the receiver gets the
                        // possibly changed select index, the list position and the chosen side
                        // only once this screen has animated away.
                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.type = 9122;
                        messageInfo.payload = userInfo;
                        messageInfo.extra = mPosition;
                        messageInfo.kind = kind;
                        EventBus.getDefault().post(messageInfo);
                    }
                }, 300);
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_detail;
    }

    @Override
    protected boolean interceptBackPress() {
        // Returning true sends the back key to onBackIntercepted, so back runs the same finish
        // path as tapping the content or a side image.
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // finishAfterTransition plays the shared-element return transition, which in turn triggers
        // the event posted in its onTransitionEnd listener.
        activity.finishAfterTransition();
        // Only non-card entries get the bottom slide-out. Card entries rely on the shared-element
        // return alone.
        if (!fromCard) {
            overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        if (getIntent() != null) {
            // All five extras are optional. A missing bean leaves userInfo null, so initData falls
            // back to loading by uid.
            userInfo = (UserInfo) getIntent().getSerializableExtra("bean");
            mPosition = getIntent().getIntExtra("position", -1);
            fromCard = getIntent().getBooleanExtra("fromCard", false);
            uid = getIntent().getStringExtra("uid");
            addFriendMsg = getIntent().getStringExtra("addFriendMsg");
        }
        // The scroll view's RelativeLayout params are edited in place here and applied once at the
        // end of the branch.
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) binding.headZoomScrollView.getLayoutParams();
        // From a card, the content is centred at the bottom with 30 dp margins on three sides. The
        // chat/add button is hidden in both sub-cases.
        if (fromCard) {
            //从卡片运过来的
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            relativeLayoutParams.leftMargin = AppUtils.dip2px(30);
            relativeLayoutParams.rightMargin = AppUtils.dip2px(30);
            relativeLayoutParams.bottomMargin = AppUtils.dip2px(30);

            // Identity comes from the "uid" extra when it is non-empty, otherwise from the bean.
            // The side images are shown only when the profile is not the signed-in user.
            if (isSelf(!TextUtils.isEmpty(uid) ? Long.valueOf(uid) : userInfo.getUid())) {
                binding.headZoomScrollView.setVisibility(View.VISIBLE);
                binding.imageView3.setVisibility(View.GONE);
                binding.imageView2.setVisibility(View.GONE);
                binding.textView2.setVisibility(View.GONE);
            } else {
                binding.imageView3.setVisibility(View.VISIBLE);
                binding.imageView2.setVisibility(View.VISIBLE);
                binding.headZoomScrollView.setVisibility(View.VISIBLE);
                binding.textView2.setVisibility(View.GONE);
            }
        } else {
            // On the non-card path the side images are always hidden, so kind can stay -1 here.
            binding.imageView3.setVisibility(View.GONE);
            binding.imageView2.setVisibility(View.GONE);
            binding.headZoomScrollView.setVisibility(View.VISIBLE);
            // Fills uid from the bean so that isMyFriend and the button's click handler receive a
            // non-empty id when only a bean was passed.
            if (TextUtils.isEmpty(uid) && userInfo != null) {
                uid = String.valueOf(userInfo.getUid());
            }
            binding.textView2.setVisibility(isSelf(!TextUtils.isEmpty(uid) ? Long.valueOf(uid) : userInfo.getUid()) ? View.GONE : View.VISIBLE);
            // Friend status is checked with the "uid" extra, or the bean's uid when that extra is
            // empty. The click handler below uses the same value.
            binding.textView2.setText(getString(isMyFriend(uid) ? R.string.sending_msg : R.string.adding_friend));
            // One's own profile gets the same centred 30 dp layout as card entry. Others are
            // pinned bottom-left with tighter margins, 12 dp left and bottom and 8 dp right,
            // leaving room for the button.
            if (isSelf(!TextUtils.isEmpty(uid) ? Long.valueOf(uid) : userInfo.getUid())) {
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relativeLayoutParams.leftMargin = AppUtils.dip2px(30);
                relativeLayoutParams.rightMargin = AppUtils.dip2px(30);
                relativeLayoutParams.bottomMargin = AppUtils.dip2px(30);
            } else {
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                relativeLayoutParams.leftMargin = AppUtils.dip2px(12);
                relativeLayoutParams.rightMargin = AppUtils.dip2px(8);
                relativeLayoutParams.bottomMargin = AppUtils.dip2px(12);
            }
        }
        // Re-setting the params makes the added rules and margins take effect.
        binding.headZoomScrollView.setLayoutParams(relativeLayoutParams);

        // Registers frameLayout2 as the view the scroll view zooms.
        binding.headZoomScrollView.setmZoomView(binding.frameLayout2);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.frameLayout2.getLayoutParams();
        // Gives the picture area a height of 5/4 of the screen width. For example, a 1080 px wide
        // screen gives 1350 px.
        layoutParams.height = AppUtils.getScreenWidth() * 5 / 4;//5:4
        binding.frameLayout2.setLayoutParams(layoutParams);

        binding.setBg(false);

        brushDetailAdapter = new BrushDetailAdapter(activity);
        binding.viewPager.setAdapter(brushDetailAdapter);

        firstInterestAdapter = new InterestLabelAdapter(activity, 0, firstInterestList);
        binding.tagFlowLayout6.setAdapter(firstInterestAdapter);
        // Measuring with UNSPECIFIED specs yields the label's natural text width before any layout
        // pass, so it can be read right away.
        binding.textView9.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Each label row may use the screen width minus 56 dp minus its heading's width. For
        // example, 1080 px − 168 px (56 dp at density 3) − a 150 px heading gives 762 px. The six
        // blocks below repeat this for the other headings.
        firstInterestAdapter.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(56) - binding.textView9.getMeasuredWidth());


        secondInterestAdapter = new InterestLabelAdapter(activity, 1, secondInterestList);
        binding.tagFlowLayout4.setAdapter(secondInterestAdapter);
        binding.textView7.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        secondInterestAdapter.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(56) - binding.textView7.getMeasuredWidth());

        thirdInterestAdapter = new InterestLabelAdapter(activity, 2, thirdInterestList);
        binding.tagFlowLayout2.setAdapter(thirdInterestAdapter);
        binding.textView5.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        thirdInterestAdapter.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(56) - binding.textView5.getMeasuredWidth());

        fourthInterestAdapter = new InterestLabelAdapter(activity, 3, fourthInterestList);
        binding.tagFlowLayout1.setAdapter(fourthInterestAdapter);
        binding.textView4.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        fourthInterestAdapter.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(56) - binding.textView4.getMeasuredWidth());

        fifthInterestAdapter = new InterestLabelAdapter(activity, 4, fifthInterestList);
        binding.tagFlowLayout3.setAdapter(fifthInterestAdapter);
        binding.textView6.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        fifthInterestAdapter.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(56) - binding.textView6.getMeasuredWidth());

        sixthInterestAdapter = new InterestLabelAdapter(activity, 5, sixthInterestList);
        binding.tagFlowLayout7.setAdapter(sixthInterestAdapter);
        binding.textView10.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        sixthInterestAdapter.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(56) - binding.textView10.getMeasuredWidth());

        seventhInterestAdapter = new InterestLabelAdapter(activity, 6, seventhInterestList);
        binding.tagFlowLayout5.setAdapter(seventhInterestAdapter);
        binding.textView8.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        seventhInterestAdapter.setMaxWidth(AppUtils.getScreenWidth() - AppUtils.dip2px(56) - binding.textView8.getMeasuredWidth());
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        // Tapping the content area closes the screen the same way as back.
        binding.headZoomScrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackIntercepted();
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page events can arrive before a profile is bound. They are ignored then.
                if (userInfo == null) return;
                // Saves the page on the profile so the indicator and the event posted below carry
                // the new index.
                userInfo.setSelectIndex(position);
                updateIndicator();
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.type = 9121;
                messageInfo.payload = userInfo;
                EventBus.getDefault().post(messageInfo);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //点击左半屏切到上一张，右半屏切到下一张
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;
            private long downTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = event.getX();
                        downY = event.getY();
                        downTime = System.currentTimeMillis();
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        // Counts as a tap only when the finger lifts at exactly the down
                        // coordinates within 500 ms. Any movement leaves the up event to the
                        // ViewPager's own swipe handling.
                        if (downX == event.getX() && downY == event.getY() && System.currentTimeMillis() - downTime <= 500) {
                            // The left half of the screen goes back one picture, and the right
                            // half goes forward one.
                            if (event.getX() < AppUtils.getScreenWidth() / 2) {
                                if (userInfo == null) {
                                    return false;
                                }
                                // Already on the first picture: the pager nudges 16 dp right and
                                // back over 300 ms instead of paging. The forward branch mirrors
                                // this at the last picture.
                                if (userInfo.getSelectIndex() - 1 < 0) {
                                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.viewPager, "translationX", 0, AppUtils.dip2px(16), 0);
                                    animator.setDuration(300);
                                    animator.start();
                                    return false;
                                }
                                binding.viewPager.setCurrentItem(userInfo.getSelectIndex() - 1);
                            } else {
                                if (userInfo == null || userInfo.getImg_urls() == null) {
                                    return false;
                                }
                                // With 3 pictures and index 2, 2 + 1 >= 3, so the pager bounces
                                // instead of moving past the last page.
                                if (userInfo.getSelectIndex() + 1 >= userInfo.getImg_urls().size()) {
                                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.viewPager, "translationX", 0, -AppUtils.dip2px(16), 0);
                                    animator.setDuration(300);
                                    animator.start();
                                    return false;
                                }
                                binding.viewPager.setCurrentItem(userInfo.getSelectIndex() + 1);
                            }
                            // Consuming the up event after a tap-driven page change stops the
                            // ViewPager's own touch handling from acting on it as well.
                            return true;
                        }
                    }
                    break;
                    default:
                        break;
                }
                return false;
            }
        });
        binding.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which side image closed the screen before the shared finish path runs.
                kind = KIND_LEFT;
                onBackIntercepted();
            }
        });
        binding.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kind = KIND_RIGHT;
                onBackIntercepted();
            }
        });
        binding.textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A friend gets a chat screen. Anyone else gets a friend request through the view
                // model with the "addFriendMsg" extra.
                if (isMyFriend(uid)) {
                    Intent intent = new Intent(activity, P2PMessageActivity.class);
                    // CLEAR_TOP together with finishing this activity class through the stack
                    // manager leaves the chat screen in place of this profile.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("contactId", uid);
                    startActivity(intent);
                    ActivityStackManager.getInstance().finishActivityByClass(activity.getClass());
                    activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                } else {
                    // viewModel is assigned only in initData, so this click relies on initData
                    // having run.
                    viewModel.addFriend(uid, addFriendMsg);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The view model gets the activity and the binding, so loading and friend requests can
        // update this screen.
        viewModel = new UserInfoDetailViewModel(activity, binding);
        // A passed bean is bound at once. Otherwise, the profile is loaded only when a uid is
        // available, and with neither the screen stays unbound.
        if (userInfo != null) {
            bindUserInfo();
        } else {
            if (!TextUtils.isEmpty(uid)) {
                viewModel.loadUserInfo(uid);
            }
        }
    }

    /**
     * Replaces the shown profile and rebinds every view. The adapters from initViews must already
     * exist because bindUserInfo uses them.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        bindUserInfo();
    }

    private void bindUserInfo() {
        if (userInfo == null) {
            return;
        }
        // The indicator is rebuilt before it is updated, because updateIndicator walks the bars
        // that buildIndicator creates.
        brushDetailAdapter.setData(userInfo.getImg_urls());
        buildIndicator();
        updateIndicator();
        // Straight-line distance from the device's position, as held by LocationManager2, to the
        // profile's lat/lng. It is formatted into styled text with the given colour.
        double distance = AMapUtils.calculateLineDistance(new LatLng(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude()),
                new LatLng(userInfo.getLat(), userInfo.getLng()));
        binding.textView3.setText(DistanceFormatter.buildDistanceText(distance, AppUtils.getColor(R.color.ww_333333)));
        if (!TextUtils.isEmpty(userInfo.getBirthday())) {
            // Reads the month and day at fixed character offsets. For example, "1995-03-21" gives
            // month 3 and day 21, and a shorter or differently laid out string would throw.
            binding.textView1.setText(ZodiacUtil.getZodiacName(Integer.parseInt(userInfo.getBirthday().substring(5, 7)),
                    Integer.parseInt(userInfo.getBirthday().substring(8, 10))));
        }
        binding.setUserInfo(userInfo);
        // When interests are present, groups 0 to 6 are each read by index, so the list must hold
        // at least seven groups.
        if (userInfo.getInterests() != null) {
            firstInterestList.clear();
            firstInterestList.addAll(userInfo.getInterests().get(0));
            firstInterestAdapter.notifyDataChanged();

            secondInterestList.clear();
            secondInterestList.addAll(userInfo.getInterests().get(1));
            secondInterestAdapter.notifyDataChanged();

            thirdInterestList.clear();
            thirdInterestList.addAll(userInfo.getInterests().get(2));
            thirdInterestAdapter.notifyDataChanged();

            fourthInterestList.clear();
            fourthInterestList.addAll(userInfo.getInterests().get(3));
            fourthInterestAdapter.notifyDataChanged();

            fifthInterestList.clear();
            fifthInterestList.addAll(userInfo.getInterests().get(4));
            fifthInterestAdapter.notifyDataChanged();

            sixthInterestList.clear();
            sixthInterestList.addAll(userInfo.getInterests().get(5));
            sixthInterestAdapter.notifyDataChanged();

            seventhInterestList.clear();
            seventhInterestList.addAll(userInfo.getInterests().get(6));
            seventhInterestAdapter.notifyDataChanged();
        }
    }

    private boolean isSelf(long uid) {
        // Uid 0 is never treated as self. Any other uid is self only when it equals the long
        // stored under "key_uid".
        if (uid == 0 || uid != PrefsUtils.getLong("key_uid")) {
            return false;
        }
        return true;
    }

    private boolean isMyFriend(String uid) {
        // Asks the messaging SDK's friend service whether this account id is a friend of the
        // signed-in user.
        return NIMClient.getService(FriendService.class).isMyFriend(uid);
    }

    private void updateIndicator() {
        if (userInfo == null) {
            return;
        }
        // Moves the pager to the saved index and then fills only that picture's bar. For example,
        // with index 1 of 3, the bars read 0, 100 and 0.
        binding.viewPager.setCurrentItem(userInfo.getSelectIndex());
        for (int i = 0; i < binding.linearLayout.getChildCount(); i++) {
            ProgressBar progressBar = (ProgressBar) binding.linearLayout.getChildAt(i);
            progressBar.setMax(100);
            if (i != userInfo.getSelectIndex()) {
                progressBar.setProgress(0);
            } else {
                progressBar.setProgress(100);
            }
        }
    }

    private void buildIndicator() {
        if (userInfo == null || userInfo.getImg_urls() == null) {
            return;
        }
        binding.linearLayout.removeAllViews();
        // A single picture gets no bars and no container background. With two or more, one bar is
        // added per picture.
        if (userInfo.getImg_urls().size() > 1) {
            binding.frameLayout.setBackgroundResource(R.drawable.shape_brush_pbcontainer_bg);
            for (int i = 0; i < userInfo.getImg_urls().size(); i++) {
                BrushPlayPbViewBinding pbViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.brush_play_pb_view, null, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Zero width with weight 1 splits the row evenly among the bars, each 2 dp high.
                layoutParams.weight = 1;
                layoutParams.width = 0;
                layoutParams.height = AppUtils.dip2px(2);
                // Outer edges get no margin and inner edges get 2 dp, so neighbouring bars are 4
                // dp apart. For example, with 3 bars the margins are (0, 2), (2, 2) and (2, 0).
                if (i == 0) {
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = AppUtils.dip2px(2);
                } else if (i == userInfo.getImg_urls().size() - 1) {
                    layoutParams.leftMargin = AppUtils.dip2px(2);
                    layoutParams.rightMargin = 0;
                } else {
                    layoutParams.leftMargin = AppUtils.dip2px(2);
                    layoutParams.rightMargin = AppUtils.dip2px(2);
                }
                binding.linearLayout.addView(pbViewBinding.getRoot(), layoutParams);
            }
        } else {
            binding.frameLayout.setBackground(null);
        }
    }
}
