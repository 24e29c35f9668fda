/*
 * Holds the size of a video and, when it is measured, shrinks one side so the view keeps the
 * video's aspect ratio inside the space it is offered. Until both video sides are above zero, it
 * measures like a plain view. Each setVideoSize call asks for a new layout.
 */
package tv.everest.codein.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * TextureView that a MediaPlayer draws into, sized to fit the video's shape once setVideoSize
 * gives it.
 */
public class TextureVideoPlayer extends TextureView {
    private int videoWidth;
    private int videoHeight;

    public TextureVideoPlayer(Context context) {
        super(context);
    }

    public TextureVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The video's own size is the preferred size, used when the spec leaves the choice open.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // The sizes are cross-multiplied in long so large values cannot overflow int. For
            // example, a 1920x1080 video in 1080x1080 has the wider ratio, so the height becomes
            // 1080 * 1080 / 1920 = 607.
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
