/*
 * Shows one user's profile as a single card in a card stack, with a back button that closes the
 * host activity. newInstance stores the user in the fragment arguments, initViews reads it back
 * into the list given to BrushAdapter, and it also configures the stack's layout manager. Message
 * events of type 9121 copy a new selected index onto the matching user and redraw only that card.
 * The card stack callbacks are received but do nothing.
 */
package tv.everest.codein.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.databinding.FragmentUserInfoPreviewBinding;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.adapter.BrushAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.cardstackview.CardStackLayoutManager;
import tv.everest.codein.view.cardstackview.Direction;
import tv.everest.codein.view.cardstackview.StackFrom;
import tv.everest.codein.view.cardstackview.SwipeableMethod;
import tv.everest.codein.view.cardstackview.CardStackListener;

public class UserInfoPreviewFragment extends BaseFragment<FragmentUserInfoPreviewBinding> implements CardStackListener {

    private UserInfo userInfo;
    /**
     * Holds at most one user, added in initViews. It is the list passed to BrushAdapter and
     * searched by uid in onMessageEvent.
     */
    private List<UserInfo> userInfoList = new ArrayList<>();
    private BrushAdapter brushAdapter;
    private CardStackLayoutManager cardStackLayoutManager;

    public static UserInfoPreviewFragment newInstance(UserInfo userInfo) {
        UserInfoPreviewFragment fragment = new UserInfoPreviewFragment();
        Bundle bundle = new Bundle();
        // The key "bean" must match the key read in initViews, or the fragment starts with no
        // user.
        bundle.putSerializable("bean", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info_preview;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Top padding equals the status bar height, so the header content starts below the status
        // bar.
        binding.topContainer.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        Bundle args = getArguments();
        if (args != null) {
            userInfo = (UserInfo) args.getSerializable("bean");
        }
        // With no arguments or a null user, the list stays empty and the stack shows no card.
        if (userInfo != null) {
            userInfoList.add(userInfo);
        }

        cardStackLayoutManager = new CardStackLayoutManager(activity, this);
        cardStackLayoutManager.setStackFrom(StackFrom.None);
        // At most two cards are laid out at once, and the second is drawn at 0.95 scale and offset
        // by 8.
        cardStackLayoutManager.setVisibleCount(2);
        cardStackLayoutManager.setTranslationInterval(8.0f);
        cardStackLayoutManager.setScaleInterval(0.95f);
        cardStackLayoutManager.setSwipeThreshold(0.3f);
        cardStackLayoutManager.setMaxDegree(20.0f);
        cardStackLayoutManager.setDirection(Direction.HORIZONTAL);
        cardStackLayoutManager.setCanScrollHorizontal(false);
        cardStackLayoutManager.setCanScrollVertical(false);
        cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        cardStackLayoutManager.setOverlayInterpolator(new LinearInterpolator());
        binding.cardStackView.setLayoutManager(cardStackLayoutManager);
        brushAdapter = new BrushAdapter(activity, userInfoList);
        binding.cardStackView.setAdapter(brushAdapter);
        ((SimpleItemAnimator) binding.cardStackView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    @Override
    protected void initListeners() {
        super.initListeners();

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // overridePendingTransition is called right after finishing, so the two slide
                // animations apply to this close.
                activity.finishAfterTransition();
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
            }
        });
    }

    @Override
    public void onMessageEvent(MessageInfo messageInfo) {
        super.onMessageEvent(messageInfo);
        // Event carrying a user whose selected index changed
        if (messageInfo.type == 9121) {
            UserInfo userInfo = (UserInfo) messageInfo.payload;
            // The payload must be a UserInfo; a null payload is ignored.
            if (userInfo == null) return;
            for (int i = 0; i < userInfoList.size(); i++) {
                // Only the first user with an equal uid is updated, because the loop breaks after
                // it.
                if (userInfo.getUid() == userInfoList.get(i).getUid()) {
                    userInfoList.get(i).setSelectIndex(userInfo.getSelectIndex());
                    // Only that position is rebound. Change animations were turned off in
                    // initViews, so the card updates in place without a cross-fade.
                    if (brushAdapter != null) brushAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * These callbacks exist to satisfy CardStackListener. Drags, swipes, rewinds, cancels and
     * cards appearing or disappearing trigger nothing in this fragment.
     */
    @Override
    public void onCardDragging(Direction direction, float ratio) {

    }

    @Override
    public void onCardSwiped(Direction direction) {

    }

    @Override
    public void onCardRewound() {

    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardAppeared(View view, int position) {

    }

    @Override
    public void onCardDisappeared(View view, int position) {

    }
}
