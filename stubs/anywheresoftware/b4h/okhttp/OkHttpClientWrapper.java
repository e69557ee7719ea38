// Working replacement of the B4A OkHttp library wrapper: hands on to the served com.squareup.okhttp3:okhttp.
// Execute runs the call asynchronously and raises "<event>_ResponseSuccess" (response, taskId) or
// "<event>_ResponseError" (response, reason, statusCode, taskId) on the caller's BA, on the main thread,
// after the response body has been read.
// Requests to a host can be sent elsewhere (e.g. to a local stand-in of a server) with the setting, the
// system property "okhttp.redirect": host=host:port[,host=host:port...], for example
// -Dokhttp.redirect=scores.example=127.0.0.1:8080.
package anywheresoftware.b4h.okhttp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClientWrapper extends AbsObjectWrapper<OkHttpClient> {
    private String eventName;

    private static synchronized String redirectFor(String host) {
        for (String pair : System.getProperty("okhttp.redirect", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(host))
                return pair.substring(eq + 1).trim();
        }
        return null;
    }

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request r = chain.request();
                        String to = redirectFor(r.url().host());
                        if (to == null)
                            return chain.proceed(r);
                        HttpUrl target = HttpUrl.get("http://" + to + "/");
                        HttpUrl url = r.url().newBuilder().scheme(target.scheme()).host(target.host())
                                .port(target.port()).build();
                        return chain.proceed(r.newBuilder().url(url).build());
                    }
                })
                .build());
    }

    public void Execute(final BA ba, OkHttpRequest request, final int taskId) {
        final OkHttpClientWrapper sender = this;
        getObject().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final OkHttpResponse res = new OkHttpResponse();
                res.statusCode = -1;
                raise(ba, sender, eventName + "_responseerror", res, String.valueOf(e), -1, taskId);
            }

            @Override
            public void onResponse(Call call, Response response) {
                OkHttpResponse res = new OkHttpResponse();
                res.statusCode = response.code();
                try {
                    res.body = response.body() == null ? new byte[0] : response.body().bytes();
                } catch (IOException e) {
                    response.close();
                    raise(ba, sender, eventName + "_responseerror", res, String.valueOf(e), res.statusCode, taskId);
                    return;
                }
                response.close();
                if (response.isSuccessful())
                    raise(ba, sender, eventName + "_responsesuccess", res, taskId);
                else
                    raise(ba, sender, eventName + "_responseerror", res, res.getBodyString(), res.statusCode, taskId);
            }
        });
    }

    private static void raise(final BA ba, final Object sender, final String event, final Object... params) {
        BA.handler.post(new Runnable() {
            @Override
            public void run() {
                ba.raiseEvent(sender, event, params);
            }
        });
    }

    /** A request: only POST with a byte body is used by the app. */
    public static class OkHttpRequest {
        private String url;
        private byte[] body;
        private String method = "GET";
        private String contentType = "application/octet-stream";

        public void InitializePost2(String url, byte[] data) {
            this.url = url;
            this.body = data;
            this.method = "POST";
        }

        Request build() {
            Request.Builder b = new Request.Builder().url(url);
            if ("POST".equals(method))
                b.post(RequestBody.create(body, MediaType.parse(contentType)));
            return b.build();
        }
    }

    /** The response of a finished call; its body has already been read. */
    public static class OkHttpResponse {
        int statusCode;
        byte[] body = new byte[0];

        String getBodyString() {
            return new String(body, java.nio.charset.StandardCharsets.UTF_8);
        }

        /** Frees the response; the body was read and the connection closed before the event. */
        public void Release() {
            body = new byte[0];
        }
    }
}
