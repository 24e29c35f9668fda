/*
 * Shows editable image slots backed by the caller's EditUserImgBean list. A slot with a URL loads
 * the image through Glide and shows the delete icon; a slot without one shows the add background
 * and icon. Clicks go to the registered OnImageActionListener: an empty slot reports onAddImage,
 * and a filled slot reports onImageClick with a flag that is true when more than one slot holds an
 * image. The list is kept by reference, so changes the caller makes appear after the adapter is
 * notified.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemEditBrushBinding;
import tv.everest.codein.model.bean.EditUserImgBean;

public class UserInfoEditAdapter extends RecyclerView.Adapter {


    private Context mContext;

    private OnImageActionListener imageListener;

    private List<EditUserImgBean> imageBeans = new ArrayList<>();

    public UserInfoEditAdapter(Context context, List<EditUserImgBean> images) {
        this.mContext = context;
        this.imageBeans = images;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder has no fields of its own; onBindViewHolder gets the binding back from the
        // item view.
        ItemEditBrushBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_edit_brush, parent, false);
        return new ImageViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemEditBrushBinding binding = DataBindingUtil.findBinding(holder.itemView);
        // For a filled slot, the current drawable is used as the placeholder, so the previous
        // image stays visible while the new one loads.
        if (!TextUtils.isEmpty(imageBeans.get(position).getUrl())) {
            binding.img.setImageResource(R.drawable.bianji_shanchu);
            GlideApp.with(mContext).asBitmap().placeholder(binding.editImage.getDrawable()).load(imageBeans.get(position).getUrl()).dontAnimate().into(binding.editImage);
        } else {
            // Clearing the request stops a load started for an earlier bind of this recycled view
            // from landing in an empty slot.
            GlideApp.with(mContext).clear(binding.editImage);
            binding.editImage.setImageResource(R.drawable.shape_edit_brush_img_bg);
            binding.img.setImageResource(R.drawable.bianji_tianjia);
        }
        // The listener captures this bind's position but reads the bean when clicked, so the URL
        // check sees the list as it is at click time.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(imageBeans.get(position).getUrl())) {
                    if (imageListener != null) {
                        imageListener.onAddImage(position);
                    }
                } else {
                    if (imageListener != null) {
                        // With URLs in slots 0 and 2 the flag is true; with only one filled slot
                        // it is false.
                        imageListener.onImageClick(position, getNonEmptyUrls().size() > 1);
                    }
                }
            }
        });
    }

    /**
     * Collects URLs in list order and skips any that TextUtils.isEmpty rejects, whether null or
     * empty.
     */
    private List<String> getNonEmptyUrls() {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < imageBeans.size(); i++) {
            if (!TextUtils.isEmpty(imageBeans.get(i).getUrl())) {
                images.add(imageBeans.get(i).getUrl());
            }
        }
        return images;
    }

    @Override
    public int getItemCount() {
        return imageBeans.size();
    }


    public void setOnImageActionListener(OnImageActionListener imageListener){
        this.imageListener = imageListener;
    }


    public interface OnImageActionListener{
        void onAddImage(int position);
        void onImageClick(int position, boolean isDelete);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder{

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
