/*
 * Renders swipe-style user cards showing a name, an age, one line from company, school or
 * hometown, the distance from the device's location and a photo gallery topped by a segmented
 * progress bar. The shown photo's index lives on each UserInfo through getSelectIndex, so the left
 * and right tap zones change that index and call notifyItemChanged, and the next bind loads the
 * new photo and fills the matching bar segment. At either end of the gallery a tap wiggles the
 * parent RecyclerView on the Y axis instead. getBrushSelect drives the left and right overlay
 * alphas, and the detail tap zone opens UserInfoDetailActivity with a shared-element transition on
 * the photo and bar row.
 */
package tv.everest.codein.ui.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.GlideApp;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.BrushPlayPbViewBinding;
import tv.everest.codein.databinding.ItemBrushBinding;
import tv.everest.codein.map.LocationManager2;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.ui.activity.UserInfoDetailActivity;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.DistanceFormatter;

public class BrushAdapter extends RecyclerView.Adapter {

    /**
     * Kept as a BaseActivity because it serves as the inflate and Glide context and also starts
     * the detail screen with scene transition options.
     */
    private BaseActivity activity;
    /**
     * Held by reference; photo index changes made by the tap zones are written into these UserInfo
     * objects.
     */
    private List<UserInfo> users = new ArrayList<>();

    public BrushAdapter(BaseActivity activity, List<UserInfo> users) {
        this.activity = activity;
        this.users = users;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemBrushBinding itemMineBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_brush, viewGroup, false);
        return new BrushViewHolder(itemMineBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemBrushBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);

        UserInfo user = users.get(i);
        binding.nameText.setText(user.getNickname());
        // An age of 0 clears the age text.
        if (!TextUtils.equals(String.valueOf(user.getAge()), "0")) {
            binding.ageText.setText(String.valueOf(user.getAge()));
        } else {
            binding.ageText.setText("");
        }

        // Made visible again on every bind because the final else hides it and the holder may be
        // recycled.
        binding.addrText.setVisibility(View.VISIBLE);
        // The first non-empty value wins: with an empty company and a school set, the school is
        // shown and the hometown is ignored.
        if (!TextUtils.isEmpty(user.getCompany())) {
            binding.addrText.setText(user.getCompany());
        } else if (!TextUtils.isEmpty(user.getSchool())) {
            binding.addrText.setText(user.getSchool());
        } else if (!TextUtils.isEmpty(user.getHometown())) {
            binding.addrText.setText(user.getHometown());
        } else {
            binding.addrText.setVisibility(View.GONE);
        }

        // Straight-line distance from the LocationManager2 position to the user's coordinates,
        // which DistanceFormatter turns into styled text using the ww_ffe61e colour.
        double distance = AMapUtils.calculateLineDistance(
                new LatLng(LocationManager2.getInstance(activity).getLatitude(), LocationManager2.getInstance(activity).getLongitude()),
                new LatLng(user.getLat(), user.getLng()));
        CharSequence distanceText = DistanceFormatter.buildDistanceText(distance, AppUtils.getColor(R.color.ww_ffe61e));
        binding.distanceText.setText(distanceText);

        // A brushSelect of 0 shows the left overlay, 2 shows the right one, and 1 or any other
        // value hides both. Every branch sets both alphas so a recycled card does not keep the
        // previous card's overlay.
        if (user.getBrushSelect() == 0) {
            binding.leftOverlay.setAlpha(1f);
            binding.rightOverlay.setAlpha(0);
        } else if (user.getBrushSelect() == 1) {
            binding.leftOverlay.setAlpha(0);
            binding.rightOverlay.setAlpha(0);
        } else if (user.getBrushSelect() == 2) {
            binding.rightOverlay.setAlpha(1f);
            binding.leftOverlay.setAlpha(0);
        } else {
            binding.leftOverlay.setAlpha(0);
            binding.rightOverlay.setAlpha(0);
        }

        // Cleared on every bind so progress segments from an earlier bind or another user do not
        // pile up.
        binding.pbContainer.removeAllViews();

        // Segments and their background appear only when there is more than one photo; for example
        // three photos give three segments, and a single photo gives none.
        if (user.getImg_urls().size() > 1) {
            binding.pbRoot.setBackgroundResource(R.drawable.shape_brush_pbcontainer_bg);
            // Each segment has weight 1 and width 0, so all share the row equally; with 2dp inner
            // margins, neighbouring segments sit 4dp apart and the outer edges sit flush.
            for (int b = 0; b < user.getImg_urls().size(); b++) {
                BrushPlayPbViewBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.brush_play_pb_view, null, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置权重为1,使用weight时宽度设为0.
                layoutParams.weight = 1;
                layoutParams.width = 0;
                layoutParams.height = AppUtils.dip2px(2);
                //设置外边距
                if (b == 0) {
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = AppUtils.dip2px(2);
                } else if (b == (user.getImg_urls().size() - 1)) {
                    layoutParams.leftMargin = AppUtils.dip2px(2);
                    layoutParams.rightMargin = 0;
                } else {
                    layoutParams.leftMargin = AppUtils.dip2px(2);
                    layoutParams.rightMargin = AppUtils.dip2px(2);
                }
                binding.pbContainer.addView(viewBinding.getRoot(), layoutParams);
            }
        } else {
            binding.pbRoot.setBackground(null);
        }

        // Loads the photo at the stored index; with no photos no request is made. The index has to
        // stay within the list, which the tap zones below keep.
        if (user.getImg_urls().size() > 0) {
            GlideApp.with(activity)
                    .asBitmap()
                    .placeholder(R.drawable.shape_default_bg)
                    .error(R.drawable.shape_default_bg)
                    .load(user.getImg_urls().get(user.getSelectIndex()))
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                binding.loading.setVisibility(View.GONE);
                                binding.avatar.setImageBitmap(resource);
                            }
                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            binding.loading.setVisibility(View.VISIBLE);
                            // Resets the photo to the default background at load start, so a
                            // recycled card does not briefly show the previous user's photo.
                            binding.avatar.setImageResource(R.drawable.shape_default_bg);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            binding.loading.setVisibility(View.GONE);
                            binding.avatar.setImageDrawable(errorDrawable);
                        }
                    });
        }

        // Fills the segment of the current photo and empties the rest: selectIndex 1 of 3 gives
        // progress 0, 100, 0. Each child added above must therefore have a ProgressBar as its root
        // view.
        for (int j = 0; j < binding.pbContainer.getChildCount(); j++) {
            ProgressBar progressBar = (ProgressBar) binding.pbContainer.getChildAt(j);
            progressBar.setMax(100);
            if (j != user.getSelectIndex()) {
                progressBar.setProgress(0);
            } else {
                progressBar.setProgress(100);
            }
        }

        binding.leftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first photo, a 300 ms rotationY of 0 to -2 to 0 degrees on the parent
                // RecyclerView gives a wiggle; otherwise the index drops by one and the card at
                // the bind-time position i is rebound.
                if (user.getSelectIndex() - 1 < 0) {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat((RecyclerView) binding.getRoot().getParent(), "rotationY", 0f, -2f, 0f);
                    objectAnimator.setDuration(300);
                    objectAnimator.start();
                } else {
                    user.setSelectIndex(user.getSelectIndex() - 1);
                    notifyItemChanged(i);
                }
            }
        });

        binding.rightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the left zone: at the last photo it wiggles the other way, otherwise it
                // steps forward and rebinds.
                if ((user.getSelectIndex() + 1) >= user.getImg_urls().size()) {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat((RecyclerView) binding.getRoot().getParent(), "rotationY", 0f, 2f, 0f);
                    objectAnimator.setDuration(300);
                    objectAnimator.start();
                } else {
                    user.setSelectIndex(user.getSelectIndex() + 1);
                    notifyItemChanged(i);
                }
            }
        });

        binding.intoDetail.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                // Passes the whole user, the card position, a fromCard flag and the uid to the
                // detail screen; putExtra with the bean requires UserInfo to be Parcelable or
                // Serializable.
                Intent intent = new Intent(activity, UserInfoDetailActivity.class);
                intent.putExtra("bean", user);
                intent.putExtra("position", i);
                intent.putExtra("fromCard", true);
                intent.putExtra("uid", user.getUid());

                // "brush_img" and "pb_root" must match the transition names in the detail layout
                // for the photo and the segment row to animate across.
                Pair mPair = new Pair(binding.avatar, "brush_img");
                Pair mPair2 = new Pair(binding.pbRoot, "pb_root");
                ActivityOptionsCompat mActivityOptionsCompatToCheck = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(activity, mPair, mPair2);
                activity.startActivity(intent, mActivityOptionsCompatToCheck.toBundle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class BrushViewHolder extends RecyclerView.ViewHolder {
        public BrushViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setBrushListener(BrushListener brushListener) {
        this.brushListener = brushListener;
    }

    private BrushListener brushListener;

    public interface BrushListener {
        void onCardLiked(int pos, UserInfo userInfo);

        void onCardSkipped(int pos, UserInfo userInfo);

        void onCardOpened(int position, UserInfo dataBean);
    }
}
