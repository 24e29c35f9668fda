// Stand-in for flowlayout (com.zhy.view.flowlayout): shows the adapter's views; a click toggles the
// tag's selected state (kept by position across notifyDataChanged) and calls the click listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener listener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        selected.clear();
        fill();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    void fill() {
        removeAllViews();
        int count = adapter.datas == null ? 0 : adapter.datas.size();
        // Selections outlive notifyDataChanged here, minus positions past the end; the flowlayout
        // class clears them on each data change.
        selected.removeIf(p -> p >= count);
        for (int i = 0; i < count; i++) {
            final int position = i;
            View view = adapter.getView(this, i, adapter.datas.get(i));
            view.setSelected(selected.contains(i));
            view.setOnClickListener(v -> {
                if (!selected.remove(position)) {
                    selected.add(position);
                }
                v.setSelected(selected.contains(position));
                if (listener != null) {
                    listener.onTagClick(v, position, this);
                }
            });
            addView(view);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
