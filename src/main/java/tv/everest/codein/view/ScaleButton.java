/*
 * Text button that shrinks to 90% about its center while pressed and springs back on release,
 * reporting a click only after the release animation ends. A down event starts a 100 ms shrink,
 * and an up or cancel starts a 100 ms return to full size. Only an up event that lands inside the
 * view's bounds counts as a click. While canPress is false, the view ignores touches entirely.
 */
package tv.everest.codein.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScaleButton extends TypefaceTextView {

    private boolean canPress = true;
    private ScaleClickListener clickListener;
    
    public ScaleButton(Context context) {
        this(context, null);
    }

    public ScaleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the down event unconsumed, so no later events of
        // the gesture arrive here and the view neither animates nor clicks.
        if (!canPress) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPivotX(getWidth() / 2);
                setPivotY(getHeight() / 2);
                ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.9f);
                ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.9f);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);
                scaleDown.setDuration(100);
                scaleDown.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPivotX(getWidth() / 2);
                setPivotY(getHeight() / 2);

                ObjectAnimator scaleDownX2 = ObjectAnimator.ofFloat(this, "scaleX", 0.9f, 1f);
                ObjectAnimator scaleDownY2 = ObjectAnimator.ofFloat(this, "scaleY", 0.9f, 1f);
                AnimatorSet scaleDown2 = new AnimatorSet();
                scaleDown2.playTogether(scaleDownX2, scaleDownY2);
                scaleDown2.setDuration(100);
                scaleDown2.start();
                // This is decided now, from the release event, because the listener below runs
                // later. With a width of 200, an up at x = 210 gives false, so dragging off the
                // button cancels the click while the view still scales back.
                final boolean tapped = event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() >= 0 && event.getX() < getWidth()
                        && event.getY() >= 0 && event.getY() < getHeight();
                scaleDown2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (tapped && clickListener != null) {
                            clickListener.onClick();
                        }
                    }
                });
                break;
            default:
                break;
        }
        // Consuming every event, including the down, keeps the up or cancel of the same gesture
        // coming to this view.
        return true;
    }

    public boolean isCanPress() {
        return canPress;
    }

    public void setCanPress(boolean canPress) {
        this.canPress = canPress;
    }

    public void setScaleClickListener(ScaleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ScaleClickListener {
        void onClick();
    }

    public interface OnScaleClickListener extends ScaleClickListener {
    }
    
}
