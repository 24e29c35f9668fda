// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): thumbnail size of a picture.
package com.netease.nim.uikit.common.util.media;

public final class ImageUtil {
    private ImageUtil() {
    }

    public static class ImageSize {
        public final int width;
        public final int height;

        ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Keeps the aspect ratio, the longer side at most maxSide and the shorter at least minSide. */
    public static ImageSize getThumbnailDisplaySize(int width, int height, int maxSide, int minSide) {
        if (width <= 0 || height <= 0) {
            return new ImageSize(minSide, minSide);
        }
        float scale = Math.min(1f, (float) maxSide / Math.max(width, height));
        if (Math.min(width, height) * scale < minSide) {
            scale = (float) minSide / Math.min(width, height);
        }
        return new ImageSize(Math.min(maxSide, Math.round(width * scale)), Math.min(maxSide, Math.round(height * scale)));
    }
}
