/*
 * Draws a standalone shadow shape, either a rectangle or one with rounded top corners, filled with
 * a transparent paint that carries a shadow layer, so only the shadow is visible. Attributes set
 * the color, radius, offsets and rounding once, at construction. onMeasure fits mRectF to the view
 * minus the offsets, and onDraw rebuilds the paint and draws into that rectangle.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import tv.everest.codein.R;
import tv.everest.codein.util.ResourceUtils;

public class ShadowView extends View {

    private int shadowColor = 0;
    private float shadowRadius = 0;
    private float shadowOffsetX = 0;
    private float shadowOffsetY = 0;
    private Paint mPaint;
    private RectF mRectF;
    private boolean rounded;

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectF = new RectF();
        init(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No padding is set here, and the left and top edges stay at the view border.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        float realWidth = getWidth();

        int right = 0, bottom = 0;
        float rBound = width;
        float bBound = height;


        // The rectangle shrinks from the right and bottom by the offsets, so the shifted shape
        // still ends at the view's edge. At 300x120 with offsetY 6, mRectF is 0,0,300,114, and the
        // shadow's shape reaches 120.
        if (shadowOffsetY != 0) {
            bBound -= shadowOffsetY;
            bottom += (int) shadowOffsetY;
        }

        if (shadowOffsetX != 0) {
            rBound -= shadowOffsetX;
            right += (int) shadowOffsetX;
        }

        mRectF.left = 0;
        mRectF.top = 0;
        mRectF.right = rBound;
        mRectF.bottom = bBound;
    }

    private void init(AttributeSet attrs) {
        // The software layer lets the shadow layer render for rects and paths.
        // setWillNotDraw(false) keeps onDraw running.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowView);
        if (array != null) {
            // Indices follow the ShadowView styleable. Missing attributes fall back to black, zero
            // radius and offsets, and no rounding.
            shadowColor = array.getColor(0, getContext().getResources().getColor(android.R.color.black));
            shadowRadius = array.getDimension(2, 0);
            shadowOffsetX = array.getDimension(3, 0);
            shadowOffsetY = array.getDimension(4, 0);
            rounded = array.getBoolean(1, false);
            array.recycle();
        }
        updateShadow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is rebuilt from the fields on each draw. No setters change these fields, so
        // they keep the values read from the attributes.
        updateShadow();

        if (rounded) {
            Path path = new Path();
            // Only the top corners are rounded
            float radii[] = {ResourceUtils.getDimensionPixelSize(R.dimen.x24), ResourceUtils.getDimensionPixelSize(R.dimen.x24),
                    ResourceUtils.getDimensionPixelSize(R.dimen.x24), ResourceUtils.getDimensionPixelSize(R.dimen.x24),
                    0, 0, 0, 0};
            // Radii are x,y pairs for each corner, clockwise from top-left, and the x24 dimension
            // is looked up again on every draw.
            path.addRoundRect(mRectF, radii, Path.Direction.CW);
            canvas.drawPath(path, mPaint);
        } else {
            canvas.drawRect(mRectF, mPaint);
        }
    }

    private void updateShadow() {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
    }
}
