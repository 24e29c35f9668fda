/*
 * Shows the members of either a party or a circle as a RecyclerView of avatars that always ends
 * with an extra invite cell. The viewType field, chosen at construction, decides which of the two
 * member lists is read. getItemCount, onBindViewHolder and the avatar click handler all branch on
 * that field, and each treats the position equal to the list size as the invite cell. Taps go to
 * OnMemberActionListener either as an invite request or as the uid of the tapped member.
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
import tv.everest.codein.databinding.ItemExerciseMemberBinding;
import tv.everest.codein.model.bean.CircleDetailBean;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;

public class ExerciseMemberAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * This is not RecyclerView's per-item view type. 0 selects party members and 1 selects circle
     * members, and any other value makes getItemCount return 0, so nothing is shown.
     * onCreateViewHolder's parameter of the same name shadows this field and is ignored there.
     */
    private int viewType;
    private List<PartyBean.MemberBean> memberList = new ArrayList<>();
    private List<CircleDetailBean.MemberBean> circleMemberList = new ArrayList<>();

    private OnMemberActionListener actionListener;

    public ExerciseMemberAdapter(Context mContext, int viewType, List<PartyBean.MemberBean> memberList,
                                 List<CircleDetailBean.MemberBean> circleList) {
        this.mContext = mContext;
        this.viewType = viewType;
        this.memberList = memberList;
        this.circleMemberList = circleList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemExerciseMemberBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_exercise_member,
                parent,
                false);
        return new MemberViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemExerciseMemberBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (viewType == 0) {//Party成员
            // The invite cell sits one past the last member. For example, with 4 members the count
            // is 5 and position 4 shows the add icon and invite label. The owner badge is hidden
            // explicitly because the view may be recycled from a member row.
            if (position == memberList.size()) {
                binding.buildBgImage.setVisibility(View.GONE);
                binding.headImage.setImageResource(R.drawable.add_1);
                binding.nameText.setText(AppUtils.getString(R.string.invite));
            } else {
                PartyBean.MemberBean member = memberList.get(position);
                GlideApp.with(mContext).asBitmap().placeholder(AnimalAvatarUtil.getResId())
                        .load(member.getHeadimg()).into(binding.headImage);
                binding.nameText.setText(member.getNickname());
                // The owner badge shows only when user_kind parses to 2. The string must be
                // numeric or parseInt throws during binding.
                boolean owner = Integer.parseInt(member.getUser_kind()) == 2;
                if (owner) {
                    binding.buildBgImage.setVisibility(View.VISIBLE);
                } else {
                    binding.buildBgImage.setVisibility(View.GONE);
                }
            }
        } else if (viewType == 1) {//圈子相关
            if (position == circleMemberList.size()) {
                binding.buildBgImage.setVisibility(View.GONE);
                binding.headImage.setImageResource(R.drawable.add_1);
                binding.nameText.setText(AppUtils.getString(R.string.invite));
            } else {
                CircleDetailBean.MemberBean member = circleMemberList.get(position);
                GlideApp.with(mContext).asBitmap().placeholder(AnimalAvatarUtil.getResId())
                        .load(member.getHeadimg()).into(binding.headImage);
                binding.nameText.setText(member.getNickname());
                // Circle members are not checked for a kind here, so the first member in the list
                // always gets the badge.
                if (position == 0) {
                    binding.buildBgImage.setVisibility(View.VISIBLE);
                } else {
                    binding.buildBgImage.setVisibility(View.GONE);
                }
            }
        }

        // Only the avatar is clickable. The handler repeats the bind-time branching with the
        // position captured at this bind to choose between the invite callback and the member
        // callback.
        binding.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewType == 0) {
                    if (position == memberList.size()) {
                        if (actionListener != null) {
                            actionListener.onInviteClick();
                        }
                    } else {
                        if (actionListener != null) {
                            actionListener.onMemberClick(memberList.get(position).getUid());
                        }
                    }
                } else if (viewType == 1) {
                    if (position == circleMemberList.size()) {
                        if (actionListener != null) {
                            actionListener.onInviteClick();
                        }
                    } else {
                        if (actionListener != null) {
                            actionListener.onMemberClick(circleMemberList.get(position).getUid());
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (viewType == 0) {
            // One extra slot holds the invite cell, so an empty member list still shows the invite
            // cell alone.
            return memberList.size() + 1;
        } else if (viewType == 1) {
            return circleMemberList.size() + 1;
        }
        return 0;
    }

    public void setOnExerciseMemberClickListener(OnMemberActionListener listener) {
        this.actionListener = listener;
    }

    public interface OnMemberActionListener {
        void onInviteClick();
        void onMemberClick(String uid);
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        public MemberViewHolder(View itemView) {
            super(itemView);
        }
    }
}
