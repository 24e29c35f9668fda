/*
 * Shows party members with avatar, name and a checkbox set from each bean's isCheck flag. A tap on
 * the row and a checkbox change made by the user both report the position through the one
 * OnItemClickListener. The adapter does not write the flag back to the bean, so each rebind resets
 * the box to isCheck().
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemGroupCollectionMemberBinding;
import tv.everest.codein.model.bean.PartyBean;
import tv.everest.codein.util.AnimalAvatarUtil;

public class GroupCollectionMemberAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    private List<PartyBean.MemberBean> members = new ArrayList<>();
    private OnItemClickListener listener;

    public GroupCollectionMemberAdapter(Context mContext, List<PartyBean.MemberBean> members) {
        this.mContext = mContext;
        this.members = members;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGroupCollectionMemberBinding itemGroupCollectionMemberBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_group_collection_member, parent, false);
        // The root listener is attached once per created view; onClick reads the row from the tag
        // set in onBindViewHolder.
        itemGroupCollectionMemberBinding.getRoot().setOnClickListener(this);
        return new MemberViewHolder(itemGroupCollectionMemberBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tag must be an Integer because onClick casts it back.
        holder.itemView.setTag(position);
        ItemGroupCollectionMemberBinding binding = DataBindingUtil.getBinding(holder.itemView);
        PartyBean.MemberBean bean = members.get(position);
        GlideApp.with(mContext).asBitmap().placeholder(AnimalAvatarUtil.getResId()).load(bean.getHeadimg()).into(binding.avatar);
        binding.name.setText(bean.getNickname());
        // This runs while the previous bind's checkbox listener is still attached; the isPressed
        // guard inside that listener keeps the call from reporting a click.
        binding.checkBox.setChecked(bean.isCheck());
        // Replaces the listener on each bind so that it reports this row's position.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to changes made by the user, not by setChecked()
                if (!binding.checkBox.isPressed())
                    return;
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * Lets the caller read and change the bean behind a reported position.
     */
    public PartyBean.MemberBean getMemberAt(int position) {
        return members.get(position);
    }

    /**
     * The position comes from the view tag, so it is the one set at the last bind of that view.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(((Integer) v.getTag()));
        }
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
