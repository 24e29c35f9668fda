/*
 * Lists place results with title and snippet and marks the selected row with a check icon.
 * mPosition holds the selected index, and -1 means none. A tap stores the row's tagged position,
 * rebinds the rows so only that row shows the check, and then reports the index to
 * ItemClickListener. replaceData and appendData change the held list without notifying, and
 * setPosition sets the selection without rebinding.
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
import tv.everest.codein.databinding.ItemSearchPositionBinding;
import tv.everest.codein.model.bean.DynamicPositionBean;

/**
 * 搜索位置列表
 */

public class SearchPoisitionAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<DynamicPositionBean> positions = new ArrayList<>();
    private Context mContext;

    /**
     * -1 never equals a row index, so no check shows until a row is tapped or setPosition is
     * called.
     */
    public int mPosition = -1;

    public SearchPoisitionAdapter(Context context, List<DynamicPositionBean> positions) {
        // The caller's list is kept, so replaceData and appendData modify that same list.
        this.positions = positions;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchPositionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_search_position, parent, false);
        binding.getRoot().setOnClickListener(this);
        return new PositionViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemSearchPositionBinding binding = DataBindingUtil.getBinding(holder.itemView);
        holder.itemView.setTag(position);
        // Both branches set visibility so a recycled view does not keep another row's check.
        if (mPosition == position) {
            binding.checkIcon.setVisibility(View.VISIBLE);
        } else {
            binding.checkIcon.setVisibility(View.GONE);
        }
        DynamicPositionBean bean = positions.get(position);
        binding.title.setText(bean.getTitle());
        binding.snippetText.setText(bean.getSnippet());
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    @Override
    public void onClick(View v) {
        mPosition = (int) v.getTag();
        // The full rebind removes the check from the previously selected row, whose index is not
        // tracked anywhere else.
        notifyDataSetChanged();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(mPosition);
        }
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * mPosition is left unchanged, so callers reset it with setPosition when the old index no
     * longer applies to the new results.
     */
    public void replaceData(ArrayList<DynamicPositionBean> replace) {
        positions.clear();
        positions.addAll(replace);
    }

    public void appendData(ArrayList<DynamicPositionBean> like) {
        positions.addAll(like);
    }

    class PositionViewHolder extends RecyclerView.ViewHolder {

        public PositionViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
