/*
 * Holds the parts of one HTTP request while RequestTemplate fills them in from a method's
 * arguments. build then joins them into an OkHttp Request. The relative URL is resolved against
 * the base and the query parameters are added in the order they came. The body is the explicit one
 * if set, otherwise the form if any form field was seen, otherwise an empty body for POST.
 */
package unnamed;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Collects the parts of one request (method, URL, query, headers, body) from a method's arguments.
 */
public final class RequestBuilder {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final String method;
    public final HttpUrl baseUrl;
    public String relativeUrl;
    public final Headers.Builder headersBuilder = new Headers.Builder();
    public final FormBody.Builder formBuilder = new FormBody.Builder();
    public boolean formEncoded;
    public RequestBody body;
    /**
     * Each entry is {name, value, flag}. A flag of "1" marks an already encoded pair and "" marks
     * one that still needs encoding.
     */
    private final java.util.List<String[]> query = new java.util.ArrayList<>();

    public RequestBuilder(String method, HttpUrl baseUrl, String relativeUrl) {
        this.method = method;
        this.baseUrl = baseUrl;
        this.relativeUrl = relativeUrl;
    }

    /**
     * Adds a query parameter; with encoded set the name and value are taken as already encoded.
     */
    public final void a(String name, String value, boolean encoded) {
        this.query.add(new String[]{name, value, encoded ? "1" : ""});
    }

    /**
     * Replaces the {name} placeholder of the relative URL.
     */
    public final void b(String name, String value, boolean encoded) {
        // Example: "a b/c" becomes the path "/a%20b%2Fc", and substring(1) drops the leading slash
        // to give "a%20b%2Fc". Slashes in the value therefore never split the path.
        String replacement = encoded ? value : HttpUrl.get("http://h/").newBuilder().addPathSegment(value).build().encodedPath().substring(1);
        // Every occurrence of the placeholder is replaced, not only the first.
        this.relativeUrl = this.relativeUrl.replace("{" + name + "}", replacement);
    }

    public final Request build() {
        // The relative URL is resolved against the base. If it is not a valid URL, newBuilder
        // returns null, which the next check reports.
        HttpUrl.Builder urlBuilder = this.baseUrl.newBuilder(this.relativeUrl);
        if (urlBuilder == null) {
            throw new IllegalArgumentException("Malformed URL. Base: " + this.baseUrl + ", Relative: " + this.relativeUrl);
        }
        for (String[] parameter : this.query) {
            // An empty flag means the pair is encoded by OkHttp here. Otherwise it is added as
            // given.
            if (parameter[2].isEmpty()) {
                urlBuilder.addQueryParameter(parameter[0], parameter[1]);
            } else {
                urlBuilder.addEncodedQueryParameter(parameter[0], parameter[1]);
            }
        }
        HttpUrl url = urlBuilder.build();
        RequestBody requestBody = this.body;
        // An explicit body takes precedence, so form fields are ignored if a body parameter was
        // also set.
        if (requestBody == null && this.formEncoded) {
            requestBody = this.formBuilder.build();
        }
        if (requestBody == null && "POST".equals(this.method)) {
            // OkHttp requires a body for POST, so a POST with no body parameters sends an empty
            // body.
            requestBody = RequestBody.create(new byte[0], null);
        }
        return new Request.Builder().url(url).headers(this.headersBuilder.build()).method(this.method, requestBody).build();
    }
}
