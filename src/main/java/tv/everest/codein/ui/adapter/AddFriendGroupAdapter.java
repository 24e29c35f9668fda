/*
 * Lists friend groups with a checkbox each, and a tap on a row or its action button flips that
 * group's checked flag. Both click targets carry the bound position as their view tag. onClick
 * uses that tag to index the tags list, toggle the bean and redraw every row. The checked state
 * lives in the TagBean objects themselves, so whoever holds those beans sees the selection.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.AddFriendGroupBinding;
import tv.everest.codein.model.bean.FriendGroupBean;

public class AddFriendGroupAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context mContext;
    private List<FriendGroupBean.TagBean> tags = new ArrayList<>();

    public AddFriendGroupAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddFriendGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_added_friend_group, parent, false);
        // Root and action button share one listener; the position tags set during binding tell
        // onClick which row was hit.
        binding.getRoot().setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        return new FriendGroupViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        AddFriendGroupBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.actionButton.setTag(position);
        FriendGroupBean.TagBean tagBean = tags.get(position);
        binding.nameText.setText(tagBean.getVal());
        if (tagBean.isChecked()) {
            binding.checkBox.setChecked(true);
        } else {
            binding.checkBox.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * Neither addTag nor setTags notifies the adapter; callers must do so after changing the list.
     */
    public void addTag(FriendGroupBean.TagBean tagBean) {
        tags.add(tagBean);
    }

    public void setTags(List<FriendGroupBean.TagBean> tagBeans) {
        tags.clear();
        tags.addAll(tagBeans);
    }

    @Override
    public void onClick(View v) {
        // The tag is an Integer unboxed to the row index set in onBindViewHolder.
        int parseInt = (int) (v.getTag());
        FriendGroupBean.TagBean tagBean = tags.get(parseInt);
        if (tagBean.isChecked()) {
            tagBean.setChecked(false);
        } else {
            tagBean.setChecked(true);
        }
        notifyDataSetChanged();

    }


    class FriendGroupViewHolder extends RecyclerView.ViewHolder {

        public FriendGroupViewHolder(View itemView) {
            super(itemView);
        }
    }

}
