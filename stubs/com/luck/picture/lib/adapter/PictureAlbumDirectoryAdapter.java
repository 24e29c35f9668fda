// Stand-in for PictureSelector (com.luck.picture.lib): holds the folder-click callback (obfuscated a_2).
package com.luck.picture.lib.adapter;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureAlbumDirectoryAdapter {
    public interface a_2 {
        void c(String folderName, List<LocalMedia> images);
    }
}
