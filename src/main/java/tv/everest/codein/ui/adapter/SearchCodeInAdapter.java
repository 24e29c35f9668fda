/*
 * Shows users found by a search, each with an avatar and name. The first occurrence of the current
 * query string in a name is drawn in a highlight colour. The constructor keeps the caller's list
 * itself. A tap reports its adapter position to the listener, and getAccount2 turns that position
 * into the user's account.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.GlideApp;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemSearchOfCodeinBinding;
import tv.everest.codein.util.AnimalAvatarUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.StringUtils;

public class SearchCodeInAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    private List<NimUserInfo> userInfos = new ArrayList<>();
    private OnCodeInItemClickListener itemListener;
    /**
     * setQueryString does not redraw anything, so only rows bound after the change use the new
     * query.
     */
    private String queryString;

    public SearchCodeInAdapter(Context mContext, List<NimUserInfo> users) {
        this.mContext = mContext;
        // The list is not copied: the caller and the adapter share it.
        this.userInfos = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchOfCodeinBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_search_of_codein, parent, false);
        binding.getRoot().setOnClickListener(this);
        return new CodeInViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemSearchOfCodeinBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The position tag is what onClick reads to report the tapped row.
        holder.itemView.setTag(position);
        NimUserInfo userInfo = userInfos.get(position);
        GlideApp.with(mContext).load(userInfo.getAvatar())
                .placeholder(AnimalAvatarUtil.getResId())
                .into(binding.headImg);
        // When StringUtils.isEmpty reports the query empty, the name is shown plainly.
        if (StringUtils.isEmpty(queryString)) {
            binding.name.setText(userInfo.getName());
        } else {
            // The match is case-sensitive and only the first occurrence is coloured. For example,
            // name "Annabel" with query "na" gives index 2, and the span from 2 to 4 colours the
            // characters at 2 and 3.
            int keyIndex = userInfo.getName().indexOf(queryString);//关键词索引
            SpannableStringBuilder ssb = new SpannableStringBuilder(userInfo.getName());
            //关键词变色
            if (keyIndex >= 0) {
                ssb.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.ww_6491ff)),
                        keyIndex,
                        keyIndex + queryString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.name.setText(ssb);
        }
    }

    @Override
    public int getItemCount() {
        return userInfos.size();
    }

    /**
     * Takes the same adapter position that onItemClick reports.
     */
    public String getAccount2(int index) {
        return userInfos.get(index).getAccount();
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (itemListener != null)
            itemListener.onItemClick(position);
    }

    public void setItemClickListener(OnCodeInItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    class CodeInViewHolder extends RecyclerView.ViewHolder {
        public CodeInViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnCodeInItemClickListener {
        void onItemClick(int position);
    }
}
