package unnamed;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request to the base URL that resolveBaseUrl gives for it: scheme, host and port come
 * from that base URL, path and query stay the request's. Without a base URL the request goes
 * out unchanged.
 */
public abstract class BaseUrlInterceptor implements Interceptor {
    public abstract HttpUrl resolveBaseUrl(Request request);

    public HttpUrl mergeUrls(HttpUrl requestUrl, HttpUrl baseUrl) {
        return requestUrl.newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.host())
                .port(baseUrl.port())
                .build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        HttpUrl baseUrl = resolveBaseUrl(request);
        if (baseUrl == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().url(mergeUrls(request.url(), baseUrl)).build());
    }
}
