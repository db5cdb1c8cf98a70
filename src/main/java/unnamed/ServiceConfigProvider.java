package unnamed;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Sends a service's requests to the app's base URL (BuildConfig.API_BASE_URL), as IotBaseUrlProvider does for the IoT host. */
public final class ServiceConfigProvider extends BaseUrlInterceptor {
    public final HttpUrl baseUrl = HttpUrl.get(com.wh.yuyabo.BuildConfig.API_BASE_URL);

    @Override
    public final HttpUrl resolveBaseUrl(Request request) {
        request.getClass();
        return this.baseUrl;
    }
}
