package tv.everest.codein.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update package into the app's downloads folder. Callbacks come on OkHttp's
 * thread; a cancelled download reports nothing.
 */
public class ApkDownloader {
    private static final ApkDownloader INSTANCE = new ApkDownloader();
    private final OkHttpClient client = new OkHttpClient();
    private Call call;

    public interface DownloadCallback {
        void onDownloaded(File file);

        void onProgress(int progress);

        void onFailed(String reason);
    }

    public static ApkDownloader getInstance() {
        return INSTANCE;
    }

    public synchronized void download(String url, final DownloadCallback callback) {
        cancel();
        final File file = FileUtils.createFile(AppUtils.getContext(), 3, "codein_update", "apk");
        call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) {
                    callback.onFailed(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callback.onFailed("HTTP " + response.code());
                        return;
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != last) {
                                last = progress;
                                callback.onProgress(progress);
                            }
                        }
                    }
                    callback.onProgress(100);
                    callback.onDownloaded(file);
                } catch (IOException e) {
                    file.delete();
                    if (!c.isCanceled()) {
                        callback.onFailed(e.getMessage());
                    }
                }
            }
        });
    }

    public synchronized void cancel() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }
}
