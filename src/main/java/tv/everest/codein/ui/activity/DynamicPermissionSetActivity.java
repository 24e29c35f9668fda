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

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void navigateBack() {
        super.navigateBack();
        ActivityStack.getInstance().finishActivity(this.getClass());
    }

    /**
     * The permission codes run from 0 to 3. A missing "permission" extra means OPEN. An unknown
     * code leaves every checkmark as the layout sets it.
     */
    private final int OPEN = 0;
    public int permissionType;
    private final int PERMISSION_FRIENDS = 1;
    private final int PERMISSION_GROUPS = 2;
    private final int PERMISSION_SELECTED_GROUPS = 3;

    private List<String> selectedGroupIds = new ArrayList<>();

    public FriendGroupAdapter friendGroupAdapter;
    public String groupIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_permission_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.title.getLayoutParams();
        // Pushes the title below the status bar.
        layoutParams.topMargin = ResourceUtils.getStatusBarHeight() + ResourceUtils.getDimen(R.dimen.y98);
        mDataBinding.title.setLayoutParams(layoutParams);

        friendGroupAdapter = new FriendGroupAdapter(this);
        mDataBinding.rvGroups.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.rvGroups.setAdapter(friendGroupAdapter);

        Intent intent = getIntent();
        if (intent != null) {
            permissionType = intent.getIntExtra("permission", OPEN);
            groupIds = intent.getStringExtra("groupsId");
        }
        
        // "groupsId" is a comma list, e.g. "3,7" gives ["3","7"]. Null or empty means no group is
        // preselected. The checked keys are set before the groups load.
        if (!TextUtils.isEmpty(groupIds)) {
            String[] Ids = groupIds.split(",");
            for (int i = 0; i < Ids.length; i++) {
                selectedGroupIds.add(Ids[i]);
            }
        }
        friendGroupAdapter.setCheckedKeys(selectedGroupIds);

        switch (permissionType) {
            case OPEN:
                mDataBinding.ivCheckOpen.setVisibility(View.VISIBLE);
                mDataBinding.ivCheckGroups.setVisibility(View.INVISIBLE);
                mDataBinding.ivCheckSelectedGroups.setVisibility(View.INVISIBLE);
                mDataBinding.ivCheckFriends.setVisibility(View.INVISIBLE);
                break;
            case PERMISSION_FRIENDS:
                mDataBinding.ivCheckFriends.setVisibility(View.VISIBLE);
                mDataBinding.ivCheckOpen.setVisibility(View.INVISIBLE);
                mDataBinding.ivCheckGroups.setVisibility(View.INVISIBLE);
                mDataBinding.ivCheckSelectedGroups.setVisibility(View.INVISIBLE);
                break;
            case PERMISSION_GROUPS:
                mDataBinding.ivCheckGroups.setVisibility(View.VISIBLE);
                mDataBinding.ivCheckOpen.setVisibility(View.INVISIBLE);
                mDataBinding.ivCheckSelectedGroups.setVisibility(View.INVISIBLE);
                mDataBinding.ivCheckFriends.setVisibility(View.INVISIBLE);
                break;
            case PERMISSION_SELECTED_GROUPS:
                mDataBinding.ivCheckSelectedGroups.setVisibility(View.VISIBLE);
                mDataBinding.ivCheckOpen.setVisibility(View.INVISIBLE);
                mDataBinding.ivCheckGroups.setVisibility(View.INVISIBLE);
                mDataBinding.ivCheckFriends.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        friendGroupAdapter.setItemClickListener(position -> {
            // The row right after the last group opens the friend list.
            if (position == friendGroupAdapter.tagBeans.size()) {
                startActivity(new Intent(this, FriendListActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        // Marks the page as loaded right away, so it shows without waiting for the groups.
        mLoadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
        permissionPresenter = new DynamicPermissionPresenter(mLoadingPager, this, mDataBinding, false);
        mDataBinding.setPresenter(permissionPresenter);
        permissionPresenter.loadGroups();
    }
}
