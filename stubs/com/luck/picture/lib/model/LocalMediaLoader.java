// Stand-in for PictureSelector (com.luck.picture.lib): LocalMediaLoader. It reads the platform media store
// off the main thread (newest first, one folder per directory) and hands the folders to
// LocalMediaLoadListener.loadComplete on the main thread; without access to the store the list is empty.
package com.luck.picture.lib.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocalMediaLoader {
    private final Context context;
    private final boolean video;
    private final long maxMs;
    private final long minMs;

    /**
     * The gif flag is ignored, and any type but ofImage, ofAll included, lists only videos, where
     * the library lists images and videos together for ofAll.
     */
    public LocalMediaLoader(Context context, int type, boolean gif, long videoMaxS, long videoMinS) {
        this.context = context.getApplicationContext();
        video = type != PictureMimeType.ofImage();
        maxMs = videoMaxS * 1000;
        minMs = videoMinS * 1000;
    }

    public void loadAllMedia(final LocalMediaLoadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<LocalMediaFolder> folders = load();
            main.post(() -> listener.loadComplete(folders));
        }).start();
    }

    private List<LocalMediaFolder> load() {
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, video ? MediaStore.Video.VideoColumns.DURATION : MediaStore.MediaColumns.SIZE};
        Map<String, LocalMediaFolder> folders = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                long duration = video ? cursor.getLong(3) : 0;
                if (path == null || maxMs > 0 && duration > maxMs || minMs > 0 && duration < minMs) {
                    continue;
                }
                // Files are grouped by parent directory only; no folder holding every file is put
                // first, as the library's loader does.
                File dir = new File(path).getParentFile();
                String key = dir == null ? "" : dir.getPath();
                LocalMediaFolder folder = folders.get(key);
                if (folder == null) {
                    folder = new LocalMediaFolder(dir == null ? "" : dir.getName());
                    folders.put(key, folder);
                }
                folder.getImages().add(new LocalMedia(path, duration, cursor.getInt(1), cursor.getInt(2)));
            }
        } catch (RuntimeException e) {
            // no access to the media store: no folders
        }
        return new ArrayList<>(folders.values());
    }

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }
}
