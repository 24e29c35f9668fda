/*
 * Shows the user's friends as a checkable list, with a name filter and, outside invite mode, a
 * strip of avatars for the friends picked. initData fills the friend adapter from the NIM SDK's
 * friend accounts and their cached user infos. Each item tap adds or removes that bean in the
 * shared `list` and grows or shrinks the avatar strip to match. Searching hides the full list and
 * shows matches in a second adapter; syncSelection copies the checked states back from those
 * results and rebuilds `list` and the strip. The action button icon switches between two drawables
 * depending on whether `list` is empty.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.ImageLoader;
import tv.everest.codein.LDPProtect;
import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityFriendListBinding;
import tv.everest.codein.model.bean.FriendGroupBean;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.presenter.FriendListLoader;
import tv.everest.codein.ui.adapter.FriendListAdapter;
import tv.everest.codein.ui.adapter.SearchFriendListAdapter;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.ResourceUtils;
import tv.everest.codein.view.SearchLayout;

@LDPProtect
public class FriendListActivity extends BaseActivity<ActivityFriendListBinding> {

    private FriendListLoader loader;

    public FriendListAdapter friendAdapter;

    public SearchFriendListAdapter searchAdapter;

    private String partyId;

    /**
     * Read from the "fromEditGroup" intent extra; when true and the "alreadyAdd" extra is present,
     * those friends start out selected in the adapter.
     */
    public boolean fromEditGroup;

    private List<FriendGroupBean.TagBean.FriendBean> alreadyAddedFriends;

    /**
     * Read from the "fromExerciseInvite" intent extra; when true the title reads as an invitation
     * and the avatar strip is never built, only the action button icon tracks the selection.
     */
    public boolean fromExerciseInvite;

    /**
     * Friends currently checked. The avatar strip is built in this order, and its size decides the
     * action button icon; syncSelection rebuilds it from the full list's checked flags.
     */
    public List<FriendListBean> list = new ArrayList<>();

    /**
     * NimUserInfo objects gathered by initData and handed to friendAdapter.setData; cleared before
     * each fill.
     */
    private List<NimUserInfo> items = new ArrayList<>();


    @Override
    protected boolean interceptBackPress() {
        // Sends every back press to onBackIntercepted, so an open search can be closed before the
        // screen is left.
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // While search results are showing, back only resets the search layout; otherwise the
        // activity is finished through the activity stack.
        if (binding.searchRecycler.getVisibility() == View.VISIBLE) {
            binding.searchLayout.refresh();
        } else {
            ActivityStack.getInstance().finishActivity(getClass());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.titleView.getLayoutParams();
        // The title's top margin is the status bar height plus a fixed dimension, so the title
        // sits below the status bar.
        params.topMargin = ResourceUtils.getStatusBarHeight() + ResourceUtils.getDimen(R.dimen.y98);
        binding.titleView.setLayoutParams(params);
        binding.friendRecycler.setVisibility(View.VISIBLE);
        binding.actionButton.setImageResource(R.drawable.cancel_selector_2);
        friendAdapter = new FriendListAdapter(this, true);
        binding.friendRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.friendRecycler.setAdapter(friendAdapter);

        searchAdapter = new SearchFriendListAdapter(this);
        binding.searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.searchRecycler.setAdapter(searchAdapter);

        Intent intent = getIntent();
        if (intent != null) {
            fromEditGroup = intent.getBooleanExtra("fromEditGroup", false);
            fromExerciseInvite = intent.getBooleanExtra("fromExerciseInvite", false);
            partyId = intent.getStringExtra("partyId");
            // Unchecked cast of the serializable extra; it is null when the caller passed no
            // "alreadyAdd" list, which the check below allows for.
            alreadyAddedFriends = (List<FriendGroupBean.TagBean.FriendBean>) intent.getSerializableExtra("alreadyAdd");
        }

        if (fromEditGroup && alreadyAddedFriends != null)
            friendAdapter.setSelectedFriends(alreadyAddedFriends);

        if (fromExerciseInvite) {
            binding.titleView.setText(getString(R.string.invite_friend));
        } else
            binding.titleView.setText(getString(R.string.add_by_phone_book));

    }

    @Override
    protected void initEvents() {
        super.initEvents();
        binding.searchLayout.setOnEdClickListener(new SearchLayout.OnSearchListener() {

            @Override
            public void onClear() {
                // Clearing empties the results but keeps the search views showing.
                searchAdapter.friends.clear();
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                binding.friendRecycler.setVisibility(View.VISIBLE);
                binding.searchRecycler.setVisibility(View.GONE);
                if (fromExerciseInvite) {
                    binding.titleView.setText(getString(R.string.invite_friend));
                    // In invite mode only the button icon reflects the selection; otherwise
                    // updateSelectedAvatars restores both the strip and the button.
                    binding.actionButton.setImageResource(list.size() > 0 ? R.drawable.change_name_selector : R.drawable.cancel_selector_2);
                } else {
                    binding.titleView.setText(getString(R.string.add_by_phone_book));
                    updateSelectedAvatars(false);
                }
                searchAdapter.friends.clear();
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSearch(String text) {
                // The switch to search mode happens even for empty text; in that case the previous
                // results stay in the search adapter.
                binding.friendRecycler.setVisibility(View.GONE);
                binding.selectedLayout.setVisibility(View.GONE);
                binding.actionButton.setImageResource(R.drawable.change_name_selector);
                binding.searchRecycler.setVisibility(View.VISIBLE);
                binding.titleView.setText(getString(R.string.search));

                // Matching is a case-sensitive substring test on the display name, so "an" matches
                // "Daniel" but not "ANNA".
                if (!TextUtils.isEmpty(text)) {
                    List<FriendListBean> list = new ArrayList<>();
                    for (int i = 0; i < friendAdapter.friendBeans.size(); i++) {
                        FriendListBean bean = friendAdapter.friendBeans.get(i);
                        String name = bean.getUserInfo().getName();
                        if (name.contains(text))
                            list.add(bean);

                    }
                    searchAdapter.setData(list);
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onConfirm() {

            }
        });

        // The bean's checked flag decides the branch: a checked bean is appended to list, and an
        // unchecked one has its entry with the same account removed.
        friendAdapter.setItemClickListener(position -> {

            FriendListBean bean = friendAdapter.friendBeans.get(position);

            if (bean.isChecked()) {
                list.add(bean);
                if (list.size() > 0) {
                    binding.actionButton.setImageResource(R.drawable.change_name_selector);
                }
                // In invite mode there is no strip to grow, so only the button icon changes.
                if (!fromExerciseInvite)
                    updateSelectedAvatars(true);
            } else {
                // The selection is searched by account, and the matching avatar is found by the
                // account tag set on each strip child.
                for (int i = 0; i < list.size(); i++) {
                    FriendListBean friendListBean = list.get(i);
                    if (friendListBean.getUserInfo().getAccount().equals(bean.getUserInfo().getAccount())) {
                        if (!fromExerciseInvite) {
                            View v = binding.selectedContainer.findViewWithTag(friendListBean.getUserInfo().getAccount());

                            // Shrink the avatar away, then drop it from the selection
                            ScaleAnimation animation = new ScaleAnimation(1.0f, 0, 1.0f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            // setFillAfter keeps the avatar at zero scale after the shrink, until
                            // onAnimationEnd takes it out of the container.
                            animation.setDuration(300);
                            animation.setInterpolator(new AnticipateOvershootInterpolator());
                            animation.setFillAfter(true);
                            v.startAnimation(animation);
                            list.remove(i);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The list entry is removed at once. The view is removed only
                                    // after the shrink finishes.
                                    binding.selectedContainer.removeView(v);
                                    // The strip is hidden and the cancel icon restored only once
                                    // the last avatar has finished shrinking.
                                    if (list.size() == 0) {
                                        binding.selectedLayout.setVisibility(View.GONE);
                                        binding.actionButton.setImageResource(R.drawable.cancel_selector_2);
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        } else {
                            list.remove(i);
                            if (list.size() == 0) {
                                binding.actionButton.setImageResource(R.drawable.cancel_selector_2);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Rebuilds the avatar strip from scratch out of list, with one inflated view per friend. Each
     * view is tagged with its account, which lets the deselect path find it with findViewWithTag.
     * With withAnimation set, only the last view, the newest pick, scales in from zero; the
     * earlier views appear at once. An empty list hides the strip and restores the cancel icon.
     */
    public void updateSelectedAvatars(boolean withAnimation) {
        if (list.size() > 0) {
            binding.selectedLayout.setVisibility(View.VISIBLE);
            binding.actionButton.setImageResource(R.drawable.change_name_selector);
            binding.selectedContainer.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                NimUserInfo userInfo = list.get(i).getUserInfo();
                View v = View.inflate(this, R.layout.item_horizontal_friend_list, null);
                v.setTag(userInfo.getAccount());
                ImageView img = (ImageView) v.findViewById(R.id.img);
                // Each avatar is loaded at a fixed square size.
                ImageLoader.with(this)
                        .newRequest()
                        .load(userInfo.getAvatar())
                        .override(ResourceUtils.getDimen(R.dimen.y120), ResourceUtils.getDimen(R.dimen.y120))
                        .into(img);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = ResourceUtils.getDimen(R.dimen.x12);
                layoutParams.rightMargin = ResourceUtils.getDimen(R.dimen.x12);
                layoutParams.topMargin = ResourceUtils.getDimen(R.dimen.y20);
                layoutParams.bottomMargin = ResourceUtils.getDimen(R.dimen.y20);
                v.setLayoutParams(layoutParams);
                binding.selectedContainer.addView(v);
                if (i == list.size() - 1) {
                    if (withAnimation) {
                        ScaleAnimation animation = new ScaleAnimation(0, 1.0f, 0, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(300);
                        animation.setInterpolator(new AnticipateOvershootInterpolator());
                        animation.setFillAfter(true);
                        v.startAnimation(animation);
                    }
                }
            }
        } else {
            binding.selectedLayout.setVisibility(View.GONE);
            binding.actionButton.setImageResource(R.drawable.cancel_selector_2);
        }
    }

    @Override
    protected void initData() {
        // The page is marked loaded at once, because the friend accounts and user infos below are
        // read directly from the SDK's local services.
        loadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
        loader = new FriendListLoader(loadingPager, this, binding, false);
        binding.setLoader(loader);

        items.clear();
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        for (int i = 0; i < accounts.size(); i++) {
            String account = accounts.get(i);
            NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(account);
            // Accounts with no cached user info are skipped, and so are accounts already present
            // in the adapter's data, so that a repeated fill does not add duplicate rows.
            if (nimUserInfo != null && isNotInAdapter(nimUserInfo.getAccount())) {
                items.add(nimUserInfo);
            }
        }
        friendAdapter.setData(items);
        friendAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan that casts each adapter item to FriendListBean and compares accounts; returns
     * true only if no item matches.
     */
    private boolean isNotInAdapter(String account) {
        for (int i = 0; i < friendAdapter.getData().size(); i++) {
            FriendListBean bean = (FriendListBean) friendAdapter.getData().get(i);
            if (TextUtils.equals(account, bean.getUserInfo().getAccount())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Leaves search mode. It restores the title, copies each search result's checked flag onto the
     * full-list bean with the same account, and resets the search layout. It then rebuilds list
     * from the full list's checked beans, refreshes the button icon and, outside invite mode,
     * rebuilds the strip without animation.
     */
    public void syncSelection() {
        if (fromExerciseInvite) {
            binding.titleView.setText(getString(R.string.invite_friend));
        } else {
            binding.titleView.setText(getString(R.string.add_by_phone_book));
        }

        // Copy the checked state from the search results back to the full list
        for (int i = 0; i < friendAdapter.friendBeans.size(); i++) {
            for (int j = 0; j < searchAdapter.friends.size(); j++) {
                FriendListBean bean = friendAdapter.friendBeans.get(i);
                FriendListBean bean2 = searchAdapter.friends.get(j);

                if (bean.getUserInfo().getAccount().equals(bean2.getUserInfo().getAccount())) {

                    // A flag is copied only when the two flags differ, so the net effect is that
                    // the search result's flag wins.
                    if (bean.isChecked() && !bean2.isChecked()) {
                        bean.setChecked(bean2.isChecked());
                    } else if (!bean.isChecked() && bean2.isChecked()) {
                        bean.setChecked(bean2.isChecked());
                    }
                }
            }
        }
        friendAdapter.notifyDataSetChanged();
        binding.searchLayout.refresh();

        // list is refilled in the adapter's row order, not the order in which the friends were
        // picked, so the strip order can change after a search.
        list.clear();
        binding.selectedContainer.removeAllViews();
        for (int i = 0; i < friendAdapter.friendBeans.size(); i++) {
            FriendListBean bean = friendAdapter.friendBeans.get(i);
            if (bean.isChecked())
                list.add(bean);
        }

        if (list.size() > 0)
            binding.actionButton.setImageResource(R.drawable.change_name_selector);
        else
            binding.actionButton.setImageResource(R.drawable.cancel_selector_2);

        if (!fromExerciseInvite)
            updateSelectedAvatars(false);
    }

    /**
     * Holds the "partyId" intent extra, or whatever setPartyId stored after it.
     */
    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }
}
