/*
 * Shows album images from a list of path strings, loading each through ImageLoader as a bitmap
 * scaled to a square of the x358 dimension. An empty string marks a slot with no picture. Its
 * ImageView is cleared instead, so a recycled holder does not keep showing the image of the item
 * it held before.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.util.ResourceUtils;

public class AlbumAdapter extends RecyclerView.Adapter {
    private final LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this with its list reference, and every bind reads it; a null list
     * yields zero items.
     */
    public List<String> imagePaths = new ArrayList<>();

    private Context mContext;

    public AlbumAdapter(Context context, List<String> imagePaths) {
        mContext = context;
        this.imagePaths = imagePaths;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_album_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Only the empty string takes the clearing branch; any other value, including null, goes
        // to the loader.
        if (!"".equals(imagePaths.get(position))) {
            ImageLoader.with(mContext).asBitmap()
                    .override(ResourceUtils.getDimen(R.dimen.x358), ResourceUtils.getDimen(R.dimen.x358))
                    .load(imagePaths.get(position)).into(myHolder.imageView);
        } else {
            // clear also cancels a load still pending for the previous item
            Glide.with(mContext).clear(myHolder.imageView);
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the index itself.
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
