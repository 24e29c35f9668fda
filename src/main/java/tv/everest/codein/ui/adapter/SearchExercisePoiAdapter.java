/*
 * Lists map POI search results as rows showing each place's title and, when it is positive, its
 * formatted distance. Taps are reported by adapter position through PoiItemClickListener, and
 * callers turn that position back into a PoiItem with getPoiItem.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemSearchExercisePoiBinding;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DistanceFormatter;

/**
 * 搜索poi适配器
 */
public class SearchExercisePoiAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    /**
     * After construction this holds the caller's list reference, not a copy.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private PoiItemClickListener itemClickListener;

    public SearchExercisePoiAdapter(Context mContext, List<PoiItem> poiItems) {
        this.mContext = mContext;
        this.poiItems = poiItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSearchExercisePoiBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_search_exercise_poi, parent, false);
        // A single adapter-wide listener handles every row and identifies the row by the position
        // tag written in onBindViewHolder.
        binding.getRoot().setOnClickListener(this);
        PoiViewHolder holder = new PoiViewHolder(binding.getRoot());
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tag is refreshed on each bind because recycled rows change position.
        holder.itemView.setTag(position);
        ItemSearchExercisePoiBinding binding = DataBindingUtil.getBinding(holder.itemView);

        PoiItem item = poiItems.get(position);
        binding.poiName.setText(item.getTitle());
        // A distance of zero or less is treated as unknown and its label is hidden; the else
        // branch must restore visibility because a recycled row may have been hidden earlier.
        if (item.getDistance() <= 0) {
            binding.distance.setVisibility(View.GONE);
        } else {
            binding.distance.setVisibility(View.VISIBLE);
            // The distance text is built with a fixed colour resource passed to the formatter.
            binding.distance.setText(DistanceFormatter.buildDistanceText(item.getDistance(), AppUtils.getColor(R.color.ww_2d2c2c)));
        }
    }

    @Override
    public int getItemCount() {
        return poiItems.size();
    }

    public PoiItem getPoiItem(int index){
        return poiItems.get(index);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The position comes from the tag; with no listener set, taps are ignored.
            itemClickListener.onItemClick((int) v.getTag());
        }
    }

    public void setItemClickListener(PoiItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class PoiViewHolder extends RecyclerView.ViewHolder {

        public PoiViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface PoiItemClickListener {
        void onItemClick(int position);
    }
}
