package app.net;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 异常处理类
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\u0000$\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0003\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\f\u0010\rJ\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u0015\u0010\n\u001a\u00020\t2\u0006\u0010\b\u001a\u00020\u0007\u00a2\u0006\u0004\b\n\u0010\u000b\u00a8\u0006\u000e"}, d2 = {"Lb/m/a/g/c;", "", "", "code", "", "a", "(I)Ljava/lang/String;", "", "e", "Lb/m/a/g/e;", "b", "(Ljava/lang/Throwable;)Lb/m/a/g/e;", "<init>", "()V", "app_release"}, k = 1, mv = {1, 4, 1})
public final class ExceptionHandler {
    @NotNull
    public static final ExceptionHandler instance = new ExceptionHandler();

    private ExceptionHandler() {
    }


    private final String getErrorMessage(int code) {
        int length = ErrorType.values().length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            ErrorType errorType = ErrorType.values()[index];
            if (errorType.getCode() == code) {
                return errorType.getMessage();
            }
            index++;
        }

        return "";
    }

    @NotNull
    public final ApiException handleException(@NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "e");
        return throwable instanceof ApiException
                ? new ApiException(((ApiException) throwable).getCode(), getErrorMessage(((ApiException) throwable).getCode()))
                : throwable instanceof HttpException
                ? new ApiException(ErrorType.HTTP_ERROR, throwable)
                : (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException || throwable instanceof MalformedJsonException)
                ? new ApiException(ErrorType.PARSE_ERROR, throwable)
                : throwable instanceof SSLException
                ? new ApiException(ErrorType.SSL_ERROR, throwable)
                : throwable instanceof ConnectException
                ? new ApiException(ErrorType.NETWORD_ERROR, throwable)
                : throwable instanceof SocketTimeoutException
                ? new ApiException(ErrorType.TIMEOUT_ERROR, throwable)
                : throwable instanceof UnknownHostException
                ? new ApiException(ErrorType.HOST_ERROR, throwable)
                : new ApiException(ErrorType.UNKNOWN, throwable);


    }
}
