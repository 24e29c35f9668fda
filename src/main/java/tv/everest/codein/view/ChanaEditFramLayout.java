/*
 * Lets the user drag child FrameLayouts around this layout and drop them in a delete zone at its
 * bottom. Touch events go to a DragHelper whose callback captures only FrameLayout children,
 * clamps them to the screen width and the content height, and tells the DragListener whether the
 * child is near the bottom edge. On release the child is either removed or pinned at its new spot
 * through top-left gravity and margins. The callback stores the last left and top in mLeft and
 * mTop, and onViewReleased reads them.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import tv.everest.codein.util.AppUtils;

public class ChanaEditFramLayout extends FrameLayout {

    private Context mContext;
    private DragHelper dragHelper;
    private DragListener dragListener;

    public ChanaEditFramLayout(Context context) {
        this(context, null);
    }

    public ChanaEditFramLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChanaEditFramLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Whether a gesture is taken away from the children is decided entirely by the DragHelper.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the helper before the default FrameLayout handling runs.
        dragHelper.processTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private void init() {
        dragHelper = DragHelper.create(this, new DragHelper.DragCallback() {
            // Last known position of the captured child, seeded on capture so that a release with
            // no movement pins the child where it already is.
            private int mLeft;
            private int mTop;

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // 仅允许拖拽FrameLayout类型的子view
                return child instanceof FrameLayout;
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
                mLeft = capturedChild.getLeft();
                mTop = capturedChild.getTop();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                if (child instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) child;
                    // A FrameLayout whose second child is an EditText is bounded by the width of
                    // its text rather than its measured width, so the text itself can reach the
                    // right screen edge.
                    if (frameLayout.getChildAt(1) instanceof EditText) {
                        EditText editText = (EditText) frameLayout.getChildAt(1);
                        TextPaint textPaint = editText.getPaint();
                        // 得到文字宽度
                        int textWidth = (int) Layout.getDesiredWidth(editText.getText().toString(), 0, editText.getText().length(), textPaint);
                        return AppUtils.getScreenWidth() - textWidth;
                    }

                }
                return AppUtils.getScreenWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return AppUtils.getContentHeight(mContext) - child.getMeasuredHeight();
            }

            // Keeps left between 0 and the screen width minus the text or child width; e.g. a
            // screen of 1080 and text of 300 clamp a left of 900 to 780.
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                if (child instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) child;
                    if (frameLayout.getChildAt(1) instanceof EditText) {
                        EditText editText = (EditText) frameLayout.getChildAt(1);
                        TextPaint textPaint = editText.getPaint();
                        // 得到文字宽度
                        int textWidth = (int) Layout.getDesiredWidth(editText.getText().toString(), 0, editText.getText().length(), textPaint);
                        //水平拖拽范围
                        return left < 0
                                ? 0
                                : left > AppUtils.getScreenWidth() - textWidth
                                ? AppUtils.getScreenWidth() - textWidth
                                : left;
                    }

                }
                return left < 0
                        ? 0
                        : left > AppUtils.getScreenWidth() - child.getMeasuredWidth()
                        ? AppUtils.getScreenWidth() - child.getMeasuredWidth()
                        : left;
            }

            // Keeps top between 0 and the content height minus the child's measured height.
            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                //垂直拖拽范围
                return top < 0
                        ? 0
                        : top > AppUtils.getContentHeight(mContext) - child.getMeasuredHeight()
                        ? AppUtils.getContentHeight(mContext) - child.getMeasuredHeight()
                        : top;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                mLeft = left;
                mTop = top;
                if (dragListener != null) {
                    // Near means the gap between the child's bottom and the content bottom is at
                    // most half of AppUtils.dip2px(58); e.g. content 2000, top 1850 and height 100
                    // leave a gap of 50, which counts as near when that half is 50 or more.
                    dragListener.onNearDismissChanged(AppUtils.getContentHeight(mContext) - mTop - changedView.getHeight() <= AppUtils.dip2px(58.0F) / 2);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // The same near-bottom test, applied to the last stored top, decides between
                // removing the child and pinning it.
                if (AppUtils.getContentHeight(mContext) - mTop - releasedChild.getHeight() <= AppUtils.dip2px(58.0F) / 2) {
                    ChanaEditFramLayout.this.removeView(releasedChild);
                } else {
                    // Top-left gravity with margins equal to the drop position makes later layout
                    // passes place the child where it was released.
                    FrameLayout.LayoutParams layoutParams = (LayoutParams) releasedChild.getLayoutParams();
                    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                    layoutParams.leftMargin = mLeft;
                    layoutParams.topMargin = mTop;
                    releasedChild.setLayoutParams(layoutParams);
                }
                // The listener hears of the release in both cases, after the removal or the
                // pinning.
                if (dragListener != null)
                    dragListener.onDragReleased();
            }
        });
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Callbacks for the host; onNearDismissChanged fires on every position change, not only when
     * its value flips.
     */
    public interface DragListener {


        void onNearDismissChanged(boolean isNear);

        void onDragReleased();
    }
}
