/*
 * Shows two kinds of pending requests, activity applications and circle applications, in one
 * RecyclerView. The adapter reads two lists that this activity owns, and the view model loads data
 * and hands it back through refreshData. Tapping a row opens CircleApplyDetailActivity for a
 * result, and the returned agreeOrReject code either animates the visible row or removes the
 * entry. Long-pressing a row opens a popup whose action deletes the entry through the view model,
 * and message types 9081 and 9099 trigger a reload.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityExerciseApplyBinding;
import tv.everest.codein.databinding.ItemExerciseApplyBinding;
import tv.everest.codein.model.bean.ExerciseApplyListBean;
import tv.everest.codein.ui.popup.WechatItemPopup;
import tv.everest.codein.ui.adapter.ExerciseApplyAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.viewmodel.ExerciseApplyViewModel;

public class ExerciseApplyActivity extends BaseActivity<ActivityExerciseApplyBinding> {

    /**
     * 申请列表
     */
    private List<ExerciseApplyListBean.ApplyBean> applyList = new ArrayList<>();

    /**
     * 圈子列表
     */
    private List<ExerciseApplyListBean.CircleBean> circleList = new ArrayList<>();

    /**
     * 适配器
     */
    private ExerciseApplyAdapter exerciseAdapter;

    /**
     * viewModel
     */
    private ExerciseApplyViewModel viewModel;

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        // The activity finishes with its transition first, then the slide animation is applied to
        // the exit.
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The cast assumes rootLayout sits inside a LinearLayout, and the top margin equal to the
        // status bar height pushes the content below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.rootLayout.setLayoutParams(layoutParams);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets these exact list instances, so later updates must change their contents
        // in place rather than assign new lists.
        exerciseAdapter = new ExerciseApplyAdapter(this, applyList, circleList);
        binding.recyclerView.setAdapter(exerciseAdapter);
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        // exerciseAdapter must already have been created in initViews, otherwise this call throws
        // a NullPointerException.
        exerciseAdapter.setOnAgreeExerciseApplyListener(new ExerciseApplyAdapter.OnApplyActionListener() {
            @Override
            public void onApplyAgree(String groupId, String userId, int position) {
                viewModel.acceptApply(groupId, userId, position);
            }

            @Override
            public void onCircleAgree(String circleId, String userId, int position) {
                viewModel.rejectApply(circleId, userId, position);
            }

            @Override
            public void onApplyLongClick(String groupId, String userId, int position, View view) {
                // Passing true makes the popup's action call deleteApply; the circle variant below
                // passes false and so calls deleteCircleApply.
                showAgreeDialog(true, groupId, userId, position, view);
            }

            @Override
            public void onCircleLongClick(String circleId, String userId, int position, View view) {
                showAgreeDialog(false, circleId, userId, position, view);
            }

            @Override
            public void onCircleClick(ExerciseApplyListBean.CircleBean circleBean, int position) {
                // Request code 100 marks a circle row. The adapter position is sent so the detail
                // screen can return it in the result.
                startActivityForResult(new Intent(ExerciseApplyActivity.this, CircleApplyDetailActivity.class)
                        .putExtra("circleBean", circleBean)
                        .putExtra("type", 1)
                        .putExtra("position", position), 100);
                overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }

            @Override
            public void onApplyClick(ExerciseApplyListBean.ApplyBean applyBean, int position) {
                // Request code 200 marks an application row, paired with type 0.
                startActivityForResult(new Intent(ExerciseApplyActivity.this, CircleApplyDetailActivity.class)
                        .putExtra("exerciseBean", applyBean)
                        .putExtra("type", 0)
                        .putExtra("position", position), 200);
                overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
            }
        });
        binding.backImage.setOnClickListener(this::onBackClicked);
    }

    /**
     * 返回点击
     * @param view              of view
     */
    private void onBackClicked(View view) {
        onBackIntercepted();
    }

    /**
     * 展示弹窗
     * @param isApply               true is ApplyItem
     * @param id                    item id
     * @param userId                user id
     * @param position              position of item
     * @param view                  of view
     */
    private void showAgreeDialog(final boolean isApply, final String id, final String userId, final int position, View view) {
        // The popup is anchored to the long-pressed row view, and isApply picks which view model
        // delete runs when its item is clicked.
        new WechatItemPopup(this, view)
                .setListener(new WechatItemPopup.WechatItemListener() {
                    @Override
                    public void onClick() {
                        if (isApply) {
                            viewModel.deleteApply(id, userId, position);
                        } else {
                            viewModel.deleteCircleApply(id, userId, position);
                        }
                    }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This handles the result for a circle row, started with request code 100.
        if (requestCode==100 && resultCode==RESULT_OK) {
            int agreeOrReject = data.getIntExtra("agreeOrReject", -1);
            int position = data.getIntExtra("position", -1);
            // -1 is the default for a missing extra, so a result without either value is ignored.
            if (agreeOrReject==-1 || position==-1) {
                return;
            }
            if (agreeOrReject==0) {
                // When agreeOrReject is 0, only a row that is on screen has a holder. An
                // off-screen row returns null, and no animation or status change is applied to it.
                RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    ItemExerciseApplyBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
                    itemBinding.status.setVisibility(View.GONE);
                    itemBinding.lottieView.setVisibility(View.VISIBLE);
                    itemBinding.lottieView.playAnimation();
                }
            } else if (agreeOrReject==1) {
                // Circle rows come after all application rows in the adapter, so the application
                // count is subtracted. For example, with 3 applications, adapter position 5 maps
                // to circleList index 2.
                getCircleList().remove(position - getApplyList().size());
                getExerciseAdapter().notifyDataSetChanged();
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // This handles the result for an application row, started with request code 200, using
            // the same extras.
            int agreeOrReject = data.getIntExtra("agreeOrReject", -1);
            int position = data.getIntExtra("position", -1);
            if (agreeOrReject==-1 || position==-1) {
                return;
            }
            if (agreeOrReject==0) {
                RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    ItemExerciseApplyBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
                    itemBinding.status.setVisibility(View.GONE);
                    itemBinding.lottieView.setVisibility(View.VISIBLE);
                    itemBinding.lottieView.playAnimation();
                }
            } else if (agreeOrReject==1) {
                // Application rows start at adapter position 0, so the returned position indexes
                // applyList directly.
                getApplyList().remove(position);
                getExerciseAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onMessageEvent(MessageInfo messageInfo) {
        super.onMessageEvent(messageInfo);
        // Only types 9081 and 9099 reload the lists; every other message type is left to the base
        // class.
        switch (messageInfo.type) {
            case 9081:
            case 9099:
                viewModel.loadApplyList();
                break;
        }
    }

    @Override
    protected void initData() {
        // The view model is built here, after the listeners are set up. Its result reaches the
        // adapter through refreshData.
        viewModel = new ExerciseApplyViewModel(this, binding, false);
        viewModel.loadApplyList();
    }

    /**
     * getter
     * @return      of {@link #applyList}
     */
    public List<ExerciseApplyListBean.ApplyBean> getApplyList() {
        // This returns the live list the adapter reads, so a caller that changes it must notify
        // the adapter afterwards.
        return applyList;
    }

    /**
     * getter
     * @return      of {@link #circleList}
     */
    public List<ExerciseApplyListBean.CircleBean> getCircleList() {
        // This is the same live list as the adapter's circle data, and it is indexed after the
        // application rows.
        return circleList;
    }

    /**
     * 更新数据
     * @param applyList             申请列表
     * @param circleList            圈子列表
     */
    public void refreshData(List<ExerciseApplyListBean.ApplyBean> applyList, List<ExerciseApplyListBean.CircleBean> circleList) {
        // Clearing and refilling keeps the list objects handed to the adapter in initViews. A
        // single notifyDataSetChanged then redraws every row.
        this.applyList.clear();
        this.applyList.addAll(applyList);
        this.circleList.clear();
        this.circleList.addAll(circleList);
        this.exerciseAdapter.notifyDataSetChanged();
    }

    /**
     * getter
     * @return          of {@link #exerciseAdapter}
     */
    public ExerciseApplyAdapter getExerciseAdapter() {
        // This exposes the adapter so callers that change the lists can notify it.
        return exerciseAdapter;
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_apply;
    }
}
