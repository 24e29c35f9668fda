// Stand-in for the app's REST server: a loopback HTTP server that answers the ApiService paths with HttpResult JSON.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    /** One path: returns the HttpResult data, a {@link Raw} answer, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-zero HttpResult code with its message. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer sent as it is instead of an HttpResult (uploads, files). */
    public static class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw json(int status, JsonObject o) {
            return new Raw(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final Store store = new Store();
    public final Broker broker;
    public final Board board = new Board(this);
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        UserRoutes.register(this);
        TagRoutes.register(this);
        MediaRoutes.register(this);
        FriendRequestRoutes.register(this);
        FriendRoutes.register(this);
        PageRoutes.register(this);
        SettingsRoutes.register(this);
        ProfileRoutes.register(this);
        DynamicRoutes.register(this);
        CircleRoutes.register(this);
        PaymentRoutes.register(this);
        ImRoutes.register(this);
        PartyRoutes.register(this);
        BrushRoutes.register(this);
        ChanaRoutes.register(this);
        broker = new Broker(store);
        StatusRoutes.register(this);
    }

    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        broker.stop();
    }

    /** Adds a path, e.g. on("GET api/tag/bind", h); "GET q/*" takes every path under q/. */
    public void on(String route, Handler handler) {
        routes.put(route, handler);
    }

    /** The handler of a path, for a later part that extends it. */
    Handler handler(String route) {
        return routes.get(route);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().substring(1);
        Object out;
        try {
            Handler h = routes.get(method + " " + path);
            if (h == null && path.indexOf('/') > 0) {
                h = routes.get(method + " " + path.substring(0, path.indexOf('/')) + "/*");
            }
            if (h == null) {
                throw new ApiError(404, "No such path: " + method + " " + path);
            }
            Req req = new Req(this, ex, path, readAll(ex.getRequestBody()));
            synchronized (store) {
                out = h.handle(req);
            }
            if (!(out instanceof Raw)) {
                out = result(0, "", out);
            }
        } catch (ApiError e) {
            out = result(e.code, e.getMessage(), null);
        } catch (Exception e) {
            out = result(500, String.valueOf(e), null);
        }
        Raw raw = out instanceof Raw ? (Raw) out : Raw.json(200, (JsonObject) out);
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        ex.getResponseBody().write(raw.body);
        ex.close();
    }

    private static JsonObject result(int code, String err, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("err", err);
        o.add("data", data == null ? null : GSON.toJsonTree(data));
        return o;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
