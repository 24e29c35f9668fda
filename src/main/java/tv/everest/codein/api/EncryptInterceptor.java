/*
 * OkHttp interceptor that rewraps form-encoded requests. Form fields are merged with version name
 * and device type, serialized as JSON, and nested as the "data" string of an outer JSON object.
 * That is encrypted with CryptoUtil and sent as a form holding only tokenVal and encrypt. Other
 * bodies, or any exception while encrypting, keep the original body.
 */
package tv.everest.codein.api;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import tv.everest.codein.util.AppInfo;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.CryptoUtil;

/**
 * Replaces form bodies with an encrypted JSON payload plus the user's token.
 */
public class EncryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request oldRequest = chain.request();

        // Base fields go in first, so a form field of the same name overwrites them.
        HashMap<String, String> params = new HashMap<>();
        params.put("base_version_name", AppInfo.getVersion());
        params.put("base_device_type", "0");

        RequestBody requestBody = oldRequest.body();
        RequestBody newRequestBody;
        try {
            if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;
                for (int i = 0, size = formBody.size(); i < size; i++) {
                    String key = formBody.encodedName(i);
                    // Values stay URL-encoded, and a repeated name keeps its last value: a=1&a=2
                    // gives "a":"2".
                    String value = formBody.encodedValue(i);
                    params.put(key, value);
                }

                String jsonData = String.valueOf(new JSONObject(params));
                HashMap<String, String> request = new HashMap<>();
                request.put("data", jsonData);
                // The inner JSON becomes a string value, for example {"data":"{\"a\":\"1\"}"}.
                String json = String.valueOf(new JSONObject(request));
                String encryptBody = CryptoUtil.encrypt(json);
                newRequestBody = new FormBody.Builder()
                        .add("tokenVal", AppUtils.getToken())
                        .add("encrypt", encryptBody)
                        .build();
            } else {
                newRequestBody = requestBody;
            }
        } catch (Exception e) {
            e.printStackTrace();
            newRequestBody = requestBody;
        }

        Request.Builder builder = oldRequest.newBuilder();
        // newBuilder keeps the URL and headers, and the original method is reused, so only the
        // body changes.
        Request newRequest = builder.method(oldRequest.method(), newRequestBody).build();
        return chain.proceed(newRequest);

    }
}
