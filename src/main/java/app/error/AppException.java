/*
 * Unchecked exception that keeps its own message and wrapped exception in fields. getMessage reads
 * the field, so setMessage changes what callers see. The constructors pass only the message to the
 * superclass, and getReason returns the stored exception.
 */
package app.error;

/**
 * 自定义异常
 */
public class AppException extends RuntimeException {
    private String message;
    private Exception cause;

    public AppException(String message, Exception e) {
        super(message);
        this.message = message;
        this.cause = e;
    }

    public Exception getReason() {
        return cause;
    }

    public void setCause(Exception cause) {
        this.cause = cause;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public AppException(String message) {
        super(message);
        this.message = message;
    }
}
