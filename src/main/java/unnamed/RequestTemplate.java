/*
 * Reads one API method's annotations once into a reusable template. It records the HTTP verb, the
 * relative path and the fixed headers, and gives each parameter a role: query, query map, JSON
 * body, header or form field. build then walks the call's arguments by those roles, adding each
 * value to a RequestBuilder. Parameter roles are worked out before the method annotations because
 * the generic Endpoint annotation picks its verb from whether any body or field parameter exists.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * What one API method's annotations say about its request: HTTP method, relative path, fixed
 * headers and the role of each parameter. Every spelling of an annotation means the same.
 */
public final class RequestTemplate {
    /**
     * Role codes stored in kinds. A value of -1 means the parameter has no annotation that this
     * class recognizes.
     */
    static final int QUERY = 0;
    static final int QUERY_MAP = 1;
    static final int BODY = 2;
    static final int HEADER = 3;
    static final int FIELD = 4;

    public final Method method;
    public final String httpMethod;
    public final String relativeUrl;
    public final String[] headers;
    public final int[] kinds;
    public final String[] names;

    public RequestTemplate(Method method) {
        this.method = method;
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        int count = parameterAnnotations.length;
        this.kinds = new int[count];
        this.names = new String[count];
        boolean hasBody = false;
        for (int index = 0; index < count; index++) {
            // The role stays -1 unless a known annotation is found, and build rejects such a
            // parameter.
            this.kinds[index] = -1;
            // If a parameter has several recognized annotations, the last one checked overwrites
            // the role and name set before it.
            for (Annotation annotation : parameterAnnotations[index]) {
                if (annotation instanceof QueryParameter) {
                    set(index, QUERY, ((QueryParameter) annotation).value());
                } else if (annotation instanceof Query) {
                    set(index, QUERY, ((Query) annotation).value());
                } else if (annotation instanceof QueryParam) {
                    set(index, QUERY, ((QueryParam) annotation).value());
                } else if (annotation instanceof QueryParameterMap || annotation instanceof QueryMap || annotation instanceof QueryParams) {
                    set(index, QUERY_MAP, null);
                } else if (annotation instanceof zp || annotation instanceof Body || annotation instanceof HttpBody || annotation instanceof BodyParam) {
                    set(index, BODY, null);
                    hasBody = true;
                } else if (annotation instanceof HeaderValue) {
                    set(index, HEADER, ((HeaderValue) annotation).value());
                } else if (annotation instanceof FieldParam) {
                    set(index, FIELD, ((FieldParam) annotation).value());
                    // A form field also counts as a body, so an Endpoint-only method with fields
                    // becomes POST.
                    hasBody = true;
                }
            }
        }
        String verb = null;
        String path = null;
        String[] fixedHeaders = new String[0];
        // If several verb annotations are present, the last one in the array wins.
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof GetEndpoint) {
                verb = "GET";
                path = ((GetEndpoint) annotation).value();
            } else if (annotation instanceof GET) {
                verb = "GET";
                path = ((GET) annotation).value();
            } else if (annotation instanceof HttpGet) {
                verb = "GET";
                path = ((HttpGet) annotation).value();
            } else if (annotation instanceof GetRequest) {
                verb = "GET";
                path = ((GetRequest) annotation).value();
            } else if (annotation instanceof PostRequest) {
                verb = "POST";
                path = ((PostRequest) annotation).value();
            } else if (annotation instanceof POST) {
                verb = "POST";
                path = ((POST) annotation).value();
            } else if (annotation instanceof HttpPost) {
                verb = "POST";
                path = ((HttpPost) annotation).value();
            } else if (annotation instanceof Post) {
                verb = "POST";
                path = ((Post) annotation).value();
            } else if (annotation instanceof PostEndpoint) {
                verb = "POST";
                path = ((PostEndpoint) annotation).value();
            } else if (annotation instanceof Endpoint) {
                // Example: a method with one FieldParam gives hasBody true, so Endpoint("x")
                // becomes POST x. With only query parameters it becomes GET x.
                verb = hasBody ? "POST" : "GET";
                path = ((Endpoint) annotation).value();
            } else if (annotation instanceof StaticHeaders) {
                fixedHeaders = ((StaticHeaders) annotation).value();
            }
        }
        if (verb == null) {
            // Construction fails at once for a method with no verb annotation, rather than when it
            // is first called.
            throw new IllegalArgumentException("HTTP method annotation is required (e.g., @GET, @POST). " + method);
        }
        this.httpMethod = verb;
        this.relativeUrl = path;
        this.headers = fixedHeaders;
    }

    private void set(int index, int kind, String name) {
        this.kinds[index] = kind;
        this.names[index] = name;
    }

    /**
     * Builds the request from the first count arguments (the continuation of a suspending call is
     * not one of them).
     */
    public final Request build(HttpUrl baseUrl, Gson gson, Object[] args, int count) {
        RequestBuilder builder = new RequestBuilder(this.httpMethod, baseUrl, this.relativeUrl);
        for (String header : this.headers) {
            // Example: "Accept: application/json" splits into the name "Accept" and the value
            // "application/json". A fixed header with no colon makes substring throw.
            int colon = header.indexOf(':');
            builder.headersBuilder.add(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
        }
        // Parameters at count and beyond, such as a suspending call's continuation, are never
        // visited, so their -1 role does not trigger the error below.
        for (int index = 0; index < count; index++) {
            Object value = args[index];
            switch (this.kinds[index]) {
                case QUERY:
                    if (value != null) {
                        // A null query value is left out, and any other value is sent as its
                        // toString().
                        builder.a(this.names[index], value.toString(), false);
                    }
                    break;
                case QUERY_MAP:
                    if (value == null) {
                        throw new IllegalArgumentException("Query map was null. " + this.method);
                    }
                    for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                        // Map entries with a null value are skipped. A null key becomes the name
                        // "null" through String.valueOf.
                        if (entry.getValue() != null) {
                            builder.a(String.valueOf(entry.getKey()), entry.getValue().toString(), false);
                        }
                    }
                    break;
                case BODY:
                    if (value == null) {
                        throw new IllegalArgumentException("Body parameter value must not be null. " + this.method);
                    }
                    // The value is serialized to JSON with the caller's Gson. If two parameters
                    // are bodies, the later one replaces the earlier.
                    builder.body = RequestBody.create(gson.toJson(value), RequestBuilder.JSON);
                    break;
                case HEADER:
                    if (value != null) {
                        builder.headersBuilder.add(this.names[index], value.toString());
                    }
                    break;
                case FIELD:
                    // The request is marked as a form even when the value is null, so a call whose
                    // fields are all null still sends an empty form body.
                    builder.formEncoded = true;
                    if (value != null) {
                        builder.formBuilder.add(this.names[index], value.toString());
                    }
                    break;
                default:
                    // The parameter number in the message is one-based.
                    throw new IllegalArgumentException("No annotation found on parameter " + (index + 1) + " of " + this.method);
            }
        }
        return builder.build();
    }
}
