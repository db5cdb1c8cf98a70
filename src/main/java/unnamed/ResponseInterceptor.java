package unnamed;

/** An interceptor that reads the response (token refresh, envelope checks): an OkHttp interceptor. */
public interface ResponseInterceptor extends okhttp3.Interceptor {
}
