/*
 * Shows a grid of picked image paths, one ImageView per row, loading each path through ImageLoader
 * as a bitmap scaled to a square of the x266 dimension. Every bind reads the list handed to the
 * constructor, so callers change that list and notify the adapter themselves.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.util.ResourceUtils;

public class AddDynamicAdapter extends RecyclerView.Adapter {
    private final LayoutInflater mLayoutInflater;
    /**
     * Public, and the constructor replaces it with the caller's list reference; getItemCount
     * tolerates null.
     */
    public List<String> imagePaths = new ArrayList<>();

    private Context mContext;

    public AddDynamicAdapter(Context context, List<String> imagePaths) {
        mContext = context;
        this.imagePaths = imagePaths;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_dynamic_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Rows at index 9 and beyond are hidden, yet their image is still requested below.
        if (position >= 9) {
            myHolder.imageView.setVisibility(View.GONE);
        } else {
            myHolder.imageView.setVisibility(View.VISIBLE);
        }

        ImageLoader.with(mContext).asBitmap().load(imagePaths.get(position))
                .override(ResourceUtils.getDimen(R.dimen.x266), ResourceUtils.getDimen(R.dimen.x266)).into(myHolder.imageView);


    }

    @Override
    public long getItemId(int position) {
        // Ids follow the index, so they shift when paths are inserted or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return imagePaths == null ? 0 : imagePaths.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img);
        }
    }

}
