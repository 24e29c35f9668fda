/*
 * Shows exercises in a RecyclerView whose rows are either text-only line items or image grid
 * items, chosen per item from ExerciseListBean2.getType(). getItemViewType passes that type to
 * onCreateViewHolder, which inflates item_think_line for TYPE_LINE and item_think_grid otherwise.
 * onBindViewHolder checks the same type to pick the matching binding. Grid images are loaded with
 * Glide from files under the app's files directory. Taps on grid items go to
 * OnExerciseClickListener together with the item's ContentBean.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import tv.everest.codein.model.bean.ContentBean;
import tv.everest.codein.model.bean.ExerciseListBean2;
import tv.everest.codein.util.AppUtils;

/**
 * 运动Adapter
 */
public class ExerciseAdapter extends RecyclerView.Adapter {

    public static int TYPE_LINE = 0;
    public static int TYPE_GRID = 1;

    private Context mContext;
    private List<ExerciseListBean2> exerciseList = new ArrayList<>();
    private OnExerciseClickListener clickListener;

    public ExerciseAdapter(Context context, List<ExerciseListBean2> exerciseList) {
        this.mContext = context;
        this.exerciseList = exerciseList;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is used directly as the view type, so 0 selects the line layout and any
        // other value selects the grid layout.
        return exerciseList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LINE) {
            ItemThinkLineBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext), R.layout.item_think_line, parent, false);
            return new LineViewHolder(binding.getRoot());
        } else {
            ItemThinkGridBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(mContext), R.layout.item_think_grid, parent, false);
            // Each grid image gets a 9dp margin on all four sides, converted to pixels once when
            // the holder is created rather than on every bind. The cast means img must sit inside
            // a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.img.getLayoutParams();
            params.setMargins(AppUtils.dip2px(9.0F), AppUtils.dip2px(9.0F),
                    AppUtils.dip2px(9.0F), AppUtils.dip2px(9.0F));
            binding.img.setLayoutParams(params);
            return new GridViewHolder(binding.getRoot());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ExerciseListBean2 list = exerciseList.get(position);
        if (getItemViewType(position) == TYPE_LINE) {//类型 0=线性（list），1=网格（grid）
            ItemThinkLineBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.title.setText(list.getTitle());
        } else {
            final ItemThinkGridBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // The image is read from getFilesDir()/codein/exercises/ plus the content's img_file
            // name, so "a.png" resolves to files/codein/exercises/a.png.
            File contentFile = new File(mContext.getFilesDir() + "/codein/exercises/",
                    list.getContentBean().getImg_file());
            // Memory caching stays on and the decoded, transformed resource is cached on disk, so
            // scrolling back to a row does not decode the file again.
            GlideApp.with(mContext).asBitmap()
                    .load(contentFile)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.img);

            // Only grid rows get a click listener, so line rows react to no taps. The listener is
            // called without a null check, so setOnItemClickListener must run before a grid item
            // can be tapped.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onExerciseClick(position, list.getContentBean());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return exerciseList.size();
    }

    /**
     * Returns the same list instance the adapter renders, so a caller that changes it must notify
     * the adapter afterwards.
     */
    public List<ExerciseListBean2> getExerciseList() {
        return exerciseList;
    }

    public void setOnItemClickListener(OnExerciseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnExerciseClickListener {
        void onExerciseClick(int position, ContentBean contentBean);
    }

    class LineViewHolder extends RecyclerView.ViewHolder {
        public LineViewHolder(View itemView) {
            super(itemView);
        }
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        public GridViewHolder(View itemView) {
            super(itemView);
        }
    }
}
