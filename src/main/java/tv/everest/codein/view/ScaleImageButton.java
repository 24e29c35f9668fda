/*
 * Image button that scales about its center to a configurable factor while pressed, then back to
 * full size on release, and then reports a tap. The factors come from the styled attributes at
 * construction and default to 1.1, so the image grows rather than shrinks unless a layout sets
 * values below 1. A down starts a 100 ms animation from 1 to the factors, and an up or cancel
 * starts one from the factors back to 1. The listener is called when that return ends, and only
 * for an up inside the view.
 */
package tv.everest.codein.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import tv.everest.codein.R;

public class ScaleImageButton extends ImageView {

    private float mScaleX;
    private float mScaleY;
    private boolean canPress = true;
    private ScaleImageClickListener clickListener;

    public ScaleImageButton(Context context) {
        this(context, null);
    }

    public ScaleImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageButton);
        // Indices 0 and 1 of the ScaleImageButton styleable supply the horizontal and vertical
        // factors. A value of 0.9 here would make the button shrink on press instead.
        mScaleX = a.getFloat(0, 1.1f);
        mScaleY = a.getFloat(1, 1.1f);
        a.recycle();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canPress) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPivotX(getWidth() / 2);
                setPivotY(getHeight() / 2);
                ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(this, "scaleX", 1f, mScaleX);
                ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(this, "scaleY", 1f, mScaleY);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);
                scaleDown.setDuration(100);
                scaleDown.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPivotX(getWidth() / 2);
                setPivotY(getHeight() / 2);

                // The return always starts at the configured factor rather than at the view's
                // current scale.
                ObjectAnimator scaleDownX2 = ObjectAnimator.ofFloat(this, "scaleX", mScaleX, 1f);
                ObjectAnimator scaleDownY2 = ObjectAnimator.ofFloat(this, "scaleY", mScaleY, 1f);
                AnimatorSet scaleDown2 = new AnimatorSet();
                scaleDown2.playTogether(scaleDownX2, scaleDownY2);
                scaleDown2.setDuration(100);
                scaleDown2.start();
                // Cancel events and releases outside the bounds still play the return animation
                // but never reach the listener.
                final boolean isTap = event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() >= 0 && event.getX() < getWidth()
                        && event.getY() >= 0 && event.getY() < getHeight();
                scaleDown2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isTap && clickListener != null) {
                            clickListener.onClick();
                        }
                    }
                });
                break;
            default:
                break;
        }
        return true;
    }

    public boolean isCanPress() {
        return canPress;
    }

    public void setCanPress(boolean canPress) {
        this.canPress = canPress;
    }

    public void setScaleClickListener(ScaleImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ScaleImageClickListener {
        void onClick();
    }
    
}
