package app.net.log;

import app.util.Logger;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\n\u0010\u000bJ+\u0010\b\u001a\u00020\u00072\b\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\u0010\u0005\u001a\u0004\u0018\u00010\u00042\b\u0010\u0006\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0004\b\b\u0010\t\u00a8\u0006\f", d2 = {"Lb/m/a/g/f/a;", "", "", "url", "Lg/j0;", "requestBody", "responseStr", "Ld/h2;", "a", "(Ljava/lang/String;Lg/j0;Ljava/lang/String;)V", "<init>", "()V", "app_release"}, k = 1, mv = {1, 4, 1})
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
            requestBody.writeTo(buffer);
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            Intrinsics.checkNotNullExpressionValue(charset, "charset");
            requestStr = buffer.readString(charset);
        } else {
            requestStr = null;
        }
        if (url != null) {
            Logger.instance.log("--HttpManager--", Intrinsics.stringPlus("发送请求： ", url));
        }
        if (requestStr != null) {
            Logger.instance.log("--HttpManager--", Intrinsics.stringPlus("请求参数： ", requestStr));
        }
        if (responseStr != null) {
            Logger.instance.log("--HttpManager--", Intrinsics.stringPlus("接收请求：", responseStr));
        }
    }
}
