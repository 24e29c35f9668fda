// Stand-in for the MagicWindow deep-link SDK (cn.magicwindow): keeps registered link callbacks;
// no link service is reached, so router and checkYYB deliver no link.
package cn.magicwindow;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import cn.magicwindow.mlink.MLinkCallback;

public class MLinkAPIFactory {
    private static final MLinkAPIFactory API = new MLinkAPIFactory();
    private final Map<String, MLinkCallback> callbacks = new HashMap<>();

    public static MLinkAPIFactory createAPI(Context context) {
        return API;
    }

    public void register(String key, MLinkCallback callback) {
        callbacks.put(key, callback);
    }

    public void registerWithAnnotation(Context context) {
    }

    public void router(Uri uri) {
    }

    public void checkYYB() {
    }
}
