// Stand-in for the app's REST server: Qiniu-style upload tokens, the form upload itself, stored files, and QR short keys.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import backend.BackendServer.ApiError;
import backend.BackendServer.Raw;

final class MediaRoutes {
    /** Host of the app's QR links; the scanner resolves only links on it. */
    private static final String QR_LINK = "https://prod.qrhost.example/s";

    private MediaRoutes() {
    }

    static void register(final BackendServer s) {
        final Store st = s.store;
        final byte[] secret = st.uploadSecret;
        s.on("GET api/qiniu/token", r -> {
            r.user();
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", "codein-" + r.opt("kind"));
            JsonObject o = new JsonObject();
            o.addProperty("token", token(st, policy));
            o.addProperty("url", s.baseUrl() + "q");
            return o;
        });
        // The SDK posts its form upload to the root of the up host; base + "q" takes it too.
        BackendServer.Handler upload = r -> {
            Map<String, byte[]> form = multipart(r);
            JsonObject policy = validPolicy(secret, text(form, "token"));
            if (policy == null) {
                return error(401, "invalid or expired token");
            }
            byte[] data = form.get("file");
            if (data == null) {
                return error(400, "file is missing");
            }
            String hash = etag(data);
            String key = form.containsKey("key") ? text(form, "key") : policy.has("saveKey") ? policy.get("saveKey").getAsString() : hash;
            st.files.put(hash, data);
            st.files.put(key, data);
            r.ex.getResponseHeaders().set("X-Reqid", st.secret(8));
            // The policy's returnBody answers instead, with $(key), $(etag) and the form's $(x:...) values filled in.
            if (policy.has("returnBody")) {
                // Only $(key), $(etag) and the names of fields posted in the form are replaced
                // here. Qiniu's other magic variables, such as $(fsize), $(fname) or $(mimeType),
                // stay in the body as literal text in this stub, whereas Qiniu fills them in.
                String body = policy.get("returnBody").getAsString().replace("$(key)", key).replace("$(etag)", hash);
                for (Map.Entry<String, byte[]> f : form.entrySet()) {
                    body = body.replace("$(" + f.getKey() + ")", f.getKey().startsWith("x:") ? new String(f.getValue(), StandardCharsets.UTF_8) : "");
                }
                return new Raw(200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("hash", hash);
            return Raw.json(200, o);
        };
        s.on("POST ", upload);
        s.on("POST q", upload);
        s.on("GET q/*", r -> {
            byte[] data = st.files.get(r.path.substring(2));
            if (data == null) {
                return error(404, "no such file");
            }
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data));
            return new Raw(200, type == null ? "application/octet-stream" : type, data);
        });
        s.on("PUT s", r -> {
            r.user();
            String kind = r.str("kind");
            String data = r.str("data");
            String key = st.qrByData.get(kind + "\n" + data);
            if (key == null || "1".equals(r.opt("reset"))) {
                st.qr.remove(key);
                do {
                    key = st.secret(4);
                } while (st.qr.containsKey(key));
                st.qr.put(key, new String[]{kind, data});
                st.qrByData.put(kind + "\n" + data, key);
            }
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("url", QR_LINK + "?k=" + key);
            return o;
        });
        // An unknown (or reset) key answers status "404", which the scanner shows as an expired link.
        s.on("GET s", r -> {
            String[] entry = st.qr.get(r.str("k"));
            JsonObject o = new JsonObject();
            o.addProperty("status", entry == null ? "404" : "200");
            o.addProperty("data", entry == null ? "" : entry[1]);
            return o;
        });
    }

    private static Raw error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return Raw.json(status, o);
    }

    /** An upload token as the Qiniu SDK parses it: "<access key>:<sign>:<url-safe Base64 of the policy>", valid an hour. */
    static String token(Store st, JsonObject policy) throws Exception {
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = b64(BackendServer.GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
        return "codein:" + sign(st.uploadSecret, encoded) + ":" + encoded;
    }

    /** The policy of a token that this server signed and that has not expired, or null. */
    private static JsonObject validPolicy(byte[] secret, String token) throws Exception {
        String[] p = token.split(":");
        // The part before the first colon is never checked here, and neither is the policy's
        // scope. A token passes on its signature and deadline alone. Qiniu rejects an access key
        // it does not know.
        if (p.length != 3 || !sign(secret, p[2]).equals(p[1])) {
            return null;
        }
        try {
            String text = new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8);
            JsonObject policy = new JsonParser().parse(text).getAsJsonObject();
            return policy.get("deadline").getAsLong() >= System.currentTimeMillis() / 1000 ? policy : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static String sign(byte[] secret, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret, "HmacSHA1"));
        return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    /** Qiniu's etag as it is for files up to 4 MB: url-safe Base64 of 0x16 and the SHA-1. */
    private static String etag(byte[] data) throws Exception {
        // In this stub every file gets this single-block form, whatever its size. Qiniu hashes
        // files over 4 MB block by block and marks that etag with a different prefix byte.
        byte[] out = new byte[21];
        out[0] = 0x16;
        System.arraycopy(MessageDigest.getInstance("SHA-1").digest(data), 0, out, 1, 20);
        return b64(out);
    }

    private static String text(Map<String, byte[]> form, String name) throws ApiError {
        byte[] v = form.get(name);
        if (v == null) {
            throw new ApiError(400, "Missing " + name);
        }
        return new String(v, StandardCharsets.UTF_8);
    }

    /** Fields of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(Req r) throws ApiError {
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiError(400, "Expected multipart/form-data");
        }
        String boundary = type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] b = r.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> out = new HashMap<>();
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = head < 0 ? -1 : indexOf(b, next, head);
            if (end < 0) {
                break;
            }
            String headers = new String(b, start, head - start, StandardCharsets.UTF_8);
            int n = headers.indexOf(" name=\"");
            if (n >= 0) {
                out.put(headers.substring(n + 7, headers.indexOf('"', n + 7)), Arrays.copyOfRange(b, head + 4, end));
            }
            pos = end + 2;
        }
        return out;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
