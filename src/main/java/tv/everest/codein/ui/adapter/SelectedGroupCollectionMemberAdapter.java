/*
 * Displays the selected members as rows with an avatar, a nickname and an amount, read from
 * PartyBean.MemberBean entries. The list is display-only; no click handling is attached.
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

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemSelectedGroupCollectionMemberBinding;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.util.AnimalAvatarUtil;

/**
 * 已选成员及金额adapter
 */
public class SelectedGroupCollectionMemberAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * After construction this holds the caller's list reference.
     */
    private List<PartyBean.MemberBean> members = new ArrayList<>();

    public SelectedGroupCollectionMemberAdapter(Context mContext, List<PartyBean.MemberBean> members) {
        this.mContext = mContext;
        this.members = members;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelectedGroupCollectionMemberBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_selected_group_collection_member,
                parent, false);
        MemberViewHolder holder = new MemberViewHolder(binding.getRoot());
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemSelectedGroupCollectionMemberBinding binding = DataBindingUtil.getBinding(holder.itemView);
        PartyBean.MemberBean bean = members.get(position);
        // The AnimalAvatarUtil placeholder shows while the head image loads.
        GlideApp.with(mContext)
                .asBitmap()
                .placeholder(AnimalAvatarUtil.getResId())
                .load(bean.getHeadimg())
                .into(binding.img);
        binding.name.setText(bean.getNickname());
        // The amount is turned into a Double and formatted to two decimals before the yuan suffix,
        // so 12.5 shows as "12.50" followed by the yuan string; String.format uses the default
        // locale, which decides the decimal separator.
        binding.yuanText.setText(String.format("%.2f", Double.valueOf(bean.getMoney())) + mContext.getString(R.string.yuan));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
