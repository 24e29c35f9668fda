/*
 * A relative layout that places a centred hint label behind an EditText child. Hint text, colour,
 * size and bold come from styled attributes at construction. When an EditText is added, a TextView
 * built from them is inserted at index 0, and listeners on the field switch it on and off. While
 * the field is empty the hint shows, and the field shrinks to the hint's measured width with left
 * gravity. Once it has text the hint is hidden, and the field fills the width with centred text.
 * The setTvHint setters write to mTextView, so an EditText must already have been added.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.everest.codein.R;
import tv.everest.codein.util.AppUtils;

public class FixEditFramLayout extends RelativeLayout {

    private Context mContext;
    private TextView mTextView;
    private String hintText;
    private int hintColor;
    private int hintSize;
    private boolean hintBold;

    public FixEditFramLayout(Context context) {
        this(context, null);
        mContext = context;
    }

    public FixEditFramLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public FixEditFramLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        readAttributes(attrs, defStyleAttr);
    }

    /**
     * Values are read by position in the FixEditFramLayout styleable: 0 text, 1 bold, 2 colour, 3
     * size.
     */
    private void readAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray dividerStyleAttributes =
                mContext.obtainStyledAttributes(attrs, R.styleable.FixEditFramLayout, defStyle, 0);

        hintText = dividerStyleAttributes.getString(0);
        hintColor = dividerStyleAttributes.getColor(2, AppUtils.getColor(R.color.ww_adadad));
        // The default of 15 is in pixels, because getDimensionPixelSize returns pixels; it is
        // converted to sp when applied.
        hintSize = dividerStyleAttributes.getDimensionPixelSize(3, 15);
        hintBold = dividerStyleAttributes.getBoolean(1, false);

        // Every read must come before recycle, which returns the TypedArray for reuse.
        dividerStyleAttributes.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Each EditText added, from XML or from code, gets its own label; a second EditText makes
        // a second label and replaces mTextView.
        super.addView(child, index, params);
        if (child instanceof EditText){
            bindEditText((EditText) child);
        }
    }

    public void setTvHint(String hint) {
        this.hintText = hint;
        mTextView.setText(hintText);
    }

    public void setTvHintColor(int hintColor) {
        this.hintColor = hintColor;
        mTextView.setTextColor(hintColor);
    }

    public void setTvHintSize(int hintSize) {
        this.hintSize = hintSize;
        // The stored size is in pixels and is converted because setTextSize(float) takes sp.
        mTextView.setTextSize(AppUtils.px2sp(this.hintSize));
    }

    public void setTvHintBold(boolean hintBold) {
        this.hintBold = hintBold;
        // Passing false leaves a bold typeface already set in place.
        if (this.hintBold)
        mTextView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
    }

    private void bindEditText(final EditText editText) {
        mTextView = new TextView(mContext);
        // The listeners capture this local rather than the field, so each keeps its own label even
        // if mTextView is replaced later.
        final TextView hintView = mTextView;
        mTextView.setText(hintText);
        mTextView.setTextColor(hintColor);
        mTextView.setTextSize(AppUtils.px2sp(hintSize));
        if (hintBold)
            mTextView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        mTextView.setSingleLine(true);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams textLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(CENTER_IN_PARENT);
        mTextView.setLayoutParams(textLayoutParams);
        // Index 0 draws the label first, beneath the EditText. This goes through the overridden
        // addView again, but a plain TextView is not an EditText, so it does not recurse.
        addView(mTextView,0);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())){
                    hintView.setVisibility(VISIBLE);
                    LayoutParams layoutParams = (LayoutParams) editText.getLayoutParams();
                    // measure(0,0) passes UNSPECIFIED specs, so the label reports its natural
                    // single-line width, which becomes the field's width. The cast to
                    // RelativeLayout.LayoutParams requires the EditText to be a direct child.
                    hintView.measure(0,0);
                    layoutParams.width = hintView.getMeasuredWidth();
                    editText.setLayoutParams(layoutParams);
                    editText.setGravity(Gravity.LEFT);
                }else{
                    hintView.setVisibility(GONE);
                    LayoutParams layoutParams = (LayoutParams) editText.getLayoutParams();
                    layoutParams.width = LayoutParams.MATCH_PARENT;
                    editText.setLayoutParams(layoutParams);
                    editText.setGravity(Gravity.CENTER);
                }
                editText.requestLayout();
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus updates the layout; losing focus leaves it as it was.
                if (hasFocus){
                    if (TextUtils.isEmpty(editText.getText().toString())){
                        hintView.setVisibility(VISIBLE);
                        LayoutParams layoutParams = (LayoutParams) editText.getLayoutParams();
                        hintView.measure(0,0);
                        layoutParams.width = hintView.getMeasuredWidth();
                        editText.setLayoutParams(layoutParams);
                        editText.setGravity(Gravity.LEFT);
                    }else{
                        hintView.setVisibility(GONE);
                        LayoutParams layoutParams = (LayoutParams) editText.getLayoutParams();
                        layoutParams.width = LayoutParams.MATCH_PARENT;
                        editText.setLayoutParams(layoutParams);
                        editText.setGravity(Gravity.CENTER);
                    }
                    editText.requestLayout();
                }
            }
        });
    }
}
