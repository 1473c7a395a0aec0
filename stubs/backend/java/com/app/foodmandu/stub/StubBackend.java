/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on loopback
 * that serves the endpoints the app calls, doing the work on an in-memory store seeded from
 * stubs/backend/data.json. Tests and the start run it; `main` runs it alone.
 */
package com.app.foodmandu.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubBackend {

    /** One request as the handlers see it. */
    public static final class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonElement body;
        public String token;
        public byte[] raw;

        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (body != null && body.isJsonObject() && body.getAsJsonObject().has(name)) {
                JsonElement value = body.getAsJsonObject().get(name);
                return value.isJsonNull() ? null : value.getAsString();
            }
            return null;
        }
    }

    /** A status code with a JSON body. */
    public static final class Reply {
        public final int code;
        public final Object body;

        public Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.replaceAll("^/+", "").split("/");
            this.handler = handler;
        }
    }

    public static final Gson GSON = new Gson();

    /** The store: one JSON tree, seeded from data.json. */
    public final JsonObject store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public StubBackend() throws IOException {
        this.store = JsonParser.parseString(new String(Files.readAllBytes(dataFile()), StandardCharsets.UTF_8)).getAsJsonObject();
        Endpoints.register(this);
    }

    private static Path dataFile() {
        Path here = Paths.get("stubs/backend/data.json");
        return Files.exists(here) ? here : Paths.get(System.getProperty("stub.data", "data.json"));
    }

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    public static StubBackend start(int port) throws IOException {
        StubBackend backend = new StubBackend();
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            request.token = exchange.getRequestHeaders().getFirst("Authorization");
            parseForm(exchange.getRequestURI().getRawQuery(), request.params);
            byte[] raw = request.raw = readAll(exchange.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && !text.isEmpty()) {
                request.body = JsonParser.parseString(text);
            } else if (type.contains("form-urlencoded")) {
                parseForm(text, request.params);
            }
            reply = dispatch(request);
        } catch (Exception e) {
            reply = error(500, String.valueOf(e.getMessage()));
        }
        byte[] out = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(Request request) throws Exception {
        String[] parts = request.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(request.method) || route.segments.length != parts.length) continue;
            Map<String, String> pathParams = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String segment = route.segments[i];
                if (segment.startsWith("{")) {
                    pathParams.put(segment.substring(1, segment.length() - 1), URLDecoder.decode(parts[i], "UTF-8"));
                } else {
                    match = segment.equalsIgnoreCase(parts[i]);
                }
            }
            if (!match) continue;
            request.params.putAll(pathParams);
            Object result = route.handler.handle(request);
            return result instanceof Reply ? (Reply) result : new Reply(200, result);
        }
        return error(404, "No such endpoint: " + request.method + " " + request.path);
    }

    public static Reply error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new Reply(code, body);
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    public static void main(String[] args) throws IOException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub backend on " + backend.url());
    }
}
