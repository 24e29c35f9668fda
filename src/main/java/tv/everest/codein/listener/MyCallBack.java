/*
 * Handles drag-to-reorder for a staggered-grid RecyclerView backed by two parallel lists, images
 * and user infos, which every accepted move swaps together so their indices stay aligned. Swiping
 * and long-press dragging are off, so a drag must be started through ItemTouchHelper directly.
 * While the item is drawn, its vertical offset decides whether it sits in a delete zone near the
 * list's bottom, which is reported to an optional DragListener. The animating flag is raised once
 * the release animation is requested, and it turns a frame in that zone into a release.
 */
package tv.everest.codein.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.Collections;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.model.bean.UserViewInfo;
import tv.everest.codein.util.ResourceUtils;

public class MyCallBack extends ItemTouchHelper.Callback {
    private RecyclerView.Adapter adapter;
    private List<String> images;
    private List<UserViewInfo> userViewInfos;
    private boolean animating;
    private boolean forceMove ;//是否允许强制移动

    private int dragFlags;//允许向上下左右四个方向拖动
    private int swipeFlags;// 滑动方式
    private DragListener listener;

    public MyCallBack(RecyclerView.Adapter adapter, List<String> images, List<UserViewInfo> userViewInfos, boolean forceMove) {
        this.adapter = adapter;
        this.images = images;
        this.userViewInfos = userViewInfos;
        this.forceMove = forceMove;
    }

    @Override
    public int  getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder){
        // Other layout managers leave the flag fields as they were, 0 before any staggered grid
        // has been seen, so no movement is allowed.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }

        return makeMovementFlags(dragFlags,swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // Unless forceMove is set, moves from or to the last index are skipped, e.g. with 5 images
        // index 4 stays put; true is returned either way.
        if (forceMove || (toPosition != images.size() - 1 && images.size() - 1 != fromPosition)) {
            if (fromPosition < toPosition) {
                // Adjacent swaps shift the items in between: moving 1 to 3 swaps (1,2) then (2,3),
                // which puts the item at 3 and moves the old 2 and 3 up to 1 and 2.
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(images, i, i + 1);
                    Collections.swap(userViewInfos, i, i + 1);
                    }
                }
            else {
                for (int i =  fromPosition; i > toPosition; i--) {
                    Collections.swap(images, i, i - 1);
                    Collections.swap(userViewInfos, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPosition,toPosition);
        }
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Rebinds every holder after the drop.
        adapter.notifyDataSetChanged();
        resetHolder(viewHolder);
        if (listener != null) {
            listener.clearView();
        }
    }

    private void resetHolder(RecyclerView.ViewHolder viewHolder) {
        if (listener != null) {
            listener.setInDeleteZone(false);
            listener.onItemStateChanged(false, viewHolder);
        }
        animating = false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if(null != listener){
            // True when the moved item's bottom edge comes within the y50 dimension of the list's
            // bottom, or goes past it.
            if (dY >= recyclerView.getHeight() - viewHolder.itemView.getBottom() - ResourceUtils.getDimension(R.dimen.y50)) {
                listener.setInDeleteZone(true);
                // Once the item is released, a frame in the zone reports the release, resets the
                // state and skips the default drawing.
                if (animating) {
                    listener.onItemReleased(viewHolder);
                    resetHolder(viewHolder);
                    return;
                }
            } else {
                if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                    listener.onItemStateChanged(false, viewHolder);
                }
                listener.setInDeleteZone(false);
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * 动画结束即为拖动结束
     */
    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // Requested when the held item is let go, so later onChildDraw frames belong to a released
        // item.
        animating = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag is reported here; the end goes through clearView.
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState ) {
            if (listener != null) {
                listener.onItemStateChanged(true, viewHolder);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    public void setListener(DragListener listener) {
        this.listener = listener;
    }

    public interface DragListener {
        // 动画结束
        void clearView();

        // 是否进入删除区域
        void setInDeleteZone(boolean isInDeleteZone);

        // 选中态改变
        void onItemStateChanged(boolean selected, RecyclerView.ViewHolder actionState);

        // 完成拖拽
        void onItemReleased(RecyclerView.ViewHolder actionState);
    }
}
