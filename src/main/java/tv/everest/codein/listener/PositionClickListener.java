/*
 * Binds a fixed position to a click handler, so each View click calls
 * ItemClickListener.onItemClick with that position and the clicked view.
 */
package tv.everest.codein.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ItemClickListener listener;
    final int position;

    public PositionClickListener(ItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }
}
