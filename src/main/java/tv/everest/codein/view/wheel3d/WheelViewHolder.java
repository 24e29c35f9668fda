/*
 * Minimal ViewHolder wrapping the placeholder views created by WheelRecyclerAdapter.
 */
package tv.everest.codein.view.wheel3d;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class WheelViewHolder extends RecyclerView.ViewHolder {
    WheelViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
