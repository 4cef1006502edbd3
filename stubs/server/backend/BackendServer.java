package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, not the real service: a small HTTP server on loopback that keeps
 * its state in memory, loaded from data.json, and answers the endpoints that the app's built code
 * calls, each computed from that state and the request's form params, as
 * {"code":1,"msg":"","data":...} or, when refused, the code and the reason.
 */
public class BackendServer {

    /**
     * One endpoint: the data of its answer, or a Refusal.
     */
    public interface Route {
        JsonElement handle(Request request) throws Refusal;
    }

    public static class Refusal extends Exception {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class Request {
        public final Map<String, String> params;
        public final JsonObject state;

        Request(Map<String, String> params, JsonObject state) {
            this.params = params;
            this.state = state;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private JsonObject state;

    public BackendServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        HomeRoutes.register(this);
        UserRoutes.register(this);
        NewbieRoutes.register(this);
        CardRoutes.register(this);
        RedPacketRoutes.register(this);
        WeekRoutes.register(this);
        VerifyRoutes.register(this);
    }

    /**
     * Answers the path (such as "api/user/index_config") with the route.
     */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The server's state; a change shows in the following answers.
     */
    public synchronized JsonObject state() {
        return state;
    }

    /**
     * Loads the state anew from data.json.
     */
    public synchronized void reset() {
        InputStream in = BackendServer.class.getResourceAsStream("data.json");
        state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        params.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        JsonObject body = new JsonObject();
        Route route = routes.get(path);
        if (route == null) {
            send(exchange, 404, "{\"code\":404,\"msg\":\"no such endpoint\",\"data\":null}");
            return;
        }
        synchronized (this) {
            try {
                JsonElement data = route.handle(new Request(params, state));
                body.addProperty("code", 1);
                body.addProperty("msg", "");
                body.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (Refusal refusal) {
                body.addProperty("code", refusal.code);
                body.addProperty("msg", refusal.getMessage());
                body.add("data", JsonNull.INSTANCE);
            }
        }
        send(exchange, 200, new Gson().toJson(body));
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }
}
