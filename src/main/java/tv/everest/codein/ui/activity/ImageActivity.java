/*
 * Full-screen viewer for one image. It reads the URL from the `img` extra and loads it as a bitmap
 * with GlideApp into a photo view, using 300 ms fade enter and exit transitions. A tap on the
 * image and the back key both close the screen through onBackIntercepted.
 */
package tv.everest.codein.ui.activity;

import android.transition.Fade;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.netease.nim.uikit.GlideApp;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityImageBinding;

public class ImageActivity extends BaseActivity<ActivityImageBinding> {
    private String imageUrl;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initData() {

        // The fades are set on the window, so they shape how this screen appears and disappears.
        getWindow().setEnterTransition(new Fade().setDuration(300));
        getWindow().setExitTransition(new Fade().setDuration(300));

        if (getIntent() != null) {
            imageUrl = getIntent().getStringExtra("img");
        }
        GlideApp.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(binding.photoView);
    }




    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.photoView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float v, float v1) {
                // A tap takes the same path as a back press, so both close with the exit
                // transition.
                onBackIntercepted();
            }
        });
    }

    /**
     * 当结束跳转到这的时候，我们需要重新改变状态栏的颜色
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Reset, then full screen with a transparent navigation bar, applied on every onStart.
        ImmersionBar.with(this)
                .reset()
                .fullScreen(true)
                .navigationBarColor(R.color.transparent)
                .init();
    }


    @Override
    protected boolean interceptBackPress() {
        // Always true, so every back press goes to onBackIntercepted and ends with
        // finishAfterTransition.
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
    }
}
