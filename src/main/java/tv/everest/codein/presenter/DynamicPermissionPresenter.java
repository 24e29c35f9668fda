/*
 * Wires the permission screen to the activity's state. select stores the chosen code in
 * activity.permissionType and shows the matching check mark, and loadGroups fills the activity's
 * friend group adapter from the server. confirm reads both, plus activity.pickedUids, to build the
 * result. For code 3 to carry anything, the groups must be loaded and checked, or friends picked,
 * before confirm. For codes 0 to 2 both lists are sent empty.
 */
package tv.everest.codein.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityDynamicPermissionSetBinding;
import tv.everest.codein.model.bean.FriendGroupBean;
import tv.everest.codein.network.ApiRepository;
import tv.everest.codein.network.ResponseMapper;
import tv.everest.codein.ui.activity.DynamicPermissionSetActivity;
import tv.everest.codein.util.ActivityStack;

/**
 * Visibility choice of a new dynamic: the four rows set the permission code 0 to 3; code 3 limits
 * it to the checked friend groups and the friends picked from the friend list. Confirm returns
 * "permission", "groupsId" and "uids".
 */
public class DynamicPermissionPresenter {
    private final DynamicPermissionSetActivity activity;
    private final ActivityDynamicPermissionSetBinding binding;
    /**
     * Passed to every PresenterObserver this class creates; it decides whether the activity's
     * loading dialog shows while a request runs.
     */
    private final boolean loading;

    public DynamicPermissionPresenter(LoadingPager loadingPager, DynamicPermissionSetActivity activity, ActivityDynamicPermissionSetBinding binding, boolean loading) {
        this.activity = activity;
        this.binding = binding;
        this.loading = loading;
        // Back is routed through the activity's own back-key handling, so it behaves like the
        // hardware back button.
        binding.backButton.setOnClickListener(v -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        binding.openLayout.setOnClickListener(v -> select(0));
        binding.friendsLayout.setOnClickListener(v -> select(1));
        binding.groupsLayout.setOnClickListener(v -> select(2));
        binding.selectedGroupsLayout.setOnClickListener(v -> select(3));
        binding.confirmButton.setOnClickListener(v -> confirm());
    }

    /**
     * For 0 to 3, exactly one check mark is visible afterwards. Any other value is still stored
     * but hides all four marks.
     */
    public void select(int permission) {
        activity.permissionType = permission;
        binding.ivCheckOpen.setVisibility(permission == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.ivCheckFriends.setVisibility(permission == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.ivCheckGroups.setVisibility(permission == 2 ? View.VISIBLE : View.INVISIBLE);
        binding.ivCheckSelectedGroups.setVisibility(permission == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    public void loadGroups() {
        ApiRepository.api.getFriendGroups()
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterObserver<FriendGroupBean>(activity, loading) {
                    @Override
                    protected void onSuccess(FriendGroupBean data) {
                        // A null tag list leaves the adapter's earlier data in place, but the list
                        // is redrawn either way.
                        if (data.getTag() != null) activity.friendGroupAdapter.setData(data.getTag());
                        activity.friendGroupAdapter.notifyDataSetChanged();
                    }
                });
    }

    /** Keys and member uids of the checked groups are sent comma-joined, e.g. "3,7". */
    private void confirm() {
        List<String> keys = new ArrayList<>();
        List<String> uids = new ArrayList<>();
        // Codes 0 to 2 skip the collection, so groupsId and uids go out as empty strings.
        if (activity.permissionType == 3) {
            for (FriendGroupBean.TagBean tag : activity.friendGroupAdapter.tagBeans) {
                if (!tag.isChecked()) continue;
                keys.add(tag.getKey());
                for (FriendGroupBean.TagBean.FriendBean friend : tag.getFriend()) {
                    // Uids are compared as text, so a friend in two checked groups is listed once.
                    // For example, groups {5,9} and {9,12} give "5,9,12".
                    if (!uids.contains("" + friend.getUid())) uids.add("" + friend.getUid());
                }
            }
            // Friends picked one by one are appended after the group members, again skipping any
            // uid already present.
            for (String uid : activity.pickedUids) {
                if (!uids.contains(uid)) uids.add(uid);
            }
        }
        activity.setResult(Activity.RESULT_OK, new Intent()
                .putExtra("permission", activity.permissionType)
                .putExtra("groupsId", TextUtils.join(",", keys))
                .putExtra("uids", TextUtils.join(",", uids)));
        // The result is set before the screen is finished so that the caller receives it.
        ActivityStack.getInstance().finishActivity(activity.getClass());
    }
}
