/*
 * Shows a grid of image files stored under the app's files directory in codein/thinks. Each file
 * is loaded as a still bitmap or an animated GIF according to its extension. Taps report the
 * bean's id and file name through ThinkClickListener. The click listener is set on each bind, not
 * once per view holder, so it always carries the bean for the current position.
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
import tv.everest.codein.model.bean.ContentBean;

/**
 * 思维搜索adapter
 */
public class SearchThinkAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * After construction this holds the caller's list reference.
     */
    private List<ContentBean> mList = new ArrayList<>();
    private ThinkClickListener itemClickListener;

    public SearchThinkAdapter(Context mContext, List<ContentBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemThinkGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_think_grid, parent, false);
        ThinkGridViewHolder holder = new ThinkGridViewHolder(binding.getRoot());
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemThinkGridBinding binding = DataBindingUtil.getBinding(holder.itemView);

        ContentBean contentBean = mList.get(position);
        // Only names ending in ".png" or ".gif" are loaded, and the check is case-sensitive, so
        // ".PNG" or any other extension starts no load for this row.
        if (contentBean.getImg_file().endsWith(".png")) {
            GlideApp.with(mContext)
                    .asBitmap()
                    .load(new File(mContext.getFilesDir() + "/codein/thinks/",
                            contentBean.getImg_file()))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.img);
        } else if (contentBean.getImg_file().endsWith(".gif")) {
            GlideApp.with(mContext)
                    .asGif()
                    .load(new File(mContext.getFilesDir() + "/codein/thinks/",
                            contentBean.getImg_file()))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.img);
        }
        // A fresh listener on every bind captures this position's bean, so a recycled view reports
        // the item it now shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onThinkClick(contentBean.getId(), contentBean.getImg_file());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ThinkGridViewHolder extends RecyclerView.ViewHolder {

        public ThinkGridViewHolder(@NonNull View itemView) {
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
        /**
         * id and imgName are the tapped bean's id and image file name.
         */
        void onThinkClick(int id, String imgName);
    }
}
