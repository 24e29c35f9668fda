/*
 * Shows a list of groups, each with a check state and a name. One click handler, the adapter
 * itself, is attached when a row is created. Each bind stores the row's position as the view's
 * tag, and onClick reads it back to report the tapped row. The adapter never changes check states
 * itself; the listener can fetch the bean with getGroup and update it.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemChangeGroupBinding;
import tv.everest.codein.model.bean.ChangeGroupBean;

public class ChangeGroupAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context mContext;
    private List<ChangeGroupBean> groups = new ArrayList<>();
    private OnGroupClickListener listener;

    public ChangeGroupAdapter(Context context, List<ChangeGroupBean> changeGroupBeans) {
        mContext = context;
        groups = changeGroupBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemChangeGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_change_group, viewGroup, false);
        // Attached once per created row rather than per bind, because the handler reads the
        // current position from the tag instead of capturing it.
        binding.getRoot().setOnClickListener(this);
        return new GroupViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemChangeGroupBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Must be refreshed on every bind because recycled views move to new positions; onClick
        // casts this tag back to int.
        holder.itemView.setTag(position);
        ChangeGroupBean data = groups.get(position);
        // Only reflects the bean's flag; a change to the bean shows once that row is bound again.
        binding.groupCheck.setChecked(data.isCheck());
        binding.groupName.setText(data.getGroup().getName());
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onClick(View view) {
        // Unboxes the Integer tag stored in onBindViewHolder.
        int position = (int) view.getTag();
        if (listener != null)
            listener.onItemClick(position);
    }

    public ChangeGroupBean getGroup(int position) {
        return groups.get(position);
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setItemClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public interface OnGroupClickListener {
        void onItemClick(int position);
    }
}
