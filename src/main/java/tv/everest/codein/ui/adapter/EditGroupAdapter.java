/*
 * Shows the members of one friend group as rows with a nickname and an avatar, and reports long
 * presses by row position. Rows come from setData, which replaces the list, or addFriends, which
 * appends entries converted from friend-list items; neither method notifies the adapter, so the
 * caller refreshes the list afterwards. Binding reads the avatar from the instant-messaging SDK's
 * local user cache. On a miss, it asks UserService to fetch the user from the server and loads the
 * image only if the row still shows that friend when the reply arrives. The position stored as
 * each row's view tag ties binding, long presses and that check together.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.databinding.EditGroupItemBinding;
import tv.everest.codein.model.bean.FriendGroupBean;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.util.ResourceUtils;

public class EditGroupAdapter extends RecyclerView.Adapter implements
        View.OnLongClickListener {

    /**
     * Backing list for every row; binding, the item count and the fetch callback all read it, so a
     * change to it must be followed by a notify.
     */
    public List<FriendGroupBean.TagBean.FriendBean> friends = new ArrayList<>();
    private Context mContext;

    public EditGroupAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EditGroupItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R
                .layout.item_edit_group, parent, false);
        // The adapter itself handles long presses for every row and finds the row through the
        // position tag set in onBindViewHolder.
        binding.getRoot().setOnLongClickListener(this);
        return new FriendViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EditGroupItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Rewritten on each bind, so the tag always names the position this view currently shows;
        // onLongClick and the fetch callback rely on that.
        holder.itemView.setTag(position);
        final FriendGroupBean.TagBean.FriendBean friend = friends.get(position);
        final View itemView = holder.itemView;
        binding.tvName.setText(friend.getNickname());
        // A recycled view may still hold the previous friend's avatar or a pending load, so the
        // request is cancelled and the placeholder is set before anything new is loaded.
        Glide.with(mContext).clear(binding.ivAvatar);
        binding.ivAvatar.setImageResource(R.drawable.lishihuoban);
        NimUserInfo dbUserInfo = NIMClient.getService(UserService.class).getUserInfo(friend
                .getUid() + "");
        if (dbUserInfo != null) {
            // A cached user with an empty avatar keeps the placeholder.
            if (!TextUtils.isEmpty(dbUserInfo.getAvatar())) {
                ImageLoader.with(mContext)
                        .asBitmap()
                        .load(dbUserInfo.getAvatar())
                        .placeholder(R.drawable.lishihuoban)
                        .override(
                                ResourceUtils.getDimen(R.dimen.y144),
                                ResourceUtils.getDimen(R.dimen.y144)
                        )
                        .into(binding.ivAvatar);
            }
        } else {
            // Not cached locally yet: fetch the user info from the server first
            List<String> uids = new ArrayList<>();
            uids.add(friend.getUid() + "");
            NIMClient.getService(UserService.class)
                    .fetchUserInfo(uids)
                    .setCallback(new RequestCallback<List<NimUserInfo>>() {
                        @Override
                        public void onSuccess(List<NimUserInfo> param) {
                            Object tag = itemView.getTag();
                            // The view may have been recycled while the fetch ran. The reply is
                            // used only if the tag is still a position inside the list and that
                            // slot holds this same friend object, compared by reference. For
                            // example, if the view was rebound to position 7 for someone else,
                            // friends.get(7) differs and the reply is dropped.
                            if (!(tag instanceof Integer) || (int) tag >= friends.size()
                                    || friends.get((int) tag) != friend) {
                                return;
                            }
                            // Only one uid was requested, so only the first entry is read; a null
                            // or empty result leaves the placeholder.
                            if (param != null && param.size() > 0) {
                                NimUserInfo fetchUserInfo = param.get(0);
                                ImageLoader.with(mContext)
                                        .asBitmap()
                                        .load(fetchUserInfo.getAvatar())
                                        .placeholder(R.drawable.lishihuoban)
                                        .override(
                                                ResourceUtils.getDimen(R.dimen.y144),
                                                ResourceUtils.getDimen(R.dimen.y144)
                                        )
                                        .into(binding.ivAvatar);
                            }
                        }

                        // Failures are ignored, so the row keeps the placeholder avatar.
                        @Override
                        public void onFailed(int code) {
                        }

                        @Override
                        public void onException(Throwable exception) {
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Copies the given members into the existing list instead of keeping the caller's list.
     */
    public void setData(List<FriendGroupBean.TagBean.FriendBean> members) {
        friends.clear();
        friends.addAll(members);
    }

    public void addFriends(List<FriendListBean> selectedFriends) {
        for (int i = 0; i < selectedFriends.size(); i++) {
            FriendListBean friend = selectedFriends.get(i);
            FriendGroupBean.TagBean.FriendBean fb = new FriendGroupBean.TagBean.FriendBean();
            // The account string must parse as a long; otherwise Long.parseLong throws
            // NumberFormatException, and the friends converted before it stay added.
            fb.setUid(Long.parseLong(friend.getUserInfo().getAccount()));
            fb.setNickname(friend.getUserInfo().getName());
            friends.add(fb);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    @Override
    public boolean onLongClick(View v) {
        // A listener must have been registered through setOnItemLongClickListener before any long
        // press, because it is called here without a check.
        int position = (int) v.getTag();
        itemLongClickListener.onItemLongClick(position);
        // Returning false reports the long press as not handled.
        return false;
    }

    private OnItemLongClickListener itemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {

        public FriendViewHolder(View itemView) {
            super(itemView);
        }
    }
}
