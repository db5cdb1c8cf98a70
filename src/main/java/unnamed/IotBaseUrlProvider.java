package unnamed;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class IotBaseUrlProvider extends BaseUrlInterceptor {
   public final HttpUrl baseUrl;

   public IotBaseUrlProvider() {
      // Parses the configured IoT base URL once; HttpUrl.get throws for an invalid URL, so
      // construction fails then.
      HttpUrl url = HttpUrl.get(com.wh.yuyabo.BuildConfig.IOT_BASE_URL);
      url.getClass();
      this.baseUrl = url;
   }

   @Override
   public final HttpUrl resolveBaseUrl(Request request) {
      request.getClass();
      // Every request gets the same base URL.
      return this.baseUrl;
   }
}
