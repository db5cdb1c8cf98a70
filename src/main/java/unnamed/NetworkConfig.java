package unnamed;

import com.wh.yuyabo.BuildConfig;

import okhttp3.OkHttpClient;

/**
 * The app's network settings: the backend's base URL (BuildConfig.API_BASE_URL) and the setup of
 * every API client.
 */
public final class NetworkConfig implements ServiceConfigSource {
    public final String baseUrl;

    public NetworkConfig() {
        this(BuildConfig.API_BASE_URL);
    }

    public NetworkConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final void customizeOkHttp(OkHttpClient.Builder builder) {
    }

    public final void customizeRetrofit(RetrofitBuilderHolder holder, OkHttpClient.Builder builder) {
        holder.baseUrl(this.baseUrl).client(builder.build());
    }
}
