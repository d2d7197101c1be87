/*
 * Stand-in for the app's servers (the main server NetConstant names, the chat/pay server and the
 * pay-sign server): a small HTTP server on 127.0.0.1 at the ports the code names (8180 and 9085),
 * with in-memory state. Each reply is computed from what was stored. The hosts file in stubs/
 * points the code's host names at this machine.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    public interface Route {
        Object handle(Call call);
    }

    /** A route for a signed-in member. */
    interface SignedInRoute {
        Object handle(Call call, Store.Account me);
    }

    /** Refuses a call that no account's token or uid header names. */
    static Route signedIn(SignedInRoute route) {
        return call -> {
            Store.Account me = call.me();
            return me == null ? fail(401, "登录已失效，请重新登录") : route.handle(call, me);
        };
    }

    static final Gson GSON = new Gson();
    static final Map<String, Route> ROUTES = new HashMap<>();
    static Store store = new Store();
    private static HttpServer[] servers;

    public static synchronized void start() throws IOException {
        if (servers != null) {
            return;
        }
        AuthRoutes.register();
        IdentityRoutes.register();
        HomeRoutes.register();
        MessageRoutes.register();
        ProfileRoutes.register();
        MemberRoutes.register();
        EditorRoutes.register();
        SettingRoutes.register();
        PayRoutes.register();
        servers = new HttpServer[]{serve(8180), serve(9085)};
    }

    /** Forgets everything stored. */
    public static synchronized void reset() {
        store = new Store();
    }

    public static Store store() {
        return store;
    }

    private static HttpServer serve(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", StubServer::exchange);
        server.start();
        return server;
    }

    private static void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Object result;
            synchronized (StubServer.class) {
                if (path.startsWith("/file/") && !ROUTES.containsKey(path)) {
                    result = store.files.get(path.substring("/file/".length()).replace(".png", ""));
                } else {
                    Route route = ROUTES.get(path);
                    result = route == null ? null : route.handle(new Call(exchange, readAll(exchange.getRequestBody())));
                }
            }
            if (result == null) {
                status = 404;
                reply = new byte[0];
            } else if (result instanceof byte[]) {
                type = "image/png";
                reply = (byte[]) result;
            } else {
                reply = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    /** Now, as the server writes times. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Map<String, Object> ok(Object data) {
        return reply(200, "成功", data);
    }

    static Map<String, Object> fail(int code, String message) {
        return reply(code, message, null);
    }

    /** One request: its headers, its JSON body or its multipart parts. */
    public static class Call {
        final HttpExchange exchange;
        final JsonObject body;
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Call(HttpExchange exchange, byte[] raw) {
            this.exchange = exchange;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(raw, type.substring(type.indexOf("boundary=") + 9), files);
                body = new JsonObject();
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String text(String key) {
            return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
        }

        int number(String key, int otherwise) {
            String text = text(key);
            return text == null || text.isEmpty() ? otherwise : (int) Double.parseDouble(text);
        }

        /** The signed-in account: by the token header, else by the uid header. */
        Store.Account me() {
            Store.Account byToken = store.byToken(header("token"));
            return byToken != null ? byToken : store.accounts.get(header("uid"));
        }
    }

    /** Splits a multipart/form-data body into its file parts. */
    static class Multipart {
        static void parse(byte[] raw, String boundary, Map<String, byte[]> files) {
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            int index = 0;
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || !part.contains("filename=")) {
                    continue;
                }
                String content = part.substring(split + 4, part.length() - 2);
                files.put("part" + index++, content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
    }
}
