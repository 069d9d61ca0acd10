/*
 * Supplies the full address HttpClientImpl requests, which HttpUrl.get must accept as an http or
 * https URL.
 */
package app.update.http;

public interface RequestBuilder {
    String buildUrl();
}
