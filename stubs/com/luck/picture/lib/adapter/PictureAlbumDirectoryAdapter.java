// Stand-in for PictureSelector (com.luck.picture.lib): holds the folder-click callback.
package com.luck.picture.lib.adapter;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureAlbumDirectoryAdapter {
    public interface OnItemClickListener {
        void onItemClick(String folderName, List<LocalMedia> images);
    }
}
