/*
 * Shows party members with avatar, nickname and a trip status, and that status picks both the
 * label and the colored dot. Trip_distance is compared with two localized strings. The arrived
 * text maps to the arrive label, the not-set-out text is shown unchanged, and any other value is
 * shown as the distance itself. Each row's button reports the member's uid and nickname to
 * AitListener, except when the uid is the current user's, which shows a toast instead. Only the
 * first row gets a top margin.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.GroupChatMemberItemBinding;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.ResourceUtils;

/**
 * 群组成员
 */

public class GroupChatMemberAdapter extends RecyclerView.Adapter {

    /**
     * Holds the constructor's list itself, so changes the caller makes appear after a notify call.
     */
    private List<PartyBean.MemberBean> members = new ArrayList<>();
    private Context mContext;

    public GroupChatMemberAdapter(Context context, List<PartyBean.MemberBean> data) {
        mContext = context;
        this.members = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupChatMemberItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_group_chat_member, parent, false);
        return new MemberViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupChatMemberItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        PartyBean.MemberBean bean = members.get(position);

        // The margin is written in both branches because recycled views keep earlier params.
        // Without the reset, a view first bound at position 0 would keep its margin at other
        // positions.
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        if (position==0){
            layoutParams.topMargin= ResourceUtils.getDimen(R.dimen.y16);
        }else{
            layoutParams.topMargin=0;
        }
        binding.getRoot().setLayoutParams(layoutParams);

        ImageLoader.with(mContext)
                .request()
                .load(bean.getHeadimg())
                .override(ResourceUtils.getDimen(R.dimen.y116), ResourceUtils.getDimen(R.dimen.y116))
                .into(binding.avatarImage);
        binding.nameText.setText(bean.getNickname());
        // The first two states match against string resources, so the member's value must equal
        // the current locale's text exactly for those branches to apply.
        if (TextUtils.equals(bean.getTrip_distance(), ResourceUtils.getString(R.string.arrived))) {
            binding.distanceText.setText(ResourceUtils.getString(R.string.arrive));
            binding.statusDot.setBackgroundResource(R.drawable.shape_oval_ecff51);
        } else if (TextUtils.equals(bean.getTrip_distance(), ResourceUtils.getString(R.string.not_set_out))) {
            binding.distanceText.setText(ResourceUtils.getString(R.string.not_set_out));
            binding.statusDot.setBackgroundResource(R.drawable.shape_oval_d4d4d4);
        } else {
            binding.distanceText.setText(bean.getTrip_distance());
            binding.statusDot.setBackgroundResource(R.drawable.shape_oval_8facff);
        }

        // The listener is attached on every bind so it captures the bean currently shown in this
        // row.
        binding.aitButton.setOnClickListener(v->{
            // The stored uid is a long, so concatenation turns it into text before comparing it
            // with the member's string uid. For example, a stored 1024 matches a member uid of
            // "1024".
            if (TextUtils.equals(bean.getUid(),""+PrefsUtils.getLong("key_uid"))){
                ResourceUtils.showToast(ResourceUtils.getString(R.string.can_not_ait_self));
            }else{
                if (aitListener!=null){
                    aitListener.onAit(bean.getUid(),bean.getNickname());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        public MemberViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface AitListener{
        void onAit(String uid,String nickName);
    }

    /**
     * Null until setOnAitListener is called, and until then taps on other members do nothing.
     */
    private AitListener aitListener;

    public void setOnAitListener(AitListener aitListener) {
        this.aitListener = aitListener;
    }
}
