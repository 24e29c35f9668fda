/*
 * Renders text with a 3px white outline by stroking each laid-out line with a separate paint, then
 * drawing the normal text over it. A plain TextView, fillView, is built from the same attributes
 * and is kept in step with this view's text, typeface, layout params, measure specs and bounds. A
 * boolean from attributes or from setShowCustomType switches both views to the lcdd.TTF font
 * loaded from assets.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import tv.everest.codein.R;

public class StrokeTextView extends AppCompatTextView {


    private TextPaint strokePaint;
    private TextView fillView = null;
    private Context mContext;
    private boolean customFont = false;

    /**
     * Delegates to the three-argument constructor, then creates fillView and reads the attributes
     * again, replacing what that constructor set.
     */
    public StrokeTextView(Context context) {
        this(context, null);
        fillView = new TextView(context);
        mContext = context;
        loadAttributes(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
        fillView = new TextView(context, attrs);
        loadAttributes(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        fillView = new TextView(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        fillView.setLayoutParams(params);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // Index 0 of the SearchLayout styleable decides the custom font; when it is absent, the
        // value is false.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SearchLayout);
        customFont = array.getBoolean(0, false);
        array.recycle();
    }

    /**
     * Only stores the flag. It takes effect on the next onMeasure that finds changed text, and in
     * every onDraw for the outline.
     */
    public void setShowCustomType(boolean typeface) {
        customFont = typeface;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The font is loaded from assets on every measure pass.
        Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(), "lcdd.TTF");

        CharSequence tvt = fillView.getText();
        // fillView copies the text only when it differs, so the font switch and postInvalidate run
        // only after a text change. fillView is then measured with the same specs as this view.
        if (tvt == null || !tvt.equals(this.getText())) {
            fillView.setText(getText());
            if (customFont) {
                fillView.setTypeface(mTypeface);
                this.setTypeface(mTypeface);
            }
            this.postInvalidate();

        }
        fillView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // fillView gets this view's bounds, which are in parent coordinates.
        fillView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(), "lcdd.TTF");
        if (strokePaint == null) {
            strokePaint = new TextPaint();
        }


        TextPaint paint = this.getPaint();
        // Text size, flags and alpha are copied from the view's own paint so the outline matches
        // the glyphs; the color and stroke width are fixed.
        strokePaint.setTextSize(paint.getTextSize());

        if (customFont) {
            strokePaint.setTypeface(mTypeface);
        }
        strokePaint.setFlags(paint.getFlags());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#ffffff"));
        strokePaint.setAlpha(paint.getAlpha());
        strokePaint.setStrokeWidth(3);

        // White outline drawn first, then the normal text on top. Each line of the outline is
        // placed where the text layout puts that line, after padding and gravity.
        Layout layout = getLayout();
        CharSequence text = layout.getText();
        // top maps layout coordinates to view coordinates. If getBaseline() is 40 and the first
        // line's layout baseline is 28, top is 12, and a second line whose baseline is 60 is
        // stroked at 72.
        int top = getBaseline() - layout.getLineBaseline(0);
        for (int line = 0; line < layout.getLineCount(); line++) {
            canvas.drawText(text, layout.getLineStart(line), layout.getLineVisibleEnd(line),
                    getCompoundPaddingLeft() + layout.getLineLeft(line), top + layout.getLineBaseline(line), strokePaint);
        }
        // Called last, so the normal fill covers the inner half of the centered stroke and leaves
        // the outline around the glyphs.
        super.onDraw(canvas);

    }

}
