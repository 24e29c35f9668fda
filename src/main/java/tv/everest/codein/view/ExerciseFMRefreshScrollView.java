/*
 * A scroll view with pull-to-refresh, driven through RefreshListener. Interception claims downward
 * drags that are mostly vertical. onTouchEvent then reports half the drag distance, capped at
 * 500dp and shifted by -452dp, through onPull. On release, a pull shorter than 120dp animates back
 * to 0 and calls onFinish. A longer pull animates to 120dp, calls onRefresh, and after one second
 * animates back to 0 and calls onFinish. The canRefresh flag blocks another onRefresh until that
 * collapse ends.
 */
package tv.everest.codein.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

import tv.everest.codein.util.AppUtils;

public class ExerciseFMRefreshScrollView extends ScrollView {

    private Context mContext;
    private RefreshListener refreshListener;
    /**
     * Position of the ACTION_DOWN that began the gesture; both the intercept test and the pull
     * distance measure from here.
     */
    private int downY,downX;
    private int lastY,lastX;

    /**
     * Cleared when onRefresh fires and set again only when the delayed collapse reaches 0, so long
     * pulls made during that window do not start another refresh.
     */
    private boolean canRefresh = true;

    public ExerciseFMRefreshScrollView(Context context) {
        super(context);
        mContext = context;
    }

    public ExerciseFMRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ExerciseFMRefreshScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int)ev.getX();
        int y = (int)ev.getY();
        boolean intercept = false;
        switch (ev.getAction()){
            case MotionEvent.ACTION_MOVE:
                // Vertical travel must exceed horizontal travel with the finger moving down; e.g.
                // from (100,200) to (110,260) gives 60 > 10 with y growing, so the move is
                // claimed.
                if (Math.abs(y - downY) > Math.abs(x - downX) && y > downY){
                    intercept = true;
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_DOWN:
                lastX = downX = x;
                lastY = downY = y;
                intercept = false;
                break;

        }
        // A claimed move returns true directly; otherwise ScrollView decides, so other gestures
        // scroll as usual.
        return intercept ? intercept : super.onInterceptTouchEvent(ev);
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel; e.g. 10dp at density 2.75 gives
     * 27.5+0.5, which becomes 28px.
     */
    public int dip2px(float dpValue) {
        final float scale = getContext().getResources()
                .getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Halving adds resistance: a 300px finger drag moves the header by 150px.
                float moveY = (ev.getY() - downY) / 2;
                // Upward drags, or drags while the content is scrolled away from the top, fall
                // through to normal scrolling.
                if (moveY < 0 || getScrollY() > 0) {
                    break;
                }
                if (moveY > AppUtils.dip2px(500)){
                    moveY = AppUtils.dip2px(500);
                }

                if (refreshListener != null) {
                    // The offset starts at -452dp and rises with the pull, so a 100dp pull sends
                    // -352dp in pixels. Returning true consumes the move so the content does not
                    // also scroll.
                    refreshListener.onPull((int)(-AppUtils.dip2px(452) + moveY));
                    return true;
                }

                break;
            case MotionEvent.ACTION_UP:
                // Same guards as the move case; the int cast comes before the halving, so the pull
                // is truncated toward zero.
                if ((int) (ev.getY() - downY) / 2 < 0 || getScrollY() > 0) {
                    break;
                }
                // Below the 120dp threshold the header springs back without a refresh.
                if ((int) (ev.getY() - downY) / 2 < AppUtils.dip2px(120)) {
                    // The animation starts from the released pull, capped at 500dp as in the move
                    // handler, so the header continues from where the finger left it.
                    ValueAnimator anim = ValueAnimator.ofInt((((int) (ev.getY() - downY) / 2 > AppUtils.dip2px(500)) ? AppUtils.dip2px(500) : (int) (ev.getY() - downY) / 2),0);
                    anim.setDuration(200);
                    anim.start();
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (refreshListener != null) {
                                refreshListener.onPull(-AppUtils.dip2px(452)+(int)animation.getAnimatedValue());
                            }
                            // onFinish fires on the frame that carries the end value 0.
                            if(((int) animation.getAnimatedValue())==0){
                                if (refreshListener!=null){
                                    refreshListener.onFinish();
                                }
                            }
                        }
                    });
                    break;
                } else {
                    // At 120dp or more the header settles at 120dp, the refresh position.
                    ValueAnimator anim = ValueAnimator.ofInt((((int) (ev.getY() - downY) / 2 > AppUtils.dip2px(500)) ? AppUtils.dip2px(500) : (int) (ev.getY() - downY) / 2),AppUtils.dip2px(120));
                    anim.setDuration(200);
                    anim.start();
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        // Keeps a repeated 120dp frame from running the refresh and scheduling the
                        // collapse more than once.
                        private boolean collapseScheduled;

                        @Override
                        public void onAnimationUpdate(final ValueAnimator animation) {
                            if (refreshListener != null) {
                                refreshListener.onPull(-AppUtils.dip2px(452) + (int) animation.getAnimatedValue());
                            }
                            if(((int) animation.getAnimatedValue())==AppUtils.dip2px(120) && !collapseScheduled){
                                collapseScheduled = true;
                                // onRefresh is skipped while an earlier refresh is still pending,
                                // but the collapse is still scheduled.
                                if (refreshListener != null && canRefresh) {
                                    canRefresh = false;
                                    refreshListener.onRefresh();
                                }
                                // After one second the header collapses from 120dp to 0, with no
                                // regard to whether the refresh is done; canRefresh is reset when
                                // the collapse reaches 0.
                                AppUtils.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.i("sas", "onAnimationUpdate222: " + (int) animation.getAnimatedValue() + "  " + AppUtils.dip2px(120));
                                        ValueAnimator anim = ValueAnimator.ofInt(AppUtils.dip2px(120),0);
                                        anim.setDuration(200);
                                        anim.start();
                                        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                            @Override
                                            public void onAnimationUpdate(final ValueAnimator animation) {
                                                if (refreshListener != null) {
                                                    refreshListener.onPull(-AppUtils.dip2px(452) + (int) animation.getAnimatedValue());
                                                }
                                                if(((int) animation.getAnimatedValue())==0){
                                                    if (refreshListener!=null){
                                                        refreshListener.onFinish();
                                                    }
                                                    canRefresh = true;
                                                }
                                            }
                                        });
                                    }
                                },1000);
                            }
                        }
                    });
                    break;
                }
        }
        // Events that did not return earlier go to ScrollView's own handling, including the
        // release after a pull.
        return super.onTouchEvent(ev);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface RefreshListener {
        void onPull(int offset);
        void onRefresh();
        void onFinish();
    }
}
