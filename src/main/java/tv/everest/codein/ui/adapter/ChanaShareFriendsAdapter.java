/*
 * Lists friends with checkboxes for picking who to share with. Each tap flips the checked flag on
 * the FriendListBean, and then the listener learns whether at least one friend is now checked.
 * Because the selection lives on the beans, getCheckedFriends rebuilds it by scanning the whole
 * list. When highlight is on and a query is set, the first match of the query in each name is
 * coloured.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import tv.everest.codein.databinding.ItemChanaShareFriendsBinding;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.util.StringUtils;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.AnimalAvatarUtil;

public class ChanaShareFriendsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<FriendListBean> friends = new ArrayList<>();
    private OnFriendSelectListener listener;
    private boolean highlight;
    /**
     * Set through setQueryString. It only affects rows bound afterwards, so the adapter must be
     * notified to recolour rows already on screen.
     */
    private String queryString;

    public ChanaShareFriendsAdapter(Context context, List<FriendListBean> friendListBeans, boolean highlight) {
        mContext = context;
        friends = friendListBeans;
        this.highlight = highlight;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemChanaShareFriendsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_chana_share_friends, viewGroup, false);
        return new FriendViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemChanaShareFriendsBinding binding = DataBindingUtil.getBinding(holder.itemView);
        FriendListBean data = friends.get(position);
        if (data.getUserInfo() != null) {
            GlideApp.with(mContext).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(data.getUserInfo().getAvatar()).into(binding.avatarImage);
            // Highlighting needs both the constructor flag and a non-empty query; otherwise the
            // name is shown plain.
            if (highlight && !TextUtils.isEmpty(queryString)) {
                // A query that StringUtils.hasSpecialChar flags is shown as the plain name,
                // without colouring.
                if (StringUtils.hasSpecialChar(queryString))
                    binding.nameText.setText(data.getUserInfo().getName());
                else {
                    // Only the first occurrence is coloured, and indexOf is case-sensitive. For
                    // the name "annan" and the query "an", characters 0 to 2 get the colour span.
                    int start = data.getUserInfo().getName().indexOf(queryString);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(data.getUserInfo().getName());
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.ww_6491ff)), start, start + queryString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.nameText.setText(spannableStringBuilder);
                }
            } else
                binding.nameText.setText(data.getUserInfo().getName());
        }
        // Set on every bind because recycled rows would otherwise show the previous friend's
        // state.
        binding.selectCheck.setChecked(data.isChecked());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is flipped first and the checkbox then mirrors it, so data and view
                // stay in step.
                data.setChecked(!data.isChecked());
                binding.selectCheck.setChecked(data.isChecked());
                if (listener != null)
                    listener.onSelectionChanged(getCheckedFriends().size() > 0);
            }
        });
    }

    /**
     * Builds a new list on each call, holding the checked beans in list order.
     */
    public List<FriendListBean> getCheckedFriends() {
        List<FriendListBean> list = new ArrayList<>();
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).isChecked())
                list.add(friends.get(i));
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {

        public FriendViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public void setOnFriendSelectListener(OnFriendSelectListener listener) {
        this.listener = listener;
    }

    public interface OnFriendSelectListener {
        void onSelectionChanged(boolean selected);

        void onChatClick(String userId);

        void onAddClick(String userId);
    }
}
