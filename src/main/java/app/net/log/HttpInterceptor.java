/*
 * Rewrites each request's URL through ServerSetting, sends it on, and logs the final URL, the
 * request body and the start of the response text to HttpLogger.
 */
package app.net.log;

import java.io.IOException;

import app.net.ServerSetting;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the request (to the server ServerSetting names) and logs it with its answer.
 */
public class HttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = request.newBuilder().url(ServerSetting.rewrite(request.url())).build();
        Response response = chain.proceed(request);
        // peekBody copies at most 1 MiB without consuming the body, so the caller can still read
        // the full response.
        String text = response.peekBody(1024 * 1024).string();
        HttpLogger.instance.logRequest(request.url().toString(), request.body(), text);
        return response;
    }
}
