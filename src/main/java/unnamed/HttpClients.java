package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client the API services start from (30 s timeouts, retry on connection failure).
 */
public final class HttpClients {
    public static final Lazy sharedClient = LazyKt.lazy(() -> new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).retryOnConnectionFailure(true).build());
}
