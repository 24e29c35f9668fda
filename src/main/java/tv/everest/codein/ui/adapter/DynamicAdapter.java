/*
 * Binds a feed of dynamic posts: a day and month badge, text, a grid of up to four thumbnails, an
 * optional location, a like button and, for the owner only, a privacy icon. The adapter reads the
 * list it was given. Row taps and like taps go to a single DynamicItemListener. A row tap reaches
 * it through the position tag stored at bind time, and the like button through a lambda that
 * captures the position and bean. Ownership is decided by comparing the uid passed in with the uid
 * stored in prefs under key_uid.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.DynamicItemBinding;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.model.bean.DynamicBean;
import tv.everest.codein.model.bean.ImgsBean;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.ResourceUtils;

public class DynamicAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<DynamicBean> dynamics;
    private Context mContext;
    private DynamicItemListener listener;
    /**
     * Owner of the shown posts; isSelf compares it to decide whether the privacy icon appears.
     */
    private String uid;

    public DynamicAdapter(Context mContext, List<DynamicBean> dynamics,String uid) {
        this.mContext = mContext;
        this.dynamics = dynamics;
        this.uid=uid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DynamicItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_dynamic, parent, false);
        binding.getRoot().setOnClickListener(this);

        return new DynamicViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        DynamicItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        final DynamicBean dynamic = dynamics.get(position);
        // The date text is read by fixed offsets, month at characters 5 to 7 and day at 8 to 10,
        // so it must hold at least ten characters in that layout.
        binding.dayText.setText(dynamic.getDate().substring(8, 10));
        // A leading zero is dropped from the month only, so 03 becomes 3月 while 11 stays 11月; the
        // day keeps its two digits.
        binding.monthText.setText(dynamic.getDate().substring(5, 7).startsWith("0") ? dynamic.getDate().substring(6, 7) + "月" : dynamic.getDate().substring(5, 7) + "月");
        binding.contentText.setText(dynamic.getText());
        // getImgs must not return null. Every branch sets the visibility of all image views
        // because holders are recycled from rows with a different image count.
        if (dynamic.getImgs().size() > 0) {
            binding.imageContainer.setVisibility(View.VISIBLE);
            List<ImgsBean> imgs = dynamic.getImgs();
            if (imgs.size() == 1) {
                binding.imageCountText.setVisibility(View.GONE);
                binding.twoImagesLayout.setVisibility(View.GONE);
                binding.threeImagesLayout.setVisibility(View.GONE);
                binding.fourImagesLayout.setVisibility(View.GONE);
                binding.singleImage.setVisibility(View.VISIBLE);
                // One image fills a y184 square.
                ImageLoader.with(mContext).asBitmap()
                        .load(imgs.get(0).getVal())
                        .override(ResourceUtils.getDimen(R.dimen.y184), ResourceUtils.getDimen(R.dimen.y184))
                        .into(binding.singleImage);

            } else if (imgs.size() == 2) {
                binding.imageCountText.setVisibility(View.GONE);
                binding.singleImage.setVisibility(View.GONE);
                binding.threeImagesLayout.setVisibility(View.GONE);
                binding.fourImagesLayout.setVisibility(View.GONE);
                binding.twoImagesLayout.setVisibility(View.VISIBLE);
                // Two images share the row, each y90 wide and y184 tall.
                ImageLoader.with(mContext).asBitmap().load(imgs.get(0).getVal())
                        .override(ResourceUtils.getDimen(R.dimen.y90), ResourceUtils.getDimen(R.dimen.y184))
                        .into(binding.twoImage1);
                ImageLoader.with(mContext).asBitmap().load(imgs.get(1).getVal())
                        .override(ResourceUtils.getDimen(R.dimen.y90), ResourceUtils.getDimen(R.dimen.y184))
                        .into(binding.twoImage2);
            } else if (imgs.size() == 3) {
                binding.imageCountText.setVisibility(View.GONE);
                binding.singleImage.setVisibility(View.GONE);
                binding.twoImagesLayout.setVisibility(View.GONE);
                binding.fourImagesLayout.setVisibility(View.GONE);
                binding.threeImagesLayout.setVisibility(View.VISIBLE);
                // With three, the first is tall (y90 by y184) and the other two are y90 squares.
                ImageLoader.with(mContext).asBitmap().load(imgs.get(0).getVal())
                        .override(ResourceUtils.getDimen(R.dimen.y90), ResourceUtils.getDimen(R.dimen.y184))
                        .into(binding.threeImage1);
                ImageLoader.with(mContext).asBitmap().load(imgs.get(1).getVal())
                        .override(ResourceUtils.getDimen(R.dimen.y90), ResourceUtils.getDimen(R.dimen.y90))
                        .into(binding.threeImage2);
                ImageLoader.with(mContext).asBitmap().load(imgs.get(2).getVal())
                        .override(ResourceUtils.getDimen(R.dimen.y90), ResourceUtils.getDimen(R.dimen.y90))
                        .into(binding.threeImage3);
            } else if (imgs.size() >= 4) {
                // Beyond four, only the first four are loaded and a count caption appears; for
                // example, six images show 共6张 over the four-tile grid.
                if (imgs.size() > 4) {
                    binding.imageCountText.setVisibility(View.VISIBLE);
                    binding.imageCountText.setText("共" + imgs.size() + "张");
                } else {
                    binding.imageCountText.setVisibility(View.GONE);
                }
                binding.singleImage.setVisibility(View.GONE);
                binding.twoImagesLayout.setVisibility(View.GONE);
                binding.threeImagesLayout.setVisibility(View.GONE);
                binding.fourImagesLayout.setVisibility(View.VISIBLE);
                ImageLoader.with(mContext).asBitmap().load(imgs.get(0).getVal())
                        .override(ResourceUtils.getDimen(R.dimen.y90), ResourceUtils.getDimen(R.dimen.y90))
                        .into(binding.fourImage1);
                ImageLoader.with(mContext).asBitmap().load(imgs.get(1).getVal())
                        .override(ResourceUtils.getDimen(R.dimen.y90), ResourceUtils.getDimen(R.dimen.y90))
                        .into(binding.fourImage2);
                ImageLoader.with(mContext).asBitmap().load(imgs.get(2).getVal())
                        .override(ResourceUtils.getDimen(R.dimen.y90), ResourceUtils.getDimen(R.dimen.y90))
                        .into(binding.fourImage3);
                ImageLoader.with(mContext).asBitmap().load(imgs.get(3).getVal())
                        .override(ResourceUtils.getDimen(R.dimen.y90), ResourceUtils.getDimen(R.dimen.y90))
                        .into(binding.fourImage4);
            }
        } else {
            // With no images, the container and caption are hidden, but the inner layouts keep
            // whatever state the recycled holder had.
            binding.imageContainer.setVisibility(View.GONE);
            binding.imageCountText.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(dynamic.getLoc_addr())) {
            binding.locationText.setVisibility(View.GONE);
            binding.locationIcon.setVisibility(View.GONE);
        } else {
            binding.locationText.setVisibility(View.VISIBLE);
            binding.locationIcon.setVisibility(View.VISIBLE);
            binding.locationText.setText(dynamic.getLoc_addr());
        }

        // Like status 0 shows the empty icon; any other value shows the filled one.
        binding.likeButton.setImageResource(dynamic.getLike_status() == 0 ? R.drawable.icons_col_n : R.drawable.icons_col_c);
        binding.likeCountText.setText(dynamic.getLike_num() + "");
        binding.privacyIcon.setVisibility(isSelf() ? View.VISIBLE : View.GONE);

        // Hide values 0 to 3 each pick one icon; any other value leaves the icon from the holder's
        // previous row.
        if (dynamic.getHide() == 0) {
            binding.privacyIcon.setImageResource(R.drawable.open_2);
        }
        if (dynamic.getHide() == 1) {
            binding.privacyIcon.setImageResource(R.drawable.yinsi_2);
        }
        if (dynamic.getHide() == 2) {
            binding.privacyIcon.setImageResource(R.drawable.pykj_2);
        }
        if (dynamic.getHide() == 3) {
            binding.privacyIcon.setImageResource(R.drawable.bfhykj_2);
        }

        // A new listener is set on every bind. The lambda captures this bind's position and bean,
        // while listener is checked at click time, so it may be set later.
        binding.likeButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onLikeClick(position, dynamic);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dynamics.size();
    }

    // True when the shown dynamics belong to the logged-in user
    private boolean isSelf() {
        // An empty uid never counts as self; otherwise the stored long is turned into its decimal
        // text and compared as strings.
        return !TextUtils.isEmpty(uid) && TextUtils.equals(uid, "" + PrefsUtils.getLong("key_uid"));
    }

    /**
     * Returns the bean at that index from the same list the rows are bound from.
     */
    public DynamicBean getItem(int position) {
        return dynamics.get(position);
    }

    @Override
    public void onClick(View v) {
        // The row tag is the index set in onBindViewHolder; clicks are dropped while no listener
        // is set.
        int parseInt = (int) (v.getTag());
        if (listener != null) {
            listener.onItemClick(parseInt);
        }

    }

    /**
     * Replaces any earlier listener; passing null stops both row and like callbacks.
     */
    public void setItemClickListener(DynamicItemListener itemListener) {
        this.listener = itemListener;
    }

    /**
     * onItemClick gets the row index; onLikeClick gets the index and the bean as bound.
     */
    public interface DynamicItemListener {
        void onItemClick(int tag);

        void onLikeClick(int tag, DynamicBean dynamic);
    }

    class DynamicViewHolder extends RecyclerView.ViewHolder {

        public DynamicViewHolder(View itemView) {
            super(itemView);
        }
    }

}
