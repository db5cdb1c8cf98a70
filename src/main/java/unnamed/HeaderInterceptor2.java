package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The header interceptor as the API interfaces list it in their interceptor annotations: the
 * network layer creates it without arguments, and it adds the app's headers through
 * HeaderInterceptor with the app's network configuration.
 */
public final class HeaderInterceptor2 implements Interceptor {
    private final HeaderInterceptor headers = new HeaderInterceptor(new NetworkConfig());

    @Override
    public Response intercept(Chain chain) throws IOException {
        return this.headers.intercept(chain);
    }
}
