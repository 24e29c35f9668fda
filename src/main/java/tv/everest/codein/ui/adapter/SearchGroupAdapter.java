/*
 * Shows the friends of a group tag by nickname, taking each avatar from the IM SDK's local user
 * info by uid. setData replaces the list contents without notifying, so the caller triggers the
 * refresh. A long press reads the position tag set during binding and passes it to
 * LongClickListener. Returning false reports the long press as not consumed.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.EditGroupItemBinding;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.model.bean.FriendGroupBean;
import tv.everest.codein.util.ResourceUtils;

/**
 * 分组设置
 */

public class SearchGroupAdapter extends RecyclerView.Adapter implements View.OnLongClickListener {

    /**
     * Public, and changed in place by setData.
     */
    public List<FriendGroupBean.TagBean.FriendBean> friends = new ArrayList<>();
    private Context mContext;

    public SearchGroupAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EditGroupItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_edit_group, parent, false);
        binding.getRoot().setOnLongClickListener(this);
        return new FriendViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditGroupItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The bind-time position, which onLongClick reads back.
        holder.itemView.setTag(position);
        FriendGroupBean.TagBean.FriendBean bean = friends.get(position);
        binding.tvName.setText(bean.getNickname());
        // The uid is concatenated onto "" to make the string account that the user service takes.
        // When nothing comes back, the placeholder image is shown.
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo("" + bean.getUid());
        if (userInfo != null) {
            ImageLoader.with(mContext)
                    .request()
                    .load(userInfo.getAvatar())
                    .placeholder(R.drawable.lishihuoban)
                    .override(ResourceUtils.getDimen(R.dimen.y144), ResourceUtils.getDimen(R.dimen.y144))
                    .into(binding.ivAvatar);
        } else {
            // Clearing the Glide request on this recycled view stops an earlier row's avatar load
            // from replacing the placeholder later.
            Glide.with(mContext).clear(binding.ivAvatar);
            binding.ivAvatar.setImageResource(R.drawable.lishihuoban);
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Keeps the given order, since no sort is applied, and does not notify the adapter.
     */
    public void setData(List<FriendGroupBean.TagBean.FriendBean> beans) {
        friends.clear();
        friends.addAll(beans);

    }

    @Override
    public boolean onLongClick(View v) {
        int position = (int) v.getTag();
        // A listener must be set before any row is long-pressed, since it is called here without a
        // check.
        longClickListener.onItemLongClick(position);
        return false;
    }


    class FriendViewHolder extends RecyclerView.ViewHolder {

        public FriendViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface LongClickListener {
        void onItemLongClick(int position);
    }

    private LongClickListener longClickListener;

    public void setOnItemLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
