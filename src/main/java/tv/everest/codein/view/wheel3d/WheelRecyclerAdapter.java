/*
 * Gives the wheel's RecyclerView empty, fixed-size placeholder views. Their count is the data
 * count plus itemCount padding entries on each side, and the decoration paints text over them
 * using getItemLabel.
 */
package tv.everest.codein.view.wheel3d;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class WheelRecyclerAdapter extends RecyclerView.Adapter<WheelViewHolder> {
    final int orientation;
    final int itemCount;
    final int itemSize;
    WheelView.WheelAdapter wheelAdapter;
    /**
     * Padding entries: itemCount before the data and itemCount after it.
     */
    private final int totalItemCount;

    WheelRecyclerAdapter(int orientation, int itemSize, int itemCount) {
        this.orientation = orientation;
        this.itemSize = itemSize;
        this.itemCount = itemCount;
        this.totalItemCount = itemCount * 2;
    }

    @Override
    public int getItemCount() {
        // With itemCount 3 and ten data items this returns 16; with no WheelAdapter only the
        // padding remains.
        return totalItemCount + (wheelAdapter == null ? 0 : wheelAdapter.getItemCount());
    }

    @NonNull
    @Override
    public WheelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull WheelViewHolder viewHolder, int position) {
        bindHolder(viewHolder, position);
    }

    public WheelViewHolder createHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = new View(viewGroup.getContext());
        view.setLayoutParams(WheelUtils.createLayoutParams(orientation, itemSize));
        return new WheelViewHolder(view);
    }

    /**
     * Nothing to bind, since the views carry no content.
     */
    public void bindHolder(@NonNull WheelViewHolder wheelViewHolder, int position) {

    }

    String getItemLabel(int position) {
        // Positions here are data positions, already shifted past the leading padding by the
        // decoration.
        return wheelAdapter == null ? "" : wheelAdapter.getItemText(position);
    }
}
