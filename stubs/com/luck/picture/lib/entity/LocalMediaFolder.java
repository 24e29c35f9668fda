// Stand-in for PictureSelector (com.luck.picture.lib): a folder of media files.
package com.luck.picture.lib.entity;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder {
    private final String name;
    private final List<LocalMedia> images = new ArrayList<>();

    public LocalMediaFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    /**
     * The first path is read from the first listed file here, where the library keeps a separately
     * set field; an empty folder gives null.
     */
    public String getFirstImagePath() {
        return images.isEmpty() ? null : images.get(0).getPath();
    }
}
