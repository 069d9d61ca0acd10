/*
 * Turns any failure from a network call into one ApiException that carries an ErrorType code and
 * message. An ApiException raised from a server reply gets its text swapped for the ErrorType
 * message with the same code, when one exists. Any other Throwable is sorted by its type into an
 * ErrorType category, with the original kept as the cause.
 */
package app.net;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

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
public final class ExceptionHandler {
    @NotNull
    public static final ExceptionHandler instance = new ExceptionHandler();

    /**
     * Private, so the shared instance field is the only object of this class.
     */
    private ExceptionHandler() {
    }


    /**
     * Linear scan of the ErrorType constants in declaration order; the first constant whose code
     * equals the argument wins, and the empty string tells the caller no constant matched.
     */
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
        // Rejects a null argument before any type checks run.
        Intrinsics.checkNotNullParameter(throwable, "e");
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            String message = getErrorMessage(apiException.getCode());
            // A code that ErrorType does not list keeps the server's own message.
            return message.isEmpty() ? apiException : new ApiException(apiException.getCode(), message);
        }
        // Checks run top to bottom and the first matching type decides the category; for example
        // an UnknownHostException reaches the HOST_ERROR branch, while anything matching none of
        // the listed types falls through to UNKNOWN.
        return throwable instanceof HttpException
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
