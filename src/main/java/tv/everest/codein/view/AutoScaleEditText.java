/*
 * Shrinks the EditText's text size until the current text fits on one line inside the view's width
 * minus padding, and goes back to the size read at construction once the text fits again. Both
 * text changes and width changes call fitText, which measures with a private Paint copied from the
 * view's own paint. All sizes here are in pixels, including minTextSize.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import tv.everest.codein.R;

/**
 * 能自动缩放字体的EditText
 */
public class AutoScaleEditText extends TypefaceEditText {
    
    private static final String TAG = "AutoScaleEditText";
    
    /**
     * Pixel size taken from the view at construction; it is the upper bound of every search and
     * the size restored whenever the text fits.
     */
    private float originalTextSize;
    private float minTextSize = 10f; // 最小字体大小，防止字体太小
    private Paint textPaint;
    
    public AutoScaleEditText(Context context) {
        super(context, null);
        textPaint = new Paint();
        originalTextSize = getTextSize();
    }

    public AutoScaleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint();
        originalTextSize = getTextSize();
    }
    
    public AutoScaleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }
    
    /**
     * 设置最小字体大小
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }
    
    /**
     * 根据宽度自动调整字体大小
     */
    private void fitText(String text, int targetWidth) {
        if (targetWidth <= 0 || text == null || text.length() == 0) {
            return;
        }
        
        // 减去padding
        int availableWidth = targetWidth - getPaddingLeft() - getPaddingRight();
        Log.d(TAG, "targetWidth = " + availableWidth);
        
        // Copying the view's paint first makes the measurement use the drawn typeface and flags;
        // only the size is then overridden.
        textPaint.set(getPaint());
        textPaint.setTextSize(originalTextSize);
        
        // 测量原始字体大小下文本的宽度
        float textSize = originalTextSize;
        float measuredWidth = textPaint.measureText(text);
        
        if (measuredWidth <= availableWidth) {
            // 文本宽度足够，使用原始大小
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            return;
        }
        
        // 字体太大，需要缩小
        float minSize = minTextSize;
        float maxSize = originalTextSize;
        
        // 使用二分查找找到合适的字体大小
        while (maxSize - minSize > 0.5f) {
            textSize = (maxSize + minSize) / 2;
            textPaint.setTextSize(textSize);
            measuredWidth = textPaint.measureText(text);
            
            if (measuredWidth < availableWidth) {
                minSize = textSize;
            } else {
                maxSize = textSize;
            }
        }
        
        // 设置最终的字体大小
        setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize);
    }
    
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // 文本改变时重新计算字体大小
        String newText = text.toString();
        fitText(newText, getWidth());
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 尺寸改变时重新计算字体大小
        if (w != oldw) {
            // Only width changes refit; the full width is passed and fitText subtracts the padding
            // itself.
            fitText(getText().toString(), w);
        }
    }
}
