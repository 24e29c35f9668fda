/*
 * An expandable list that measures with an AT_MOST height of Integer.MAX_VALUE >> 2 whatever
 * height its parent offers, so it grows to show every row, for example inside a scrolling
 * container.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class CustomerExpandableListView extends ExpandableListView {
    public CustomerExpandableListView(Context context) {
        super(context);
    }

    public CustomerExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 进行自定义处理并设置MODE
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // The shift keeps the size inside MeasureSpec's 30 size bits, because the top two bits
        // hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
