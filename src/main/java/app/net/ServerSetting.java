/*
 * The property is read again on each call, so a change applies to the next request.
 * HttpInterceptor, HttpClientImpl and DownloadService all pass their URLs through rewrite.
 */
package app.net;

import okhttp3.HttpUrl;

/**
 * The system property "app.server" (for example http://127.0.0.1:8080), when set, sends every
 * request for a host under ".example" there instead, keeping path and query. Unset, the code's
 * own addresses are used.
 */
public class ServerSetting {
    public static HttpUrl rewrite(HttpUrl url) {
        // HttpUrl.parse gives null for anything that is not an http or https URL, and then the URL
        // passes through unchanged.
        HttpUrl server = HttpUrl.parse(System.getProperty("app.server", ""));
        if (server == null || !url.host().endsWith(".example")) {
            return url;
        }
        // Only the scheme, host and port are replaced; the path, query and fragment of the URL
        // stay as they were.
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}
