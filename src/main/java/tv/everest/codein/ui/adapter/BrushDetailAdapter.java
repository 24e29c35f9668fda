/*
 * Pages one image per URL inside a ViewPager and shows a loading indicator until each bitmap
 * arrives. setData copies the URLs into the adapter's own list and notifies the pager.
 * instantiateItem inflates a page, attaches it to the container and returns the root view as the
 * page key, and isViewFromObject and destroyItem both rely on that key being the view itself.
 */
package tv.everest.codein.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ItemBrushDetailBinding;

public class BrushDetailAdapter extends PagerAdapter {

    /**
     * Filled only by copying in setData, so later changes to the caller's list have no effect
     * until setData is called again.
     */
    private List<String> pageUrls = new ArrayList<>();
    private Context mContext;

    public BrushDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return pageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // The keys returned by instantiateItem are the page root views, so an identity check is
        // enough.
        return arg0 == arg1;
    }

    // 在这里自定义布局以及容器
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without a parent and attached to the container explicitly further down.
        ItemBrushDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_brush_detail,
                null, false);
        GlideApp.with(mContext)
                .asBitmap()
                .placeholder(binding.image.getDrawable())
                .load(pageUrls.get(position))
                .dontAnimate()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            binding.loading.setVisibility(View.GONE);
                            binding.image.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        binding.loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure only the indicator is hidden, so the page keeps its
                        // placeholder image.
                        binding.loading.setVisibility(View.GONE);
                    }
                });
        // The page has to be in the container before its root is returned as the key.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    // 在这里移除已经显示过的界面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    public void setData(List<String> urls) {
        pageUrls.clear();
        // A null list clears the pager to zero pages instead of failing.
        if (null != urls) {
            pageUrls.addAll(urls);
        }
        notifyDataSetChanged();
    }


}
