/*
 * Custom view that draws a round shutter button and turns touches into photo taps or held-down
 * video recording. It draws an outer ring, a filled inner circle and, while recording, a progress
 * arc. A press moves IDLE to PRESSED and, when video is allowed, schedules LongPressTask 200 ms
 * later. A release before that plays the tap animation; otherwise LongPressTask switches to
 * RECORDING and plays the grow animation, after which RecordProgressTicker advances progress every
 * 100 ms toward maxDuration. Release, cancel or the ticker running out goes through stopRecording,
 * which reports to the CaptureListener and starts the shrink-back. Touch handling, the animators
 * and the ticker all share the state, progress and radius fields, and invalidate() redraws from
 * them.
 */
package tv.everest.codein.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import tv.everest.codein.R;
import tv.everest.codein.util.AppUtils;

public class CaptureButton extends View {

    public static final int STATE_IDLE = 0x001;//空闲状态
    public static final int STATE_PRESSED = 0x002;//按下(长按后开始录制，长按前松开，非长按事件)
    public static final int STATE_RECORDING = 0x003;//录制状态，该状态下才绘制进度条

    public static final int FEATURE_PHOTO = 0x101;//只允许拍照
    public static final int FEATURE_VIDEO = 0x102;//只允许摄像
    public static final int FEATURE_ALL = 0x103;//允许拍照也允许摄像

    private int buttonFeatures = 0x103;//按钮功能,默认都可以
    private int state;//当前按钮状态
    private int width;//按钮宽度
    private int height;//按钮高度
    private int outerRingColor;//外圆环颜色
    private float outerRingWidth;//外圆环宽度
    private float outerRadius;//外圆半径
    private float outerRingExpand;//当前按下录制时外圆环的扩大绘制尺寸
    private int innerColor;//内圆颜色
    private float innerRadius;//内圆半径,//长按录制视频,内圆缩小效果
    /**
     * How much the inner radius shrinks when recording starts and grows back at reset. With the
     * 26dp defaults for both this and innerRadius, the inner circle shrinks to radius 0.
     */
    private float innerRadiusDelta;
    /**
     * Progress percentage below which a recording counts as too short. It is 100 * minDuration /
     * maxDuration, so the 1000 and 15000 ms defaults give about 6.67, one second of ticks.
     */
    private float photoThreshold;//点击时间范围
    private int maxDuration = 15 * 1000;//录制视频最大时长 (15 * 1000)
    private int minDuration = 1 * 1000;//录制视频最小时长 (1 * 1000)
    private int progressColor; // 进度条颜色
    private boolean animating;// 是否正在执行动画
    private boolean canTouch = true; // 是否可点击
    /**
     * Recording progress in percent, from 0 to 100. RecordProgressTicker sets it and onDraw turns
     * it into the arc's sweep.
     */
    private float progress;
    private Paint outerPaint;
    private Paint innerPaint;
    private Paint progressPaint;
    private Context mContext;
    private CaptureListener captureListener; // 按钮事件监听

    /**
     * mContext is assigned before init because dip2px, used for the attribute defaults, reads it.
     * The other two constructors chain to this one.
     */
    public CaptureButton(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs, defStyleAttr);
    }

    public CaptureButton(Context context) {
        this(context, null);
        mContext = context;
    }

    public CaptureButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    //dp与px转换
    public int dip2px(float dpValue) {
        // Rounds to the nearest pixel: 32dp at density 2.0 gives 64.5, which casts to 64.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CaptureButton, defStyleAttr, 0);
        outerRadius = a.getDimension(6, dip2px(32));
        outerRingWidth = a.getDimension(8, dip2px(4));
        outerRingColor = a.getColor(5, Color.parseColor("#ffffff"));
        outerRingExpand = a.getDimension(7, dip2px(6));
        innerRadius = a.getDimension(1, dip2px(26));
        innerColor = a.getColor(0, Color.parseColor("#ffffff"));
        innerRadiusDelta = a.getDimension(2, dip2px(26));
        progressColor = a.getColor(9, Color.parseColor("#ffe61e"));
        maxDuration = a.getInt(3, 15 * 1000);
        minDuration = a.getInt(4, 1 * 1000);
        a.recycle();

        outerPaint = new Paint();
        innerPaint = new Paint();
        progressPaint = new Paint();
        // Computed after both durations are read, so durations set in layout attributes change the
        // threshold.
        photoThreshold = 100f * minDuration / (float) maxDuration;

        //初始化长按任务
        longPressTask = new LongPressTask();

        state = STATE_IDLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //通过测量模式过滤掉EXACTLY，且获取宽高值
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        if (modeWidth == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Without an exact size, the view asks for room for the ring at its recording size. At
            // density 2.0 with the defaults that is (64 + 12) * 2 + 8 = 160 px.
            width = (int) ((outerRadius + outerRingExpand) * 2 + outerRingWidth);
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        if (modeHeight == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = (int) ((outerRadius + outerRingExpand) * 2 + outerRingWidth);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //获取当前view的中心点的x、、y坐标
        final int width = getWidth();
        int centerX = width / 2;
        int centerY = getHeight() / 2;
        //绘制外圆环
        outerPaint.setColor(outerRingColor);
        outerPaint.setAntiAlias(true);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(outerRingWidth);
        // Drawn at outerRadius, which the record and reset animations move by outerRingExpand.
        canvas.drawCircle(centerX, centerY, outerRadius, outerPaint);

        //绘制内圆
        innerPaint.setStyle(Paint.Style.FILL);//设置实心
        innerPaint.setAntiAlias(true);//设置抗锯齿
        innerPaint.setColor(innerColor);//画笔颜色
        canvas.drawCircle(centerX, centerY, innerRadius, innerPaint);

        //绘制录制任务进度条
        if (state == STATE_RECORDING) {
            progressPaint.setColor(progressColor);
            progressPaint.setAntiAlias(true);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setStrokeWidth(outerRingWidth);
            progressPaint.setStrokeCap(Paint.Cap.ROUND);//圆头线帽

            // The arc's bounds are the square around the outer circle. The sweep is progress/100
            // of a full turn clockwise, so progress 25 draws 90 degrees.
            float cX = centerX - outerRadius;
            float cY = centerY - outerRadius;
            canvas.drawArc(new RectF(
                            cX, cY, centerX + outerRadius, centerY + outerRadius), -90,
                    (progress / 100) * 360, false, progressPaint);//圆起始角度为-90度
        }
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending long-press and ticker callbacks are removed so they cannot change state or call
        // the listener after the view leaves the window.
        this.removeCallbacks(longPressTask);
        if (progressTicker != null) {
            AppUtils.removePost(progressTicker);
            progressTicker = null;
        }
        state = STATE_IDLE;
    }

    //注册触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the gesture go to other views. Every other path returns true, so
        // this view keeps receiving the rest of the gesture.
        if (!canTouch) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://手指按下
                // A down while already pressed or recording, or with more than one pointer, is
                // ignored.
                if (event.getPointerCount() > 1 || state != STATE_IDLE) {//多指触控
                    break;
                }
                state = STATE_PRESSED;
                if (captureListener != null) {
                    captureListener.onReady();
                }

                // Only when video is allowed. With FEATURE_PHOTO a hold never starts recording,
                // and every release counts as a tap.
                if ((buttonFeatures == FEATURE_VIDEO || buttonFeatures == FEATURE_ALL)) {
                    //点击无效区间
                    this.postDelayed(longPressTask, 200);
                }
                break;
            case MotionEvent.ACTION_UP:
                handleTouchUp();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Like ACTION_UP, except a cancelled press skips the tap animation and goes
                // straight back to IDLE.
                this.removeCallbacks(longPressTask);
                if (captureListener != null) {
                    captureListener.onRelease();
                }
                if (state == STATE_RECORDING) {
                    stopRecording();
                } else {
                    state = STATE_IDLE;
                }
                break;
        }
        return true;
    }

    //处理手指抬起事件,按下后监听到抬起,说明不是长按事件
    private void handleTouchUp() {
        //移除长按任务
        this.removeCallbacks(longPressTask);
        Log.i("sa", "handlsaerUnpressByState: ---" + state);
        if (captureListener != null) {
            captureListener.onRelease();
        }
        // PRESSED at release means LongPressTask had not fired yet, so this was a tap. With
        // FEATURE_VIDEO the tap only returns to IDLE, with no animation.
        switch (state) {
            case STATE_PRESSED:
                if ((buttonFeatures == FEATURE_PHOTO || buttonFeatures == FEATURE_ALL)) {
                    //按了以后弹起，恢复内圆动画
                    playClickAnimation(innerRadius);
                }

                state = STATE_IDLE;
                break;
            case STATE_RECORDING://正在录制但手指弹起，结束录制
                stopRecording();
                break;
            default:
                break;
        }
    }

    /**
     * Also called when the ticker runs out. A release during the 100 ms grow animation lands here
     * with no ticker and progress 0, so onRecordTooShort fires; when that animation ends it sees
     * IDLE and starts no ticker. With the defaults, 600 ms of ticks give progress 4, which is
     * below 6.67, so the recording is too short.
     */
    public void stopRecording() {
        if (progressTicker != null) {
            AppUtils.removePost(progressTicker);
            progressTicker = null;
        }
        if (captureListener != null) {
            if (progress < photoThreshold) {
                captureListener.onRecordTooShort();
            } else {
                captureListener.onRecordEnd();
            }
        }
        resetState();
    }

    //手指弹起，恢复初始状态
    private void resetState() {
        state = STATE_IDLE;
        progress = 0;
        invalidate();//刷新View
        //恢复外圆环到未点击时的尺寸
        //加一点延迟，稍微停顿下
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playResetAnimation(outerRadius, outerRadius - outerRingExpand
                        , innerRadius, innerRadius + innerRadiusDelta);
            }
        }, animating ? 100 : 0);
    }

    private ValueAnimator clickAnimator;

    //单击内圆时的动画
    private void playClickAnimation(float cur) {
        // A tap during a running tap animation first ends that one, which puts innerRadius back to
        // its start value, and restarts from there, so the radius never ratchets down.
        if (clickAnimator != null && clickAnimator.isRunning()) {
            clickAnimator.end();
            cur = innerRadius;
        }
        // Shrinks to three quarters and back over 100 ms: 52 px goes to 39 px and back to 52.
        ValueAnimator animInnerZoom = ValueAnimator.ofFloat(cur, cur * 0.75f, cur);
        clickAnimator = animInnerZoom;
        animInnerZoom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                innerRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animInnerZoom.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (captureListener != null) captureListener.onClickAnimationEnd();
            }
        });
        animInnerZoom.setDuration(100);
        animInnerZoom.start();
    }

    /**
     * Grows the ring by outerRingExpand and shrinks the inner circle by innerRadiusDelta over 100
     * ms. animating stays true meanwhile so resetState can wait for it.
     */
    private void playRecordAnimation(float outerStart, float outerEnd, float innerStart, float innerEnd) {
        animating = true;
        Log.i("sas", "startRecsasaordAnimation: -111--" + outerStart + "   "
                + outerEnd + "  " + innerStart + "   " + innerEnd);
        ValueAnimator animOuterZoom = ValueAnimator.ofFloat(outerStart, outerEnd);
        ValueAnimator animInnerZoom = ValueAnimator.ofFloat(innerStart, innerEnd);
        animOuterZoom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                outerRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animInnerZoom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                innerRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animOuterZoom, animInnerZoom);
        set.setDuration(100);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;
                // The press may have ended during the animation. The ticker starts and
                // onRecordStart fires only if the state is still RECORDING.
                if (state != STATE_RECORDING) {
                    return;
                }
                //录制定时器
                if (progressTicker != null) {
                    AppUtils.removePost(progressTicker);
                    progressTicker = null;
                }
                progressTicker = new RecordProgressTicker();
                AppUtils.post(progressTicker);
                if (captureListener != null) {
                    captureListener.onRecordStart();
                }
            }
        });
    }

    //恢复初始状态的动画
    private void playResetAnimation(float outerStart, float outerEnd, float innerStart, float innerEnd) {
        Log.i("sas", "startRecsasaordAnimation: -222--" + outerStart + "   "
                + outerEnd + "  " + innerStart + "   " + innerEnd);
        ValueAnimator animOuterZoom = ValueAnimator.ofFloat(outerStart, outerEnd);
        ValueAnimator animInnerZoom = ValueAnimator.ofFloat(innerStart, innerEnd);
        animOuterZoom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                outerRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animInnerZoom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                innerRadius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animOuterZoom, animInnerZoom);
        set.setDuration(100);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                state = STATE_IDLE;
            }
        });
    }

    //外部提供长按弹起监听
    public void setCaptureLisenter(CaptureListener lisenter) {
        this.captureListener = lisenter;
    }

    //外部提供按钮权限设置
    public void setButtonFeatures(int state) {
        // Read on every press, so a change applies from the next ACTION_DOWN. The argument should
        // be a FEATURE_* value.
        this.buttonFeatures = state;
    }

    //按下录制后进度入度条
    private RecordProgressTicker progressTicker;

    /**
     * Reposts itself through AppUtils every 100 ms while counting remainingMillis down, with
     * progress = elapsed * 100 / maxDuration. With 15000 ms, the run at 7500 remaining draws 50
     * and the run at 0 draws 100. The next run, at -100, calls stopRecording, so a full recording
     * makes 151 drawing runs.
     */
    public class RecordProgressTicker implements Runnable {
        /**
         * Taken from maxDuration when the ticker is created, and each recording creates a new
         * ticker, so every recording gets a fresh countdown.
         */
        private int remainingMillis = maxDuration;

        @Override
        public void run() {
            if (remainingMillis >= 0) {
                progress = (float) (maxDuration - remainingMillis) * 100 / (float) maxDuration;
                Log.i("sa", "onTisasck: ---" + progress + "  " + remainingMillis);
                invalidate();
                remainingMillis -= 100;
                AppUtils.postDelayed(this, 100);
            } else {
                stopRecording();
            }
        }
    }

    //长按任务
    private LongPressTask longPressTask;

    /**
     * Fires 200 ms after ACTION_DOWN unless a release or cancel removed it. It resets progress and
     * starts the grow animation from the current radii.
     */
    private class LongPressTask implements Runnable {
        @Override
        public void run() {
            //开始录制视频
            state = STATE_RECORDING;
            progress = 0;
            playRecordAnimation(outerRadius, outerRadius + outerRingExpand, innerRadius, innerRadius - innerRadiusDelta);
        }
    }

    /**
     * onReady fires on each accepted press and onRelease on every up or cancel.
     * onClickAnimationEnd follows a tap animation and onRecordStart follows the grow animation.
     * Each stopRecording call gives exactly one of onRecordEnd or onRecordTooShort.
     */
    public interface CaptureListener {
        //按下监听
        void onReady();
        void onRelease();

        /***
         * 点击结束
         */
        void onClickAnimationEnd();

        void onRecordStart();

        //录制结束监听
        void onRecordEnd();

        void onRecordTooShort();
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    /**
     * Only sets the state to IDLE, so the next ACTION_DOWN is accepted. Progress, the radii and
     * any scheduled callbacks are left as they are.
     */
    public void reset() {
        state = STATE_IDLE;
    }
}
