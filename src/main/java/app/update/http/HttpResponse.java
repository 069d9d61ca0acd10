/*
 * The fields are public and mutable so that a parser can fill them directly; subclasses add their
 * payload.
 */
package app.update.http;

/** Base of the update server's answers: code and message. */
public class HttpResponse {
    public int code;
    public String msg;
}
