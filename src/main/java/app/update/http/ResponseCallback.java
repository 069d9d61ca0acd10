/*
 * parseResponse turns the raw body into T. HttpClientImpl treats a null result as a failure and
 * passes any other result to onSuccess.
 */
package app.update.http;

/** Steps of one request: onStart, then onSuccess or onError, then onFinish. */
public interface ResponseCallback<T extends HttpResponse> {
    void onStart();

    void onSuccess(HttpResponse response);

    void onError(Throwable t);

    void onFinish();

    T parseResponse(String body);
}
