/*
 * Lists friends as rows with an avatar, a name and a send button, and can tint the part of each
 * name that matches the current query. Tapping the button, not the row, reports the bound position
 * through ButtonClickListener, and getFriend or getData turn that position back into a
 * FriendListBean. The last row gets extra bottom margin. Rows whose bean has no user info are
 * reset to a placeholder avatar and an empty name.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import tv.everest.codein.databinding.ItemSendChanaBinding;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.StringUtils;

/**
 * 发给面板列表
 */
public class SendChanaAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<FriendListBean> friends = new ArrayList<>();
    private ButtonClickListener itemClickListener;
    /**
     * When false, names are always plain, whatever queryString holds.
     */
    private boolean highlightMatch;
    private String queryString;

    public SendChanaAdapter(Context mContext, List<FriendListBean> friends, boolean highlightMatch) {
        this.mContext = mContext;
        this.friends = friends;
        this.highlightMatch = highlightMatch;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSendChanaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_send_chana, parent, false);
        FriendViewHolder holder = new FriendViewHolder(binding.getRoot());
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ItemSendChanaBinding binding = DataBindingUtil.getBinding(holder.itemView);

        // The cast relies on the row being inside a RecyclerView, whose children carry
        // RecyclerView.LayoutParams.
        ViewGroup.LayoutParams rootViewLayoutParams = binding.getRoot().getLayoutParams();
        RecyclerView.LayoutParams lpm = (RecyclerView.LayoutParams) rootViewLayoutParams;
        // The last row gets a 70dp bottom margin; every other row is set back to 0 because a
        // recycled view keeps the margin from its previous position.
        if (position == friends.size()-1) {
            lpm.bottomMargin = AppUtils.dip2px(70);
        } else {
            lpm.bottomMargin = AppUtils.dip2px(0);
        }
        // Setting the params again makes the view apply the changed margin.
        binding.getRoot().setLayoutParams(lpm);

        FriendListBean bean = friends.get(position);
        // Without user info, the avatar falls back to the placeholder and the name is cleared.
        if (bean.getUserInfo() != null) {
            GlideApp.with(mContext)
                    .asBitmap()
                    .placeholder(AnimalAvatarUtil.getResId())
                    .load(bean.getUserInfo().getAvatar())
                    .into(binding.img);
            // Tinting needs both the flag and a non-empty query; then the first case-sensitive
            // match in the name is coloured, e.g. "Annabel" with query "nab" gives start 2 and
            // colours chars 2 to 5.
            if (highlightMatch && !TextUtils.isEmpty(queryString)) {
                if (StringUtils.isEmpty(queryString)) {
                    binding.name.setText(bean.getUserInfo().getName());
                } else {
                    int start = bean.getUserInfo().getName().indexOf(queryString);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(bean.getUserInfo().getName());
                    if (start >= 0) {
                        ssb.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.ww_6491ff)), start, start + queryString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.name.setText(ssb);
                }
            } else {
                binding.name.setText(bean.getUserInfo().getName());
            }
        } else {
            // Clearing the Glide target first cancels any pending load for an earlier bean, so
            // that load cannot overwrite the placeholder.
            GlideApp.with(mContext).clear(binding.img);
            binding.img.setImageResource(AnimalAvatarUtil.getResId());
            binding.name.setText("");
        }
        // The lambda captures this bind's position and passes it on when the send button is
        // tapped.
        binding.send.setOnClickListener(v -> onItemButtonClicked(position, v));
    }

    /**
     * Forwards the index only when a listener is set.
     */
    private void onItemButtonClicked(int index, View view){
        if(itemClickListener != null){
            itemClickListener.onButtonClick(index);
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<FriendListBean> getData() {
        return friends;
    }

    public FriendListBean getFriend(int index){
        return friends.get(index);
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {

        public FriendViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setItemClickListener(ButtonClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ButtonClickListener {
        void onButtonClick(int position);
    }
}
