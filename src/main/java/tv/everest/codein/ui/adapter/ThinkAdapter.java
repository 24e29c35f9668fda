/*
 * Renders a mixed list of entries: line rows that show a title, and grid rows that show an image
 * file from the app's files directory as a still bitmap or an animated GIF. The view type comes
 * straight from each ThinkListBean's getType and is matched against the three static constants.
 * onCreateViewHolder picks the layout from that value, and onBindViewHolder branches on the same
 * value again to choose the binding. Only grid rows are clickable, and they report the content
 * bean's id and file name through ThinkClickListener.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.netease.nim.uikit.GlideApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemThinkGridBinding;
import tv.everest.codein.databinding.ItemThinkLineBinding;
import tv.everest.codein.model.bean.ThinkListBean;

/**
 * 思维列表adapter
 */
public class ThinkAdapter extends RecyclerView.Adapter {

    /**
     * Values that beans return from getType: 0 selects the line layout, 1 a still image and 2 a
     * GIF.
     */
    public static int lineViewType = 0;
    public static int gridImageViewType = 1;
    public static int gridGifViewType = 2;

    private Context mContext;
    /**
     * After construction this holds the caller's list reference.
     */
    private List<ThinkListBean> items = new ArrayList<>();
    private ThinkClickListener itemClickListener;

    public ThinkAdapter(Context mContext, List<ThinkListBean> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the bean's type unchanged; a value other than the three constants gets the grid
        // layout but starts no image load.
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == lineViewType) {
            ItemThinkLineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_think_line, parent, false);
            LineViewHolder holder = new LineViewHolder(binding.getRoot());
            return holder;
        } else {
            // Every type other than the line type inflates the grid layout.
            ItemThinkGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_think_grid, parent, false);
            GridViewHolder holder = new GridViewHolder(binding.getRoot());
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThinkListBean think = items.get(position);

        // The type is read again so the binding class matches the layout inflated for this
        // position.
        if (getItemViewType(position) == lineViewType) {
            ItemThinkLineBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.title.setText(think.getTitle());
        } else {
            ItemThinkGridBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // Grid rows take their file from getContentBean(), resolved under getFilesDir() plus
            // "/codein/thinks/".
            if(getItemViewType(position) == gridImageViewType) {
                GlideApp.with(mContext)
                        .asBitmap()
                        .load(new File(mContext.getFilesDir() + "/codein/thinks/",
                                think.getContentBean().getImg_file()))
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.img);
            } else if (getItemViewType(position) == gridGifViewType) {
                GlideApp.with(mContext)
                        .asGif()
                        .load(new File(mContext.getFilesDir() + "/codein/thinks/",
                                think.getContentBean().getImg_file()))
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(binding.img);
            }
            // Only grid rows get a listener; line rows have no click handling.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null) {
                        itemClickListener.onThinkClick(think.getContentBean().getId(), think.getContentBean().getImg_file());
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<ThinkListBean> getItems() {
        return items;
    }

    class LineViewHolder extends RecyclerView.ViewHolder {

        public LineViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class GridViewHolder extends RecyclerView.ViewHolder {

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setItemClickListener(ThinkClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 思维点击事件
     */
    public interface ThinkClickListener {
        void onThinkClick(int id, String imgName);
    }
}
