/*
 * Sends the request a RequestBuilder describes and reports each step to the ResponseCallback.
 */
package app.update.http;

public interface HttpClient {
    void execute(RequestBuilder requestBuilder, ResponseCallback<?> callback);
}
