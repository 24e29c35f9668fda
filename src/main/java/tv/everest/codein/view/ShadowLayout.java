/*
 * Draws a drop shadow behind its children by filling a rectangle, rounded rectangle or circle with
 * a transparent paint that carries a shadow layer. Attributes or setters supply the shadow's
 * color, blur radius, offsets, sides and shape. onMeasure turns these into padding that pushes the
 * children inward, and into mRectF, the bounds of the shape. onDraw rebuilds the paint and draws
 * the shape into that rectangle before the children are drawn over it.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import tv.everest.codein.R;
import tv.everest.codein.util.ResourceUtils;

public class ShadowLayout extends RelativeLayout {

    /**
     * Side flags sit four bits apart (1, 16, 256, 4096), so they combine with OR. ALL is 4369, and
     * a sides value of 4097 shades only LEFT and BOTTOM.
     */
    public static final int LEFT = 1;
    public static final int TOP = LEFT << 4;
    public static final int RIGHT = LEFT << 8;
    public static final int BOTTOM = LEFT << 12;
    public static final int ALL = LEFT | TOP | RIGHT | BOTTOM;

    /**
     * onDraw compares shape by equality, so only these exact values choose a shape; any other
     * value draws nothing.
     */
    public static final int SHAPE_CIRCLE = LEFT << 4;
    public static final int SHAPE_RECT = LEFT;

    private Paint mPaint;
    private RectF mRectF;
    private boolean rounded;
    private int cornerRadius;


    private int shadowColor = 0;
    private float shadowRadius = 0;
    private float shadowOffsetX = 0;
    private float shadowOffsetY = 0;
    private int shadowSides = ALL;

    private int shape = SHAPE_RECT;


    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectF = new RectF();
        init(attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With flag false, shadowRadius 10px and density 2, r = 10 + (2*5 + 0.5) = 20.5.
        float r;
        if (!flag) {
            r = shadowRadius + dpToPx(5);
        } else {
            r = shadowRadius;
        }
        float width = getMeasuredWidth();
        float height = getMeasuredHeight();
        float realWidth = getWidth();

        int left = 0, top = 0, right = 0, bottom = 0;
        float rBound = width;
        float bBound = height;

        float lBound = 0;
        float tBound = 0;

        // Each shaded side reserves r as padding, truncated to an int, and moves that edge of the
        // shape inward by r. Unshaded sides keep their edge at the view border and get zero
        // padding.
        if ((shadowSides & LEFT) == LEFT) {
            left = (int) r;
            lBound = r;
        }

        if ((shadowSides & TOP) == TOP) {
            top = (int) r;
            tBound = r;
        }

        if ((shadowSides & RIGHT) == RIGHT) {
            rBound = getMeasuredWidth() - r;
            right = (int) r;
        }

        if ((shadowSides & BOTTOM) == BOTTOM) {
            bBound = getMeasuredHeight() - r;
            bottom = (int) r;
        }

        // Offsets push the shadow right and down, so the shape's right and bottom edges move in by
        // the offset and the same amount is added to the padding. Example: at 200x100 with r 20.5
        // on all sides and offsetY 4, padding is 20,20,20,24 and mRectF is 20.5,20.5,179.5,75.5.
        if (shadowOffsetY != 0) {
            bBound -= shadowOffsetY;
            bottom += (int) shadowOffsetY;
        }

        if (shadowOffsetX != 0) {
            rBound -= shadowOffsetX;
            right += (int) shadowOffsetX;
        }

        mRectF.left = lBound;
        mRectF.top = tBound;
        mRectF.right = rBound;
        mRectF.bottom = bBound;

        // Padding is set during measurement, so on the next measure pass it replaces any padding
        // that came from XML or setShadowPadding.
        setPadding(left, top, right, bottom);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is rebuilt on every draw so that changes from the setters take effect.
        // Children are drawn after onDraw, so they appear above the shadow.
        updateShadow();
        if (shape == SHAPE_RECT) {
            if (rounded) {
                Path path = new Path();
                float radii[] = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
                path.addRoundRect(mRectF, radii, Path.Direction.CW);
                canvas.drawPath(path, mPaint);
            } else {
                canvas.drawRect(mRectF, mPaint);
            }
        } else if (shape == SHAPE_CIRCLE) {
            canvas.drawCircle(mRectF.centerX(), mRectF.centerY(), Math.min(mRectF.width(), mRectF.height()) / 2, mPaint);
        }
    }

    /** When false, an extra 5dp is added to the shadow radius while measuring. */
    private boolean flag = false;

    public void setShadowRadius(float radius, boolean flag) {
        shadowRadius = radius;
        this.flag = flag;
        requestLayout();
        postInvalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        requestLayout();
        postInvalidate();
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
        requestLayout();
        postInvalidate();
    }

    private void init(AttributeSet attrs) {
        // A software layer lets setShadowLayer blur shapes other than text, which hardware
        // acceleration did not support before Android 9. setWillNotDraw(false) is needed because a
        // ViewGroup skips onDraw by default.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        if (array != null) {
            // Styleable entries are read by index. If an attribute is missing, the defaults are
            // black, zero radius and offsets, all sides, rectangle shape, no rounding, and the x24
            // dimension as the corner radius.
            shadowColor = array.getColor(0,
                    getContext().getResources().getColor(android.R.color.black));
            shadowRadius = array.getDimension(1, dpToPx(0));
            shadowOffsetX = array.getDimension(2, dpToPx(0));
            shadowOffsetY = array.getDimension(3, dpToPx(0));
            rounded = array.getBoolean(10, false);
            shadowSides = array.getInt(5, ALL);
            shape = array.getInt(4, SHAPE_RECT);
            cornerRadius = array.getDimensionPixelOffset(11, ResourceUtils.getDimensionPixelSize(R.dimen.x24));
            array.recycle();
        }
        updateShadow();
    }

    private void updateShadow() {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        // The fill is transparent, so only the shadow around the shape shows.
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
    }

    private float dpToPx(float dp) {
        // Multiplies dp by the density and adds 0.5 without truncating, so at density 3, 5dp gives
        // 15.5.
        return getContext().getResources().getDisplayMetrics().density * dp + 0.5f;
    }
}
