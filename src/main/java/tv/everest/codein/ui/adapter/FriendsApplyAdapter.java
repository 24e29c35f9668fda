/*
 * Lists incoming friend requests held as NIM SystemMessage entries. Each bind first asks
 * UserService for the sender's cached user info. If it is found and the context is a live
 * BaseActivity, the avatar and name are set at once; otherwise fetchUserInfo is started and its
 * callback fills the row only if that row still shows the same message. The add button goes to the
 * apply listener, and both tvDelete and close go to the delete listener, each with the bound
 * position. Every row gets the same swipeOffset of 61 dp in pixels.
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
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ItemFriendApplyBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.slideswaphelper.SlideProgressProvider;

public class FriendsApplyAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Kept by reference; the callback below also reads it to check that the message has not moved.
     */
    private List<SystemMessage> messages;
    private OnApplyClickListener applyListener;
    private OnDeleteClickListener deleteListener;

    public FriendsApplyAdapter(Context mContext, List<SystemMessage> messages) {
        this.mContext = mContext;
        this.messages = messages;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFriendApplyBinding itemFriendApplyBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_friend_apply, parent, false);
        return new FriendsApplyVH(itemFriendApplyBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Stores the position on the row view; it is overwritten on every bind.
        holder.itemView.setTag(position);
        ItemFriendApplyBinding binding = DataBindingUtil.bind(holder.itemView);
        ((FriendsApplyVH) holder).swipeOffset = AppUtils.dip2px(61);
        // A recycled row may still be slid from earlier use, so its slide view is put back at
        // zero.
        binding.slideItemView.setTranslationX(0);
        SystemMessage message = messages.get(position);
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
        // When the context is not a BaseActivity or has been destroyed, the code takes the fetch
        // path even if cached info exists. The destroyed check keeps Glide from being started with
        // a finished activity.
        if (userInfo != null && mContext != null && mContext instanceof BaseActivity && !((BaseActivity) mContext).isDestroyed()) {
            GlideApp.with(mContext).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(userInfo.getAvatar()).into(binding.avatar);
            binding.name.setText(userInfo.getName());
        } else {
            // user info is not cached locally, fetch it from the server
            List<String> uaccList = new ArrayList<>();
            uaccList.add(message.getFromAccount());
            // The request is asynchronous, so the holder may be rebound to another row before the
            // result arrives.
            NIMClient.getService(UserService.class).fetchUserInfo(uaccList).setCallback(new RequestCallback<List<NimUserInfo>>() {
                @Override
                public void onSuccess(List<NimUserInfo> param) {
                    // The result is applied only while the holder is still at this adapter
                    // position, the message is still at the same index in the list, and the
                    // activity is alive. A recycled holder showing a different request fails these
                    // checks, so it is not overwritten.
                    if (param != null && param.size() > 0 && holder.getAdapterPosition() == position && messages.indexOf(message) == position && mContext instanceof BaseActivity && !((BaseActivity) mContext).isDestroyed()) {
                        NimUserInfo userInfo = param.get(0);
                        GlideApp.with(mContext).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(userInfo.getAvatar()).into(binding.avatar);
                        binding.name.setText(userInfo.getName());
                    }
                }

                // On failure nothing on the row is changed.
                @Override
                public void onFailed(int code) {

                }

                // An exception is ignored in the same way as a failure.
                @Override
                public void onException(Throwable exception) {

                }
            });
        }
        // The message content is shown no matter which path supplied the name.
        binding.hint.setText(message.getContent());
        binding.add.setOnClickListener(view -> handleAgree(message, position, view));
        // tvDelete and close both report the same onDeleteClick, so either view removes the same
        // request.
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteClick(position);
                }
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteClick(position);
                }
            }
        });
    }

    /**
     * Passes the message as well as the position, so the listener need not look it up; the tap is
     * dropped with no listener set.
     */
    private void handleAgree(SystemMessage message, int position, View view) {
        if (applyListener != null) {
            applyListener.onAgree(message, position);
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Only one apply listener is held; a later call replaces the earlier one.
     */
    public void setOnApplyClckListener(OnApplyClickListener listener) {
        this.applyListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public class FriendsApplyVH extends RecyclerView.ViewHolder implements SlideProgressProvider {
        public int swipeOffset;

        public FriendsApplyVH(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public float getProgress() {
            return swipeOffset;
        }
    }

    public interface OnApplyClickListener {
        void onAgree(SystemMessage message, int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }
}
