/*
 * Writes up to three log lines for one HTTP exchange under a shared tag: the URL, the request body
 * decoded to text, and the response text. Each line is written only when its value is non-null,
 * and the single instance keeps no state between calls.
 */
package app.net.log;

import app.util.Logger;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
public final class HttpLogger {
    @NotNull
    public static final HttpLogger instance = new HttpLogger();

    private HttpLogger() {
    }

    public final void logRequest(@Nullable String url, @Nullable RequestBody requestBody, @Nullable String responseStr) throws IOException {
        String requestStr;
        Charset charset = Charset.forName("UTF-8");
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // The body is copied into an in-memory buffer so it can be read as text; an
            // IOException from writeTo propagates to the caller.
            requestBody.writeTo(buffer);
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // A charset named by the content type wins; without one, UTF-8 stays.
                charset = contentType.charset(charset);
            }
            Intrinsics.checkNotNullExpressionValue(charset, "charset");
            requestStr = buffer.readString(charset);
        } else {
            requestStr = null;
        }
        if (url != null) {
            Logger.instance.log("--HttpManager--", "发送请求： " + url);
        }
        if (requestStr != null) {
            Logger.instance.log("--HttpManager--", "请求参数： " + requestStr);
        }
        if (responseStr != null) {
            Logger.instance.log("--HttpManager--", "接收请求：" + responseStr);
        }
    }
}
