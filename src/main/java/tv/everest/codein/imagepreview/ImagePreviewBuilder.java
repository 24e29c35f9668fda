package tv.everest.codein.imagepreview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Opens GPreviewActivity on the picture or video of one chat message; the page grows out of the
 * given thumbnail bounds.
 */
public class ImagePreviewBuilder {
    private final Activity activity;
    private final Intent intent;

    private ImagePreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static ImagePreviewBuilder fromActivity(Activity activity) {
        return new ImagePreviewBuilder(activity);
    }

    /** Whether the page can be dragged down to close, and how far a drag must go (0 to 1). */
    public ImagePreviewBuilder setDragWithSensitivity(boolean drag, float sensitivity) {
        intent.putExtra(GPreviewActivity.KEY_DRAG, drag).putExtra(GPreviewActivity.KEY_SENSITIVITY, sensitivity);
        return this;
    }

    public ImagePreviewBuilder setMessage(IMMessage message) {
        intent.putExtra(GPreviewActivity.KEY_MESSAGE, message);
        return this;
    }

    public ImagePreviewBuilder setBounds(Rect bounds) {
        intent.putExtra(GPreviewActivity.KEY_BOUNDS, bounds);
        return this;
    }

    public ImagePreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_FLING, singleFling);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
