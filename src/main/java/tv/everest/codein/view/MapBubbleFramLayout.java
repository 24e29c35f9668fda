/*
 * Animates a FrameLayout's background between a full-width rounded rectangle and a narrower band
 * with rounder ends, cross-fading its fill color. startLoading shrinks the painted band from the
 * view's width to its height, and dismissWithCallback widens it back and then notifies the caller.
 * Both mutate the shared bubbleBackground drawable directly through setBounds, setColor and
 * setCornerRadius. Both read getWidth()/getHeight() when called, so they need a laid-out view;
 * before layout every size is 0.
 */
package tv.everest.codein.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.everest.codein.R;
import tv.everest.codein.util.AppUtils;

public class MapBubbleFramLayout extends FrameLayout {

    private Context mContext;
    private GradientDrawable bubbleBackground;
    private AnimationEndListener loadListener;

    public MapBubbleFramLayout(Context context) {
        this(context, null);
    }

    public MapBubbleFramLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapBubbleFramLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setWillNotDraw(false);
        // mutate() gives this view its own drawable state, so animating color and radius does not
        // change other drawables loaded from the same resource. The cast throws ClassCastException
        // if the resource is not a GradientDrawable.
        bubbleBackground = (GradientDrawable) getResources().getDrawable(R.drawable.bubble_background_white).mutate();
        setBackgroundCompat(bubbleBackground);
    }

    @SuppressLint("NewApi")
    public void setBackgroundCompat(Drawable d) {
        // Replaces the drawable that later animations act on; any non-GradientDrawable fails this
        // cast.
        bubbleBackground = (GradientDrawable) d;
        int sdk = Build.VERSION.SDK_INT;
        // setBackground exists only from API 16, so older devices fall back to
        // setBackgroundDrawable.
        if (sdk >= 16) {
            setBackground(d);
        } else {
            setBackgroundDrawable(d);
        }
    }

    public void startLoading() {
        int from = getWidth();
        int to = getHeight();
        // Band width animates from the view's width down to its height; for a 300x80 view the
        // value runs 300 to 80.
        ValueAnimator anim = ValueAnimator.ofInt(from, to);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                Integer value = (Integer) va.getAnimatedValue();
                int leftOffset ;
                int rightOffset ;
                // Centers the band: for width 300 and value 80, left = (300-80)/2 = 110 and right
                // = 190, an 80-px band; at the start value 300 it spans 0..300. When height is the
                // larger side, the band is centered within a height-sized span instead.
                if(MapBubbleFramLayout.this.getWidth() > MapBubbleFramLayout.this.getHeight()){
                     leftOffset = (MapBubbleFramLayout.this.getWidth() - value) / 2 ;
                     rightOffset = MapBubbleFramLayout.this.getWidth() -  leftOffset ;
                }else{
                    leftOffset = (MapBubbleFramLayout.this.getHeight() - value) / 2 ;
                    rightOffset = MapBubbleFramLayout.this.getHeight() -  leftOffset ;
                }
                // Setting bounds directly paints only the band, not the whole view area, for the
                // full height.
                bubbleBackground.setBounds(leftOffset,0, rightOffset ,MapBubbleFramLayout.this.getHeight());
            }
        });


        // The "color" property makes ObjectAnimator call setColor on the drawable each frame.
        ObjectAnimator backgroundColorAnim = ObjectAnimator.ofInt(bubbleBackground, "color", new int[]{ AppUtils.getColor(R.color.ww_ffffff), AppUtils.getColor(R.color.ww_BAFB3C)});
        // ArgbEvaluator blends each color channel separately; plain int interpolation of packed
        // ARGB values would pass through unrelated colors.
        backgroundColorAnim.setEvaluator(new ArgbEvaluator());
        // Radius grows from 13 dp to the full view height, rounding the narrowed band's ends.
        ObjectAnimator borderRadiusAnim = ObjectAnimator.ofFloat(bubbleBackground,"cornerRadius",AppUtils.dip2px(13.0F), getHeight());

        AnimatorSet set = new AnimatorSet();
        // Duration on the set applies to all three child animators, so they finish together.
        set.setDuration(300);
        set.playTogether(anim, backgroundColorAnim,borderRadiusAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        set.start();
    }


    /**
     * Reverse of startLoading: the band widens from height back to width, color moves between a
     * second pair of resources, and the radius returns to 13 dp. A null callback is allowed; the
     * animation still runs.
     */
    public void dismissWithCallback(final AnimationEndListener callback){
        loadListener = callback ;
        int from = getHeight();
        int to = getWidth();
        ValueAnimator anim = ValueAnimator.ofInt(from, to);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                int leftOffset ;
                int rightOffset ;
                if(MapBubbleFramLayout.this.getWidth() > MapBubbleFramLayout.this.getHeight()){
                    leftOffset = (MapBubbleFramLayout.this.getWidth() - value) / 2 ;
                    rightOffset = MapBubbleFramLayout.this.getWidth() -  leftOffset ;
                }else{
                    leftOffset = (MapBubbleFramLayout.this.getHeight() - value) / 2 ;
                    rightOffset = MapBubbleFramLayout.this.getHeight() -  leftOffset ;
                }
                bubbleBackground.setBounds(leftOffset,0, rightOffset ,MapBubbleFramLayout.this.getHeight());

            }
        });
        ObjectAnimator backgroundColorAnim = ObjectAnimator.ofInt(bubbleBackground, "color", new int[]{ AppUtils.getColor(R.color.ww_BAFB3C), AppUtils.getColor(R.color.ww_ff4f97)});
        backgroundColorAnim.setEvaluator(new ArgbEvaluator());

        ObjectAnimator borderRadiusAnim = ObjectAnimator.ofFloat(bubbleBackground,"cornerRadius", getHeight(), AppUtils.dip2px(13.0F));

        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(anim,backgroundColorAnim,borderRadiusAnim);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs once the whole set ends, so the callback sees the final color and bounds.
                if(callback != null){
                    callback.onDismissed();
                }

            }
        });


        set.start();
    }

    public void setLoadListener(AnimationEndListener loadListener) {
        this.loadListener = loadListener;
    }


    public interface AnimationEndListener {
        /**
         * 在结束以后被回调.
         */
        void onDismissed();
    }
}
