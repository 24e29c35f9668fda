/*
 * Shows the management settings of a party (kind 0) or a circle (kind 1), read from a serialized
 * GroupChatInfo in the intent: two permission switches and the current join mode. Switch changes
 * made by the user go straight to the view model, with different calls per kind. The join mode row
 * opens ExerciseJoinTypeActivity with request code 16, and a returned result flows through
 * onActivityResult into setJoinType. For a circle, the initial switch states and join mode are
 * read from the bean in initData; for a party, the view model is asked to load them.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityExerciseManageSettingBinding;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.GroupChatInfo;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.viewmodel.ExerciseManageSettingViewModel;

public class ExerciseManageSettingActivity extends BaseActivity<ActivityExerciseManageSettingBinding> {

    private ExerciseManageSettingViewModel viewModel;

    private PartyBean party;
    private CircleDetailBean circle;
    private GroupChatInfo groupChatInfo;
    /**
     * 0 for a party, 1 for a circle, and -1 when absent. With -1 neither bean is set and every
     * kind-specific branch does nothing.
     */
    private int kind;

    //自由加入
    public int typeFree = 2;
    //验证加入
    public int typeVerify = 1;
    //拒绝加入
    public int typeDeny = 0;
    //当前
    private int joinType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_manage_setting;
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
        // Applies the app's switch tint to both switches before their listeners are attached.
        AppUtils.tintSwitch(binding.inviteSwitch);
        AppUtils.tintSwitch(binding.modifySwitch);
        if (getIntent() != null) {
            groupChatInfo = (GroupChatInfo) getIntent().getSerializableExtra("groupChatInfo");
            kind = getIntent().getIntExtra("kind", -1);
            if (kind == 0) {
                party = this.groupChatInfo.getParty();
                binding.inviteTip.setText(getString(R.string.member_invite_tip));
                binding.changeTip.setText(getString(R.string.member_change_tip));
            } else if (kind == 1) {
                // Uses the same code swap as the join-type screen for circles (free 0, deny 2), so
                // setJoinType reads entry_kind with the table that screen uses.
                typeFree = 0;
                typeDeny = 2;
                circle = this.groupChatInfo.getCircle();
                binding.inviteTip.setText(getString(R.string.circle_member_invite_tip));
                binding.changeTip.setText(getString(R.string.circle_member_change_tip));
            }
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        //人员邀请权限
        binding.inviteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out changes made through setChecked, such as those in
                // initData, so only a user tap sends a request. Checked sends 1, unchecked 0.
                if (binding.inviteSwitch.isPressed()) {
                    // A party maps the two switches to invite and modify settings; a circle maps
                    // them to audit and other settings.
                    if (kind == 0) {
                        viewModel.setInviteSetting(party.getId(), isChecked ? 1 : 0);
                    } else if (kind == 1) {
                        viewModel.setAuditSetting(circle.getId(), isChecked ? 1 : 0);
                    }
                }
            }
        });
        //成员权限调整
        binding.modifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.modifySwitch.isPressed()) {
                    if (kind == 0) {
                        viewModel.setModifySetting(party.getId(), isChecked ? 1 : 0);
                    } else if (kind == 1) {
                        viewModel.setOtherSetting(circle.getId(), isChecked ? 1 : 0);
                    }
                }
            }
        });
        //返回
        binding.backButton.setOnClickListener(
            (View view) -> onBackClick(view)
        );
        //加入方式
        binding.joinTypeContainer.setOnClickListener(
            (view) -> openJoinTypeSetting(view)
        );
    }

    private void onBackClick(View view) {
        onBackIntercepted();
    }

    private void openJoinTypeSetting(View view) {
        // Stays empty for any other kind; the join-type screen then returns its choice as an
        // activity result instead of sending it.
        String id = "";
        if (kind == 0) {
            id = party.getId();
        } else if (kind == 1) {
            id = circle.getId();
        }
        // Passes the current code so the picker can mark it. The 16 here must match the check in
        // onActivityResult.
        startActivityForResult(
            new Intent(this, ExerciseJoinTypeActivity.class)
                .putExtra("kind", kind)
                .putExtra("joinType", joinType)
                .putExtra("id", id),
            16
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 16 updates the mode. The picker sends one only when it
        // had no id. A missing extra stores -1 and leaves the label text unchanged.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            setJoinType(data.getIntExtra("joinType", -1));
        }
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        // Picks the label by comparing against the kind-adjusted codes; a value matching none
        // leaves the text as it was. Example: for a circle, an entry_kind of 0 equals typeFree and
        // shows title 1.
        this.joinType = joinType;
        if (this.joinType == typeFree) {
            binding.typeText.setText(getString(R.string.join_type_title_1));
        } else if (this.joinType == typeVerify) {
            binding.typeText.setText(getString(R.string.join_type_title_2));
        } else if (this.joinType == typeDeny) {
            binding.typeText.setText(getString(R.string.join_type_title_3));
        }
    }

    @Override
    protected void initData() {
        // Guarded so a repeated initData call keeps the existing view model.
        if (viewModel == null) {
            viewModel = new ExerciseManageSettingViewModel(this, binding, false);
        }
        binding.setViewModel(viewModel);
        if (kind == 0) {
            // Party settings are requested from the view model by party id rather than read from
            // the bean.
            viewModel.loadManageSetting(party.getId());
        } else if (kind == 1) {
            // Circle flags are numeric strings, and a value of 1 turns a switch on. These
            // setChecked calls reach the listeners, but isPressed is false, so no request is sent.
            binding.inviteSwitch.setChecked(Integer.parseInt(circle.getMember_invite()) == 1);
            binding.modifySwitch.setChecked(Integer.parseInt(circle.getMember_grant()) == 1);
            setJoinType(Integer.parseInt(circle.getEntry_kind()));
        }
    }
}
