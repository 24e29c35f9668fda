/*
 * Shows a fixed search row at adapter position 0, followed by one row per StringSelectBean with
 * its text and a mark when it is selected. Adapter position p maps to list index p - 1 in binding,
 * getItem and remove, and clicks report the adapter position. The constructor keeps the caller's
 * list itself, so every insert, removal or selection change here is made on that list.
 * addBrushInfo either inserts a new text at the front or selects an entry with the same text.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemSearchBrushInfoTypeNormalBinding;
import tv.everest.codein.databinding.ItemSearchBrushInfoTypeSearchBinding;
import tv.everest.codein.model.bean.StringSelectBean;
import tv.everest.codein.util.AppUtils;

public class SearchBrushInfoAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    private List<StringSelectBean> mList = new ArrayList<>();
    /**
     * Also compared against the adapter position in onBindViewHolder. That check works only
     * because the search row sits at position 0 and this constant is 0.
     */
    private static final int TYPE_SEARCH = 0;
    private static final int TYPE_NORMAL = 1;
    private OnBrushInfoActionListener itemListener;

    public SearchBrushInfoAdapter(Context mContext, List<StringSelectBean> brushInfos) {
        this.mContext = mContext;
        // The list is not copied: the caller and the adapter share it.
        this.mList = brushInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SEARCH) { //搜索
            ItemSearchBrushInfoTypeSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_search_brush_info_type_search, parent, false);
            // Both row kinds share this adapter as click listener. onClick tells the search row
            // from tag rows by the position tag.
            binding.getRoot().setOnClickListener(this);
            return new BrushInfoSearchViewHolder(binding.getRoot());
        } else {
            ItemSearchBrushInfoTypeNormalBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_search_brush_info_type_normal, parent, false);
            binding.getRoot().setOnClickListener(this);
            return new BrushInfoNormalViewHolder(binding.getRoot());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // The search row has no data to bind.
        if (position == TYPE_SEARCH) { //跳转搜索界面

        } else {
            ItemSearchBrushInfoTypeNormalBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // Shifted by one for the search row. For example, adapter position 1 shows mList
            // element 0.
            binding.tag.setText(mList.get(position - 1).getTx());
            binding.select.setVisibility(mList.get(position - 1).isSelect() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One extra for the search row, so an empty list still shows one row.
        return mList.size() + 1;
    }

    /**
     * Takes an adapter position. For example, position 2 removes mList element 1, and the rows
     * from 2 onward are rebound so their tags follow the shift.
     */
    public void remove(int position) {
        mList.remove(position - 1);
        notifyItemRemoved(position);
        // The rows below are rebound so their position tags follow the shift.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    /**
     * Entries are matched by text only. A new text is refused with a toast once 10 or more entries
     * are already selected. An existing text is marked selected without that limit check. For
     * example, with 10 selected, a new text is rejected but an existing unselected one still
     * becomes selected.
     */
    public void addBrushInfo(StringSelectBean brushInfo) {
        if (!containsItem(brushInfo)) { //添加
            if (getSelectedItems().size() >= 10) {
                AppUtils.showToast(mContext.getString(R.string.max_five_label));
                return;
            }
            // Inserted at list index 0, which appears at adapter position 1, right under the
            // search row. It keeps whatever selection state it was passed with.
            mList.add(0, brushInfo);
            notifyDataSetChanged();
        } else { //已添加就选中
            if (indexOfItem(brushInfo) != -1) {
                mList.get(indexOfItem(brushInfo)).setSelect(true);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Takes an adapter position, as reported by onNormalItemClick, not a list index.
     */
    public StringSelectBean getItem(int position) {
        return mList.get(position - 1);
    }

    /**
     * TextUtils.equals treats two null texts as equal, so a bean with null text matches another
     * with null text.
     */
    public boolean containsItem(StringSelectBean brushInfo) {
        boolean isHave = false;
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(mList.get(i).getTx(), brushInfo.getTx())) {
                isHave = true;
                break;
            }
        }
        return isHave;
    }

    /**
     * Returns a list index, not an adapter position, of the first entry with the same text, or -1
     * when none matches.
     */
    public int indexOfItem(StringSelectBean brushInfo) {
        int position = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(mList.get(i).getTx(), brushInfo.getTx())) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Rebuilt on every call by scanning the whole list, so it always reflects the current
     * selection flags.
     */
    private List<StringSelectBean> getSelectedItems() {
        List<StringSelectBean> selectList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                selectList.add(mList.get(i));
            }
        }
        return selectList;
    }

    @Override
    public void onClick(View v) {
        // Position 0 is the search row. Any other value is an adapter position, so it must go
        // through getItem, not straight to the list.
        int position = (int) v.getTag();
        if (position == 0) {//搜索
            if (itemListener != null)
                itemListener.onSearchClick();
        } else {
            if (itemListener != null)
                itemListener.onNormalItemClick(position);
        }
    }

    public void setItemListener(OnBrushInfoActionListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the search layout, and every later position gets the normal layout.
        return position == 0 ? TYPE_SEARCH : TYPE_NORMAL;
    }

    class BrushInfoSearchViewHolder extends RecyclerView.ViewHolder {
        public BrushInfoSearchViewHolder(View itemView) {
            super(itemView);
        }
    }

    class BrushInfoNormalViewHolder extends RecyclerView.ViewHolder {
        public BrushInfoNormalViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnBrushInfoActionListener {
        void onSearchClick();

        void onNormalItemClick(int position);
    }
}
