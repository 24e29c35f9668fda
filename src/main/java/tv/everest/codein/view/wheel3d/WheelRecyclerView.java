/*
 * A RecyclerView that draws each child as if it sat on a cylinder turning around the vertical
 * axis. onLayout records the view's local bounds. drawChild uses their centre to derive each
 * child's angle from its horizontal distance, then translates and rotates a Camera to build a
 * matrix and draws the child through it. The item size comes from a dimension resource, and the
 * visible count is fixed at three on each side of the centre.
 */
package tv.everest.codein.view.wheel3d;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;

public class WheelRecyclerView extends RecyclerView {
    Camera camera;
    Matrix matrix;
    Rect bounds;
    int itemCount;
    int itemSize;
    float anglePerItem;
    float radius;

    public WheelRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WheelRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        camera = new Camera();
        matrix = new Matrix();
        bounds = new Rect();
        itemCount = 3;
        itemSize = context.getResources().getDimensionPixelOffset(R.dimen.size60);
        // angle covered by one item, so that 2 * itemCount + 1 items span 180 degrees
        anglePerItem = 180.0F / (itemCount * 2 + 1);
        // radius of the cylinder whose arc per item equals itemSize
        radius = (float) WheelUtils.computeRadius(itemSize, anglePerItem);
        // Fixed camera position used for every child's perspective projection.
        camera.setLocation(0f, 0f, -32f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Local bounds, so their centre is the view's own centre; drawChild reads it and so relies
        // on a layout having happened.
        bounds.set(0, 0, right - left, bottom - top);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float centerX = bounds.exactCenterX();
        float centerY = bounds.exactCenterY();

        float childCenterX = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()).exactCenterX();

        float rawValue = childCenterX - centerX;

        // Horizontal distance in items times degrees per item.
        float angle = anglePerItem * rawValue / itemSize;
        // Clamp to plus or minus 90 so a far-off child is drawn edge-on instead of being turned
        // past the side of the cylinder.
        if (Math.abs(angle) >= 90f) {
            angle = angle < 0 ? -90f : 90f;
        }

        // place the child on a cylinder rotated around the y axis
        float offsetAngle = (float) Math.sin(Math.toRadians(angle));

        // Moves the child from its flat position to radius * sin(angle) from the centre.
        float translateX = rawValue - radius * offsetAngle;

        canvas.save();
        canvas.translate(-translateX, 0);

        // Pushes the child back along z by radius * (1 - cos(angle)), which is zero at the centre.
        float offsetY = (float) (radius * (1 - Math.abs(Math.cos(Math.toRadians(angle)))));

        camera.save();
        camera.translate(0f, 0f, offsetY);
        camera.rotateY(angle);
        camera.getMatrix(matrix);
        camera.restore();

        // rotate around the child's center
        matrix.preTranslate(-childCenterX, -centerY);
        matrix.postTranslate(childCenterX, centerY);

        canvas.concat(matrix);
        // Drawn between save and restore so the transform applies to this child only.
        boolean flag = super.drawChild(canvas, child, drawingTime);

        canvas.restore();
        return flag;
    }
}
