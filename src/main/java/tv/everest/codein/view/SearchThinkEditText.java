/*
 * An EditText with an optional left icon and a right icon that is shown only while the field holds
 * text and that empties the field when tapped. The view is its own TextWatcher: each edit swaps
 * the right drawable in or out and reports either clean() or onQueryChanged to the optional
 * listener. On touch release, the position is checked against the right icon's strip before the
 * event is passed on.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import tv.everest.codein.R;

public class SearchThinkEditText extends EditText implements TextWatcher {

    private Drawable leftDrawable;
    private Drawable rightDrawable;

    private QueryThinkListener queryThinkListener;

    public SearchThinkEditText(Context context) {
        this(context, null);
    }

    public SearchThinkEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchThinkEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Attributes are read by position in the SearchThinkEditText styleable, with no default
        // style.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SearchThinkEditText);
        leftDrawable = a.getDrawable(0);
        rightDrawable = a.getDrawable(1);

        if (leftDrawable != null) {
            // Bounds are required because setCompoundDrawables draws at the given bounds; the
            // drawable's minimum size is used.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        }

        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        }

        a.recycle();

        // Matches the starting text, so a field created with text shows the right icon at once.
        setCompoundDrawables(leftDrawable, null, TextUtils.isEmpty(getText()) ? null : rightDrawable, null);

        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            setCompoundDrawables(leftDrawable, null, null, null);
            if (queryThinkListener != null) {
                queryThinkListener.clean();
            }
        } else {
            setCompoundDrawables(leftDrawable, null, rightDrawable, null);
            if (queryThinkListener != null) {
                queryThinkListener.onQueryChanged(s.toString());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Index 2 is the right drawable, which is present only while there is text.
                Drawable drawable = getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    break;
                // The hit strip lies between the text area's right edge and the right padding.
                // Example: width 500, total right padding 80, padding 16: a release at x between
                // 420 and 484 clears the field.
                if (event.getX() > getWidth() - getTotalPaddingRight()
                        && event.getX() < getWidth() - getPaddingRight()) {
                    setText("");
                }
                break;
        }
        // The event still reaches EditText, so normal touch handling and focus go on.
        return super.onTouchEvent(event);
    }

    public void setQueryThinkListener(QueryThinkListener queryThinkListener) {
        this.queryThinkListener = queryThinkListener;
    }

    public interface QueryThinkListener {

        void clean();

        void onQueryChanged(String query);
    }
}
