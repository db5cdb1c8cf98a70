package unnamed;

import com.ft.sdk.FTAutoTrack;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AppFromInterceptor implements Interceptor {
    /** The app-from value the program's requests carry (HeaderInterceptor sends it too). */
    public static final String APP_FROM = "qilin";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // header() replaces any existing app-from value. The builder passes through FTAutoTrack
        // before the request proceeds.
        Response response = chain.proceed(FTAutoTrack.trackRequestBuilder(chain.request().newBuilder().header("app-from", APP_FROM)));
        return response;
    }
}
