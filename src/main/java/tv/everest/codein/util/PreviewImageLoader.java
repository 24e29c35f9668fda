package tv.everest.codein.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture of the album preview, from a path or URL, into its view.
 */
public class PreviewImageLoader {

    public void displayImage(String path, ImageView imageView) {
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }
}
