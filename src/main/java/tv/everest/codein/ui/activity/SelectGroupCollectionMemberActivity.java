/*
 * Lets the user tick which members of a group to include, then returns the full member list with
 * its tick flags. The list comes from the intent under memberList and is shared by reference with
 * the adapter, so toggles, select-all and the returned result all read and write the same objects.
 * updateSelectAllState keeps the select-all box in step after each toggle. Confirm needs at least
 * one ticked member who is not the current user before it returns the list under selectMemberList.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.Serializable;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivitySelectGroupCollectionMemberBinding;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.ui.adapter.GroupCollectionMemberAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.view.ScaleButton;

/**
 * 选择团收纳的成员
 */
public class SelectGroupCollectionMemberActivity extends BaseActivity<ActivitySelectGroupCollectionMemberBinding> {

    private GroupCollectionMemberAdapter memberAdapter;
    /**
     * Must be present in the intent, because initViews reads its size before anything else, and a
     * null list throws there.
     */
    private List<PartyBean.MemberBean> members;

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
    protected int getLayoutId() {
        return R.layout.activity_select_group_collection_member;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.top.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.top.setLayoutParams(layoutParams);
        if (getIntent() != null) {
            members = (List<PartyBean.MemberBean>) getIntent().getSerializableExtra("memberList");
        }
        // Sets the select-all box from the incoming flags before the adapter exists. For example,
        // three pre-ticked members show it checked, and an empty list also shows it checked, since
        // no member is unticked.
        updateSelectAllState();
        binding.members.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new GroupCollectionMemberAdapter(this, members);
        binding.members.setAdapter(memberAdapter);
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.back.setOnClickListener(this::onBackClick);
        binding.selectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked called from updateSelectAllState also fires this listener. The
                // pressed check ignores those calls, so ticking the last member does not re-tick
                // everyone, and unticking one member does not clear them all.
                if (!binding.selectAll.isPressed()) {
                    return;
                }
                setAllChecked(isChecked);
                memberAdapter.notifyDataSetChanged();
            }
        });
        binding.confirm.setScaleClickListener(new ScaleButton.ScaleClickListener() {
            @Override
            public void onClick() {
                // Two checks, in order: nothing ticked, then only the current user ticked. A list
                // where only the user's own entry is ticked passes the first check and fails the
                // second.
                if (!hasCheckedMember()) {
                    AppUtils.showToast(getString(R.string.select_group_collection_member_min_num_tip));
                    return;
                }
                if (!hasOtherMemberChecked()) {
                    AppUtils.showToast(getString(R.string.select_group_collection_member_not_only_myself));
                    return;
                }
                Intent intent = new Intent();
                // Returns every member, ticked or not, and the caller reads the flags.
                intent.putExtra("selectMemberList", (Serializable) members);
                setResult(RESULT_OK, intent);
                onBackIntercepted();
            }
        });
        // memberAdapter is created in initViews, so this relies on initViews having run first.
        memberAdapter.setItemClickListener(this::toggleMember);
    }

    private void onBackClick(View view) {
        onBackIntercepted();
    }

    /**
     * Flips one member's flag, refreshes all rows, then works out the select-all state again.
     */
    private void toggleMember(int position) {
        PartyBean.MemberBean member = memberAdapter.getMemberAt(position);
        member.setCheck(!member.isCheck());
        memberAdapter.notifyDataSetChanged();
        updateSelectAllState();
    }

    private void setAllChecked(boolean isAllChecked) {
        for (int i = 0; i < members.size(); i++) {
            PartyBean.MemberBean member = members.get(i);
            member.setCheck(isAllChecked);
        }
    }

    private boolean hasCheckedMember() {
        boolean hasCheckedMember = false;
        for (int i = 0; i < members.size(); i++) {
            PartyBean.MemberBean member = members.get(i);
            if (member.isCheck()) {
                hasCheckedMember = true;
                break;
            }
        }
        return hasCheckedMember;
    }

    private boolean hasOtherMemberChecked() {
        boolean hasOtherMemberChecked = false;
        for (int i = 0; i < members.size(); i++) {
            PartyBean.MemberBean member = members.get(i);
            // The current user is the stored key_uid number, compared as a string with each uid.
            if (member.isCheck() && !TextUtils.equals(member.getUid(), PrefsUtils.getLong("key_uid") + "")) {
                hasOtherMemberChecked = true;
                break;
            }
        }
        return hasOtherMemberChecked;
    }

    private void updateSelectAllState() {
        boolean hasUnCheckedMember = hasUncheckedMember();
        if (hasUnCheckedMember) {
            binding.selectAll.setChecked(false);
        } else {
            binding.selectAll.setChecked(true);
        }
    }

    private boolean hasUncheckedMember() {
        boolean hasUnCheckedMember = false;
        for (int i = 0; i < members.size(); i++) {
            PartyBean.MemberBean member = members.get(i);
            if (!member.isCheck()) {
                hasUnCheckedMember = true;
                break;
            }
        }
        return hasUnCheckedMember;
    }
}
