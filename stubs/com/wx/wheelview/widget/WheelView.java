// Stand-in for WheelView (com.wx.wheelview): a plain list of the adapter's rows, no wheel drawing.
// Tapping a row or setSelection selects it and calls the item-selected listener.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {
    private BaseWheelAdapter<T> wheelAdapter;
    private OnWheelItemSelectedListener<T> listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener((parent, view, position, id) -> setSelection(position));
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        setAdapter(adapter);
    }

    public void setWheelData(List<T> data) {
        wheelAdapter.setData(data);
    }

    /**
     * Does nothing here; in WheelView it sets how many rows are visible.
     */
    public void setWheelSize(int wheelSize) {
    }

    /**
     * Ignored here; WheelView uses it to choose how the wheel is drawn.
     */
    public void setSkin(Skin skin) {
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (listener != null && wheelAdapter != null && position >= 0 && position < wheelAdapter.getCount()) {
            listener.onItemSelected(position, wheelAdapter.getItem(position));
        }
    }

    public enum Skin {
        Holo
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }
}
