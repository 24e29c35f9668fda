package tv.everest.codein.model.bean;

import android.graphics.Rect;

/**
 * An image for the preview screen: its url or path and the on-screen bounds of its thumbnail.
 */
public class UserViewInfo {
    private String url;
    private Rect bounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }
    public Rect getBounds() { return bounds; }
    public void setBounds(Rect bounds) { this.bounds = bounds; }
}
