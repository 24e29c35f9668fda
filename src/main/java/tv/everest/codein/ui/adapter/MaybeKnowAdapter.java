/*
 * Shows suggested users with avatar, nickname and a mutual-friend count line, plus an add-friend
 * button. The count line is the friend_num text followed by the common_friend string, with only
 * the leading number tinted. Tapping add passes the user's uid and the bound position to
 * AddFriendListener when one is set.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemMaybeKnowBinding;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.model.bean.MaybeKnowBean;
import tv.everest.codein.util.ResourceUtils;

/**
 * 可能认识的人
 */

public class MaybeKnowAdapter extends RecyclerView.Adapter {

    private List<MaybeKnowBean.UsersBean> users = new ArrayList<>();
    private Context mContext;

    public MaybeKnowAdapter(Context context, List<MaybeKnowBean.UsersBean> users) {
        mContext = context;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMaybeKnowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_maybe_know, parent, false);
        return new UserViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemMaybeKnowBinding binding = DataBindingUtil.getBinding(holder.itemView);
        MaybeKnowBean.UsersBean bean = users.get(position);
        ImageLoader.with(mContext)
                .request()
                .load(bean.getHeadimg())
                .placeholder(R.drawable.lishihuoban)
                .override(ResourceUtils.getDimen(R.dimen.y144), ResourceUtils.getDimen(R.dimen.y144))
                .into(binding.headImage);
        binding.nameText.setText(bean.getNickname());
        // friend_num is text here, and its length sets where the span ends. For example, "12" plus
        // the suffix tints only characters 0 and 1.
        String countText=bean.getFriend_num()+ResourceUtils.getString(R.string.common_friend);
        SpannableStringBuilder spannable=new SpannableStringBuilder(countText);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading onto text inserted at either
        // edge of the number.
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.ww_ff2078)),0,bean.getFriend_num().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.commonFriendText.setText(spannable);

        // The lambda is recreated on each bind so it refers to this row's bean and position.
        binding.addFriendButton.setOnClickListener(v->{
            if (addFriendListener!=null){
                addFriendListener.onAddFriend(bean.getUid(),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        public UserViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface AddFriendListener{
        void onAddFriend(String uid,int position);
    }

    private AddFriendListener addFriendListener;

    public void setOnAddFriendListener(AddFriendListener addFriendListener) {
        this.addFriendListener = addFriendListener;
    }
}
