/*
 * Lists friend groups, each with a checkbox, a member summary and an edit button, followed by one
 * extra row for adding a group. Tapping a group row flips its checked flag and keeps checkedKeys,
 * the list of checked group keys, in step. setData applies those keys to newly supplied groups, so
 * keys passed to setCheckedKeys show only once setData runs after them. The trailing row reports
 * taps through OnItemClickListener, and the edit button opens EditGroupActivity with the tapped
 * group.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemFriendGroupBinding;
import tv.everest.codein.model.bean.FriendGroupBean;
import tv.everest.codein.ui.activity.DynamicPermissionSetActivity;
import tv.everest.codein.ui.activity.EditGroupActivity;
import tv.everest.codein.util.ResourceUtils;

public class FriendGroupAdapter extends RecyclerView.Adapter {

    private OnItemClickListener itemClickListener;
    public List<FriendGroupBean.TagBean> tagBeans = new ArrayList<>();
    /**
     * Keys of the groups currently ticked; they survive setData calls, unlike the TagBean objects.
     */
    private List<String> checkedKeys = new ArrayList<>();
    private Context mContext;

    public FriendGroupAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFriendGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R
                .layout.item_friend_group, parent, false);
        return new GroupViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemFriendGroupBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // The index equal to tagBeans.size() is the extra row that getItemCount adds after the
        // groups.
        if (position == tagBeans.size()) {
            //最后一个 位置
            binding.cbGroup.setVisibility(View.INVISIBLE);
            binding.tvMembers.setVisibility(View.GONE);
            binding.ivEdit.setVisibility(View.GONE);
            // Margins are rewritten on every bind because recycled views keep the margins of their
            // last use: y64 for this row and for groups without members, y40 for groups with
            // members.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.layoutInfo
                    .getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.topMargin = ResourceUtils.getDimen(R.dimen.y64);
            params.bottomMargin = ResourceUtils.getDimen(R.dimen.y64);
            binding.layoutInfo.setLayoutParams(params);
            binding.tvGroupName.setText(ResourceUtils.getString(R.string.add_group));
            binding.tvGroupName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            FriendGroupBean.TagBean tag = tagBeans.get(position);
            binding.cbGroup.setVisibility(View.VISIBLE);
            binding.ivEdit.setVisibility(View.VISIBLE);
            binding.tvGroupName.setText(tag.getVal());
            binding.tvGroupName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            if (tag.getFriend().size() > 0) {
                binding.tvMembers.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.layoutInfo
                        .getLayoutParams();
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.topMargin = ResourceUtils.getDimen(R.dimen.y40);
                params.bottomMargin = ResourceUtils.getDimen(R.dimen.y40);
                binding.layoutInfo.setLayoutParams(params);
                // Nicknames are joined with a full-width comma and the trailing one is cut off;
                // for members Ann and Bo, the builder holds "Ann，Bo，" and the text becomes
                // "Ann，Bo".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < tag.getFriend().size(); i++) {
                    sb.append(tag.getFriend().get(i).getNickname()).append("，");
                }
                binding.tvMembers.setText(sb.toString().substring(0, sb.toString().length() - 1));
            } else {
                binding.tvMembers.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.layoutInfo
                        .getLayoutParams();
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.topMargin = ResourceUtils.getDimen(R.dimen.y64);
                params.bottomMargin = ResourceUtils.getDimen(R.dimen.y64);
                binding.layoutInfo.setLayoutParams(params);
            }
            if (tag.isChecked()) {
                binding.cbGroup.setChecked(true);
            } else {
                binding.cbGroup.setChecked(false);
            }
        }
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        binding.layoutGroup.setOnClickListener(v -> {
            // The position captured at bind time decides the action; the add row calls the
            // listener, which must have been set by then.
            if (position == tagBeans.size()) {
                itemClickListener.onAddGroupClick(position);
            } else {
                FriendGroupBean.TagBean bean = tagBeans.get(position);
                if (bean.isChecked()) {
                    bean.setChecked(false);
                    // Removes only the first matching key, so a key added twice would need two
                    // unticks to disappear.
                    checkedKeys.remove(bean.getKey());
                } else {
                    bean.setChecked(true);
                    checkedKeys.add(bean.getKey());
                }
                // A full refresh redraws the checkbox from the flag that has just changed.
                notifyDataSetChanged();
            }
        });
        binding.ivEdit.setOnClickListener(v -> {
            FriendGroupBean.TagBean bean = tagBeans.get(position);
            // The context is cast to DynamicPermissionSetActivity, so the edit button works only
            // when the adapter was built with that activity.
            mContext.startActivity(new Intent(((DynamicPermissionSetActivity) mContext),
                    EditGroupActivity.class).putExtra("groupBean", bean));
        });
    }

    @Override
    public int getItemCount() {
        // One row per group plus the add-group row.
        return tagBeans.size() + 1;
    }

    public void setData(List<FriendGroupBean.TagBean> groups) {
        tagBeans.clear();
        tagBeans.addAll(groups);

        // Ticks every group whose key is in checkedKeys; nothing here clears the flag on groups
        // that are not listed, so they keep the checked state they arrived with. For example, with
        // keys [a, c] and groups a, b, c, only a and c are ticked here.
        for (int i = 0; i < checkedKeys.size(); i++) {
            for (int j = 0; j < tagBeans.size(); j++) {
                if (checkedKeys.get(i).equals(tagBeans.get(j).getKey())) {
                    tagBeans.get(j).setChecked(true);
                }
            }
        }
    }

    public void setCheckedKeys(List<String> keys) {
        checkedKeys.clear();
        checkedKeys.addAll(keys);
    }

    public interface OnItemClickListener {
        void onAddGroupClick(int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {

        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }
}
