/*
 * Builds a vertical index strip with an image row on top and one inflated row per letter from A to
 * Z, and sends every tap to one OnIndexClickListener. The owner registers the listener and calls
 * refresh with the current letter to move the highlight onto that row's text.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.everest.codein.R;

/**
 * 首字母选择表
 */

public class IndexLayout extends LinearLayout {


    public IndexLayout(Context context) {
        this(context, null);
    }

    public IndexLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Read at tap time, not when the rows are inflated, so a listener set after construction still
     * gets clicks; while it is null, taps are ignored.
     */
    private OnIndexClickListener listener;
    private Context mContext;
    /**
     * 字母列表
     */
    private String[] letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private int indexBackground = R.drawable.search3;

    public IndexLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.item_click_bg);

        View view = View.inflate(mContext, R.layout.item_img, null);

        view.setOnClickListener((x) -> {
            if (listener != null) {
                listener.onImageClick();
            }
        });
        addView(view);

        // Each row's click lambda captures that row's own TextView and reports its text, so row i
        // reports letters[i].
        for (int i = 0; i < letters.length; i++) {
            View childView = View.inflate(mContext, R.layout.item_index_view, null);
            TextView textView = (TextView) childView.findViewById(R.id.textview);
            textView.setText(letters[i]);
            childView.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onLetterClick(textView.getText().toString());
                }
            });
            addView(childView);
        }
    }

    /**
     * Child 0 is the image row and is skipped. Every other child must be a LinearLayout whose
     * first child is the TextView. Only an exact match gets the highlight, so refresh("Q") marks
     * the Q row and clears the other 25, and a letter not in the list clears them all.
     */
    public void refresh(String letter) {
        for (int i = 0; i < getChildCount(); i++) {
            if (i == 0) continue;
            TextView item = (TextView) ((LinearLayout) getChildAt(i)).getChildAt(0);
            if (item.getText().toString().equals(letter)) {
                item.setBackgroundResource(R.drawable.shape_index_item_bg);
            } else {
                item.setBackground(null);
            }
        }
    }

    public void setOnIndexClickListener(OnIndexClickListener listener) {
        this.listener = listener;
    }

    public interface OnIndexClickListener {
        void onLetterClick(String letter);

        void onImageClick();
    }
}
