/*
 * Process-wide holder for the loader that showUrls passes each url and PhotoView to.
 */
package tv.everest.codein.imagepreview;

import tv.everest.codein.util.PreviewImageLoader;

/**
 * Holds the loader that GPreviewActivity draws url pages with.
 */
public class GPreviewHelper {
    private static final GPreviewHelper INSTANCE = new GPreviewHelper();
    /**
     * Null until setImageLoader is called, so it has to be set before a url preview opens.
     */
    private PreviewImageLoader imageLoader;

    public static GPreviewHelper getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(PreviewImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public PreviewImageLoader getImageLoader() {
        return imageLoader;
    }
}
