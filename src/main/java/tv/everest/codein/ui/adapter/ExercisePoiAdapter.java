/*
 * Lists PoiInfo places. Each row shows the name, a cost-per-person line only when a cost is
 * present, and a formatted distance only when a distance is present. The divider is hidden under
 * the last row. A plain tap on a row, not a long press, passes the bound position to
 * onItemLongClick, and getPoiAt lets the caller read the entry at that position.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemExercisePoiViewBinding;
import tv.everest.codein.model.bean.PoiInfo;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DistanceFormatter;

public class ExercisePoiAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PoiInfo> poiList = new ArrayList<>();
    private OnItemLongClickListener listener;

    public ExercisePoiAdapter(Context mContext, List<PoiInfo> poiList) {
        this.mContext = mContext;
        // Keeps the caller's list by reference; it is read on every bind and count.
        this.poiList = poiList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemExercisePoiViewBinding itemPoiViewBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_exercise_poi_view, parent, false);
        return new PoiViewHolder(itemPoiViewBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getBinding finds the binding only because onCreateViewHolder inflated the view through
        // DataBindingUtil.
        ItemExercisePoiViewBinding binding = DataBindingUtil.getBinding(holder.itemView);
        PoiInfo info = poiList.get(position);
        binding.poiName.setText(info.getName());

        // Cost "30" becomes "¥30/" followed by the people string; an empty or null cost hides the
        // line so the old text from a recycled row does not show.
        if (TextUtils.isEmpty(info.getCost())) {
            binding.consumeText.setVisibility(View.GONE);
        } else {
            binding.consumeText.setVisibility(View.VISIBLE);
            binding.consumeText.setText("¥" + info.getCost() + "/" + AppUtils.getString(R.string.people));
        }

        if (!TextUtils.isEmpty(info.getDistance())) {
            binding.distanceText.setVisibility(View.VISIBLE);
            // The distance text is parsed to a double before formatting, so text that is not a
            // number throws NumberFormatException during the bind.
            binding.distanceText.setText(DistanceFormatter.buildDistanceText(Double.valueOf(info.getDistance()), AppUtils.getColor(R.color.ww_2d2c2c)));
        } else {
            binding.distanceText.setVisibility(View.GONE);
        }

        // the divider is hidden under the last item
        if (position == poiList.size() - 1)
            binding.line.setVisibility(View.GONE);
        else
            binding.line.setVisibility(View.VISIBLE);
        // Set as an ordinary click listener; the long-click name of the callback does not change
        // when it fires.
        binding.getRoot().setOnClickListener(view -> handleLongClick(position, view));
    }

    /**
     * The view argument is not used, and the tap is dropped while no listener is set.
     */
    private void handleLongClick(int position, View view) {
        if (listener != null) {
            listener.onItemLongClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return poiList.size();
    }

    /**
     * Gives the caller the entry behind a position reported by the listener.
     */
    public PoiInfo getPoiAt(int position) {
        return poiList.get(position);
    }

    class PoiViewHolder extends RecyclerView.ViewHolder {

        public PoiViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
