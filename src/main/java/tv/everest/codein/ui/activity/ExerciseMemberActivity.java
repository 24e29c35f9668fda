/*
 * Lists the members of a party or a circle taken from the GroupChatInfo in the intent and handles
 * member actions. For a party, only members with status 2 are shown; for a circle, all members are
 * shown. Both lists go to one adapter, which reports select, remove and item clicks back here.
 * Select adds a party member through the view model, remove removes a circle member, and a plain
 * click opens that user's detail screen. removePartyMember and removeCircleMember drop a row by
 * position and redraw the list.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityExerciseMemberBinding;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.ui.adapter.ExerciseMemberForAcAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.slideswaphelper.SlideSwapCallback;
import tv.everest.codein.util.slideswaphelper.WItemTouchHelperPlus;
import tv.everest.codein.viewmodel.ExerciseMemberViewModel;

public class ExerciseMemberActivity extends BaseActivity<ActivityExerciseMemberBinding> {


    private PartyBean party;
    private CircleDetailBean circle;

    private ExerciseMemberViewModel viewModel;
    private ExerciseMemberForAcAdapter adapter;
    private GroupChatInfo groupChatInfo;

    /**
     * 0 for a party, 1 for a circle, -1 if the intent lacks it; only the matching bean and member
     * list are filled.
     */
    private int kind;

    /**
     * Both lists are created here and passed to the adapter, so edits made here appear after
     * notifyDataSetChanged.
     */
    private List<PartyBean.MemberBean> partyMembers = new ArrayList<>();
    private List<CircleDetailBean.MemberBean> circleMembers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_member;
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //顶部工具栏
        LinearLayout.LayoutParams topLLP = (LinearLayout.LayoutParams) binding.topBar.getLayoutParams();
        topLLP.topMargin = AppUtils.getStatusBarHeight();
        binding.topBar.setLayoutParams(topLLP);

        // Adds edge bounce to the outer scroll view, which does the scrolling for the whole page.
        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);

        Intent intent = getIntent();
        if (intent != null) {
            groupChatInfo = (GroupChatInfo) intent.getSerializableExtra("groupChatInfo");
            kind = intent.getIntExtra("kind", -1);
            if (kind == 0) {
                party = groupChatInfo.getParty();
            } else if (kind == 1) {
                circle = groupChatInfo.getCircle();
            }
        }
        if (kind == 0) {
            partyMembers.clear();
            // Keeps only members whose status parses to 2; for example, statuses 1, 2, 2 give two
            // rows. The list is cleared first so running this again does not duplicate entries.
            for (int i = 0; i < party.getMember().size(); i++) {
                PartyBean.MemberBean memberBean = party.getMember().get(i);
                if (Integer.parseInt(memberBean.getStatus()) == 2) {
                    partyMembers.add(memberBean);
                }
            }
        } else if (kind == 1) {
            circleMembers.clear();
            // Circle members are copied without filtering.
            circleMembers.addAll(circle.getMember());
        }

        adapter = new ExerciseMemberForAcAdapter(this, kind, partyMembers, circleMembers);
        // Vertical scrolling is turned off in the list so the enclosing scroll view handles it.
        binding.memberRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Enables swipe handling on the list rows through the slide-swap helper.
        SlideSwapCallback itemSwipeCallback = new SlideSwapCallback("itemView");
        WItemTouchHelperPlus itemTouchHelperPlus = new WItemTouchHelperPlus(itemSwipeCallback);
        itemTouchHelperPlus.attachToRecyclerView(binding.memberRecyclerView);
        binding.memberRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.backButton.setOnClickListener(
            (View view) -> onBackClick(view)
        );
        binding.inviteLayout.setOnClickListener(
            (View view) -> openInviteFriends(view)
        );
        // Uses the adapter built in initViews, so initViews must have run before this.
        adapter.setOnMultiClickListener(new ExerciseMemberForAcAdapter.OnMultiClickListener() {
            @Override
            public void onSelectClick(int position) {
                // Select applies to parties only; on a circle screen party is null and the click
                // is ignored.
                if (party == null) {
                    return;
                }
                // Adding requires in_party to equal 2. isSelectableAt then rejects rows the
                // adapter marks unselectable, showing the can-not-skip-self toast.
                if (Integer.parseInt(party.getIn_party()) == 2) {
                    if (adapter.isSelectableAt(position)) {
                        viewModel.addMember(party.getId(), adapter.getUidAt(position), position);
                    } else {
                        AppUtils.showToast(getString(R.string.can_not_skip_self));
                    }
                } else {
                    AppUtils.showToast(getString(R.string.you_is_not_owner));
                }
            }

            @Override
            public void onRemoveClick(int position) {
                // Remove applies to circles only, and only when the circle owner id equals the uid
                // stored under key_uid.
                if (circle == null) {
                    return;
                }

                if (Long.parseLong(circle.getOwner()) == PrefsUtils.getLong("key_uid")) {
                    if (adapter.isSelectableAt(position)) {
                        viewModel.removeMember(circle.getId(), adapter.getUidAt(position), position);
                    } else {
                        AppUtils.showToast(getString(R.string.can_not_skip_self));
                    }
                } else {
                    AppUtils.showToast(getString(R.string.you_is_not_owner));
                }
            }

            @Override
            public void onItemClick(int position) {
                // The greeting text depends on kind and stays empty for any other value.
                String addFriendMsg = "";
                if (kind == 0) {
                    addFriendMsg = getString(R.string.add_friend_msg_5);
                } else if (kind == 1) {
                    addFriendMsg = getString(R.string.add_friend_msg_4);
                }
                startActivity(
                    new Intent(
                        ExerciseMemberActivity.this,
                        UserInfoDetailActivity.class)
                        .putExtra("addFriendMsg", addFriendMsg)
                        .putExtra("fromCard", false)
                        .putExtra("uid", adapter.getUidAt(position))
                );
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_silent);
            }
        });
    }


    private void onBackClick(View view) {
        onBackIntercepted();
    }

    private void openInviteFriends(View view) {
        startActivity(
            new Intent(this, InviteFriendsActivity.class)
                .putExtra("groupChatInfo", groupChatInfo)
                .putExtra("kind", kind)
        );
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
    }

    /**
     * 活动删除成员
     */
    public void removePartyMember(int position) {
        // position must index partyMembers, the filtered list, not party.getMember(); the whole
        // list is then redrawn.
        partyMembers.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * 圈子删除成员
     */
    public void removeCircleMember(int position) {
        // position indexes circleMembers, the same list the adapter shows.
        circleMembers.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Created once; later calls keep the existing view model.
        if (viewModel == null) {
            viewModel = new ExerciseMemberViewModel(this, binding, false);
        }
    }
}
