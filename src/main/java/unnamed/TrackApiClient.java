/*
 * Holds the shared Gson instance, an OkHttp client and the batch-sign endpoint URL for track API
 * calls; JSON_MEDIA_TYPE is the content type for JSON request bodies.
 */
package unnamed;

import com.ft.sdk.FTAutoTrack;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public final class TrackApiClient {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.get("application/json; charset=utf-8");

    public final Gson gson;

    public final OkHttpClient httpClient;

    public final String batchSignUrl;

    public TrackApiClient(TrackApiConfig config, Gson gson) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect, write and read timeouts are all 8 seconds, and the builder goes through
        // FTAutoTrack.trackOkHttpBuilder, which returns the client.
        OkHttpClient okHttpClient = FTAutoTrack.trackOkHttpBuilder(builder.connectTimeout(8L, timeUnit).writeTimeout(8L, timeUnit).readTimeout(8L, timeUnit));
        gson.getClass();
        okHttpClient.getClass();
        this.gson = gson;
        this.httpClient = okHttpClient;
        // The build-time base URL goes through trimTrailing with '/' before the path, which starts
        // with a slash, is appended.
        this.batchSignUrl = StringHelper.concatTwo(StringUtils.trimTrailing(com.wh.yuyabo.BuildConfig.TRACK_BASE_URL, '/'), "/api/v1/track/batch-sign");
    }
}
