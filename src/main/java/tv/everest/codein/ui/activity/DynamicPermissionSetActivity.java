/*
 * Lets the user choose who may see a dynamic: public, all friends, friend groups, or chosen groups
 * plus individually picked friends. initViews reads the current mode and a comma-separated list of
 * group ids from the Intent, marks the chosen mode and hands the ids to the group list as checked
 * keys. initData creates the DynamicPermissionPresenter and asks it to load the groups. A tap on
 * the row after the last group opens FriendListActivity, and its result adds accounts to
 * pickedUids and switches the mode to selected groups.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.LDPProtect;
import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityDynamicPermissionSetBinding;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.presenter.DynamicPermissionPresenter;
import tv.everest.codein.ui.adapter.FriendGroupAdapter;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.ResourceUtils;

/////////////////////////////////
///////
/// 朋友圈权限设置页
///////
/////////////////////////////////
@LDPProtect
public class DynamicPermissionSetActivity extends BaseActivity<ActivityDynamicPermissionSetBinding> {

    private DynamicPermissionPresenter permissionPresenter;

    /**
     * Returning true sends every back press to onBackIntercepted, which only closes this page and
     * sets no result.
     */
    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        ActivityStack.getInstance().finishActivity(this.getClass());
    }

    /**
     * Mode codes 0 to 3 match the "permission" Intent extra; any other value leaves all four check
     * marks as the layout sets them.
     */
    private final int OPEN = 0;
    public int permissionType;
    private final int PERMISSION_FRIENDS = 1;
    private final int PERMISSION_GROUPS = 2;
    private final int PERMISSION_SELECTED_GROUPS = 3;

    /**
     * Group ids from the Intent's "groupsId" extra; "a,b" becomes ["a","b"], and an empty or
     * missing extra leaves the list empty.
     */
    private List<String> selectedGroupIds = new ArrayList<>();

    /**
     * Request code that ties the friend list result to onActivityResult.
     */
    private static final int PICK_FRIENDS = 100;
    /** Accounts picked one by one in the friend list; with the checked groups' members they make the audience. */
    public List<String> pickedUids = new ArrayList<>();

    public FriendGroupAdapter friendGroupAdapter;
    /**
     * Raw comma-separated group ids as received, before splitting.
     */
    public String groupIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_permission_set;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.title.getLayoutParams();
        // Moves the title below the status bar by adding its height to a fixed offset.
        layoutParams.topMargin = ResourceUtils.getStatusBarHeight() + ResourceUtils.getDimen(R.dimen.y98);
        binding.title.setLayoutParams(layoutParams);

        friendGroupAdapter = new FriendGroupAdapter(this);
        binding.rvGroups.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGroups.setAdapter(friendGroupAdapter);

        Intent intent = getIntent();
        if (intent != null) {
            permissionType = intent.getIntExtra("permission", OPEN);
            groupIds = intent.getStringExtra("groupsId");
        }
        
        if (!TextUtils.isEmpty(groupIds)) {
            String[] Ids = groupIds.split(",");
            for (int i = 0; i < Ids.length; i++) {
                selectedGroupIds.add(Ids[i]);
            }
        }
        // The adapter gets the list even when empty, so no group starts checked.
        friendGroupAdapter.setCheckedKeys(selectedGroupIds);

        switch (permissionType) {
            case OPEN:
                binding.ivCheckOpen.setVisibility(View.VISIBLE);
                binding.ivCheckGroups.setVisibility(View.INVISIBLE);
                binding.ivCheckSelectedGroups.setVisibility(View.INVISIBLE);
                binding.ivCheckFriends.setVisibility(View.INVISIBLE);
                break;
            case PERMISSION_FRIENDS:
                binding.ivCheckFriends.setVisibility(View.VISIBLE);
                binding.ivCheckOpen.setVisibility(View.INVISIBLE);
                binding.ivCheckGroups.setVisibility(View.INVISIBLE);
                binding.ivCheckSelectedGroups.setVisibility(View.INVISIBLE);
                break;
            case PERMISSION_GROUPS:
                binding.ivCheckGroups.setVisibility(View.VISIBLE);
                binding.ivCheckOpen.setVisibility(View.INVISIBLE);
                binding.ivCheckSelectedGroups.setVisibility(View.INVISIBLE);
                binding.ivCheckFriends.setVisibility(View.INVISIBLE);
                break;
            case PERMISSION_SELECTED_GROUPS:
                binding.ivCheckSelectedGroups.setVisibility(View.VISIBLE);
                binding.ivCheckOpen.setVisibility(View.INVISIBLE);
                binding.ivCheckGroups.setVisibility(View.INVISIBLE);
                binding.ivCheckFriends.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        friendGroupAdapter.setItemClickListener(position -> {
            // The row right after the last group opens the friend list, whose picks join the
            // audience.
            if (position == friendGroupAdapter.tagBeans.size()) {
                startActivityForResult(new Intent(this, FriendListActivity.class), PICK_FRIENDS);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled; a cancel leaves pickedUids and the mode as they were.
        if (requestCode == PICK_FRIENDS && resultCode == RESULT_OK) {
            for (FriendListBean friend : (List<FriendListBean>) data.getSerializableExtra("addedFriends")) {
                // An account already picked is not added again, so repeated picks keep the list
                // free of duplicates.
                if (!pickedUids.contains(friend.getUserInfo().getAccount())) {
                    pickedUids.add(friend.getUserInfo().getAccount());
                }
            }
            // Any successful pick switches the mode to selected groups, even if no new account was
            // added.
            permissionPresenter.select(PERMISSION_SELECTED_GROUPS);
        }
    }

    @Override
    protected void initData() {
        // The page is shown as loaded at once; the presenter then fills the group list.
        loadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
        permissionPresenter = new DynamicPermissionPresenter(loadingPager, this, binding, false);
        binding.setPresenter(permissionPresenter);
        permissionPresenter.loadGroups();
    }
}
