/*
 * Full-screen three-step guide overlay that adds itself to a given container. Each tap moves it
 * on: the step layout gives way to the third-step text, that text gives way to a frame whose frame
 * animation starts, and a tap on the frame removes the overlay and calls the DismissListener.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import tv.everest.codein.R;
import tv.everest.codein.databinding.ViewPlayGuideBinding;
import tv.everest.codein.util.PrefsUtils;

public class ChanaPlayGuideView extends FrameLayout {

    private Context mContext;
    private ViewGroup mContainer;
    private DismissListener dismissListener;
    private ViewPlayGuideBinding binding;

    public ChanaPlayGuideView(Context context, ViewGroup container) {
        super(context);
        mContext = context;
        mContainer = container;
        init();
        setupClickListeners();
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_play_guide, this, true);
        binding.guideImage.setBackgroundResource(R.drawable.chana_play_guide_anim);
        // The preference flag is set as soon as the view is built, before show is called.
        PrefsUtils.putBoolean("key_start_play_chana", true);
    }

    private void setupClickListeners() {
        binding.guideStepLayout.setOnClickListener(v -> {
            binding.guideStepLayout.setVisibility(GONE);
            binding.tvGuideStepThree.setVisibility(VISIBLE);
        });
        
        binding.tvGuideStepThree.setOnClickListener(v -> {
            binding.tvGuideStepThree.setVisibility(GONE);
            binding.guideFrameLayout.setVisibility(VISIBLE);
            
            // The cast relies on the background set in init being an animation drawable; the
            // animation runs only from this step on.
            AnimationDrawable background = (AnimationDrawable) binding.guideImage.getBackground();
            background.start();
        });
        
        binding.guideFrameLayout.setOnClickListener(v -> dismiss());
    }

    public void show() {
        // With a null container show adds nothing, while dismiss still notifies the listener.
        if (mContainer != null) {
            mContainer.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (mContainer != null) {
            mContainer.removeView(this);
        }

        if (dismissListener != null) {
            dismissListener.finish();
        }
    }

    /**
     * Returns this so the call can be chained with show.
     */
    public ChanaPlayGuideView setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public interface DismissListener {
        void finish();
    }
}
