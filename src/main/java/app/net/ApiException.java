/*
 * Carries a numeric code and a message for a failed request. The ErrorType constructor copies both
 * from the enum and keeps the underlying throwable as the cause. getMessage and getErrMsg return
 * the same text.
 */
package app.net;

/**
 * A failed request: a server code with its message, or a local ErrorType with its cause.
 */
public class ApiException extends Exception {
    private final int code;
    private final String errMsg;

    public ApiException(int code, String errMsg) {
        super(errMsg);
        this.code = code;
        this.errMsg = errMsg;
    }

    public ApiException(ErrorType type, Throwable cause) {
        super(type.getMessage(), cause);
        this.code = type.getCode();
        this.errMsg = type.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
