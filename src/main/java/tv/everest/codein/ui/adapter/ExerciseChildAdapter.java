package tv.everest.codein.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import tv.everest.codein.R;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.databinding.ItemElvChildAdapterBinding;
import tv.everest.codein.model.bean.ContentBean;
import tv.everest.codein.model.bean.ExerciseListBean;
import tv.everest.codein.model.bean.TodoBean;
import tv.everest.codein.util.ResourceUtils;

public class ExerciseChildAdapter extends RecyclerView.Adapter {

    private OnItemClickListener itemClickListener;
    private int selectedPosition = -1;
    private Context mContext;
    private ExerciseListBean exerciseList;
    private int todoIndex;
    private RecyclerView mRecyclerView;

    public ExerciseChildAdapter(Context context, ExerciseListBean exercise, int index, RecyclerView recyclerView) {
        mContext = context;
        exerciseList = exercise;
        todoIndex = index;
        mRecyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemElvChildAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R
                .layout.item_elv_child_adapter, parent, false);
        return new ChildViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemElvChildAdapterBinding binding = DataBindingUtil.getBinding(holder.itemView);
        holder.itemView.setTag(position);
        // Recycled views may still carry the selected look or a running animation, so the
        // background, shadow and animation are reset before the selection state is applied.
        binding.layoutContainer.setBackground(null);
        boolean selected = position == selectedPosition;
        binding.shadowLayout.setShadowRadius(selected ? 10 : 0, true);
        binding.ivImage.clearAnimation();
        if (selected) {
            // A zero-length animation with fillAfter holds the image at 1.1 scale around its
            // centre, so a selected row that is rebound stays enlarged without visibly animating.
            ScaleAnimation keepScale = new ScaleAnimation(1.1f, 1.1f, 1.1f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            keepScale.setDuration(0);
            keepScale.setFillAfter(true);
            binding.ivImage.startAnimation(keepScale);
        }
        ContentBean bean = exerciseList.getTodo().get(todoIndex).getContent().get(position);
        // The image is read from the app's files directory under codein/exercises, using the
        // item's file name, decoded to an x110 square and cached on disk as the resized resource.
        ImageLoader.with(mContext)
                .asBitmap()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(
                        ResourceUtils.getDimen(R.dimen.x110),
                        ResourceUtils.getDimen(R.dimen.x110)
                )
                .load(new File(mContext.getFilesDir() + "/codein/exercises/", bean.getImg_file()))
                .into(binding.ivImage);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, clicks change neither the selection nor the animation.
                if (itemClickListener != null) {
                    // Shrink the previously selected item back to its normal size
                    if (selectedPosition != -1
                            && mRecyclerView.findViewHolderForAdapterPosition(selectedPosition) != null) {
                        // findViewHolderForAdapterPosition returns null when the old row is off
                        // screen; that row needs no animation, because its next bind sees the new
                        // selectedPosition and draws it unselected. If the clicked row is already
                        // selected, the same image is found here and the grow animation below
                        // replaces the shrink.
                        ItemElvChildAdapterBinding selectedBinding = DataBindingUtil
                                .getBinding(mRecyclerView.findViewHolderForAdapterPosition(
                                        selectedPosition).itemView);
                        selectedBinding.shadowLayout.setShadowRadius(0, true);
                        ScaleAnimation scaleAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f,
                                1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                                .RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(200);
                        scaleAnimation.setFillAfter(true);
                        selectedBinding.ivImage.startAnimation(scaleAnimation);
                    }
                    binding.shadowLayout.setShadowRadius(10, true);
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                            0.5f);
                    scaleAnimation.setDuration(200);
                    scaleAnimation.setFillAfter(true);
                    binding.ivImage.startAnimation(scaleAnimation);
                    // Updated only after both animations have started, so the lookup above still
                    // finds the old row; position is the value captured when this row was bound.
                    selectedPosition = position;
                    itemClickListener.onItemClick(position, exerciseList.getTodo().get(todoIndex)
                            .getContent().get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return exerciseList.getTodo().get(todoIndex).getContent().size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContentBean content);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        public ChildViewHolder(View itemView) {
            super(itemView);
        }
    }
}
