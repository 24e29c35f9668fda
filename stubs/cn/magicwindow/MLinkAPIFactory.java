// Stand-in for the MagicWindow deep-link SDK (cn.magicwindow): keeps registered link callbacks;
// no link service is reached: router hands an app download link (…/m/download?kind=deeplink&data=…)
// to the "invite" callback, and checkYYB delivers no link.
package cn.magicwindow;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import cn.magicwindow.mlink.MLinkCallback;

public class MLinkAPIFactory {
    private static final Map<String, MLinkCallback> CALLBACKS = new HashMap<>();
    private final Context context;

    private MLinkAPIFactory(Context context) {
        this.context = context;
    }

    public static MLinkAPIFactory createAPI(Context context) {
        return new MLinkAPIFactory(context);
    }

    public void register(String key, MLinkCallback callback) {
        CALLBACKS.put(key, callback);
    }

    public void registerWithAnnotation(Context context) {
    }

    public void router(Uri uri) {
        MLinkCallback callback = String.valueOf(uri.getPath()).endsWith("/m/download")
                && "deeplink".equals(uri.getQueryParameter("kind")) ? CALLBACKS.get("invite") : null;
        if (callback != null) {
            Map<String, String> params = new HashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
            callback.execute(params, uri, context);
        }
    }

    public void checkYYB() {
    }
}
