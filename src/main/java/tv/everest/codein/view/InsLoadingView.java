package tv.everest.codein.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import tv.everest.codein.R;
import tv.everest.codein.util.AppUtils;

/**
 * <p>圆形图片加载控件：中间为圆形裁剪的图片，外圈可显示渐变加载动画、已读/未读圆环或进度条</p>
 */
public class InsLoadingView extends ImageView {

    //=============边框相关============
    /**
     * 渐变色：开始颜色值
     */
    private int startColor = Color.parseColor("#FFE300");

    /**
     * 渐变色：结束颜色值
     */
    private int endColor = Color.parseColor("#FF0E92");

    /**
     * 边框宽度
     */
    private float borderWidth;

    //==========剪切图片相关=============
    /**
     * 图片和边框的距离
     */
    private float offset;

    private Paint mBitmapPaint;
    /**
     * 按压时的缩放比例
     */
    private float mScale = 1.0f;

    /**
     * 图片的位置和大小
     */
    private RectF bitmapRect;

    private boolean touchEnabled = true;

    private static String TAG = InsLoadingView.class.getSimpleName();
    private static boolean DEBUG;

    public InsLoadingView(Context context) {
        super(context);
        init(context, null);
    }

    public InsLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InsLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            initAttributes(context, attrs);
        }
        initAnimators();

    }

    /**
     * Indices are positions in R.styleable.InsLoadingViewAttr, so they must follow that array's
     * order. Status codes 0–4 map through statusByCode.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InsLoadingViewAttr);
        int sweepDuration = a.getInt(1, this.sweepDuration);
        int loadingDuration = a.getInt(12, this.loadingDuration);
        int startColor = a.getColor(9, this.startColor);
        int endColor = a.getColor(7, this.endColor);
        int statusCode = a.getInt(14, 0);
        this.outsideRadius = a.getDimension(8, this.dip2px(40));//外层圈半径
        this.insideColor = a.getColor(3, Color.parseColor("#ffe61e"));
        this.progressWidth = a.getDimension(11, this.dip2px(4));
        this.borderWidth = a.getDimension(5, this.dip2px(1));//图片渐变色边框宽度
        this.progress = a.getFloat(10, 50);
        this.offset = a.getDimension(6, 0);//图片和渐变色圆环边距离
        this.maxProgress = a.getInt(4, 100);
        this.direction = a.getInt(2, 3);//进度条起始方向
        this.touchEnabled=a.getBoolean(0,true);
        this.showBitmap=a.getBoolean(13,true);

        paint = new Paint();//白色进度条画笔
        progressPaint = new Paint();//渐变进度条画笔

        a.recycle();
        // The animators do not exist yet (init runs initAnimators afterwards), so these setters
        // only store the field that initAnimators reads.
        if (sweepDuration != this.sweepDuration) {
            setSweepDuration(sweepDuration);
        }
        if (loadingDuration != this.loadingDuration) {
            setLoadingDuration(loadingDuration);
        }
        setStartColor(startColor);
        setEndColor(endColor);
        // Codes outside 0–4 have no entry in statusByCode and give null.
        this.status = statusByCode.get(statusCode);
    }


    /**
     * Rounds to the nearest pixel, e.g. 4dp at density 2.625 gives 10.5 + 0.5, stored as 11.
     */
    public int dip2px(float dpValue) {
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Called on every draw, so shaders always follow the current size, drawable and colors.
     */
    private void refreshPaints() {
        mBitmapPaint = getBitmapPaint();
        trackPaint = getTrackPaint();
    }

    /**
     * Cached until onSizeChanged clears them. The image sits inside the ring by progressWidth +
     * offset. The track is inset by half the stroke because strokes are centered on the path:
     * width 220 and stroke 11 give an oval from 5.5 to 214.5, whose outer edge touches the bounds.
     */
    private void initRects() {
        if (bitmapRect == null) {
            bitmapRect = new RectF(progressWidth + offset, progressWidth + offset, getWidth() - progressWidth - offset, getWidth() - progressWidth - offset);
        }
        if (trackRect == null) {
            trackRect = new RectF(progressWidth / 2, progressWidth / 2, getWidth() - progressWidth / 2, getHeight() - progressWidth / 2);
        }
    }




    /**
     * 初始化一些动画
     */
    private void initAnimators() {


        // Linear and endless, one turn per loadingDuration.
        rotateAnimator = ValueAnimator.ofFloat(0, 180, 360);

        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                outerAngle = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(this.loadingDuration);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        sweepAnimator = ValueAnimator.ofFloat(0, 360f);
        sweepAnimator.setInterpolator(new DecelerateInterpolator());
        sweepAnimator.setDuration(this.sweepDuration);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Each repeat flips clockwise, so every second cycle maps 0..360 to -360..0 for
        // innerAngle.
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if(clockwise) {
                    innerAngle = (float) valueAnimator.getAnimatedValue();
                }else {
                    innerAngle = (float) valueAnimator.getAnimatedValue() - 360f;
                }
                postInvalidate();
            }
        });
        sweepAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {}

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {
                clockwise=!clockwise;
            }
        });

        scaleAnimator = new ValueAnimator();
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.setDuration(200);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScale = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        // Animations run from construction until the view becomes hidden.
        startAnimators();

    }

    /**
     * 画中间的圆形图片
     *
     * @param canvas
     */
    private void drawBitmapCircle(Canvas canvas) {
        canvas.drawOval(bitmapRect, mBitmapPaint);
    }

    private float centerX() {
        return getWidth() / 2;
    }

    private float centerY() {
        return getHeight() / 2;
    }

    /**
     * 画loading动画
     *
     * @param canvas
     */
    private void drawLoading(Canvas canvas, Paint paint) {
        // The redraw is rescheduled every 100ms for as long as status stays LOADING.
        canvas.rotate(innerAngle, centerX(), centerY());
        canvas.drawOval(new RectF(progressWidth / 2, progressWidth / 2, getWidth() - progressWidth / 2, getHeight() - progressWidth / 2), paint);
        postInvalidateDelayed(100);
    }

    /**
     * 画完成(已读或未读)
     *
     * @param canvas
     * @param paint
     */
    private void drawTrack(Canvas canvas, Paint paint) {
        canvas.drawOval(new RectF(progressWidth / 2, progressWidth / 2, getWidth() - progressWidth / 2, getHeight() - progressWidth / 2), paint);
    }

    private void drawUnread(Canvas canvas) {
        Paint unreadPaint = new Paint();
        unreadPaint.setAntiAlias(true);
        Shader mShader = new LinearGradient(0, 0, getWidth(), getWidth(),
                new int[]{startColor, endColor},
                null, Shader.TileMode.MIRROR);
        unreadPaint.setShader(mShader);
        setPaintStroke(unreadPaint);
        drawTrack(canvas, unreadPaint);
    }


    private ValueAnimator rotateAnimator;
    private ValueAnimator sweepAnimator;
    private ValueAnimator scaleAnimator;
    /**
     * 外层圈和内层圈转动角度
     */
    private float outerAngle;
    private float innerAngle;

    private void pressDown() {
        // Starts from the current mScale, so a release in the middle of a shrink reverses from
        // where it is.
        scaleAnimator.setFloatValues(mScale, 0.9f);
        scaleAnimator.start();
    }

    private void pressUp() {
        scaleAnimator.setFloatValues(mScale, 1);
        scaleAnimator.start();
    }

    /**
     * The null checks allow calls before initAnimators has created the animators.
     */
    private void startAnimators() {
        if (null != rotateAnimator) {
            rotateAnimator.start();
        }
        if (null != sweepAnimator) {
            sweepAnimator.start();
        }
    }

    private void stopAnimators() {
        if (null != rotateAnimator) {
            // end() jumps to the final value rather than freezing at the current angle.
            rotateAnimator.end();;
        }
        if (null != sweepAnimator) {
            sweepAnimator.end();
        }
    }

    private Paint getTrackPaint() {
        Paint trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        Shader mShader = new LinearGradient(0, 0, getWidth(), getWidth(),
                new int[]{startColor, endColor},
                null, Shader.TileMode.MIRROR);
        trackPaint.setShader(mShader);
        setPaintStroke(trackPaint);
        return trackPaint;
    }

    private void setPaintStroke(Paint trackPaint) {
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(progressWidth);
    }

    /**
     * 中间图片画笔
     *
     * @return
     */
    private Paint getBitmapPaint() {
        Paint paint = new Paint();
        paint.setColor(AppUtils.getColor(R.color.ww_e5e5e5));
        paint.setAntiAlias(true);
        //获取drawable
        Drawable drawable = getDrawable();
        BitmapShader mShader;
        Matrix matrix = new Matrix();

        // Without a drawable the paint only fills the circle with a flat gray.
        if (drawable == null) {
            return paint;
        }
        Bitmap bitmap = drawableToBitmap(drawable);
        mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Center-crop: the shorter side fills the view width and the longer side is centered. For
        // example, a 400x200 bitmap in a 100px view scales by 0.5 to 200x100 and shifts x by -50.
        int bSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float scale = getWidth() * 1.0f / bSize;
        matrix.setScale(scale, scale);

        if (bitmap.getWidth() > bitmap.getHeight()) {
            matrix.postTranslate(-(bitmap.getWidth() * scale - getWidth()) / 2, 0);
        } else {
            matrix.postTranslate(0, -(bitmap.getHeight() * scale - getHeight()) / 2);
        }

        mShader.setLocalMatrix(matrix);
        paint.setShader(mShader);

        return paint;
    }


    /**
     * Other drawables are rasterized at their intrinsic size, which must be positive for
     * createBitmap.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);

        return bitmap;
    }

    private int width;
    private int height;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);//获取宽的尺寸
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);//获取宽的模式
        // Under AT_MOST or UNSPECIFIED the size is the outer diameter. For example, 40dp at
        // density 3 is 120px, so the view measures 240px, even beyond an AT_MOST limit.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            width = (int) (outsideRadius * 2);
        }

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);//获取高的尺寸
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);//获取高的模式
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            height = (int) (outsideRadius * 2);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        refreshPaints();
        initRects();
        // Scaling about the center applies the press effect to everything drawn below.
        canvas.scale(mScale, mScale, centerX(), centerY());
        if(showBitmap) {
            // Dims the image while the loading ring spins.
            if(status==Status.LOADING)mBitmapPaint.setAlpha(130);
            else mBitmapPaint.setAlpha(255);
            drawBitmapCircle(canvas);
        }

        switch (this.status) {
            case LOADING:
                drawLoading(canvas, trackPaint);
                break;
            case READ:

                // This overwrites trackPaint, which refreshPaints rebuilds on the next draw.
                trackPaint.setShader(null);
                trackPaint.setColor(insideColor);
                drawTrack(canvas, trackPaint);
                break;
            case UNREAD:
                drawUnread(canvas);
                break;
            case PB:
                drawProgress(canvas);
                break;
            case NONE:
                int center = (int) getWidth() / 2;
                Paint noCirclePaint = new Paint();
                noCirclePaint.setColor(AppUtils.getColor(R.color.ww_cbcbcb));
                noCirclePaint.setStyle(Paint.Style.STROKE);
                noCirclePaint.setStrokeWidth(AppUtils.dip2px(1f));
                noCirclePaint.setAntiAlias(true);
                canvas.drawCircle(center, center, outsideRadius - borderWidth, noCirclePaint);
                break;
        }
    }

    /**
     * 进度条方向枚举
     */
    enum DirectionEnum {

        /**
         * Canvas angles start at 3 o'clock and grow clockwise, so 90 is the bottom and 270 is the
         * top.
         */
        LEFT(0, 180f),
        TOP(1, 270F),
        RIGHT(2, 0f),
        BOTTOM(3, 90f);
        private final int direction;
        private final float degree;

        DirectionEnum(int direction, float degree) {
            this.direction = direction;
            this.degree = degree;
        }

        public int getDirection() {
            return direction;
        }

        public float getDegree() {
            return degree;
        }

        public boolean equalsDescription(int status) {
            return this.direction == status;
        }

        /**
         * 根据方向数值获取对应的枚举
         *
         * @param status 值
         * @return 方向枚举
         */
        public static DirectionEnum getDirection(int status) {
            for (DirectionEnum value : values()) {
                if (value.equalsDescription(status)) {
                    return value;
                }
            }
            // Unknown codes fall back to RIGHT, so this never returns null.
            return RIGHT;
        }

        /**
         * 根据方向数值获取对应的角度数值
         *
         * @param status 值
         * @return 角度
         */
        public static float getDegree(int status) {
            DirectionEnum value = getDirection(status);
            if (null != value) {
                return value.getDegree();
            }
            return 0f;
        }

    }

    private Paint paint;
    private Paint progressPaint;
    private float outsideRadius;//外层圈半径
    private int insideColor;//内层圈颜色
    private float progressWidth;//进度条圆环宽度
    private int maxProgress;//最大值
    private float progress;//当前值
    private int direction;//进度条起始方向

    private void drawProgress(Canvas canvas) {

        int center = (int) getWidth() / 2;//获取圆心

        //内层圈
        paint.setColor(insideColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressWidth );
        paint.setAntiAlias(true);
        // The full track is drawn first and the gradient arc on top of it. Both are inset by half
        // the stroke, so the outer edge lies at outsideRadius.
        canvas.drawCircle(center, center, outsideRadius - progressWidth / 2f, paint);


        //进度条
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressWidth);
        Shader progressShader =new LinearGradient(0, 0, getWidth(), getWidth(),
                new int[]{startColor, endColor},
                null, Shader.TileMode.MIRROR);
        progressPaint.setShader(progressShader);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        RectF oval = new RectF(center - outsideRadius + progressWidth / 2f, center - outsideRadius + progressWidth / 2f, center + outsideRadius - progressWidth / 2f, center + outsideRadius - progressWidth / 2f);
        // progress is a float, so this divides in floating point: 50 of 100 sweeps 180 degrees. A
        // maxProgress of 0 gives an infinite or NaN sweep.
        canvas.drawArc(oval, DirectionEnum.getDegree(this.direction), 360 * (progress / maxProgress), false, progressPaint);

    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        if(DEBUG){
            Log.d(TAG, "onVisibilityChanged");
        }
        // visibility is that of changedView, which may be an ancestor. Starting restarts the
        // animators from their first value.
        if (visibility == VISIBLE) {
            startAnimators();
        } else {
            stopAnimators();
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(DEBUG){
            Log.d(TAG, "onTouchEvent: " + event.getAction());
        }
        // When touch is disabled there is no press scaling.
        if (!touchEnabled) return super.onTouchEvent(event);
        boolean consumed = false;
        // 按下时缩小，抬起或取消时恢复原大小
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                pressUp();
                break;
            // Returning true on DOWN is what delivers the later UP or CANCEL that restores the
            // scale.
            case MotionEvent.ACTION_DOWN:
                pressDown();
                consumed = true;
                break;
            case MotionEvent.ACTION_UP:
                pressUp();
                break;
        }
        return super.onTouchEvent(event) || consumed;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if(DEBUG){
            Log.d(TAG, "onSizeChanged");
        }
        // The rects are recomputed on the next draw from the new size.
        bitmapRect = null;
        trackRect = null;
        mBitmapPaint = null;
        trackPaint = null;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if(DEBUG){
            Log.d(TAG, "setImageDrawable");
        }
        mBitmapPaint = null;
        super.setImageDrawable(drawable);
    }

    //status
    public enum Status {
        LOADING,
        READ,
        UNREAD,
        PB,
        NONE
    }

    private static final float defaultStrokeWidth = 12;
    private static final float defaultScaleStep = 0.1f;
    /**
     * Maps the integer status attribute to Status. The capacity of 3 grows as needed.
     */
    private static SparseArray<Status> statusByCode;

    static {
        statusByCode = new SparseArray<>(3);
        statusByCode.put(0, Status.LOADING);
        statusByCode.put(1, Status.READ);
        statusByCode.put(2, Status.UNREAD);
        statusByCode.put(3, Status.PB);
        statusByCode.put(4, Status.NONE);
    }

    private Status status = Status.LOADING;

    private RectF trackRect;


    private Paint trackPaint;

    private int loadingDuration = 10000;
    private int sweepDuration = 2000;

    private boolean clockwise = true;

    private boolean showBitmap=true;


    /**
     * 动画修改时间
     *
     * @param duration 时间ms
     * @return this
     */
    public InsLoadingView setSweepDuration(int duration) {
        sweepDuration = duration;
        if (sweepAnimator != null) {
            sweepAnimator.setDuration(sweepDuration);
        }
        return this;
    }

    /**
     * 动画修改时间
     *
     * @param duration 时间ms
     * @return this
     */
    public InsLoadingView setLoadingDuration(int duration) {
        loadingDuration = duration;
        if (null != rotateAnimator) {
            rotateAnimator.setDuration(loadingDuration);
        }
        return this;
    }


    /**
     * 改变组件状态
     *
     * @param status 状态
     */
    public void setStatus(Status status) {
        // This does not invalidate. The change shows on the next redraw, which the running
        // animators keep requesting while the view is visible.
        this.status = status;
    }

    /**
     * 获取组件状态
     *
     * @return Status
     */
    public Status getStatus() {
        return this.status;
    }


    /**
     * 重置渐变色
     *
     * @param startColor 开始渐变色
     */
    public void setStartColor(int startColor) {
        // This does not invalidate. The new color appears on the next redraw because the paints
        // are rebuilt there.
        this.startColor = startColor;
        this.trackPaint = null;
    }

    /**
     * 重置渐变色
     *
     * @param endColor 结束渐变色
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
        this.trackPaint = null;
    }

    /**
     * 设置外圈渐变开始颜色并重绘
     *
     * @param startColor 开始渐变色
     */
    public void setOutsideStartColor(int startColor) {
        // Same field as setStartColor, but with an immediate redraw.
        this.startColor = startColor;
        invalidate();
    }

    /**
     * 设置外圈渐变结束颜色并重绘
     *
     * @param endColor 结束渐变色
     */
    public void setOutsideEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    /**
     * 设置外圈半径
     * @param outsideRadius
     */
    public void setOutsideRadius(float outsideRadius) {
        this.outsideRadius = outsideRadius;
        invalidate();
    }

    /**
     * 设置内圈颜色
     * @param insideColor
     */
    public void setInsideColor(int insideColor) {
        this.insideColor = insideColor;
        invalidate();
    }

    /**
     * 设置进度条圆环宽度
     *
     * @param progressWidth 进度条圆环宽度
     */
    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
        invalidate();
    }

    /**
     * 设置最大进度值
     *
     * @param maxProgress 最大进度值
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * 设置当前进度
     *
     * @param progress 当前进度值
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * 设置进度条方向: 0:左 1:上 2:右 3:下
     *
     * @param direction 方向
     */
    public void setDirection(int direction) {
        // Values other than 0–3 start the arc at the right.
        this.direction = direction;
        invalidate();
    }


}
