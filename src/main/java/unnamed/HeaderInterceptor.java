/*
 * OkHttp interceptor that stamps each outgoing request with a fixed set of app and platform
 * headers and a millisecond timestamp. It also adds the last active tab key when one is recorded,
 * and replaces the Cookie header with the value that CookieHeaders.cookieHeaderValue returns. The
 * rebuilt request goes through FTAutoTrack.trackRequestBuilder before the chain proceeds.
 */
package unnamed;

import com.ft.sdk.FTAutoTrack;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    public final NetworkConfig config;
    public final Function1 cookieFilter;

    public HeaderInterceptor(NetworkConfig config) {
        // Reference to CookieHeaders.cookieHeaderValue(String)
        FunctionRef cookieFilter = new FunctionRef(1, CookieHeaders.INSTANCE, CookieHeaders.class, "cookieHeaderValue",
                "cookieHeaderValue(Ljava/lang/String;)Ljava/lang/String;", 0, 12);

        this.config = config;
        this.cookieFilter = cookieFilter;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Throws NullPointerException if no config was supplied; nothing else in this method reads
        // it.
        this.config.getClass();
        
        // Epoch milliseconds as decimal text, read once for each intercepted request.
        String timestamp = String.valueOf(System.currentTimeMillis());
        
        Request original = chain.request();
        // header() replaces any value of the same name already on the original request instead of
        // adding a second one.
        Request.Builder builder = original.newBuilder()
                .header("Content-Type", "application/json; charset=utf-8")
                .header("app-from", AppFromInterceptor.APP_FROM)
                .header("packageName", "com.wh.yuyabo")
                .header("platform", "ANDROID")
                .header("versionCode", "10")
                .header("versionName", "1.0.7")
                .header("channel", "official")
                .header("timestamp", timestamp)
                .header("version", "10");

        String str = TabState.currentTabKey;
        // The header is left out entirely while no tab key is recorded.
        if (str != null) {
            builder.header("x-bs-last-active-tab", str);
        }

        String cookieHeader = original.header("Cookie");
        String trimmedCookie = (String) cookieFilter.invoke(cookieHeader);
        // A null result leaves in place the original Cookie header that newBuilder() copied over.
        if (trimmedCookie != null) {
            builder.header("Cookie", trimmedCookie);
        }

        Request request = FTAutoTrack.trackRequestBuilder(builder);
        return chain.proceed(request);
    }
}
