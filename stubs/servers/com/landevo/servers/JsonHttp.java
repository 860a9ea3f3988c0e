// Shared by the local stand-in servers: a JDK HttpServer on a free loopback port that reads and writes JSON.
package com.landevo.servers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public abstract class JsonHttp implements AutoCloseable {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A reply: HTTP status and a JSON body (or an image's PNG bytes). */
    public record Reply(int status, Object body) {}

    /** Thrown by a handler to answer with an error code and message as the app's APIs do. */
    public static class Failure extends RuntimeException {
        public final int status;
        public final String code;
        public Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final HttpServer server;

    protected JsonHttp() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, getClass().getSimpleName());
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Answers one request; path has no leading slash and no query. */
    protected abstract Reply handle(String method, String path, String authorization, JsonElement body);

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body;
            try {
                body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            } catch (RuntimeException notJson) { // an upload: the handler gets no JSON body
                body = JsonNull.INSTANCE;
            }
            // A form (a grill's own server takes them) comes as an object of its fields.
            if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                JsonObject form = new JsonObject();
                for (String field : text.split("&")) {
                    String[] kv = field.split("=", 2);
                    if (kv.length == 2) form.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
                body = form;
            }
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String authorization = ex.getRequestHeaders().getFirst("Authorization");
            if (authorization == null) authorization = ex.getRequestHeaders().getFirst("AWS-Pairing-Token"); // a grill's pairing token
            reply = handle(ex.getRequestMethod(), path, authorization, body);
        } catch (Failure f) {
            JsonObject err = new JsonObject();
            err.addProperty("code", f.code);
            err.addProperty("message", f.getMessage());
            reply = new Reply(f.status, err);
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("code", "InternalServerException");
            err.addProperty("message", String.valueOf(e));
            reply = new Reply(500, err);
        }
        byte[] out = reply.body() instanceof byte[] png ? png : GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.body() instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A string member of a JSON object, or null. */
    public static String str(JsonElement body, String... names) {
        if (body == null || !body.isJsonObject()) return null;
        for (String n : names) {
            JsonElement e = body.getAsJsonObject().get(n);
            if (e != null && !e.isJsonNull()) return e.getAsString();
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
