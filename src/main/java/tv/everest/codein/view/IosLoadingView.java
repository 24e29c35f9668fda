/*
 * Draws a loading spinner of twelve white rounded bars around the view's center, fading bar by
 * bar, and redraws every 50ms while running so the pattern steps round. The count field carries
 * that step between frames, and start and stop set the flag that decides whether onDraw posts
 * another frame.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class IosLoadingView extends View {




    public IosLoadingView(Context context) {
        super(context);

        init();
    }

    public IosLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    private int radius=90;
    private Paint paint;
    private RectF rectF;
    private int count=0;
    private boolean running=true;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size is fixed at 180x180 pixels, ignoring the parent's specs.
        setMeasuredDimension(radius*2,radius*2);
    }

    private void init() {
        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // One bar spanning x 85..95 and y 30..60, above the center (90,90).
        rectF=new RectF(radius-5,30,radius+5,radius-30);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 依次绘制12根透明度递减的圆角条，每帧整体再旋转一个步长
        int i=0;
        // Twelve steps of 30 degrees make one full turn. At 50ms per frame, that is 600ms per turn.
        canvas.rotate(count*30,radius,radius);
        while(i<12){
            // Alpha falls from 255 to 35 for the twelfth bar (255-20*11).
            paint.setAlpha(255-20*i);
            canvas.drawRoundRect(rectF,10,10,paint);
            canvas.rotate(30,radius,radius);
            i++;
        }
        count++;
        if(count>11)count=0;
        if(running)postInvalidateDelayed(50);
    }
    public void start(){
        // Running starts true, so a frame is only posted after stop has ended the redraw chain.
        if(!running) {
            postInvalidateDelayed(50);
            running = true;
        }
    }
    public void stop(){
        // An already posted frame still draws, but it posts no next one.
        running=false;
    }

}
