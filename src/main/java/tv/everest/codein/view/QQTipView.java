/*
 * Draws a horizontal popup menu of titled items, with a small triangular pointer aimed at an
 * anchor point, as a transparent overlay that fills its parent. The constructor stores the anchor,
 * copies the items, inserts the view into the parent at an index picked by activity type, then
 * decides whether the bubble sits above or below the anchor and clamps it to the screen width.
 * Each onDraw rebuilds itemRects, one hit area per item, and onTouchEvent reads them: a press
 * highlights the item under the finger, and a release fires the listener for the item hit and
 * removes the overlay. TipBuilder gathers the settings and applies the listener and separator
 * color after construction.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.model.bean.QQTipItem;
import tv.everest.codein.ui.activity.HomeActivity;
import tv.everest.codein.ui.activity.P2PMessageActivity;
import tv.everest.codein.util.AppUtils;

public class QQTipView extends View {
    /**
     * Bubble hangs under the anchor, with the pointer tip on top.
     */
    private static final int MODE_BELOW = 1;

    /**
     * Bubble sits over the anchor, with the pointer tip underneath.
     */
    private static final int MODE_ABOVE = 2;

    /**
     * Only a starting value; layoutBubble always overwrites it from the anchor's y.
     */
    private int tipMode = MODE_ABOVE;

    private Context mContext;

    private Paint mPaint;

    /**
     * Anchor point in parent pixels; layoutBubble may move x so the pointer stays clear of the
     * bubble's rounded corners.
     */
    private int x;
    private int y;

    /**
     * These initializers can call dip2px because getContext() is already set by the super
     * constructor before field initializers run.
     */
    private int cornerRadius = dip2px(6);
    private int screenMargin = dip2px(5);
    private int itemWidth = dip2px(50);
    private int itemHeight = dip2px(38);
    /**
     * bubbleX is the left edge of the first item; bubbleY is the bubble edge nearest the pointer,
     * which is the top edge in below mode and the bottom edge in above mode.
     */
    private int bubbleX;
    private int bubbleY;

    /**
     * Y of the pointer's tip; layoutBubble replaces this default.
     */
    private int tipY = dip2px(40);
    private int arrowHalfWidth = dip2px(6);
    private Paint arrowPaint;
    private Path mPath;
    /**
     * Stays 0 (fully transparent) unless set; TipBuilder passes -1 by default, which as an ARGB
     * int is opaque white.
     */
    private int separatorColor;

    private List<QQTipItem> tipItems = new ArrayList<>();

    /**
     * Hit area per item, index-aligned with tipItems and rebuilt on every draw; it is empty before
     * the first draw, so earlier touches hit nothing.
     */
    private List<Rect> itemRects = new ArrayList<>();

    private OnItemClickListener itemClickListener;
    /**
     * -1 means no item is pressed; it also picks the arrow's color.
     */
    private int pressedIndex = -1;
    private ViewGroup parentGroup;

    /**
     * Height of the anchor element, so in below mode the pointer starts under its bottom edge
     * rather than at y.
     */
    private int mHeight;

    /**
     * setTipItemList must run before layoutBubble, because the bubble's width is itemWidth times
     * the item count.
     */
    public QQTipView(Context context, ViewGroup parentGroup, int x, int y, List<QQTipItem> list, int mHeight) {
        super(context);
        mContext = context;
        this.parentGroup = parentGroup;
        this.x = x;
        this.y = y;
        this.mHeight = mHeight;
        initPaints();
        setTipItemList(list);
        attachToParent(parentGroup);
        layoutBubble();
    }

    /**
     * Example of the horizontal clamp at density 2 (itemWidth 100, cornerRadius 12, screenMargin
     * 10), 3 items, screen width 720: x=680 gives bubbleX 530 with right edge 830, so it shifts
     * left by 830-720+10 to 410 and ends 10px from the edge; x=15 gives bubbleX -50, so it becomes
     * 10 and x moves to 34.
     */
    private void layoutBubble() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int funcHeight = 0;
        // In HomeActivity the threshold also includes whatever the third child of the first
        // CoordinatorLayout adds: when that LinearLayout is exactly 353dp tall, content height
        // minus status bar minus its height is added to funcHeight.
        if (mContext instanceof HomeActivity) {
            funcHeight = AppUtils.dip2px(48);
            CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) parentGroup.getChildAt(0);
            LinearLayout mLinearLayout = (LinearLayout) mCoordinatorLayout.getChildAt(2);
            int correctHeight = 0;
            if (mLinearLayout.getHeight() == AppUtils.dip2px(353)) {
                correctHeight = AppUtils.getContentHeight(mContext) - AppUtils.getStatusBarHeight() - mLinearLayout.getHeight();
            }
            funcHeight = funcHeight + correctHeight;
        } else if (mContext instanceof P2PMessageActivity) {
            funcHeight = AppUtils.dip2px(48);
        }
        // 分界线
        int mY = funcHeight + AppUtils.getStatusBarHeight() + itemHeight;
        // An anchor too close to the top to fit a bubble above it flips to below mode: the tip is
        // 6dp under the anchor's bottom and the bubble's top is 7dp lower. Otherwise the tip is
        // 6dp over y and the bubble's bottom is 7dp above the tip.
        if (y < mY) {
            tipMode = MODE_BELOW;
            tipY = y + mHeight + dip2px(6);
            bubbleY = tipY + dip2px(7);
        } else {
            tipMode = MODE_ABOVE;
            tipY = y - dip2px(6);
            bubbleY = tipY - dip2px(7);
        }
        // Centers the whole row of items on the anchor's x.
        bubbleX = x - (itemWidth * tipItems.size()) / 2;
        // Left overflow pins the bubble to the margin; if the pointer would then fall inside the
        // left corner, it is moved to two radii past the bubble's left edge.
        if (bubbleX < 0) {
            bubbleX = screenMargin;
            if (x - cornerRadius <= bubbleX) {
                x = 2 * cornerRadius + bubbleX;
            }
        } else if (bubbleX + (itemWidth * tipItems.size()) > width) {
            // Shifts left by the overhang plus the margin, so the right edge lands at width minus
            // screenMargin.
            bubbleX = bubbleX - (itemWidth * tipItems.size() + bubbleX - width + screenMargin);
            if (x + cornerRadius >= bubbleX + (itemWidth * tipItems.size())) {
                x = bubbleX + (itemWidth * tipItems.size()) - 2 * cornerRadius;
            }
        }
    }


    /**
     * mPaint is shared by item fills, separators and text, so every draw step sets its color
     * before use.
     */
    private void initPaints() {
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);//实心
        mPaint.setTextSize(sp2px(14));// 设置默认大小
        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        arrowPaint.setStyle(Paint.Style.FILL);//实心
        arrowPaint.setColor(0XFF444444);
    }

    /**
     * MATCH_PARENT makes the overlay cover the whole parent, so it receives every touch until
     * removed; for any other context type the view is never added.
     */
    private void attachToParent(ViewGroup parentGroup) {
        if (mContext instanceof P2PMessageActivity) {
            parentGroup.addView(this, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (mContext instanceof HomeActivity) {
            parentGroup.addView(this, 2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        switch (tipMode) {
            case MODE_BELOW:
                drawTipBelow(canvas);
                break;
            case MODE_ABOVE:
                drawTipAbove(canvas);
                break;
        }
    }

    /**
     * Draws the pointer triangle from the tip down to the base at bubbleY, then the items hanging
     * below it, then the titles. The arrow is drawn darker while any item is pressed.
     */
    private void drawTipBelow(Canvas canvas) {
        itemRects.clear();
        mPath.reset();
        if (pressedIndex !=-1) {
            arrowPaint.setColor(0XFF444444);
        } else {
            arrowPaint.setColor(Color.BLACK);
        }
        this.mPath.moveTo(x, tipY);
        this.mPath.lineTo(x - arrowHalfWidth, bubbleY);
        this.mPath.lineTo(x + arrowHalfWidth, bubbleY);
        canvas.drawPath(this.mPath, arrowPaint);
        if (tipItems.size() == 1) {
            if (pressedIndex == 0) {
                mPaint.setColor(0XFF444444);
            } else {
                mPaint.setColor(Color.BLACK);
            }
            // A single item is one rounded rect, with corners on all four sides.
            RectF rect = new RectF(bubbleX, bubbleY, bubbleX + itemWidth, bubbleY + itemHeight);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, mPaint);
            // These terms cancel, so the left edge is just bubbleX.
            Rect rect0 = new Rect(bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - 1) * itemWidth,
                    bubbleY,
                    bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - 1) * itemWidth + itemWidth,
                    bubbleY + itemHeight);
            itemRects.add(rect0);
        } else {
            for (int i = 0; i < tipItems.size(); i++) {
                if (pressedIndex == i) {
                    mPaint.setColor(0XFF444444);
                } else {
                    mPaint.setColor(Color.BLACK);
                }
                if (i == 0) {
                    // Reusing mPath is fine here because the arrow has already been drawn from it.
                    mPath.reset();
                    // First item: a path with only its left corners rounded, then a separator on
                    // its right edge.
                    mPath.moveTo(bubbleX + itemWidth, bubbleY);
                    mPath.lineTo(bubbleX + cornerRadius, bubbleY);
                    mPath.quadTo(bubbleX, bubbleY, bubbleX, bubbleY + cornerRadius);
                    mPath.lineTo(bubbleX, bubbleY + itemHeight - cornerRadius);
                    mPath.quadTo(bubbleX,
                            bubbleY + itemHeight,
                            bubbleX + cornerRadius,
                            bubbleY + itemHeight);
                    mPath.lineTo(bubbleX + itemWidth, bubbleY + itemHeight);
                    canvas.drawPath(mPath, mPaint);
                    mPaint.setColor(separatorColor);
                    canvas.drawLine(bubbleX + itemWidth, bubbleY, bubbleX + itemWidth, itemHeight + bubbleY, mPaint);
                } else if (i == tipItems.size() - 1) {
                    mPath.reset();
                    mPath.moveTo(bubbleX + itemWidth * (tipItems.size() - 1),
                            bubbleY);
                    mPath.lineTo(bubbleX + itemWidth * (tipItems.size() - 1) + itemWidth - cornerRadius, bubbleY);
                    mPath.quadTo(bubbleX + itemWidth * (tipItems.size() - 1) + itemWidth,
                            bubbleY,
                            bubbleX + itemWidth * (tipItems.size() - 1) + itemWidth,
                            bubbleY + cornerRadius);
                    mPath.lineTo(bubbleX + itemWidth * (tipItems.size() - 1) + itemWidth, bubbleY + itemHeight - cornerRadius);
                    mPath.quadTo(bubbleX + itemWidth * (tipItems.size() - 1) + itemWidth,
                            bubbleY + itemHeight,
                            bubbleX + itemWidth * (tipItems.size() - 1) + itemWidth - cornerRadius,
                            bubbleY + itemHeight);
                    mPath.lineTo(bubbleX + itemWidth * (tipItems.size() - 1), bubbleY + itemHeight);
                    canvas.drawPath(mPath, mPaint);
                } else {

                    // Middle items are plain rects; the left edge bubbleX + itemWidth*(n-1) -
                    // (n-(i+1))*itemWidth reduces to bubbleX + i*itemWidth, e.g. n=3, i=1 gives
                    // bubbleX + itemWidth.
                    canvas.drawRect(bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth,
                            bubbleY,
                            bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth,
                            bubbleY + itemHeight,
                            mPaint);
                    mPaint.setColor(separatorColor);

                    canvas.drawLine(bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth,
                            bubbleY,
                            bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth,
                            itemHeight + bubbleY,
                            mPaint);
                }
                // Added in loop order, so itemRects index i matches tipItems index i for touch
                // handling and text drawing.
                Rect rect1 = new Rect(bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth,
                        bubbleY,
                        bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth,
                        bubbleY + itemHeight);
                itemRects.add(rect1);
            }
        }
        drawItemTexts(canvas);

    }

    /**
     * Drops the hit areas and the path, returns arrowPaint to its defaults and zeroes the anchor;
     * the draw methods set only the arrow's color again afterwards.
     */
    public void clean() {
        itemRects.clear();
        mPath.reset();
        arrowPaint.reset();
        x = 0;
        y = 0;
    }

    /**
     * Mirror of drawTipBelow: the items span from bubbleY - itemHeight up to bubbleY, above the
     * pointer base.
     */
    private void drawTipAbove(Canvas canvas) {

        itemRects.clear();
        mPath.reset();
        if (pressedIndex !=-1) {
            arrowPaint.setColor(0XFF444444);
        } else {
            arrowPaint.setColor(Color.BLACK);
        }
        this.mPath.moveTo(x, tipY);
        this.mPath.lineTo(x - arrowHalfWidth, bubbleY);
        this.mPath.lineTo(x + arrowHalfWidth, bubbleY);
        canvas.drawPath(this.mPath, arrowPaint);
        if (tipItems.size() == 1) {
            if (pressedIndex == 0) {
                mPaint.setColor(0XFF444444);
            } else {
                mPaint.setColor(Color.BLACK);
            }
            RectF rect = new RectF(bubbleX, bubbleY - itemHeight, bubbleX + itemWidth, bubbleY);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, mPaint);
            Rect rect0 = new Rect(bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - 1) * itemWidth,
                    bubbleY - itemHeight,
                    bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - 1) * itemWidth + itemWidth,
                    bubbleY);
            itemRects.add(rect0);
        } else {
            for (int i = 0; i < tipItems.size(); i++) {
                if (pressedIndex == i) {
                    mPaint.setColor(0XFF444444);
                } else {
                    mPaint.setColor(Color.BLACK);
                }
                if (i == 0) {
                    mPath.reset();
                    mPath.moveTo(bubbleX + itemWidth,
                            bubbleY - itemHeight);
                    mPath.lineTo(bubbleX + cornerRadius, bubbleY - itemHeight);
                    mPath.quadTo(bubbleX,
                            bubbleY - itemHeight,
                            bubbleX, bubbleY - itemHeight + cornerRadius);
                    mPath.lineTo(bubbleX, bubbleY - cornerRadius);
                    mPath.quadTo(bubbleX,
                            bubbleY,
                            bubbleX + cornerRadius, bubbleY);
                    mPath.lineTo(bubbleX + itemWidth, bubbleY);
                    canvas.drawPath(mPath, mPaint);
                    mPaint.setColor(separatorColor);
                    canvas.drawLine(bubbleX + itemWidth, bubbleY - itemHeight, bubbleX + itemWidth, bubbleY, mPaint);
                } else if (i == tipItems.size() - 1) {
                    mPath.reset();
                    mPath.moveTo(bubbleX + itemWidth * (tipItems.size() - 1),
                            bubbleY - itemHeight);
                    mPath.lineTo(bubbleX + itemWidth * (tipItems.size() - 1) + itemWidth - cornerRadius, bubbleY - itemHeight);
                    mPath.quadTo(bubbleX + itemWidth * (tipItems.size() - 1) + itemWidth, bubbleY - itemHeight,
                            bubbleX + itemWidth * (tipItems.size() - 1) + itemWidth,
                            bubbleY - itemHeight + cornerRadius);
                    mPath.lineTo(bubbleX + itemWidth * (tipItems.size() - 1) + itemWidth,
                            bubbleY - cornerRadius);
                    mPath.quadTo(bubbleX + itemWidth * (tipItems.size() - 1) + itemWidth,
                            bubbleY,
                            bubbleX + itemWidth * (tipItems.size() - 1) + itemWidth - cornerRadius,
                            bubbleY);
                    mPath.lineTo(bubbleX + itemWidth * (tipItems.size() - 1),
                            bubbleY);
                    canvas.drawPath(mPath, mPaint);
                } else {

                    canvas.drawRect(bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth,
                            bubbleY - itemHeight,
                            bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth,
                            bubbleY,
                            mPaint);
                    mPaint.setColor(separatorColor);
                    canvas.drawLine(bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth,
                            bubbleY - itemHeight,
                            bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth,
                            bubbleY,
                            mPaint);
                }
                Rect rect1 = new Rect(bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth,
                        bubbleY - itemHeight,
                        bubbleX + itemWidth * (tipItems.size() - 1) - (tipItems.size() - (i + 1)) * itemWidth + itemWidth,
                        bubbleY);
                itemRects.add(rect1);
            }
        }
        drawItemTexts(canvas);
    }

    /**
     * Walks itemRects rather than tipItems, so only items laid out by the last draw get text. Both
     * branches place the baseline at top + (itemHeight + textHeight)/2 - 5 raw pixels, e.g.
     * itemHeight 76 and text height 28 give top + 47, with the text centered horizontally by its
     * measured width.
     */
    private void drawItemTexts(Canvas canvas) {
        for (int i = 0; i < itemRects.size(); i++) {
            QQTipItem item = tipItems.get(i);
            mPaint.setColor(item.getTextColor());
            if (tipMode == MODE_ABOVE) {
                canvas.drawText(item.getTitle(),
                        itemRects.get(i).left + itemWidth / 2 - measureTextWidth(item.getTitle(), mPaint) / 2,
                        itemRects.get(i).top + measureTextHeight(item.getTitle(), mPaint) + (itemHeight - measureTextHeight(item.getTitle(), mPaint)) / 2 - 5,
                        mPaint);
            } else if (tipMode == MODE_BELOW) {
                canvas.drawText(item.getTitle(),
                        itemRects.get(i).left + itemWidth / 2 - measureTextWidth(item.getTitle(), mPaint) / 2,
                        itemRects.get(i).bottom - itemHeight / 2 + measureTextHeight(item.getTitle(), mPaint) / 2 - 5,
                        mPaint);
            }

        }
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
    }

    /**
     * Replaces the items but does not move the bubble, since position is computed only in the
     * constructor. Null or empty titles are rewritten to "" on the caller's own item objects, so
     * later measuring and drawing always get a non-null string.
     */
    public void setTipItemList(List<QQTipItem> list) {
        tipItems.clear();
        String title;
        for (QQTipItem item : list) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                title = item.getTitle();
                item.setTitle(title);
            } else {
                title = "";
                item.setTitle(title);
            }
            tipItems.add(item);
        }
    }

    private String ellipsize(String content) {
        int endIndex = content.length();
        String append = "";
        while (measureTextWidth(content.substring(0, endIndex) + "...", mPaint) > itemWidth - dip2px(10)) {
            endIndex--;
            append = "...";
        }
        return content.substring(0, endIndex) + append;
    }

    public void setSeparateLineColor(int color) {
        this.separatorColor = color;
    }


    /**
     * Rounds to the nearest pixel, e.g. 6dp at density 2.75 is 16.5 + 0.5 = 17.
     */
    private int dip2px(float dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.descent - fm.ascent;
    }

    /**
     * Uses the tight glyph bounds, so the height depends on the exact characters in the string and
     * not just the font.
     */
    private float measureTextHeight(String str, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    private float measureTextWidth(String str, Paint paint) {
        return paint.measureText(str);
    }

    /**
     * Uses scaledDensity, so text follows the user's font-size setting.
     */
    private int sp2px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so the overlay consumes the whole gesture; a release anywhere
        // closes it, even outside the bubble.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                for (int i = 0; i < itemRects.size(); i++) {
                    // A point on the border between two items matches both, since containsPoint
                    // includes all edges, so only the first match fires a click.
                    if (itemClickListener != null && containsPoint(new PointF(event.getX(), event.getY()), itemRects.get(i))) {
                        itemClickListener.onItemClick(tipItems.get(i).getTitle(), i);
                        // The release closes the overlay, so pressedIndex is cleared only as part
                        // of that.
                        pressedIndex = -1;
                        break;
                    }
                }
                // clean runs before the dismiss callback; dismiss fires on every release whether
                // or not an item was hit.
                if (itemClickListener != null) {
                    clean();
                    itemClickListener.dismiss();
                }
                // Runs even without a listener, so with no listener the overlay still disappears
                // on the first release.
                removeFromParent();
                break;
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < itemRects.size(); i++) {
                    // Without a listener nothing is highlighted, because the press test requires
                    // one.
                    if (itemClickListener != null && containsPoint(new PointF(event.getX(), event.getY()), itemRects.get(i))) {
                        pressedIndex = i;
                        // Redraws only the pressed item's area; onDraw picks the darker color from
                        // pressedIndex.
                        postInvalidate(
                                itemRects.get(i).left,
                                itemRects.get(i).top,
                                itemRects.get(i).right,
                                itemRects.get(i).bottom
                        );
                    }
                }
                break;
        }
        return true;
    }

    private void removeFromParent() {
        ViewGroup group = (ViewGroup) getParent();
        if (group != null) {
            group.removeView(this);
        }
    }

    /**
     * Differs from Rect.contains, which leaves out the right and bottom edges.
     */
    private boolean containsPoint(PointF point, Rect rect) {
        if (point.x < rect.left) {
            return false;
        }
        if (point.x > rect.right) {
            return false;
        }
        if (point.y < rect.top) {
            return false;
        }
        if (point.y > rect.bottom) {
            return false;
        }

        return true;
    }

    /**
     * Private, so a listener can only be set through TipBuilder.build.
     */
    private void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Collects the anchor, items, separator color and listener, so the view can be built and
     * attached in one call.
     */
    public static class TipBuilder {
        private Context mContext;
        private ViewGroup parentGroup;
        private int x;
        private int y;
        private int height;
        private int separatorColor = -1;
        private List<QQTipItem> tipItems = new ArrayList<>();
        private OnItemClickListener itemClickListener;

        public TipBuilder(Context context, ViewGroup parentGroup, int x, int y, int mHeight) {
            mContext = context;
            this.parentGroup = parentGroup;
            this.x = x;
            this.y = y;
            this.height = mHeight;
        }

        public TipBuilder addItem(QQTipItem item) {
            tipItems.add(item);
            return this;
        }

        public TipBuilder addItems(List<QQTipItem> items) {
            tipItems.addAll(items);
            return this;
        }

        public TipBuilder setSeparatorColor(int color) {
            separatorColor = color;
            return this;
        }

        public TipBuilder setItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
            return this;
        }

        /**
         * Building also attaches the view to parentGroup, because the constructor does so; the
         * listener and separator color are set right after, before any touch or draw can use them.
         */
        public QQTipView build() {
            QQTipView view = new QQTipView(mContext, parentGroup, x, y, tipItems, height);
            view.setOnItemClickListener(itemClickListener);
            view.setSeparateLineColor(separatorColor);
            return view;
        }

    }

    /**
     * onItemClick gets the item's title, possibly "", and its index; dismiss follows on every
     * release.
     */
    public interface OnItemClickListener {
        void onItemClick(String title, int index);
        void dismiss();
    }
}
