/*
 * Paints each wheel item as centred text, using the selected colour for the centre item and the
 * alpha passed in by BaseWheelDecoration. It also draws two divider lines around the centre slot;
 * labels come from the WheelRecyclerAdapter.
 */
package tv.everest.codein.view.wheel3d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

class WheelTextDecoration extends BaseWheelDecoration {
    private final int textColor;
    private final int selectedTextColor;
    private final Paint paint;
    private final Paint dividerPaint;
    private final int dividerSize;
    private final WheelRecyclerAdapter adapter;
    private final float textOffset;

    WheelTextDecoration(WheelRecyclerAdapter recyclerAdapter,
                        int gravity, float curvature,
                        int textColor, int selectedTextColor, float textSize,
                        int dividerColor, int dividerSize) {
        super(recyclerAdapter.itemCount, recyclerAdapter.itemSize, gravity, curvature);
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        this.dividerSize = dividerSize;

        this.adapter = recyclerAdapter;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Font top is negative, so for a top of -30 and a bottom of 8 this is -11; subtracting it
        // puts the baseline 11 pixels below the rect centre, which centres the glyphs vertically.
        textOffset = (fontMetrics.bottom + fontMetrics.top) / 2;

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(dividerColor);
    }

    @Override
    void drawItem(Canvas canvas, Rect rect, int position, int alpha, boolean selected, boolean vertical) {
        String text = adapter.getItemLabel(position);
        // The colour is set before the alpha because setColor also replaces the alpha channel.
        paint.setColor(selected ? selectedTextColor : textColor);
        paint.setAlpha(alpha);
        float centerX = rect.exactCenterX();
        float centerY = rect.exactCenterY();
        canvas.drawText(text, centerX, centerY - textOffset, paint);
    }

    @Override
    void drawDivider(Canvas canvas, Rect rect, boolean vertical) {
        if (vertical) {
            // The two lines sit dividerSize apart, centred in the bounds; a height of 630 and a
            // dividerSize of 90 give an offset of 270, so the lines fall 270 and 360 below the
            // top.
            float offset = (rect.height() - dividerSize) / 2f;
            float top = rect.top + offset;

            canvas.drawLine(rect.left, top, rect.right, top, dividerPaint);

            float bottom = rect.bottom - offset;

            canvas.drawLine(rect.left, bottom, rect.right, bottom, dividerPaint);
        } else {
            // Same placement along the width for horizontal wheels.
            float offset = (rect.width() - dividerSize) / 2f;
            float left = rect.left + offset;

            canvas.drawLine(left, rect.top, left, rect.bottom, dividerPaint);

            float right = rect.right - offset;
            canvas.drawLine(right,rect.top, right, rect.bottom, dividerPaint);
        }
    }
}
