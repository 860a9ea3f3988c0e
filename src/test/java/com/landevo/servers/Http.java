/*
 * Sends one JSON HTTP request to a test server and returns the reply body parsed as a JSON object,
 * keeping the status code in a static field.
 */
package com.landevo.servers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Test helper: one JSON request to a local server, as the app's Retrofit and Apollo clients send it. */
final class Http {
    /**
     * Status of the last call; each call overwrites it, so read it before the next one.
     */
    static int status;

    /**
     * A null body sends an empty string, and Authorization is added only when given. A reply body
     * that is not a JSON object makes parsing throw after status is set.
     */
    static JsonObject call(String method, String url, String authorization, Object body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString(body == null ? "" : JsonHttp.GSON.toJson(body)));
        if (authorization != null) b.header("Authorization", authorization);
        HttpResponse<String> r = HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
        status = r.statusCode();
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }
}
