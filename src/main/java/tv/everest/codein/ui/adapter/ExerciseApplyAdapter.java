/*
 * Lists two kinds of join requests in one RecyclerView: requests to join an exercise (ApplyBean),
 * followed by requests to join a circle (CircleBean). Positions below applyList.size() index the
 * apply list. Higher positions are shifted down by that size into the circle list, and
 * onBindViewHolder, onLongClick and getItemCount all share this mapping. Taps, long presses and
 * the status button all go to one OnApplyActionListener together with the row position. The
 * adapter never changes either list itself.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemExerciseApplyBinding;
import tv.everest.codein.model.bean.ExerciseApplyListBean;

/**
 * The adapter is its own long-click listener, so it relies on the position tag set at bind time to
 * know which row was pressed.
 */
public class ExerciseApplyAdapter extends RecyclerView.Adapter implements View.OnLongClickListener {

    private Context mContext;
    private List<ExerciseApplyListBean.ApplyBean> applyList = new ArrayList<>();
    /**
     * This field has no default, so the constructor must receive a non-null list, since
     * getItemCount reads its size.
     */
    private List<ExerciseApplyListBean.CircleBean> circleList;
    private OnApplyActionListener actionListener;

    public ExerciseApplyAdapter(Context mContext, List<ExerciseApplyListBean.ApplyBean> applyList,
                                List<ExerciseApplyListBean.CircleBean> circleList) {
        this.mContext = mContext;
        this.applyList = applyList;
        this.circleList = circleList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemExerciseApplyBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_exercise_apply,
                parent,
                false
        );
        // Registered once per holder at creation rather than on each bind, so every recycled row
        // shares this single listener.
        binding.getRoot().setOnLongClickListener(this);
        return new ApplyViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Refreshed on every bind because recycled views move to new positions, and onLongClick
        // reads this tag back.
        holder.itemView.setTag(position);
        ItemExerciseApplyBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Example: with 3 apply requests and 2 circle requests the count is 5. Positions 0 to 2
        // show applies, and position 4 shows circle index 4 - 3 = 1.
        if (position < applyList.size()) {
            final ExerciseApplyListBean.ApplyBean apply = applyList.get(position);
            GlideApp.with(mContext).asBitmap().load(apply.getHeadimg()).into(binding.avatarImage);
            binding.userName.setText(apply.getNickname() + mContext.getString(R.string.apply_join_exercise));
            binding.exerciseName.setText(apply.getParty_name());
            // The status view acts as the agree button. The position passed on is the one captured
            // at this bind.
            binding.status.setOnClickListener(v -> handleApplyAgree(apply, position, v));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onApplyClick(apply, position);
                    }
                }
            });
        } else {
            final ExerciseApplyListBean.CircleBean circle = circleList.get(position - applyList.size());
            GlideApp.with(mContext).asBitmap().load(circle.getHeadimg()).into(binding.avatarImage);
            binding.userName.setText(circle.getNickname() + mContext.getString(R.string.apply_join_circle));
            binding.exerciseName.setText(circle.getCi_name());
            binding.status.setOnClickListener(v -> handleCircleAgree(circle, position, v));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onCircleClick(circle, position);
                    }
                }
            });
        }
    }

    /**
     * Passes only the party id and user id, not the whole bean, together with the bound position.
     */
    private void handleApplyAgree(ExerciseApplyListBean.ApplyBean applyBean, int position, View v) {
        if (actionListener != null) {
            actionListener.onApplyAgree(applyBean.getParty_id(), applyBean.getUid(), position);
        }
    }

    /**
     * Mirrors handleApplyAgree for circles, passing the circle id instead of a party id.
     */
    private void handleCircleAgree(ExerciseApplyListBean.CircleBean circleBean, int position, View v) {
        if (actionListener != null) {
            actionListener.onCircleAgree(circleBean.getCi_id(), circleBean.getUid(), position);
        }
    }

    @Override
    public int getItemCount() {
        return applyList.size() + circleList.size();
    }

    @Override
    public boolean onLongClick(View v) {
        // The tag is the Integer stored in onBindViewHolder, unboxed here. The same
        // apply-or-circle split used when binding decides which callback runs.
        int position = (int) v.getTag();
        if (position < applyList.size()) {
            if (actionListener != null) {
                actionListener.onApplyLongClick(applyList.get(position).getParty_id(),
                        applyList.get(position).getUid(), position, v);
            }
        } else {
            if (actionListener != null) {
                actionListener.onCircleLongClick(
                        circleList.get(position - applyList.size()).getCi_id(),
                        circleList.get(position - applyList.size()).getUid(), position, v);
            }
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public void setOnAgreeExerciseApplyListener(OnApplyActionListener listener) {
        this.actionListener = listener;
    }

    public interface OnApplyActionListener {
        void onApplyClick(ExerciseApplyListBean.ApplyBean applyBean, int position);
        void onCircleClick(ExerciseApplyListBean.CircleBean circleBean, int position);

        void onApplyLongClick(String partyId, String uid, int position, View view);
        void onCircleLongClick(String circleId, String uid, int position, View view);

        void onApplyAgree(String partyId, String uid, int position);
        void onCircleAgree(String circleId, String uid, int position);
    }

    class ApplyViewHolder extends RecyclerView.ViewHolder {
        public ApplyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
