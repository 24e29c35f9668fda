/*
 * Lists location choices for a dynamic and keeps one of them marked with a check icon. Row 0 and
 * row 1 are drawn as single-line centered titles, row 0 in the grey color and row 1 in the dark
 * one, while later rows show a title plus a snippet. mPosition holds the selected index. A tap
 * stores the row's tag there and redraws all rows, while setPosition sets it without redrawing.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemSearchPositionBinding;
import tv.everest.codein.model.bean.DynamicPositionBean;
import tv.everest.codein.util.ResourceUtils;

public class DynamicPositionAdapter extends RecyclerView.Adapter implements
        View.OnClickListener {

    private List<DynamicPositionBean> positions = new ArrayList<>();
    private Context mContext;
    /**
     * -1 means no row is checked, since no bound position equals it.
     */
    public int mPosition = -1;

    public DynamicPositionAdapter(Context context, List<DynamicPositionBean> positions) {
        // The caller's list itself is kept, so setPositions and addPositions also change that
        // list.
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
        DynamicPositionBean positionBean = positions.get(position);
        // Row layout depends on the index alone, not on the bean's content.
        if (position == 0) {
            binding.title.setText(positionBean.getTitle());
            binding.title.setTextColor(ResourceUtils.getColor(R.color.ww_adadad));
            binding.snippetText.setVisibility(View.GONE);

            // Equal top and bottom padding plus CENTER_VERTICAL center the lone title in the row.
            binding.title.setPadding(0, ResourceUtils.getDimen(R.dimen.y50), 0, ResourceUtils.getDimen(R.dimen.y50));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.title.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            binding.title.setLayoutParams(params);
        } else if (position == 1) {
            binding.title.setText(positionBean.getTitle());
            binding.title.setTextColor(ResourceUtils.getColor(R.color.ww_3c3c3c));
            binding.snippetText.setVisibility(View.GONE);

            binding.title.setPadding(0, ResourceUtils.getDimen(R.dimen.y50), 0, ResourceUtils.getDimen(R.dimen.y50));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.title.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            binding.title.setLayoutParams(params);
        } else {
            binding.title.setText(positionBean.getTitle());
            binding.snippetText.setText(positionBean.getSnippet());
            binding.title.setTextColor(ResourceUtils.getColor(R.color.ww_3c3c3c));
            binding.snippetText.setVisibility(View.VISIBLE);


            binding.title.setPadding(0, ResourceUtils.getDimen(R.dimen.y24), 0, 0);
            binding.snippetText.setPadding(0, 0, 0, ResourceUtils.getDimen(R.dimen.y24));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.title.getLayoutParams();
            params.removeRule(RelativeLayout.CENTER_VERTICAL);
            binding.title.setLayoutParams(params);
        }
        // Only the selected row shows the check; the else branch hides it on recycled holders.
        if (mPosition == position) {
            binding.checkIcon.setVisibility(View.VISIBLE);
        } else {
            binding.checkIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    /**
     * setPositions, setPosition and addPositions do not notify; callers must refresh the view.
     */
    public void setPositions(ArrayList<DynamicPositionBean> list) {
        positions.clear();
        positions.addAll(list);
    }

    @Override
    public void onClick(View v) {
        // Selecting a row redraws all rows so the old check disappears.
        mPosition = (int) v.getTag();
        notifyDataSetChanged();
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void addPositions(ArrayList<DynamicPositionBean> list) {
        positions.addAll(list);
    }

    class PositionViewHolder extends RecyclerView.ViewHolder {

        public PositionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
