/*
 * Lets the user drag, pinch-scale and twist-rotate an image view, and reports when its rotated
 * bounding box reaches a delete area near the bottom of the content. onTouchEvent turns touch
 * deltas into translation, scale and rotation, applies them with the View transform setters, then
 * calls updateBounds. updateBounds rotates the scaled view rectangle through computeCorners and
 * rotatePoint to get the box size, and takes the box position from centerPoint, which onMeasure
 * resets from the parent size and drags shift. The delete test reads imageY and imageHeight, so
 * bounds must be refreshed before it runs.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.qiniu.pili.droid.shortvideo.PLImageView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.BitmapUtils;

/**
 * Image view that can be dragged, scaled and rotated with touch gestures.
 */
public class MultiTouchImageView extends PLImageView {

    /**
     * touchMode holds one of these: ACTION_MOVE drags only in DOWN mode, scales and rotates only
     * in PINCH mode, and does nothing in UP mode.
     */
    private static final int TOUCH_MODE_DOWN = 1;
    private static final int TOUCH_MODE_PINCH = 2;
    private static final int TOUCH_MODE_UP = 0;

    private Point topLeftCorner;
    private Point bottomLeftCorner;
    private Point topRightCorner;
    private Point bottomRightCorner;

    /**
     * Left and top of the rotated bounding box, derived in updateBounds from centerPoint minus
     * half of imageWidth and imageHeight.
     */
    private int imageX;
    private int imageY;

    private int imageWidth;
    private int imageHeight;

    private int offsetX;
    private int offsetY;

    private int touchMode = TOUCH_MODE_UP;

    /**
     * Accumulated gesture state: translation in raw screen pixels, rotation in degrees, and scale
     * as a factor where 1 is unscaled.
     */
    private float translationX;
    private float translationY;
    private float rotation;
    private float scale = 1f;

    /**
     * Previous pointer position, pinch distance and pinch angle; each move measures against these
     * and then overwrites them, so changes apply step by step.
     */
    private float lastRawX;
    private float lastRawY;
    private float initialPinchDistance;
    private float degree;

    private PointF centerPoint = new PointF();

    private Context mContext;

    private OnImageTouchListener dragListener;


    public MultiTouchImageView(Context context) {
        this(context, null);
    }

    public MultiTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Being clickable makes super.onTouchEvent return true for ACTION_DOWN, so the view keeps
        // receiving the rest of the gesture.
        setClickable(true);

        // Runs before the first layout, when getWidth() and getHeight() are 0, so the bounds start
        // as a zero-size box at centerPoint.
        updateBounds();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup parent = ((ViewGroup) getParent());
        if (parent != null) {
            int parentWidth = parent.getWidth();
            int parentHeight = parent.getHeight();
            // Sets the tracked center to the parent's center plus the drag translation on every
            // measure. The parent's size comes from its last layout, so it is 0 before the first one.
            centerPoint.set(parentWidth / 2 + translationX, parentHeight / 2 + translationY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchMode = TOUCH_MODE_DOWN;
                // Raw coordinates are in screen space and ignore this view's own translation,
                // scale and rotation, so drag deltas stay stable while the view moves.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                touchMode = TOUCH_MODE_PINCH;
                // Distance and angle are taken when the second finger lands, and each later move
                // is compared against the previous one.
                initialPinchDistance = pinchDistance(event);
                degree = pinchAngle(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture, so after a pinch the remaining finger
                // does nothing until a new ACTION_DOWN; the delete check and release callback also
                // fire on that pointer-up.
                touchMode = TOUCH_MODE_UP;
                // 如果图片没有在编辑区域中,并且接触结束的时候,进入删除通知区域(注意图片的高度有一半越过编辑区域),执行删除操作
                if (AppUtils.getContentHeight(mContext) - (imageY + imageHeight) <= AppUtils.dip2px(58) - imageHeight / 2) {
                    if (dragListener != null) {
                        dragListener.onEnterDeleteZone(this);
                    }
                }
                if (dragListener != null) {
                    dragListener.onTouchRelease();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_MODE_DOWN) {
                    // Example: lastRawX 300 and a new raw x of 320 add 20 to translationX; the
                    // same delta moves centerPoint so imageX follows the drag.
                    translationX = translationX + event.getRawX() - lastRawX;
                    translationY = translationY + event.getRawY() - lastRawY;
                    setTranslationX(translationX);
                    setTranslationY(translationY);

                    centerPoint.x += event.getRawX() - lastRawX;
                    centerPoint.y += event.getRawY() - lastRawY;

                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();

                    // Bounds are refreshed here so the delete test below sees the new imageY;
                    // onDeleteZoneChanged receives the current result on every drag move, not only
                    // when it flips.
                    updateBounds();
                    if (dragListener != null) {
                        dragListener.onDeleteZoneChanged(AppUtils.getContentHeight(mContext) - (imageY + imageHeight) <= AppUtils.dip2px(58) - imageHeight / 2);
                    }
                } else if (touchMode == TOUCH_MODE_PINCH) {
                    // Calculate pinch to scale
                    float pinchDistance = pinchDistance(event);
                    // Example: scale 1.0 with the previous distance 100 and a new distance of 120
                    // gives 1.2; the next move then divides by 120.
                    scale = scale * pinchDistance / initialPinchDistance;
                    initialPinchDistance = pinchDistance;
                    setScaleX(scale);
                    setScaleY(scale);

                    // Calculate pinch to rotate
                    float newDegree = pinchAngle(event);
                    // Adds the change in finger angle since the last move; pinchAngle returns
                    // values in -180..180.
                    rotation = rotation + newDegree - degree;
                    degree = newDegree;
                    // Keeps the total within -360..360 by removing one full turn, e.g. 370 becomes
                    // 10, which leaves the on-screen angle unchanged.
                    if (rotation > 360) {
                        rotation -= 360;
                    }
                    if (rotation < -360) {
                        rotation += 360;
                    }
                    setRotation(rotation);
                }

                // Runs for pinch moves too, so imageWidth and imageHeight follow scale and
                // rotation.
                updateBounds();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The box uses the view size times scale because setScaleX/Y leaves getWidth() and getHeight()
     * unchanged; the box position comes from centerPoint.
     */
    public void updateBounds() {
        computeCorners(0, 0, (int) (getWidth() * scale), (int) (getHeight() * scale), rotation);
        imageX = (int) (centerPoint.x - imageWidth / 2);
        imageY = (int) (centerPoint.y - imageHeight / 2);
    }

    public void setImageBitamp(Bitmap bitmap) {
        setImageBitmap(bitmap);
        updateBounds();
    }

    /**
     * Touch-Pointer spacing length
     */
    private float pinchDistance(MotionEvent event) {
        // Reads pointer indices 0 and 1, so it is only called while at least two pointers are
        // down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 获得两个点之间的角度
     */
    private float pinchAngle(MotionEvent event) {
        double delta_x = event.getX(0) - event.getX(1);
        double delta_y = event.getY(0) - event.getY(1);
        // atan2 gives the angle of the line from pointer 1 to pointer 0 in -PI..PI, returned as
        // -180..180 degrees.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Rotates the given rectangle around its center and stores the rotated corners
     * and the size of their bounding box.
     */
    private void computeCorners(int left, int top, int right, int bottom, float angle) {
        // Corners are built clockwise in screen axes (y grows down) and each is rotated about the
        // integer midpoint pc.
        Point p1 = new Point(left, top);
        Point p2 = new Point(right, top);
        Point p3 = new Point(right, bottom);
        Point p4 = new Point(left, bottom);
        Point pc = new Point((left + right) / 2, (top + bottom) / 2);

        topLeftCorner = rotatePoint(pc, p1, angle);
        topRightCorner = rotatePoint(pc, p2, angle);
        bottomRightCorner = rotatePoint(pc, p3, angle);
        bottomLeftCorner = rotatePoint(pc, p4, angle);

        // imageLeftX holds the largest x and imageRightX the smallest, so their difference is the
        // box width, and the y pair gives the height. Example: a 100x50 rectangle at 90 degrees
        // gives a 50x100 box.
        int imageLeftX = maxOf(topLeftCorner.x, topRightCorner.x, bottomRightCorner.x, bottomLeftCorner.x);
        int imageRightX = minOf(topLeftCorner.x, topRightCorner.x, bottomRightCorner.x, bottomLeftCorner.x);

        imageWidth = imageLeftX - imageRightX;

        int imageTopY = maxOf(topLeftCorner.y, topRightCorner.y, bottomRightCorner.y, bottomLeftCorner.y);
        int imageBottomY = minOf(topLeftCorner.y, topRightCorner.y, bottomRightCorner.y, bottomLeftCorner.y);

        imageHeight = imageTopY - imageBottomY;

        Point pmi = new Point((imageLeftX + imageRightX) / 2, (imageTopY + imageBottomY) / 2);

        // The offset moves the box's left and top edges to 0, and half the view size is then added
        // to every corner.
        offsetX = imageWidth / 2 - pmi.x;
        offsetY = imageHeight / 2 - pmi.y;

        int viewCenterX = getWidth() / 2;
        int viewCenterY = getHeight() / 2;

        topLeftCorner.x += offsetX + viewCenterX;
        topRightCorner.x += offsetX + viewCenterX;
        bottomRightCorner.x += offsetX + viewCenterX;
        bottomLeftCorner.x += offsetX + viewCenterX;

        topLeftCorner.y += offsetY + viewCenterY;
        topRightCorner.y += offsetY + viewCenterY;
        bottomRightCorner.y += offsetY + viewCenterY;
        bottomLeftCorner.y += offsetY + viewCenterY;
    }

    /**
     * Arrays.asList wraps the varargs array, so sorting reorders that array in place and the last
     * element is the largest; with no arguments, get(-1) throws.
     */
    public int maxOf(Integer... nums) {
        List<Integer> list = Arrays.asList(nums);
        Collections.sort(list);

        return list.get(list.size() - 1);
    }

    public int minOf(Integer... nums) {
        List<Integer> list = Arrays.asList(nums);
        Collections.sort(list);

        return list.get(0);
    }

    /**
     * Rotates p1 around pc by the given angle in degrees.
     */
    private Point rotatePoint(Point pc, Point p1, float angle) {
        // Converts p1 - pc to polar form, adds angle and converts back. Example: pc (50,50), p1
        // (100,50) and angle 90 give offset (50,0), alpha 0, a new angle of 90 degrees and the
        // result (50,100), which is clockwise on screen.
        Point result = new Point();
        Point p = new Point();

        p.x = p1.x - pc.x;
        p.y = p1.y - pc.y;

        double pLength = 0.0;

        double alpha = 0.0;
        double beta = 0.0;
        double rads = 0.0;
        double p1x = 0.0;
        double p1y = 0.0;

        pLength = Math.sqrt(p.x * p.x + p.y * p.y);
        if (p.x == 0 && p.y == 0) {
            // A point equal to the center returns the same pc object.
            return pc;
        } else {
            // Each quadrant branch builds alpha in 0..2PI from asin of the side measured from that
            // quadrant's starting axis.
            if (p.x >= 0 && p.y >= 0) {
                alpha = Math.asin(p.y / pLength);
            } else if ((p.x < 0) && (p.y >= 0)) {
                alpha = (Math.PI / 2) + Math.asin(Math.abs(p.x) / pLength);
            } else if ((p.x < 0) && (p.y < 0)) {
                alpha = Math.PI + Math.asin(Math.abs(p.y) / pLength);
            } else if ((p.x >= 0) && (p.y < 0)) {
                alpha = (3 * Math.PI / 2) + Math.asin(p.x / pLength);
            }

            beta = alpha;
            rads = degreesToRadians(radiansToDegrees(beta) + angle);

            p1x = pLength * Math.cos(rads);
            p1y = pLength * Math.sin(rads);

            // Rounding to whole pixels can move each corner by up to half a pixel, so the box
            // sizes are approximate.
            result.x = (int) Math.round(p1x);
            result.y = (int) Math.round(p1y);

            result.x += pc.x;
            result.y += pc.y;

            return result;
        }
    }

    private double radiansToDegrees(double rads) {
        return (rads * 180 / Math.PI);
    }

    private double degreesToRadians(double degrees) {
        return (Math.PI * degrees / 180);
    }

    public void setDragListener(OnImageTouchListener dragListener) {
        this.dragListener = dragListener;
    }

    public float getImageX() {
        return imageX;
    }

    public float getImageY() {
        return imageY;
    }

    public float getImageWidth() {
        return imageWidth;
    }

    /**
     * Rotates the bitmap from BitmapUtils.getViewBitmap by the gesture rotation with filtering; a
     * matrix createBitmap is sized to the rotated bounds, so it grows for angles that are not
     * multiples of 90.
     */
    public Bitmap getRotateImage() {
        Bitmap bitmap = BitmapUtils.getViewBitmap(this);
        Matrix m = new Matrix();
        m.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * onDeleteZoneChanged comes on each drag move, onEnterDeleteZone on a release inside the
     * delete area, and onTouchRelease after every release.
     */
    public interface OnImageTouchListener {
        void onTouchRelease();

        void onEnterDeleteZone(PLImageView child);

        void onDeleteZoneChanged(boolean isInDeleteZone);
    }
}
