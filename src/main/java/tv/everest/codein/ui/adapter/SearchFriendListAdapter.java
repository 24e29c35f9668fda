/*
 * Displays friends grouped under pinyin letter headers, each row with a checkbox that a tap
 * toggles. setData copies the beans into the adapter's own list and sorts them with
 * PinYinComparator, so rows with equal pinyin sit together. A header then appears only where a
 * row's pinyin differs from the previous row's. The checked state lives on each FriendListBean, so
 * onClick flips the bean and rebinds the rows, and callers reading friends see the selection.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.FriendListItemBinding;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.util.ResourceUtils;

/**
 * 搜索好友列表
 */

public class SearchFriendListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Public, and changed in place by setData and onClick. The list object itself is never
     * replaced.
     */
    public List<FriendListBean> friends = new ArrayList<>();
    private Context mContext;

    public SearchFriendListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FriendListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_friend_list, parent, false);
        binding.getRoot().setOnClickListener(this);
        return new FriendViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag lets the shared click listener find which bean to toggle.
        holder.itemView.setTag(position);
        FriendListItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        FriendListBean bean = friends.get(position);
        // The first row always shows its header with a top margin. Later rows compare their pinyin
        // with the row before.
        if (position == 0) {
            binding.tvLetter.setVisibility(View.VISIBLE);
            binding.tvLetter.setText(bean.getPinYin());

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvLetter.getLayoutParams();
            layoutParams.topMargin = ResourceUtils.getDimen(R.dimen.y30);
            binding.tvLetter.setLayoutParams(layoutParams);

        } else {
            // Example: sorted pinyin A, A, B shows headers on rows 0 and 2 and hides the header on
            // row 1.
            if (bean.getPinYin().equals(friends.get(position - 1).getPinYin())) {
                binding.tvLetter.setVisibility(View.GONE);
            } else {
                binding.tvLetter.setVisibility(View.VISIBLE);
                binding.tvLetter.setText(bean.getPinYin());
            }

            // The margin is reset to 0 because a recycled view may last have been bound at
            // position 0.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvLetter.getLayoutParams();
            layoutParams.topMargin = 0;
            binding.tvLetter.setLayoutParams(layoutParams);
        }

        NimUserInfo userInfo = bean.getUserInfo();
        binding.tvName.setText(userInfo.getName());
        ImageLoader.with(mContext)
                .request()
                .load(userInfo.getAvatar())
                .placeholder(R.drawable.lishihuoban)
                .into(binding.ivAvatar);

        // The checkbox is set on every bind from the bean, so recycled views do not keep another
        // row's state.
        if (bean.isChecked()) {
            binding.cbSelect.setChecked(true);
        } else {
            binding.cbSelect.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Only changes and sorts the list and does not notify, so the caller must trigger a refresh
     * afterward.
     */
    public void setData(List<FriendListBean> beans) {
        friends.clear();
        friends.addAll(beans);
        Collections.sort(friends, new PinYinComparator());
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        FriendListBean bean = friends.get(position);
        if (bean.isChecked()) {
            bean.setChecked(false);
        } else {
            bean.setChecked(true);
        }
        // Rebinds all rows although only one bean changed, which also redraws the letter headers.
        notifyDataSetChanged();
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {

        public FriendViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A raw Comparator, so compare casts both objects, and the list must hold only FriendListBean
     * items.
     */
    class PinYinComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return comparePinYin((FriendListBean) o1, (FriendListBean) o2);
        }

        public int comparePinYin(FriendListBean left, FriendListBean right) {
            int nLeft, nRight;
            int nResult = 0;
            // 1 when the pinyin is outside A..Z; such entries sort after the letters
            nLeft = ((left.getPinYin().toUpperCase().hashCode() < "A".hashCode() || left.getPinYin().toUpperCase().hashCode() > "Z".hashCode())) ? 1 : 0;
            nRight = ((right.getPinYin().toUpperCase().hashCode() < "A".hashCode() || right.getPinYin().toUpperCase().hashCode() > "Z".hashCode())) ? 1 : 0;
            if (!(nLeft == 0) && nRight == 0) {
                nResult = 1;
            } else if (nLeft == 0 && !(nRight == 0)) {
                nResult = -1;
            } else {
                // For a one-character pinyin, the String hash equals the character code, so
                // letters order alphabetically. For example, "B" minus "A" gives 66 − 65 = 1.
                nResult = left.getPinYin().toUpperCase().hashCode() - right.getPinYin().toUpperCase().hashCode();
            }
            return nResult;
        }
    }
}
