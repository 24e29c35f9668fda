/*
 * Binds a list of FriendListBean rows into item_friends views, loading each avatar and choosing
 * which name to display. In search mode with a non-empty query, the user's own name is shown, and
 * the matched part is tinted when StringUtils.isLetters rejects the query. Otherwise the IM SDK's
 * FriendService alias is preferred, with the user's name as the fallback. During binding, each row
 * view stores its position as a tag. The adapter is the click listener for every row, so it reads
 * that tag back and reports the position to ItemClickListener.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.FriendItemBinding;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.model.bean.FriendListBean;
import tv.everest.codein.util.ResourceUtils;
import tv.everest.codein.util.StringUtils;

/**
 * 好友列表
 */

public class FriendsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Holds the list passed to the constructor itself, so the initial empty list is discarded and
     * getData returns that same object. Callers that change it must notify the adapter.
     */
    private List<FriendListBean> data = new ArrayList<>();
    private Context mContext;

    private ItemClickListener itemClickListener;

    private boolean searchMode;//是否是搜索模式
    /**
     * Read only in search mode. While it is null or empty, even search mode falls through to the
     * alias lookup branch.
     */
    private String queryString;

    /**
     * searchMode is fixed for the adapter's lifetime. Only the query can change later through
     * setQueryString, and it takes effect when rows are rebound.
     */
    public FriendsAdapter(Context context, List<FriendListBean> data, boolean searchMode) {
        mContext = context;
        this.data = data;
        this.searchMode = searchMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FriendItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_friends, parent, false);
        // One listener, the adapter itself, serves all rows. It depends on the position tag
        // written in onBindViewHolder.
        binding.getRoot().setOnClickListener(this);
        return new FriendViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is the position from the last bind, and it is what onClick later reports to the
        // listener.
        holder.itemView.setTag(position);
        FriendItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        FriendListBean bean = data.get(position);

        // Rows without user info are not touched, so neither the avatar nor the name is rewritten
        // on the recycled view.
        if (bean.getUserInfo() != null) {
            ImageLoader.with(mContext)
                    .request()
                    .placeholder(R.drawable.lishihuoban)
                    .load(bean.getUserInfo().getAvatar())
                    .override(ResourceUtils.getDimen(R.dimen.y144), ResourceUtils.getDimen(R.dimen.y144))
                    .into(binding.headImage);

            // Example: with searchMode true and query "ann", the plain name is shown when
            // isLetters accepts the query. With a null or empty query, the alias branch below runs
            // even in search mode.
            if (searchMode && !TextUtils.isEmpty(queryString)) {
                if (StringUtils.isLetters(queryString)){
                    binding.nameText.setText(bean.getUserInfo().getName());
                }else{
                    // start is the first occurrence of the query in the name, and the span runs to
                    // start plus the query length. For example, name "小明同学" with query "明同" tints
                    // indices 1 to 3.
                    int start=bean.getUserInfo().getName().indexOf(queryString);
                    SpannableStringBuilder spannable=new SpannableStringBuilder(bean.getUserInfo().getName());
                    spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.ww_6491ff)),start,start+queryString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.nameText.setText(spannable);
                }
            } else {
                //查找好友昵称
                NimUserInfo userInfo = bean.getUserInfo();
                // Looks up the local friend record by account to find an alias. A null record or
                // an empty alias falls back to the user's name.
                Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(userInfo.getAccount());
                if (friend != null) {
                    if (TextUtils.isEmpty(friend.getAlias())) {
                        if (userInfo != null) {
                            binding.nameText.setText(userInfo.getName());
                        }
                    } else {
                        binding.nameText.setText(friend.getAlias());
                    }
                } else {
                    if (userInfo != null) {
                        binding.nameText.setText(userInfo.getName());
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<FriendListBean> getData() {
        return data;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public String getAccountAt(int index) {
        return data.get(index).getUserInfo().getAccount();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {

        public FriendViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
