/*
 * Base for wrappers around an OkHttp response, with a helper that replaces a response's body with
 * a CountingResponseBody.
 */
package unnamed;

import okhttp3.Response;

public abstract class ResponseWrapper {
    /**
     * The HTTP response this one wraps.
     */
    public Response raw;

    public static final Response withCountingBody(Response response) {
        response.getClass();
        // The new body is built only from the old body's content type and length, and the response
        // must have a non-null body.
        return response.newBuilder().body(new CountingResponseBody(response.body().contentType(), response.body().contentLength())).build();
    }
}
