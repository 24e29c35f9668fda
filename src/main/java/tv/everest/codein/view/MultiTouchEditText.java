/*
 * A library text view the user can drag with one finger and pinch to scale and rotate with two. A
 * tap without movement focuses it and opens the keyboard. onTouchEvent applies translation, scale
 * and rotation to the View and shifts a center point kept in parent coordinates. updateBounds
 * turns size, scale, rotation and that center into the axis-aligned box of the rotated text (mX,
 * mY, rotatedWidth, rotatedHeight); the getters expose that box and getRotateImage a matching
 * bitmap. A DragListener hears each drag step, whether the box's bottom has entered a strip near
 * the bottom of the content area, and the end of each gesture. setHighlight optionally paints a
 * filled bar behind the lower half of each text line.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.qiniu.pili.droid.shortvideo.PLTextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.BitmapUtils;
import tv.everest.codein.util.KeyboardUtils;

public class MultiTouchEditText extends PLTextView {

    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_SCALE = 2;
    /**
     * One of MODE_NONE, MODE_MOVE or MODE_SCALE; chooses how ACTION_MOVE is interpreted.
     */
    private int touchMode;
    /**
     * Cumulative scale, multiplied by each pinch step's distance ratio.
     */
    private float scale = 1;
    private float rotation;

    /**
     * Raw (screen) position of the previous event, used to compute drag deltas.
     */
    private float lastRawX;
    private float lastRawY;

    /**
     * Raw position at ACTION_DOWN, compared on release to detect a tap.
     */
    private float downRawX ;
    private float downRawY ;

    /**
     * Finger distance at the previous scale step, reset on every move so scaling is incremental.
     */
    private float initialPinchDistance;
    private float degree;

    /**
     * The view's center in parent coordinates, moved with every drag delta.
     */
    private PointF center = new PointF();

    /**
     * Unscaled view size captured in onDraw; updateBounds reads it.
     */
    private int mWidth;
    private int mHeight;

    private int mX;
    private int mY;

    /**
     * Width and height of the rotated, scaled box; 0 until the first draw records a size.
     */
    private int rotatedWidth;
    private int rotatedHeight;

    private boolean showTextBounds;

    private int mColor;

    private Context mContext;


    public MultiTouchEditText(Context context) {
        this(context, null);
    }

    public MultiTouchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context ;
        setClickable(true);
        setCursorVisible(true);
        updateBounds();
    }

    /**
     * 获取父亲组件VG的宽度属性
     * @param widthMeasureSpec horizontal size
     * @param heightMeasureSpec  vertical size
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Assumes the view sits centered in its parent, so center is the parent's middle plus the
        // accumulated translation. It is skipped when there is no parent.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup parent = (ViewGroup) this.getParent();
        if (parent != null) {
            int parentWidth = parent.getWidth();
            int parentHeight = parent.getHeight();
            center.set(parentWidth / 2 + translationX, parentHeight / 2 + translationY);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showTextBounds) {
            for (int i = 0; i < this.getLineCount(); ++i) {
                String line = this.getText().toString().substring(this.getLayout().getLineStart(i), this.getLayout().getLineEnd(i));
                Rect bounds2 = new Rect();
                this.getPaint().getTextBounds(line, 0, line.length(), bounds2);
                // Line height is descent minus ascent (ascent is negative). Each highlight bar's
                // vertical position comes from i times this value.
                float height = (float) (this.getLayout().getLineDescent(i) - this.getLayout().getLineAscent(i));
                float x = 0;
                int gravity = getGravity();
                // Only these three exact gravity values set x; any other combination leaves the
                // bar at x = 0.
                switch (gravity) {
                    case Gravity.CENTER:
                        x = (getWidth() - bounds2.width()) / 2;
                        break;
                    case Gravity.TOP | Gravity.LEFT:
                        x = 0;
                        break;
                    case Gravity.TOP | Gravity.RIGHT:
                        x = getWidth() - bounds2.width();
                        break;
                }
                Paint mPaint = new Paint();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setAntiAlias(true);
                int color = mColor;
                // A color of 0 falls back to the ww_000000 resource color.
                if (color == 0) {
                    color = AppUtils.getColor(R.color.ww_000000);
                }
                mPaint.setColor(color);
                RectF bounds3 = new RectF(x, i * height + height / 2, x + bounds2.width(), i * height + height);
                canvas.drawRect(bounds3, mPaint);
            }
        }
        super.onDraw(canvas);
        // Size is recorded after every draw, so the bounds follow text changes once the view
        // redraws.
        mWidth = getWidth();
        mHeight = getHeight();
        updateBounds();
    }


    public void setHighlight(boolean show, int color) {
        showTextBounds = show;
        mColor = color;
        this.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Masking strips the pointer index so multi-touch actions match the constants below.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://单点触摸，第一个点被触摸，移动时为ACTION_MOVE
                touchMode = MODE_MOVE;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();

                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;

            case MotionEvent.ACTION_UP://单点触摸，释放
            case MotionEvent.ACTION_POINTER_UP://多点触摸点，释放
                touchMode = MODE_NONE;
                // Exact equality means any movement at all between down and up turns the gesture
                // into a drag, not a tap.
                if(downRawY == event.getRawY() && downRawX == event.getRawX()){
                    setFocusable(true);
                    setFocusableInTouchMode(true);
                    requestFocus();
                    KeyboardUtils.showKeyboard(mContext, this);
                }
                // Delete zone: distance from the box bottom to the content bottom is at most 58 dp
                // minus half the box height. Example: content 1920, 58 dp = 174 px, rotatedHeight
                // 100, mY 1750 gives 1920-1850 = 70 <= 124, so the view is reported.
                if(AppUtils.getContentHeight(mContext) - (mY + rotatedHeight) <= (AppUtils.dip2px(58.0F) - rotatedHeight/2)){
                    if(dragListener != null){
                        dragListener.onDeleteZone(this);
                    }
                }
                if(dragListener != null){
                    dragListener.onGestureEnd();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN://多点触摸，非第一个点被触摸
                // Records the starting distance and angle between the first two pointers as
                // baselines for the scale and rotation deltas.
                touchMode = MODE_SCALE;
                initialPinchDistance = pinchDistance(event);
                degree = pinchAngle(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_MOVE) {//拖动
                    // Raw screen coordinates are used because getX/getY are relative to this view,
                    // which moves and rotates during the drag.
                    translationX = translationX+event.getRawX() - lastRawX;
                    translationY = translationY+event.getRawY() - lastRawY;
                    setTranslationX(translationX);
                    setTranslationY(translationY);
                    center.x += event.getRawX() - lastRawX;
                    center.y += event.getRawY() - lastRawY;
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    updateBounds();
                    if(dragListener != null){
                        dragListener.onDragMove((AppUtils.getContentHeight(mContext) - (mY + rotatedHeight) <= (AppUtils.dip2px(58.0F) - rotatedHeight/2)));
                    }
                } else if (touchMode == MODE_SCALE) {//拉伸旋转
                    float pinchDistance = pinchDistance(event);
                    // Multiplies by the ratio of consecutive distances: scale 1, distance 200 then
                    // 250 gives 1.25.
                    float newScale = scale * pinchDistance / initialPinchDistance;
                    scale = newScale;
                    initialPinchDistance = pinchDistance;
                    setScaleX(newScale);
                    setScaleY(newScale);

                    float newDegree = pinchAngle(event);
                    // Adds the change in finger angle since the last move to the accumulated
                    // rotation.
                    float newRotation = rotation + newDegree - degree;
                    rotation = newRotation;
                    degree = newDegree;
                    // Wraps at most once per event, keeping rotation between -360 and 360 for
                    // small steps.
                    if (rotation > 360) rotation -= 360;
                    if (rotation < -360) rotation += 360;
                    setRotation(rotation);
                }
                updateBounds();
                break;
        }
        // Passing the event on lets the text view still handle the cursor and selection.
        return super.onTouchEvent(event);


    }

    public void updateBounds() {
        int bitmap_width = mWidth;
        int bitmap_height = mHeight;

        // Scaled size is rotated around its own center to get the rotated box's dimensions.
        float width = bitmap_width * scale;
        float height = bitmap_height * scale;

        computeRotatedCorners(0, 0, (int) width, (int) height, rotation);
        // Top-left of the box is the center minus half the rotated size. An unrotated 200x100 box
        // centered at (540, 960) gives mX 440, mY 910.
        int newCenterX = (int) (center.x - rotatedWidth / 2);
        int newCenterY = (int) (center.y - rotatedHeight / 2);
        mX = newCenterX;
        mY = newCenterY;
    }

    private Point boundsCornerTopLeft;
    private Point boundsCornerTopRight;
    private Point boundsCornerBottomRight;
    private Point boundsCornerBottomLeft;

    private int offsetX;
    private int offsetY;

    private float translationX;
    private float translationY;

    /**
     * Rotates the four corners of the rectangle around its midpoint and takes the min/max x and y.
     * A 200x100 rectangle turned 90° yields rotatedWidth 100 and rotatedHeight 200. The corner
     * fields are then shifted by the box offset plus half the unscaled size.
     */
    private void computeRotatedCorners(int left, int top, int right, int bottom, float degree) {
        Point topLeft = new Point(left, top);
        Point topRight = new Point(right, top);
        Point bottomRight = new Point(right, bottom);
        Point bottomLeft = new Point(left, bottom);
        Point centerPoint = new Point((left + right) / 2, (top + bottom) / 2);
        boundsCornerTopLeft = rotatePoint(centerPoint, topLeft, degree);
        boundsCornerTopRight = rotatePoint(centerPoint, topRight, degree);
        boundsCornerBottomRight = rotatePoint(centerPoint, bottomRight, degree);
        boundsCornerBottomLeft = rotatePoint(centerPoint, bottomLeft, degree);

        int maxX = findMax(boundsCornerTopLeft.x, boundsCornerTopRight.x, boundsCornerBottomRight.x, boundsCornerBottomLeft.x); // 计算矩形界限的最大最小值
        int minX = findMin(boundsCornerTopLeft.x, boundsCornerTopRight.x, boundsCornerBottomRight.x, boundsCornerBottomLeft.x);
        rotatedWidth = maxX - minX;
        int maxY = findMax(boundsCornerTopLeft.y, boundsCornerTopRight.y, boundsCornerBottomRight.y, boundsCornerBottomLeft.y); // 计算矩形界限的最大最小值
        int minY = findMin(boundsCornerTopLeft.y, boundsCornerTopRight.y, boundsCornerBottomRight.y, boundsCornerBottomLeft.y);
        rotatedHeight = maxY - minY;
        Point realCenter = new Point((maxX + minX) / 2, (maxY + minY) / 2);
        offsetX = rotatedWidth / 2 - realCenter.x; // 计算偏移量
        offsetY = rotatedHeight / 2 - realCenter.y;
        int offsetXReal = offsetX + mWidth / 2;
        int offsetYReal = offsetY + mHeight / 2;
        boundsCornerTopLeft.x += offsetXReal;
        boundsCornerTopRight.x += offsetXReal;
        boundsCornerBottomRight.x += offsetXReal;
        boundsCornerBottomLeft.x += offsetXReal;
        boundsCornerTopLeft.y += offsetYReal;
        boundsCornerTopRight.y += offsetYReal;
        boundsCornerBottomRight.y += offsetYReal;
        boundsCornerBottomLeft.y += offsetYReal;
    }

    /**
     * Arrays.asList is backed by the boxed array, so sorting reorders the argument array itself.
     * An empty call throws when get is reached.
     */
    public int findMax(Integer ... array) {
        List<Integer> list = Arrays.asList(array);
        Collections.sort(list);
        return list.get(list.size() - 1);
    }

    public int findMin(Integer ... array) {
        List<Integer> list = Arrays.asList(array);
        Collections.sort(list);
        return list.get(0);
    }


    /**
     * Finds the point's polar angle quadrant by quadrant with asin, adds the degrees, and converts
     * back with cos/sin. With y pointing down on screen, a positive angle turns clockwise, like
     * View.setRotation. Example: offset (0,-1) gets 3π/2 in the last branch.
     */
    private Point rotatePoint(Point centroid, Point point, float degrees) {
        Point diffPoint = new Point();
        diffPoint.x = point.x - centroid.x;
        diffPoint.y = point.y - centroid.y;
        Point resultPoint = new Point();
        double distance = Math.sqrt(diffPoint.x * diffPoint.x + diffPoint.y * diffPoint.y);
        // A point on the centroid has no defined angle; the centroid object itself is returned.
        if (diffPoint.x == 0 && diffPoint.y == 0) return centroid;
        double angle = 0f;
        if (diffPoint.x >= 0 && diffPoint.y >= 0) {
            angle = Math.asin(diffPoint.y / distance);
        } else if (diffPoint.x < 0 && diffPoint.y >= 0) {
            angle = Math.PI / 2.0 + Math.asin(Math.abs(diffPoint.x) / distance);
        } else if (diffPoint.x < 0 && diffPoint.y < 0) {
            angle = Math.PI + Math.asin(Math.abs(diffPoint.y) / distance);
        } else if (diffPoint.x >= 0 && diffPoint.y < 0) {
            angle = 3 * Math.PI / 2 + Math.asin(diffPoint.x / distance);
        }
        angle = degToRad(radToDeg(angle) + degrees);
        // Rounded to whole pixels, so the rotated sizes can differ by a pixel from exact values.
        resultPoint.x = (int) Math.round(Math.cos(angle) * distance);
        resultPoint.y = (int) Math.round(distance * Math.sin(angle));
        resultPoint.x += centroid.x;
        resultPoint.y += centroid.y;
        return resultPoint;
    }


    /**
     * Reads pointer index 1. Scale mode is entered only on a second pointer down and left on any
     * pointer up, so index 1 exists when this is called.
     */
    private float pinchDistance(MotionEvent event) {
        float distanceX = event.getX(0) - event.getX(1);
        float distanceY = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
    }

    private float pinchAngle(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // atan2 covers all four quadrants, returning -180..180 degrees after conversion.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    private double radToDeg(double rad) {
        return rad * 180d / Math.PI;
    }

    private double degToRad(double deg) {
        return deg * Math.PI / 180d;
    }

    private DragListener dragListener ;

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Callbacks for drag feedback. onDragMove gets the same delete-zone test applied on release.
     */
    public interface  DragListener{

        void onDeleteZone(PLTextView view);

        void onGestureEnd();

        void onDragMove(boolean isDelete);



    }

    /**
     * Left edge of the rotated box from the last updateBounds call.
     */
    public float getImageX() {
        return mX;
    }

    public float getImageY() {
        return mY;
    }

    public float getImageWidth() {
        return rotatedWidth;
    }

    public int getImageHeight() {
        return rotatedHeight;
    }

    public Bitmap getRotateImage(){
        Bitmap b= BitmapUtils.captureView(this);
        Matrix matrix = new Matrix();
        // createBitmap with a rotation matrix produces a bitmap sized to the rotated content,
        // smoothed because filter is true.
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
    }
}
