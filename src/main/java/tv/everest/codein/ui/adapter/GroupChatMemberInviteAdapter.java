/*
 * Lists pending member requests, showing each applicant's avatar, nickname and apply message with
 * refuse and agree buttons. Both buttons pass the applicant's uid and the row position to a single
 * MemberInviteListener. Until a listener is set, taps do nothing. The adapter itself never changes
 * the list it was given.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.GroupChatMemberInviteItemBinding;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.util.ResourceUtils;

/**
 * 群组成员邀请
 */

public class GroupChatMemberInviteAdapter extends RecyclerView.Adapter {

    private List<PartyBean.MemberBean> members = new ArrayList<>();
    private Context mContext;

    public GroupChatMemberInviteAdapter(Context context, List<PartyBean.MemberBean> members) {
        mContext = context;
        // The caller's list is kept, not copied, so the caller's edits to it are what the adapter
        // shows after a notify.
        this.members = members;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupChatMemberInviteItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_group_chat_member_invite, parent, false);
        return new InviteViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupChatMemberInviteItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        PartyBean.MemberBean bean = members.get(position);
        ImageLoader.with(mContext)
                .request()
                .load(bean.getHeadimg())
                .placeholder(R.drawable.lishihuoban)
                .override(ResourceUtils.getDimen(R.dimen.y144), ResourceUtils.getDimen(R.dimen.y144))
                .into(binding.headImage);
        binding.nameText.setText(bean.getNickname());
        binding.applyMsgText.setText(bean.getApply_msg());
        // The position passed on is the one captured at bind time, so the listener's index refers
        // to the list as it was at the last bind.
        binding.refuseButton.setOnClickListener(v -> {
            if (inviteListener != null) {
                inviteListener.onRefuse(bean.getUid(), position);
            }
        });
        binding.agreeButton.setOnClickListener(v -> {
            if (inviteListener != null) {
                inviteListener.onAgree(bean.getUid(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    class InviteViewHolder extends RecyclerView.ViewHolder {
        public InviteViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both callbacks receive the same uid and bound position, and which one fires depends only on
     * the button tapped.
     */
    public interface MemberInviteListener {
        void onAgree(String uid, int position);

        void onRefuse(String uid, int position);
    }

    private MemberInviteListener inviteListener;

    public void setOnMemberInviteListener(MemberInviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }
}
