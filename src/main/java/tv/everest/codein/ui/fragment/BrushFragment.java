/*
 * Shows other users as a swipeable card stack with two cards visible and reports each swipe as a
 * like value. Batches of users arrive as message events of type 9120 and are appended to userList,
 * skipping uids already present. Type 9124 clears the list and reloads it, 9121 updates one card's
 * select index, and 9122 swipes a card on request. Card buttons mark the card, then swipe it Left,
 * Top or Right after 300 ms. onCardSwiped sends the like for the card just swiped, switches to the
 * empty view when the stack runs out, and asks the view model for more when five or fewer cards
 * remain. The first load waits for a location fix.
 */
package tv.everest.codein.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.amap.api.location.AMapLocation;
import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.base.CodeinApp;
import tv.everest.codein.databinding.FragmentBrushBinding;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserInfoDao;
import tv.everest.codein.ui.activity.BrushSettingActivity;
import tv.everest.codein.ui.activity.UserInfoEditActivity;
import tv.everest.codein.ui.adapter.BrushAdapter;
import tv.everest.codein.ui.dialog.InviteShareDialog2;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.cardstackview.CardStackLayoutManager;
import tv.everest.codein.view.cardstackview.CardStackListener;
import tv.everest.codein.view.cardstackview.Direction;
import tv.everest.codein.view.cardstackview.Duration;
import tv.everest.codein.view.cardstackview.StackFrom;
import tv.everest.codein.view.cardstackview.SwipeAnimationSetting;
import tv.everest.codein.view.cardstackview.SwipeableMethod;
import tv.everest.codein.viewmodel.BrushFragmentViewModel;

public class BrushFragment extends BaseFragment<FragmentBrushBinding> implements CardStackListener {

    private BrushAdapter adapter;
    private BrushFragmentViewModel viewModel;
    private CardStackLayoutManager cardStackManager;
    /**
     * The adapter holds this same list, so every change here is followed by a notify call.
     */
    private List<UserInfo> userList = new ArrayList<>();
    
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        binding.topLayout.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.brushEmptyView.emptyLayout.getLayoutParams();
        // The empty view sits 3.44% of the content height from the top. For example, a 2000 px
        // content height gives a 68 px margin.
        params.topMargin = (int) (AppUtils.getContentHeight(activity) * 0.0344f);
        binding.brushEmptyView.emptyLayout.setLayoutParams(params);

        //初始化卡片栈管理
        cardStackManager = new CardStackLayoutManager(activity, this);
        // Cards are stacked without an offset direction and two are drawn at a time. Both
        // automatic and manual swipes are allowed, and the overlay fades linearly.
        cardStackManager.setStackFrom(StackFrom.None);
        cardStackManager.setVisibleCount(2);
        cardStackManager.setTranslationInterval(8.0f);
        cardStackManager.setScaleInterval(0.95f);
        cardStackManager.setSwipeThreshold(0.2f);
        cardStackManager.setMaxDegree(20.0f);
        cardStackManager.setDirections(Direction.HORIZONTAL);
        cardStackManager.setCanScrollHorizontal(true);
        cardStackManager.setCanScrollVertical(true);
        cardStackManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        cardStackManager.setOverlayInterpolator(new LinearInterpolator());
        binding.cardStackView.setLayoutManager(cardStackManager);

        adapter = new BrushAdapter(activity, userList);
        // Change animations are turned off so that the notifyItemChanged calls in the swipe
        // methods redraw a card without the default cross-fade.
        binding.cardStackView.setAdapter(adapter);
        ((SimpleItemAnimator) binding.cardStackView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brush;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Liked maps to swipeUp, skipped to swipeRight and opened to swipeLeft. Each marks the
        // card and then swipes it.
        adapter.setBrushListener(new BrushAdapter.BrushListener() {
            @Override
            public void onCardLiked(int pos, UserInfo item) {
                swipeUp(pos, item);
            }

            @Override
            public void onCardSkipped(int pos, UserInfo item) {
                swipeRight(pos, item);
            }

            @Override
            public void onCardOpened(int pos, UserInfo item) {
                swipeLeft(pos, item);
            }
        });
        binding.settingButton.setOnClickListener(v -> {
            activity.startActivity(new Intent(activity, BrushSettingActivity.class));
            activity.overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
        });

        binding.editButton.setOnClickListener(v -> {
            startActivity(new Intent(activity, UserInfoEditActivity.class)
                    .putExtra("fromRegist", false));
            activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
        });

        binding.brushEmptyView.emptyText.setOnClickListener(v -> {
            InviteShareDialog2 shareDialog = new InviteShareDialog2(activity);
            shareDialog.show();
        });
    }

    /**
     * Turns swiping off on the manager, sets brushSelect to 0 and redraws the card. After 300 ms
     * it swipes the top card left with the Normal duration, so the marked card is shown before it
     * moves. The swipe always acts on the top card, not on pos.
     */
    private void swipeLeft(int pos, UserInfo item) {
        cardStackManager.setSwipeable(false);
        userList.get(pos).setBrushSelect(0);
        if (adapter != null) adapter.notifyItemChanged(pos);
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                        .setDirection(Direction.Left)
                        .setDuration(Duration.Normal.duration)
                        .setInterpolator(new AccelerateInterpolator())
                        .build();
                cardStackManager.swipe(setting);
                binding.cardStackView.refreshLayout();
            }
        },300);
    }

    /**
     * Same sequence as swipeLeft, with brushSelect 2 and a rightward swipe.
     */
    private void swipeRight(int pos, UserInfo item) {
        cardStackManager.setSwipeable(false);
        userList.get(pos).setBrushSelect(2);
        if (adapter != null) adapter.notifyItemChanged(pos);
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                        .setDirection(Direction.Right)
                        .setDuration(Duration.Normal.duration)
                        .setInterpolator(new AccelerateInterpolator())
                        .build();
                cardStackManager.swipe(setting);
                binding.cardStackView.refreshLayout();
            }
        },300);
    }

    /**
     * Same sequence as swipeLeft, with brushSelect 1 and an upward swipe.
     */
    private void swipeUp(int pos, UserInfo item) {
        cardStackManager.setSwipeable(false);
        userList.get(pos).setBrushSelect(1);
        if (adapter != null) adapter.notifyItemChanged(pos);
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                        .setDirection(Direction.Top)
                        .setDuration(Duration.Normal.duration)
                        .setInterpolator(new AccelerateInterpolator())
                        .build();
                cardStackManager.swipe(setting);
                binding.cardStackView.refreshLayout();
            }
        },300);
    }

    @Override
    protected void initData() {
        viewModel = new BrushFragmentViewModel(activity, binding, false);
        // Before the first fix the list waits for it (onLocationChanged), so it is asked for at
        // the device's position.
        if (LocationManager2.getInstance(activity).getLastLocation() != null) viewModel.loadBrushList();

        // Looks up the signed-in user in the local database by the stored uid. That user's first
        // img_urls entry, or headimg when the list is null or empty, is loaded into the empty
        // view's loading image.
        UserInfo userInfo = CodeinApp.getInstance().getDaoSession().getUserInfoDao().queryBuilder()
                .where(UserInfoDao.Properties.Uid.eq(PrefsUtils.getLong("key_uid"))).unique();
        if (userInfo != null) {
            GlideApp.with(activity).asBitmap().placeholder(AnimalAvatarUtil.getResId())
                    .load(userInfo.getImg_urls() == null || userInfo.getImg_urls().size() <= 0 ? userInfo.getHeadimg() : userInfo.getImg_urls().get(0))
                    .into(binding.brushEmptyView.loadingView);
        }
    }

    /**
     * The first fix asks for the list initData held back. LocationManager2 keeps a fix only after
     * announcing it, so the ask is posted to run once the fix is kept.
     */
    @Override
    protected void onLocationChanged(AMapLocation location) {
        // Once a fix has been kept, later calls find a location and skip the load, so this loads
        // only for the first fix.
        if (LocationManager2.getInstance(activity).getLastLocation() == null) AppUtils.post(viewModel::loadBrushList);
    }

    /**
     * Returns true when no user in userList has this uid. The check is a linear scan, run once for
     * each incoming user.
     */
    private boolean isUidAbsent(long uid) {
        boolean exist = true;
        for (int i = 0; i < userList.size(); i++) {
            if (uid == userList.get(i).getUid()) {
                exist = false;
                break;
            }
        }
        return exist;
    }

    @Override
    public void onMessageEvent(MessageInfo info) {
        super.onMessageEvent(info);
        switch (info.type) {
            case 9120:
                List<UserInfo> lists = (List<UserInfo>) info.payload;
                // Duplicates are skipped, so the inserted range covers only new users. For
                // example, a list of 10 and a batch of 5 with 2 known uids adds 3 and notifies
                // range (10, 3).
                int oldSize = userList.size();
                for (int i = 0; i < lists.size(); i++) {
                    if (isUidAbsent(lists.get(i).getUid())) userList.add(lists.get(i));
                }
                // The empty view shows when the top position has reached the end of the list, for
                // example when every loaded card has been swiped already.
                if (cardStackManager != null && cardStackManager.getTopPosition() >= userList.size()) {
                    binding.brushEmptyView.emptyLayout.setVisibility(View.VISIBLE);
                    binding.cardStackView.setVisibility(View.GONE);
                } else {
                    binding.brushEmptyView.emptyLayout.setVisibility(View.GONE);
                    binding.cardStackView.setVisibility(View.VISIBLE);
                }
                adapter.notifyItemRangeInserted(oldSize, userList.size() - oldSize);
                break;

            case 9121:
                UserInfo user = (UserInfo) info.payload;
                // A null payload leaves the method without any update.
                if (user == null) return;
                for (int i = 0; i < userList.size(); i++) {
                    if (user.getUid() == userList.get(i).getUid()) {
                        userList.get(i).setSelectIndex(user.getSelectIndex());
                        if (adapter != null) adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;

            case 9124:
                // Clears the cards and shows the empty view before reloading. New users then come
                // back through event 9120.
                userList.clear();
                adapter.notifyDataSetChanged();
                binding.brushEmptyView.emptyLayout.setVisibility(View.VISIBLE);
                binding.cardStackView.setVisibility(View.GONE);
                viewModel.loadBrushList();
                break;

            case 9122:
                UserInfo user1 = (UserInfo) info.payload;
                // extra carries the card position. kind 0 swipes left, 1 swipes up and 2 swipes
                // right, and any other kind is ignored.
                int pos1 = (int) info.extra;
                if (info.kind == 0) swipeLeft(pos1, user1);
                else if (info.kind == 1) swipeUp(pos1, user1);
                else if (info.kind == 2) swipeRight(pos1, user1);
                break;
        }
    }

    @Override
    public void onCardSwiped(Direction direction) {
        // The top position has already advanced past the swiped card, so reaching the list size
        // means no cards remain.
        if (cardStackManager != null && cardStackManager.getTopPosition() >= userList.size()) {
            binding.brushEmptyView.emptyLayout.setVisibility(View.VISIBLE);
            binding.cardStackView.setVisibility(View.GONE);
        }

        if (userList.size() > 0) {
            // The swiped card sits at topPosition minus 1. The like values sent are -1 for Left, 2
            // for Top and 1 for Right, and other directions send nothing.
            int index = cardStackManager.getTopPosition()-1;
            if (index >= 0) {
                UserInfo targetUser = userList.get(cardStackManager.getTopPosition() - 1);
                if (targetUser != null) {
                    if (direction == Direction.Left) {
                        viewModel.sendBrushLike(targetUser, -1);

                    } else if (direction == Direction.Top) {
                        viewModel.sendBrushLike(targetUser, 2);

                    } else if (direction == Direction.Right) {
                        viewModel.sendBrushLike(targetUser, 1);
                    }
                }
            }
        }

        // Paginating
        if (cardStackManager != null && userList.size() - cardStackManager.getTopPosition() <= 5) {
            if (viewModel != null) viewModel.loadBrushList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any Y rotation left on the stack view when the fragment returns.
        binding.cardStackView.setRotationY(0f);
    }

    /**
     * This and the remaining CardStackListener callbacks are required by the interface and do
     * nothing.
     */
    @Override
    public void onCardAppeared(View view, int position) {

    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {

    }

    @Override
    public void onCardDisappeared(View view, int position) {
        
    }

    @Override
    public void onCardRewound() {

    }
}
