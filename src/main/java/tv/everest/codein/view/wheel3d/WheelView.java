/*
 * Hosts a RecyclerView as its single child and turns it into a wheel picker. init reads styled
 * attributes, then setupRecyclerView builds the linear layout manager, a snap helper, the padded
 * WheelRecyclerAdapter and a WheelTextDecoration, which both paints the items and finds the centre
 * one. When scrolling comes to rest, the scroll listener reads the decoration's centre position
 * and notifies the listener if it changed. setAdapter links a user WheelAdapter into the recycler
 * adapter so that labels and counts come from it.
 */
package tv.everest.codein.view.wheel3d;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import tv.everest.codein.R;

public class WheelView extends ViewGroup {
    public static final int NO_POSITION = -1;

    /**
     * the wheel items rotate along the y axis
     */
    public static final int HORIZONTAL = 2;
    /**
     * the wheel items rotate along the x axis
     */
    public static final int VERTICAL = 1;

    /**
     * Defaults used when no attributes are given or an attribute is absent.
     */
    private int textColor = 0xFF000000;
    private int selectedTextColor = 0xFFFF0000;
    private int dividerColor = 0xFF000000;
    private float textSize = 36;
    private int itemCount = 3;
    private int itemSize = 90;
    private int dividerSize = 90;
    private float curvature = .5f;

    private int orientation = VERTICAL;
    private int gravity = BaseWheelDecoration.GRAVITY_CENTER;

    private WheelRecyclerAdapter adapter;
    private BaseWheelDecoration decoration;
    private LinearLayoutManager layoutManager;
    private RecyclerView mRecyclerView;

    private int lastNotifiedPosition = NO_POSITION;
    private int selectedPosition = NO_POSITION;

    private OnItemSelectedListener onItemSelectedListener;
    private WheelAdapter wheelAdapter;

    public WheelView(Context context) {
        super(context);
        init(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Each read falls back to the current field value, so absent attributes keep the
            // defaults above.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
            itemCount = typedArray.getInt(4, itemCount);
            textColor = typedArray.getColor(7, textColor);
            selectedTextColor = typedArray.getColor(8, selectedTextColor);
            dividerColor = typedArray.getColor(0, dividerColor);
            textSize = typedArray.getDimension(9, textSize);
            itemSize = typedArray.getDimensionPixelOffset(5, itemSize);
            dividerSize = typedArray.getDimensionPixelOffset(2, dividerSize);
            orientation = typedArray.getInt(6, orientation);
            gravity = typedArray.getInt(3, gravity);
            curvature = typedArray.getFloat(1, curvature);

            typedArray.recycle();
        }

        // Negative curvature is raised to zero, which turns off the gravity shift.
        if (curvature < 0) {
            curvature = 0;
        }

        setupRecyclerView(context);
    }

    private void setupRecyclerView(Context context) {
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // 2 * itemCount + 1 items are visible at once
        int visibleSize = (1 + 2 * itemCount) * itemSize;

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(orientation == VERTICAL ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Snapping settles the list with an item on the centre, so the decoration finds a centre
        // item when scrolling stops.
        new LinearSnapHelper().attachToRecyclerView(mRecyclerView);

        addView(mRecyclerView, WheelUtils.createLayoutParams(orientation, visibleSize));

        adapter = new WheelRecyclerAdapter(orientation, itemSize, itemCount);
        // Built after the adapter because it takes its padding count and item size from it.
        decoration = new WheelTextDecoration(adapter, gravity, curvature, textColor, selectedTextColor, textSize, dividerColor, dividerSize);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (onItemSelectedListener != null && decoration != null) {
                    // centerPosition reflects the latest draw, and the idle check runs once
                    // snapping has settled the centred item.
                    if (decoration.centerPosition != NO_POSITION && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        selectedPosition = decoration.centerPosition;
                        // Repeat notifications for the same position are suppressed until
                        // setAdapter resets lastNotifiedPosition.
                        if (selectedPosition != lastNotifiedPosition) {
                            onItemSelectedListener.onItemSelected(decoration.centerPosition);
                            lastNotifiedPosition = selectedPosition;
                        }
                    }
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // The RecyclerView is measured first because its measured size feeds the non-exact
        // dimension below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        if (orientation == HORIZONTAL) {
            measureHorizontal(widthMeasureSpec, heightMeasureSpec);
        } else {
            measureVertical(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void measureHorizontal(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Along the scrolling axis the wheel wraps the RecyclerView plus padding; across it, one
        // item size plus padding.
        int widthUsed = widthMode == MeasureSpec.EXACTLY
                ? widthSize
                : getChildAt(0).getMeasuredWidth() + getPaddingLeft() + getPaddingRight();

        int heightUsed = heightMode == MeasureSpec.EXACTLY
                ? heightSize
                : itemSize + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(widthUsed, heightUsed);
    }

    private void measureVertical(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int heightUsed = heightMode == MeasureSpec.EXACTLY
                ? heightSize
                : getChildAt(0).getMeasuredHeight() + getPaddingTop() + getPaddingBottom();

        int widthUsed = widthMode == MeasureSpec.EXACTLY
                ? widthSize
                : itemSize + getPaddingLeft() + getPaddingRight();

        setMeasuredDimension(widthUsed, heightUsed);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() <= 0) {
            return;
        }

        View child = getChildAt(0);

        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();

        int left;
        int top;

        if (orientation == HORIZONTAL) {
            // Centres the child along the scrolling axis within the padded area; across it the
            // child sits at the leading padding edge.
            int extraX = (getWidth() - getPaddingLeft() - getPaddingRight()) - width;

            left = (extraX >> 1) + getPaddingLeft();
            top = getPaddingTop();
        } else {
            int extraY = (getHeight() - getPaddingTop() - getPaddingBottom()) - height;

            left = getPaddingLeft();
            top = (extraY >> 1) + getPaddingTop();
        }

        child.layout(left, top, left + width, top + height);
    }

    /**
     * set the items for the wheel view, and notifyDataSetChanged immediately, if the adapter
     * is not changed, use {@linkplain WheelAdapter#notifyDataSetChanged()} instead.
     *
     * @param adapter the new adapter for the wheel view
     */
    public void setAdapter(WheelAdapter adapter) {
        // Resetting lastNotifiedPosition makes the next settled centre notify even if its position
        // equals the old one.
        selectedPosition = lastNotifiedPosition = NO_POSITION;
        wheelAdapter = adapter;
        this.adapter.wheelAdapter = adapter;
        // The back link lets WheelAdapter.notifyDataSetChanged reach the recycler adapter; the
        // argument must not be null, since it is dereferenced here.
        adapter.recyclerAdapter = this.adapter;
        this.adapter.notifyDataSetChanged();
    }

    public WheelAdapter getAdapter() {
        return wheelAdapter;
    }


    public void setCurrentItem(int position) {
        // Recycler position p at the top with offset 0 puts recycler position p + itemCount in the
        // middle slot, which is data position p, so the argument works as a data position.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    public int getCurrentItem() {
        // Reflects the last draw, so it is NO_POSITION before the first draw or when nothing is
        // centred.
        return decoration.centerPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public static abstract class WheelAdapter {
        /**
         * Set by setAdapter; until then notifyDataSetChanged does nothing.
         */
        WheelRecyclerAdapter recyclerAdapter;

        /**
         * get the text of the position specified.
         *
         * @param position the position of the item
         * @return the text of the position's view,
         */
        protected abstract String getItemText(int position);

        /**
         * get the item count of the adapter.
         */
        protected abstract int getItemCount();

        /**
         * notify the data set has changed immediately, normally use this method to update
         * display texts of the wheel view.
         */
        public final void notifyDataSetChanged() {
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }
}
