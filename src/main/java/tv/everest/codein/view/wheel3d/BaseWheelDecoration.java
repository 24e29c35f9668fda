/*
 * Draws each visible RecyclerView item as if it sat on a rotating 3D wheel, then draws dividers
 * over the result; subclasses supply the actual item and divider painting. onDraw walks the
 * visible positions, skips the padding items at both ends, and hands each real item to
 * drawItemVertical or drawItemHorizontal. Those methods compute the item's angle from its distance
 * to the centre, fade it, project it with the shared Camera and Matrix, and call drawItem. The
 * first item found within half an item of the centre is stored in centerPosition, which callers
 * read after a draw to learn the selection.
 */
package tv.everest.codein.view.wheel3d;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

abstract class BaseWheelDecoration extends RecyclerView.ItemDecoration {
    static final int GRAVITY_LEFT = 1;
    static final int GRAVITY_CENTER = 2;
    static final int GRAVITY_RIGHT = 3;
    public static final int NO_POSITION = -1;
    /**
     * Number of padding items before and after the real items; 2 * itemCount + 1 slots make up the
     * half circle.
     */
    final int itemCount;
    final int itemSize;
    /**
     * 180 / (2 * itemCount + 1) degrees, so for itemCount 3 each slot is about 25.71 degrees.
     */
    final float anglePerItem;
    final float radius;
    final float curvature;
    final int gravity;
    final Camera camera;
    final Matrix matrix;
    float halfSize;
    /**
     * Reset on every draw pass so that only the first qualifying item becomes the centre.
     */
    boolean centerFound;
    /**
     * Data position of the centred item from the latest draw, or NO_POSITION when nothing was
     * centred or the layout manager is not linear.
     */
    int centerPosition = NO_POSITION;

    BaseWheelDecoration(int itemCount, int itemSize, int gravity, float curvature) {
        this.itemCount = itemCount;
        this.itemSize = itemSize;
        halfSize = (float) itemSize / 2;
        this.anglePerItem = 180F / (itemCount * 2 + 1);
        this.gravity = gravity;
        // For itemSize 90 and 25.71 degrees the radius is about 200.5, so the half circle's arc,
        // about 630, equals seven items.
        this.radius = (float) WheelUtils.computeRadius(itemSize, anglePerItem);
        this.curvature = curvature;
        this.camera = new Camera();
        this.matrix = new Matrix();
    }

    abstract void drawItem(Canvas canvas, Rect rect, int position, int alpha, boolean center, boolean vertical);

    abstract void drawDivider(Canvas canvas, Rect bounds, boolean vertical);

    @Override
    public final void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Cleared before any early return so a selection from an earlier draw never survives a
        // draw that finds no items.
        centerPosition = NO_POSITION;
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        boolean vertical = linearLayoutManager.getOrientation() == RecyclerView.VERTICAL;

        Rect bounds = new Rect(parent.getLeft(), parent.getTop(), parent.getRight(), parent.getBottom());

        int begin = linearLayoutManager.findFirstVisibleItemPosition();
        if (begin < 0) {
            return;
        }
        int end = linearLayoutManager.findLastVisibleItemPosition();

        centerFound = false;
        // Adapter positions below itemCount are the leading padding items and carry no data.
        for (int i = begin; i <= end; ++i) {
            if (i < itemCount) {
                continue;
            }

            if (i >= linearLayoutManager.getItemCount() - itemCount) {
                // the trailing itemCount items are only padding
                break;
            }

            View view = linearLayoutManager.findViewByPosition(i);
            // Item bounds in RecyclerView coordinates; drawItem receives this rect unchanged and
            // the canvas transform does the moving.
            Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            if (vertical) {
                drawItemVertical(canvas, rect, i, bounds.exactCenterX(), bounds.exactCenterY());
            } else {
                drawItemHorizontal(canvas, rect, i, bounds.exactCenterX(), bounds.exactCenterY());
            }
        }
        drawDivider(canvas, bounds, vertical);
    }

    void drawItemVertical(Canvas canvas, Rect rect, int index, float centerX, float centerY) {
        // Shift out the leading padding; with itemCount 3, adapter position 5 is data position 2.
        int realPosition = index - itemCount;
        float valueY = rect.exactCenterY();
        float rawValue = valueY - centerY;

        // Distance from the centre in items, times degrees per item; one item below the centre
        // gives about 25.71 degrees and three give about 77.14.
        float angle = anglePerItem * rawValue / itemSize;
        // Items at 90 degrees or beyond are fully transparent, so they are neither drawn nor
        // considered for the centre.
        int alpha = getAlpha(angle);
        if (alpha <= 0) {
            return;
        }

        float offsetAngle = (float) Math.sin(Math.toRadians(angle));
        // Difference between the flat offset and the height the item would have on the cylinder;
        // one item below the centre gives 90 - 200.5 * 0.434, about 3, so the item is pulled about
        // 3 pixels toward the centre.
        float translateY = rawValue - radius * offsetAngle;

        boolean center = false;
        if (!centerFound) {
            center = Math.abs(rawValue) <= halfSize;
            if (center) {
                centerPosition = realPosition;
                centerFound = true;
            }
        }

        canvas.save();
        canvas.translate(0, -translateY);

        // Depth behind the front of the cylinder, radius * (1 - cos(angle)): zero at the centre
        // and about 20 for the first neighbour with the numbers above.
        float offsetZ = (float) (radius * (1 - Math.abs(Math.cos(Math.toRadians(angle)))));

        camera.save();
        float offsetX = computeOffset(Math.abs(angle));
        // Sideways shift from gravity and curvature, largest at the centre and zero at 90 degrees.
        camera.translate(offsetX, 0F, offsetZ);
        camera.rotateX(-angle);
        camera.getMatrix(matrix);
        camera.restore();
        // The pre and post translations make the camera rotation pivot on the item's own centre
        // instead of the canvas origin.
        matrix.preTranslate(-centerX, -valueY);
        matrix.postTranslate(centerX, valueY);
        canvas.concat(matrix);

        drawItem(canvas, rect, realPosition, alpha, center, true);

        canvas.restore();
    }

    /**
     * Offset is (1 - angle / 90) * itemSize * curvature, negative for left gravity, positive for
     * right, zero otherwise; with itemSize 90 and curvature 0.5 a centred item shifts by 45.
     */
    private float computeOffset(float angle) {
        if (angle >= 90f) {
            angle = 90f;
        }

        switch (gravity) {
            case BaseWheelDecoration.GRAVITY_LEFT: {
                return -(1.0f - angle / 90F) * itemSize * curvature;
            }
            case BaseWheelDecoration.GRAVITY_RIGHT: {
                return (1.0f - angle / 90F) * itemSize * curvature;
            }
            default:
                return 0F;
        }
    }

    /**
     * Same projection as drawItemVertical but along the x axis, rotating around the y axis and
     * with no gravity offset.
     */
    void drawItemHorizontal(Canvas canvas, Rect rect, int index, float centerX, float centerY) {
        int realPosition = index - itemCount;
        float valueX = rect.exactCenterX();
        float rawValue = valueX - centerX;

        float angle = anglePerItem * rawValue / itemSize;
        int alpha = getAlpha(angle);
        if (alpha <= 0) {
            return;
        }

        float offsetAngle = (float) Math.sin(Math.toRadians(angle));

        float translateX = rawValue - radius * offsetAngle;

        boolean center = false;
        if (!centerFound) {
            center = Math.abs(rawValue) <= halfSize;
            if (center) {
                centerPosition = realPosition;
                centerFound = true;
            }
        }

        canvas.save();
        canvas.translate(-translateX, 0);

        float offsetY = (float) (radius * (1 - Math.abs(Math.cos(Math.toRadians(angle)))));

        camera.save();
        camera.translate(0f, 0f, offsetY);
        camera.rotateY(angle);
        camera.getMatrix(matrix);
        camera.restore();
        // rotate around the item's center
        matrix.preTranslate(-valueX, -centerY);
        matrix.postTranslate(valueX, centerY);
        canvas.concat(matrix);

        drawItem(canvas, rect, realPosition, alpha, center, false);

        canvas.restore();
    }

    /**
     * Linear fade from 255 at the centre to 0 at 90 degrees; 25.71 degrees gives 182 and 77.14
     * gives 36.
     */
    int getAlpha(float angle) {
        angle = Math.abs(angle);
        if (angle >= 90f) {
            return 0;
        }
        return (int) ((90f - angle) / 90f * 255f);
    }
}
