/*
 * onStart runs on the calling thread before the URL is built. The other callbacks run on OkHttp's
 * thread, with onFinish last after both success and failure.
 */
package app.update.http;

import java.io.IOException;

import app.net.ServerSetting;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a GET of buildUrl() on OkHttp's own thread; a body that parses to null is an error.
 */
public class HttpClientImpl implements HttpClient {
    /**
     * One client serves every request made through this instance, so they share its connection
     * pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public void execute(RequestBuilder requestBuilder, ResponseCallback<?> callback) {
        callback.onStart();
        HttpUrl url = ServerSetting.rewrite(HttpUrl.get(requestBuilder.buildUrl()));
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
                callback.onFinish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Answers with an error status are parsed too. Only a null parse counts as a
                // failure, and then the error message carries the HTTP code.
                HttpResponse parsed = callback.parseResponse(response.body().string());
                if (parsed != null) {
                    callback.onSuccess(parsed);
                } else {
                    callback.onError(new IOException("unreadable answer, HTTP " + response.code()));
                }
                callback.onFinish();
            }
        });
    }
}
