/*
 * Draws the scanner overlay: a dark mask around a centred 225 dp square, a thin border with
 * thicker corner brackets, a scan line moving down the square, and optional hint text below it.
 * The square comes from screen width and content height, not from the camera. onDraw ends with
 * invalidate, so the view redraws continuously to move the line. Nothing is drawn until
 * setCameraManager supplies a non-null manager.
 */
package tv.everest.codein.zxing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import tv.everest.codein.R;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.zxing.camera.CameraManager;

public final class ViewfinderView extends View {

    private final Paint paint;
    // 扫码框颜色
    private int frameColor = AppUtils.getColor(R.color.ww_ffe61e);
    // 边框外阴影
    private int maskColor = AppUtils.getColor(R.color.ww_8004040f);
    /**
     * frameColor is declared above, so this starts as the frame colour until setScanLineColor
     * changes it.
     */
    private int scanLineColor = frameColor;
    private String hintText;

    private Context context;
    private Paint framePaint;

    private CameraManager cameraManager;

    /**
     * Vertical pixel position of the scan line. 0 means not yet placed, and the next draw places
     * it.
     */
    private int scannerY = 0;


    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Initialize these once for performance rather than calling them every time in onDraw().
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(maskColor);
        framePaint.setColor(frameColor);
        paint.setAntiAlias(true);
        framePaint.setAntiAlias(true);
        // 设置画笔笔触类型
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return; // not ready yet, early draw before done configuring
        }
        // The square is centred on screen. For example, with a screen width of 1080 and
        // dip2px(225) = 675, left is (1080 - 675) / 2 = 202 and right is 877.
        Rect frame = new Rect((AppUtils.getScreenWidth() - AppUtils.dip2px(225)) / 2, (AppUtils.getContentHeight(context) - AppUtils.dip2px(225)) / 2,
                (AppUtils.getScreenWidth() - AppUtils.dip2px(225)) / 2 + AppUtils.dip2px(225),
                (AppUtils.getContentHeight(context) - AppUtils.dip2px(225)) / 2 + AppUtils.dip2px(225));
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // 在预览图中心添加扫码框
        paint.setColor(maskColor);  // 设置扫码框背景色
        // Top and bottom strips span the full canvas width, while left and right strips cover only
        // frame.top to frame.bottom, so the four rectangles do not overlap.
        canvas.drawRect(0, 0, width, frame.top, paint); // 扫码框顶部背景
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint); // 扫码框左部背景
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint); // 扫码框右部背景
        canvas.drawRect(0, frame.bottom, width, height, paint); // 扫码框底部背景

        // framePaint ends each draw with scanLineColor and FILL style, so shader, colour and style
        // are reset before the border is drawn.
        framePaint.setShader(null);
        framePaint.setColor(frameColor);
        framePaint.setStyle(Paint.Style.STROKE); // 设置空心
        framePaint.setStrokeWidth(1); // 设置边线宽度
        canvas.drawRect(frame.left, frame.top, frame.right, frame.bottom, framePaint);  // 扫码框边线

        framePaint.setStyle(Paint.Style.FILL);
        framePaint.setStrokeCap(Paint.Cap.ROUND);

        // 左上角折角
        int length_corner_lenght = AppUtils.dip2px(19F);
        int corner_line_width = AppUtils.dip2px(2.5F);
        // Each corner is two filled bars, one horizontal and one vertical. They are
        // length_corner_lenght long and corner_line_width thick, laid over the 1 px border.
        canvas.drawRect(frame.left, frame.top, frame.left + length_corner_lenght, frame.top + corner_line_width, framePaint);    // 左上角
        canvas.drawRect(frame.left, frame.top, frame.left + corner_line_width, frame.top + length_corner_lenght, framePaint);

        // 右上角折角
        canvas.drawRect(frame.right - length_corner_lenght, frame.top, frame.right, frame.top + corner_line_width, framePaint);  // 右上角
        canvas.drawRect(frame.right - corner_line_width, frame.top, frame.right, frame.top + length_corner_lenght, framePaint); // 右上角竖边

        // 左下角折角
        canvas.drawRect(frame.left, frame.bottom - corner_line_width,
                frame.left + length_corner_lenght, frame.bottom, framePaint);
        canvas.drawRect(frame.left, frame.bottom - length_corner_lenght,
                frame.left + corner_line_width, frame.bottom, framePaint);

        // 右下角折角
        canvas.drawRect(frame.right - length_corner_lenght, frame.bottom - corner_line_width,
                frame.right, frame.bottom, framePaint);
        canvas.drawRect(frame.right - corner_line_width, frame.bottom - length_corner_lenght,
                frame.right, frame.bottom, framePaint);

        // 扫描线条
        int rectWidth = AppUtils.dip2px(1);

        // 初始化中间线滑动的最上边和最下边
        if (scannerY == 0) {
            scannerY = frame.top + length_corner_lenght;
        } else if (scannerY > frame.bottom - length_corner_lenght) {
            scannerY = frame.top + length_corner_lenght;
        } else {
            // The line moves 6 px per draw. For example, with frame.top 600 and a 57 px corner it
            // starts at 657, then goes to 663 and 669, and it returns to 657 once it passes
            // frame.bottom - 57.
            scannerY += 6;
        }
        framePaint.setColor(scanLineColor);
        canvas.drawRoundRect(frame.left + AppUtils.dip2px(2), scannerY, frame.right - AppUtils.dip2px(2),
                scannerY + rectWidth, 0, 0, framePaint);
        if (hintText != null) {
            // paint is shared with the mask, which is why its colour is set back to maskColor at
            // the start of each draw.
            paint.setColor(Color.WHITE);
            paint.setTextSize(AppUtils.dip2px(14));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(hintText, frame.centerX(), frame.bottom + AppUtils.dip2px(30), paint);
        }
        // 持续重绘以移动扫描线
        invalidate();
    }

    /**
     * Requests a redraw from outside; the scan line advances only when onDraw runs.
     */
    public void refresh() {
        invalidate();
    }
}
