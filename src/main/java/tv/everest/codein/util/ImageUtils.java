package tv.everest.codein.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ImageUtils {

    /**
     * The custom variables sent with an image upload ("x:" keys); a name, when given, goes as
     * x:name.
     */
    public static Map<String, String> getUploadParams(String name) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            params.put("x:name", name);
        }
        return params;
    }

    public static Map<String, String> buildUploadParams(String name) {
        return getUploadParams(name);
    }
}
