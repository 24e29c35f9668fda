/*
 * Lets the user pick one of three join modes (free, verified or denied) for an item given by an id
 * and a kind, and marks the chosen row with an icon. The intent supplies the current mode code,
 * the id and the kind. For kind 1, the row labels change and the codes for free and deny are
 * swapped. Each row click stores the code and redraws the icons. With no id, the code goes back to
 * the caller as an activity result; otherwise it goes to the view model, through setJoinTypeA for
 * kind 0 or setJoinTypeB for kind 1.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityExerciseJoinTypeBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.viewmodel.ExerciseJoinTypeViewModel;

public class ExerciseJoinTypeActivity extends BaseActivity<ActivityExerciseJoinTypeBinding> {

    private ExerciseJoinTypeViewModel viewModel;

    private String mId;
    /**
     * Code of the currently chosen mode. It is -1 when the intent carries none, which matches no
     * row, so no icon is switched on.
     */
    private int joinType;
    /**
     * 0 selects the default labels and codes, 1 the alternate ones; it defaults to 0 when the
     * intent lacks it.
     */
    private int kind;

    //自由加入
    public int typeFree = 2;
    //验证加入
    public int typeVerify = 1;
    //拒绝加入
    public int typeDeny = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_join_type;
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // Every row pick without an id and the back button end here, closing the screen with the
        // same slide transition.
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //顶部工具栏
        LinearLayout.LayoutParams topLLP = (LinearLayout.LayoutParams) binding.topBar.getLayoutParams();
        // Pushes the top bar down by the status bar height so it is not drawn under the status
        // bar.
        topLLP.topMargin = AppUtils.getStatusBarHeight();
        binding.topBar.setLayoutParams(topLLP);

        if (getIntent() != null) {
            joinType = getIntent().getIntExtra("joinType", -1);
            mId = getIntent().getStringExtra("id");
            kind = getIntent().getIntExtra("kind", 0);
        }
        if (kind == 1) {
            binding.titleView.setText(getString(R.string.join_circler_type));
            binding.joinType1Tip.setText(getString(R.string.join_circler_type_tip_1));
            binding.joinType2Tip.setText(getString(R.string.join_circler_type_tip_2));
            binding.joinType3Tip.setText(getString(R.string.join_circler_type_tip_3));
            // Kind 1 swaps two codes: the first row then means 0 and the third row 2, while verify
            // stays 1. Example: a joinType of 0 from the intent marks the first row for kind 1 but
            // the third row for kind 0. This must run before refreshLayout, which compares
            // joinType against these fields.
            typeFree = 0;
            typeDeny = 2;
        } else {
            binding.titleView.setText(getString(R.string.join_type));
            binding.joinType1Tip.setText(getString(R.string.join_type_tip_1));
            binding.joinType2Tip.setText(getString(R.string.join_type_tip_2));
            binding.joinType3Tip.setText(getString(R.string.join_type_tip_3));
        }
        //布局
        refreshLayout();
    }

    private void refreshLayout() {
        // Shows one check icon, on the row whose code equals joinType. An unmatched value such as
        // -1 leaves all icons as the layout set them.
        if (joinType == typeFree) {
            binding.joinType1Icon.setVisibility(View.VISIBLE);
            binding.joinType2Icon.setVisibility(View.INVISIBLE);
            binding.joinType3Icon.setVisibility(View.INVISIBLE);
        } else if (joinType == typeVerify) {
            binding.joinType2Icon.setVisibility(View.VISIBLE);
            binding.joinType1Icon.setVisibility(View.INVISIBLE);
            binding.joinType3Icon.setVisibility(View.INVISIBLE);
        } else if (joinType == typeDeny) {
            binding.joinType3Icon.setVisibility(View.VISIBLE);
            binding.joinType1Icon.setVisibility(View.INVISIBLE);
            binding.joinType2Icon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        // Row order matches the code fields: the first container is free, the second verify, the
        // third deny.
        binding.joinType1Container.setOnClickListener(
            (view) -> pickFreeJoin(view)
        );
        binding.joinType2Container.setOnClickListener(
            (view) -> pickVerifyJoin(view)
        );
        binding.joinType3Container.setOnClickListener(
            (view) -> pickDenyJoin(view)
        );
        binding.backButton.setOnClickListener(
            (View view) -> onBackClick(view)
        );
    }

    private void pickFreeJoin(View view) {
        joinType = typeFree;
        refreshLayout();
        // With no id there is nothing to send, so the code returns to the caller as the extra
        // joinType and the screen closes. Otherwise the screen stays open and the view model sends
        // it. Example: kind 0, empty id, first row tapped gives a result carrying 2.
        if (TextUtils.isEmpty(mId)) {
            Intent intent = new Intent();
            intent.putExtra("joinType", joinType);
            setResult(RESULT_OK, intent);
            onBackIntercepted();
        } else {
            // With an id but a kind other than 0 or 1, nothing is sent; only the icons change.
            if (kind == 0) {
                viewModel.setJoinTypeA(mId, joinType);
            } else if (kind == 1) {
                viewModel.setJoinTypeB(mId, joinType);
            }
        }
    }

    private void pickVerifyJoin(View view) {
        // Same flow as pickFreeJoin, using the verify code, which is 1 for either kind.
        joinType = typeVerify;
        refreshLayout();
        if (TextUtils.isEmpty(mId)) {
            Intent intent = new Intent();
            intent.putExtra("joinType", joinType);
            setResult(RESULT_OK, intent);
            onBackIntercepted();
        } else {
            if (kind == 0) {
                viewModel.setJoinTypeA(mId, joinType);
            } else if (kind == 1) {
                viewModel.setJoinTypeB(mId, joinType);
            }
        }
    }

    private void pickDenyJoin(View view) {
        // Same flow, using the deny code: 0 for kind 0, 2 for kind 1.
        joinType = typeDeny;
        refreshLayout();
        if (TextUtils.isEmpty(mId)) {
            Intent intent = new Intent();
            intent.putExtra("joinType", joinType);
            setResult(RESULT_OK, intent);
            onBackIntercepted();
        } else {
            if (kind == 0) {
                viewModel.setJoinTypeA(mId, joinType);
            } else if (kind == 1) {
                viewModel.setJoinTypeB(mId, joinType);
            }
        }
    }

    private void onBackClick(View view) {
        onBackIntercepted();
    }

    @Override
    protected void initData() {
        // The pick handlers call this view model only when an id is present.
        viewModel = new ExerciseJoinTypeViewModel(this, binding, false);
    }

    public int getJoinType() {
        return joinType;
    }
}
