package tv.everest.codein.util.slideswaphelper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Says which view of a row slides and how far. The view is the row's child with id
 * "slide_" + name; the distance is the holder's progress (0 for rows that do not slide).
 */
public class SlideSwapCallback {
    private final String name;

    public SlideSwapCallback(String name) {
        this.name = name;
    }

    View getSlideView(RecyclerView.ViewHolder holder) {
        Context context = holder.itemView.getContext();
        int id = context.getResources().getIdentifier("slide_" + name, "id", context.getPackageName());
        View view = id == 0 ? null : holder.itemView.findViewById(id);
        return view != null ? view : holder.itemView;
    }

    float getSlideLimit(RecyclerView.ViewHolder holder) {
        return holder instanceof SlideProgressProvider ? ((SlideProgressProvider) holder).getProgress() : 0;
    }
}
