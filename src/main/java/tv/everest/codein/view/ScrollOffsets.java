/*
 * Estimates scroll positions for three kinds of scrollable views from their currently laid-out
 * children, keeping no state between calls. For the two list types, the distance is extrapolated
 * by treating every item as being as tall as one visible child.
 */
package tv.everest.codein.view;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollOffsets {
    /**
     * Estimates the scroll distance of a ScrollView, ListView or RecyclerView:
     * how far it is scrolled from its top when forwards is true, otherwise how
     * far is left to its bottom. Returns 0 for other views or empty content.
     */
    public int getScrollDistance(View view, boolean forwards) {
        if (view == null) return 0;
        if (view instanceof ScrollView) {
            if (forwards) {
                return view.getScrollY();
            } else {
                ScrollView scrollView = (ScrollView) view;
                View viewChild = scrollView.getChildAt(0);
                int scrollViewHeight = scrollView.getHeight();
                int scrollOffset = scrollView.getScrollY();
                int childHeight = viewChild.getBottom();
                // The child's bottom stands for the content height. For example, a child bottom of
                // 1500, a view height of 600 and a scrollY of 400 give 500 pixels still below the
                // viewport.
                return childHeight - (scrollViewHeight + scrollOffset);
            }
        }
        if (view instanceof ListView) {
            ListView listView = (ListView) view;
            if (listView.getChildCount() > 0) {
                ListAdapter adapter = listView.getAdapter();
                if (adapter == null) return 0;
                if (forwards) {
                    View viewChild = listView.getChildAt(0);
                    // This assumes uniform item height. A first visible position of 5, a child
                    // height of 100 and a child top of -30 give 5*100+30 = 530 pixels scrolled.
                    return listView.getFirstVisiblePosition() * viewChild.getHeight() - viewChild.getTop();
                } else {
                    View viewChild = listView.getChildAt(listView.getChildCount()-1);
                    int itemCount = adapter.getCount();
                    // Items after the last visible one are counted at that child's height, plus
                    // the part of the last child that extends below the list. For example, 20
                    // items, last visible position 14, height 100, bottom 650 and list height 600
                    // give 5*100+50 = 550.
                    return (itemCount - listView.getLastVisiblePosition() - 1) * viewChild.getHeight() + viewChild.getBottom() - listView.getHeight();
                }
            }
        }
        if (view instanceof RecyclerView) {
            RecyclerView rcv = (RecyclerView) view;
            int childCount = rcv.getChildCount();
            if (childCount > 0) {
                RecyclerView.LayoutManager layoutManager = rcv.getLayoutManager();
                RecyclerView.Adapter adapter = rcv.getAdapter();
                if (adapter == null) return 0;

                if (forwards) {
                    View viewChild = rcv.getChildAt(0);
                    // This is the same uniform-height estimate as the ListView branch, but it uses
                    // decorated sizes so each item's height includes its decorations.
                    return rcv.getChildLayoutPosition(viewChild)
                            * layoutManager.getDecoratedMeasuredHeight(viewChild)
                            - layoutManager.getDecoratedTop(viewChild);
                } else {
                    View viewChild = rcv.getChildAt(childCount - 1);
                    int itemCount = adapter.getItemCount();
                    return (itemCount - rcv.getChildLayoutPosition(viewChild) - 1)
                            * layoutManager.getDecoratedMeasuredHeight(viewChild)
                            + layoutManager.getDecoratedBottom(viewChild)
                            - rcv.getHeight();
                }
            }
        }
        // Reached for unsupported view types and for lists with no laid-out children.
        return 0;
    }

}
