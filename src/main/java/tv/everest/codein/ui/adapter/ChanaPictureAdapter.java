/*
 * Lists picked local media as thumbnails in a RecyclerView, each with a duration label, and passes
 * the tapped LocalMedia to OnMediaClickListener. The constructor keeps the caller's list, and
 * getMedias returns that same list, so the adapter and its users share one set of entries.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemChanaPictureBinding;
import tv.everest.codein.util.DeviceUtils;

public class ChanaPictureAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The initial empty ArrayList is replaced by the constructor's argument.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    private OnMediaClickListener listener;

    public ChanaPictureAdapter(Context context, List<LocalMedia> localMedia) {
        mContext = context;
        medias = localMedia;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemChanaPictureBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_chana_picture, viewGroup, false);
        return new MediaViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Works because the row was inflated through DataBindingUtil in onCreateViewHolder.
        ItemChanaPictureBinding binding = DataBindingUtil.getBinding(holder.itemView);
        LocalMedia data = medias.get(position);
        // A null entry gets no binding, so the row keeps the image, text and click listener from
        // its previous use.
        if (data != null) {
            // Loads getAndroidQToPath when DeviceUtils.isAndroidQ is true, and getPath otherwise.
            GlideApp.with(mContext).load(DeviceUtils.isAndroidQ() ? data.getAndroidQToPath() : data.getPath()).into(binding.image);
            // The picker library's timeParse turns the media duration into display text.
            binding.duration.setText(com.luck.picture.lib.tools.DateUtils.timeParse(data.getDuration()));
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onMediaClick(data);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    public List<LocalMedia> getMedias() {
        return medias;
    }

    class MediaViewHolder extends RecyclerView.ViewHolder {

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnMediaClickListener listener) {
        this.listener = listener;
    }

    public interface OnMediaClickListener {
        void onMediaClick(LocalMedia media);
    }
}
