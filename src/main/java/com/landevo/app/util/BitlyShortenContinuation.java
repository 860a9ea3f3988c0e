/*
 * Posts a JSON body with the long URL, title and tags to the configured base URL followed by
 * "shorten", using OkHttp's asynchronous enqueue. The short link is taken from the response's
 * "link" field. Each outcome ends in deliver, which posts callback to the main thread: a build
 * error, a network failure, a non-success response, a missing body, a parse error or an absent
 * "link" all deliver null. The instance is created through create and run through invoke, and
 * invokeSuspend returns before the network answers.
 */
package com.landevo.app.util;

import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Asks the Bitly service (base URL from the landevo.bitly.url setting) for a short link to longUrl,
 * titled title and tagged with tags, and hands the link, or null on any failure, to callback on the
 * main thread. The request is sent without an access token (this build holds none), so the
 * service's refusal reaches callback as null and the caller shares the full URL.
 */
public final class BitlyShortenContinuation extends nd.i implements wd.e_2 {
    /**
     * The media type of the request body; the JSON text is encoded as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final String longUrl;
    public final String title;
    public final String[] tags;
    public final Function1 callback;

    public BitlyShortenContinuation(String longUrl, String title, String[] tags, Function1 callback, ld.c_2 continuation) {
        super(2, continuation);
        this.longUrl = longUrl;
        this.title = title;
        this.tags = tags;
        this.callback = callback;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        // Each run gets a new instance carrying the same inputs, bound to the given continuation.
        return new BitlyShortenContinuation(this.longUrl, this.title, this.tags, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance through create, then runs invokeSuspend on it, and returns
        // whatever invokeSuspend returns.
        return ((BitlyShortenContinuation) create(obj, (ld.c_2) obj2)).invokeSuspend(app.runtime2.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        W7.e_2.P(obj);
        try {
            JSONObject body = new JSONObject();
            body.put("long_url", this.longUrl);
            body.put("title", this.title);
            // Tags keep their order: {"a","b"} becomes ["a","b"], and an empty array sends [].
            JSONArray tagArray = new JSONArray();
            for (String tag : this.tags) {
                tagArray.put(tag);
            }
            body.put("tags", tagArray);
            // "shorten" is appended directly, so a base set through the property must end with a
            // slash, as the default does.
            Request request = new Request.Builder()
                    .url(System.getProperty("landevo.bitly.url", "https://api-ssl.bitly.com/v4/") + "shorten")
                    .post(RequestBody.create(body.toString(), JSON))
                    .build();
            Timber.a.a("📤 Bitly shorten request for " + this.longUrl);
            // The call runs on OkHttp's threads, so the link reaches callback only through this
            // Callback, after invokeSuspend has returned.
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Timber.a.f(e, "❌ Network failure while shortening URL");
                    deliver(null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String link = null;
                    // try-with-resources closes the body on every path, including a parse failure.
                    try (ResponseBody responseBody = response.body()) {
                        Timber.a.a("📡 Bitly shorten API response: " + response.code() + " " + response.message());
                        // A non-2xx code or a null body leaves link null.
                        if (response.isSuccessful() && responseBody != null) {
                            JSONObject json = new JSONObject(responseBody.string());
                            // A body without "link" counts as failure.
                            link = json.has("link") ? json.getString("link") : null;
                        }
                    } catch (Exception e) {
                        Timber.a.f(e, "❌ Error parsing Bitly API response");
                    }
                    deliver(link);
                }
            });
        } catch (Exception e) {
            // Any error before the call is enqueued, such as a bad URL or a JSON error, sends no
            // request and delivers null.
            Timber.a.f(e, "❌ Could not build the Bitly shorten request");
            deliver(null);
        }
        return app.runtime2.A_2.a;
    }

    private void deliver(String link) {
        Function1 callback = this.callback;
        // The callback is posted to the main looper, so it runs on the main thread even though
        // OkHttp calls back on its own thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(link));
    }
}
