/*
 * Gives each local failure kind a negative code from -1001 to -1007 and a Chinese message for the
 * user; ApiException's second constructor copies both.
 */
package app.net;

/**
 * Local failures, with codes apart from 0 and from the server's codes.
 */
public enum ErrorType {
    HTTP_ERROR(-1001, "网络请求失败"),
    PARSE_ERROR(-1002, "数据解析错误"),
    SSL_ERROR(-1003, "证书验证失败"),
    NETWORD_ERROR(-1004, "网络连接失败"),
    TIMEOUT_ERROR(-1005, "网络连接超时"),
    HOST_ERROR(-1006, "无法解析服务器地址"),
    UNKNOWN(-1007, "未知错误");

    private final int code;
    private final String message;

    ErrorType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
