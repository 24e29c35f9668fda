/*
 * Makes sure the nimemoji table exists, then unpacks two bundled zip assets into the app's files
 * directory, each on its own thread. UnZipService runs it on a background thread. run() checks the
 * table first and then starts up to two extraction threads without waiting for them. The existence
 * of a target directory is the only sign that its extraction finished, which is why a failed
 * extraction deletes that directory.
 */
package tv.everest.codein.service;

import java.io.File;
import java.io.IOException;

import tv.everest.codein.db.ContactDao;
import tv.everest.codein.db.NimEmojiDao;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.ZipUtils;

/**
 * Holds the service only to reach its application context and its files directory.
 */
class UnZipRunnable implements Runnable {
    final UnZipService service;

    UnZipRunnable(UnZipService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // The check goes through NimEmojiDao, but the table is created through ContactDao's
        // helper, and only when the check reports it missing.
        if (!NimEmojiDao.getInstance(service.getApplicationContext()).tableExists("nimemoji")) {
            ContactDao.getInstance(service.getApplicationContext()).getHelper()
                    .getWritableDatabase().execSQL("create table nimemoji (_id integer primary key autoincrement," +
                    "msgid text, data text)");
        }
        // Paths are built by string concatenation on getFilesDir(), giving for example
        // <filesDir>/codein/thinks/.
        File thinks = new File(service.getFilesDir() + "/codein/thinks/");
        File exercises = new File(service.getFilesDir() + "/codein/exercises/");
        // Any existing directory is skipped, even one left incomplete by an interrupted
        // extraction.
        if (!thinks.exists()) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ZipUtils.unzipAsset(AppUtils.getContext(), "thinks.zip", service.getFilesDir()
                                + "/codein/thinks/", true);
                    } catch (IOException e) {
                        // On failure the partly extracted directory is removed, so exists() is
                        // false on later runs and extraction is retried.
                        e.printStackTrace();
                        deleteRecursive(new File(service.getFilesDir() + "/codein/thinks/"));
                    }
                }
            });
            // The thread is started and not joined, so both extractions may run at the same time.
            thread.start();
        }
        if (!exercises.exists()) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ZipUtils.unzipAsset(AppUtils.getContext(), "exercises.zip", service.getFilesDir()
                                + "/codein/exercises/", true);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Removing the directory lets a later start retry this archive.
                        deleteRecursive(new File(service.getFilesDir() + "/codein/exercises/"));
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * Works depth-first because File.delete fails on a directory that still has entries. listFiles
     * returns null for a plain file or a missing path, so in that case only the file itself is
     * deleted.
     */
    private static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }
}
