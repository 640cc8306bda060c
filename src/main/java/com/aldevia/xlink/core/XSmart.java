/*
 * A request is built with chained xMethod and xParam calls. xPost then turns it into JSON with
 * Gson, stamps an id that keeps rising across the process, and queues it on one shared worker
 * thread. The worker finds the host, posts the body over HttpURLConnection and reduces the reply
 * to one outcome: a parsed result, an FwError from the JSON-RPC error member, or the caught
 * exception. deliver routes that outcome on the main looper to exactly one of success, fwError or
 * appError, and finish follows. The gateway fallback uses the stored context, which stays null
 * until init runs.
 */
package com.aldevia.xlink.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.aldevia.xlink.impl.FwError;
import com.aldevia.xlink.impl.XNormalCallback;
import com.aldevia.xlink.utils.SmartUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One JSON-RPC request to the router: {"jsonrpc":"2.0","method":M,"params":P,"id":"N"} posted to
 * http://host/xlink/api. The host is the system property "xlink.router" ("host:port") if set, else
 * the Wi-Fi gateway. Requests run one after another on a background thread; the callback is
 * called on the main thread.
 */
public class XSmart<T> {

    private static final String TAG = "XSmart";
    /**
     * Applies to both connecting and reading, so an unreachable router fails after up to 15 s per
     * phase, and appError receives the timeout exception.
     */
    private static final int TIMEOUT_MS = 15000;
    private static final Gson GSON = new Gson();
    /**
     * Shared by all instances, so ids are unique within the process: the first request sends "1"
     * and the next "2".
     */
    private static final AtomicInteger ID = new AtomicInteger();
    /**
     * A single daemon thread. Requests run strictly in the order they were submitted, a slow one
     * delays all later ones, and the thread does not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "xlink-request");
        t.setDaemon(true);
        return t;
    });

    private static Context context;

    /**
     * Session token from login, sent in the "token" header of every request but the login one.
     */
    public static String token;

    /**
     * Logs the address and header of each request.
     */
    public static boolean PRINT_HEAD;

    /**
     * Logs each request and response body.
     */
    public static boolean PRINT_TAG;

    /**
     * Per-instance builder state. xPost reads both at call time, so changing them afterwards does
     * not affect a request already posted.
     */
    private String method;
    private Object param;

    public static void init(Context ctx) {
        // getApplicationContext gives a context that lives as long as the process, so keeping it
        // in a static field does not hold on to an Activity.
        context = ctx.getApplicationContext();
    }

    public XSmart<T> xMethod(String method) {
        this.method = method;
        // Returns this so calls can chain, e.g. new XSmart<>().xMethod(m).xParam(p).xPost(cb).
        return this;
    }

    public XSmart<T> xParam(Object param) {
        this.param = param;
        return this;
    }

    public <R> void xPost(XNormalCallback<R> cb) {
        // Sends the request with the token header.
        xPost(cb, true);
    }

    /**
     * @param withToken false for the login request, which is sent without the token header
     */
    public <R> void xPost(XNormalCallback<R> cb, boolean withToken) {
        JsonObject body = new JsonObject();
        body.addProperty("jsonrpc", "2.0");
        body.addProperty("method", method);
        // A null param becomes {} rather than JSON null, so a method with no arguments still sends
        // an object.
        body.add("params", param == null ? new JsonObject() : GSON.toJsonTree(param));
        body.addProperty("id", String.valueOf(ID.incrementAndGet()));
        // Read now, on the calling thread, so a later change to token affects only requests posted
        // after it.
        String sendToken = withToken ? token : null;
        // The body, token and result type are fixed before the task is queued; only the network
        // work and the parsing run on the worker.
        EXECUTOR.execute(() -> deliver(cb, request(body.toString(), sendToken, resultType(cb))));
    }

    /**
     * Type argument of the callback's anonymous class; null when raw or Object (result ignored).
     */
    private static Type resultType(XNormalCallback<?> cb) {
        // When cb's class directly extends a parameterized type, e.g. an anonymous subclass of
        // XNormalCallback<LoginBean>, its first type argument, here LoginBean, becomes the parse
        // target.
        Type sup = cb.getClass().getGenericSuperclass();
        if (sup instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
            // Object means no result is wanted, so parsing is skipped and success receives null.
            return arg == Object.class ? null : arg;
        }
        // Any other shape, such as a superclass with no type argument, also gives null, and the
        // result is not parsed.
        return null;
    }

    /**
     * Runs on the background thread. Returns the parsed result, a FwError or a Throwable.
     */
    private Object request(String json, String sendToken, Type type) {
        try {
            // Looked up on every request, so setting the property redirects later requests without
            // a restart.
            String host = System.getProperty("xlink.router");
            // An empty value counts as unset and falls back to the Wi-Fi gateway.
            if (host == null || host.isEmpty()) {
                host = SmartUtils.getWIFIGateWay(context);
            }
            // A "host:port" value keeps its port in the URL.
            URL url = new URL("http://" + host + "/xlink/api");
            if (PRINT_HEAD) {
                // With no token, only the URL is logged.
                Log.d(TAG, "POST " + url + (sendToken != null ? " token: " + sendToken : ""));
            }
            if (PRINT_TAG) {
                Log.d(TAG, "request: " + json);
            }
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
                conn.setConnectTimeout(TIMEOUT_MS);
                conn.setReadTimeout(TIMEOUT_MS);
                conn.setRequestMethod("POST");
                // Without this, HttpURLConnection refuses getOutputStream, and no body could be
                // sent.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                if (sendToken != null) {
                    conn.setRequestProperty("token", sendToken);
                }
                // Try-with-resources closes the stream, so the body is complete before
                // getResponseCode waits for the reply.
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(json.getBytes(StandardCharsets.UTF_8));
                }
                int status = conn.getResponseCode();
                // Any final status other than 200, e.g. 401 or 500, becomes an IOException and so
                // reaches appError rather than fwError.
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + status + " for " + method);
                }
                String reply;
                try (InputStream is = conn.getInputStream()) {
                    reply = readAll(is);
                }
                if (PRINT_TAG) {
                    Log.d(TAG, "response: " + reply);
                }
                // Throws if the reply is not a JSON object; the exception is caught below and
                // delivered to appError.
                JsonObject obj = JsonParser.parseString(reply).getAsJsonObject();
                JsonElement error = obj.get("error");
                // A present, non-null error member takes priority over result. For example,
                // {"error":{"code":401,"message":"x"}} yields an FwError with code "401", and
                // result is never parsed.
                if (error != null && !error.isJsonNull()) {
                    JsonObject e = error.getAsJsonObject();
                    return new FwError(text(e.get("code")), text(e.get("message")));
                }
                // With no type, result is ignored. A missing result key makes Gson return null, so
                // success can receive null in either case.
                return type == null ? null : GSON.fromJson(obj.get("result"), type);
            } finally {
                // Runs on every path, including the early FwError return and any exception, and
                // releases the connection.
                conn.disconnect();
            }
        } catch (Exception e) {
            return e;
        }
    }

    private static String text(JsonElement e) {
        // getAsString turns a number into its text, so a numeric code 5 becomes "5". An array or
        // object would throw, and that exception ends in appError.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String readAll(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 only at end of stream. Each pass copies just the n bytes it read, so a
        // short last chunk, e.g. 100 of 4096, adds no stale bytes.
        for (int n; (n = is.read(buf)) != -1; ) {
            bos.write(buf, 0, n);
        }
        // The whole body is decoded as UTF-8 at once, so a multi-byte character split across two
        // reads still comes out correctly.
        return bos.toString(StandardCharsets.UTF_8.name());
    }

    @SuppressWarnings("unchecked")
    private static <R> void deliver(XNormalCallback<R> cb, Object outcome) {
        // Posts to the main looper. With one worker, callbacks run in the same order the requests
        // were queued.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The outcome's type picks the branch: FwError first, then any Throwable. Anything
            // else, including a null result, counts as success.
            if (outcome instanceof FwError) {
                cb.fwError((FwError) outcome);
            } else if (outcome instanceof Throwable) {
                cb.appError((Throwable) outcome);
            } else {
                // Unchecked cast. The value was parsed with the type read from cb, so it matches
                // R, or it is null when resultType gave null.
                cb.success((R) outcome);
            }
            // Runs after whichever branch ran, once per request. If that branch throws, finish is
            // not reached.
            cb.finish();
        });
    }
}
