package tv.everest.codein;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Image loading of the older screens on Glide: with(context) starts a bitmap or drawable request.
 */
public class ImageLoader {
    private final Context context;
    private final RequestManager manager;

    private ImageLoader(Context context) {
        this.context = context;
        this.manager = Glide.with(context);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return manager.asBitmap();
    }

    public Request request() {
        return new Request(context, manager);
    }

    public Request newRequest() {
        return request();
    }

    /**
     * A drawable request that also takes resize(w, h), the same as override(w, h).
     */
    public static class Request extends RequestBuilder<Drawable> {
        Request(Context context, RequestManager manager) {
            super(Glide.get(context), manager, Drawable.class, context);
        }

        public RequestBuilder<Drawable> resize(int width, int height) {
            return override(width, height);
        }
    }
}
