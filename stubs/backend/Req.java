// Stand-in for the app's REST server: one request, with the query and the (decrypted) form fields as parameters.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import backend.BackendServer.ApiError;

public class Req {
    /** The key the app's CryptoUtil encrypts with. */
    private static final byte[] KEY = "codein-api-key-1".getBytes(StandardCharsets.UTF_8);
    public final Map<String, String> params = new HashMap<>();
    public final HttpExchange ex;
    public final String path;
    public final byte[] body;
    private final Store store;

    Req(BackendServer server, HttpExchange ex, String path, byte[] body) throws ApiError {
        this.store = server.store;
        this.ex = ex;
        this.path = path;
        this.body = body;
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
            String enc = params.remove("encrypt");
            if (enc != null) {
                // {"data":"{\"field\":\"percent-encoded value\",...}"}
                JsonParser parser = new JsonParser();
                String data = parser.parse(decrypt(enc)).getAsJsonObject().get("data").getAsString();
                JsonObject inner = parser.parse(data).getAsJsonObject();
                for (String name : inner.keySet()) {
                    params.put(name, decode(inner.get(name).getAsString()));
                }
            }
        }
    }

    /** The signed-in user of the tokenVal parameter; code 1001 when it is missing or unknown. */
    public Store.User user() throws ApiError {
        Store.User u = store.byToken.get(opt("tokenVal"));
        if (u == null) {
            throw new ApiError(1001, "Session expired, please log in again");
        }
        if (params.containsKey("base_version_name")) {
            u.appVersion = params.get("base_version_name");
        }
        return u;
    }

    public String opt(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public String str(String name) throws ApiError {
        String v = opt(name).trim();
        if (v.isEmpty()) {
            throw new ApiError(400, "Missing " + name);
        }
        return v;
    }

    public int num(String name) throws ApiError {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Bad number: " + name);
        }
    }

    public double dbl(String name) throws ApiError {
        try {
            return Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Bad number: " + name);
        }
    }

    private static String decrypt(String text) throws ApiError {
        try {
            byte[] all = Base64.getDecoder().decode(text);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(400, "Bad encrypt field");
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
