package unnamed;

import com.ft.sdk.FTRUMConfig;
import com.ft.sdk.FTSDKConfig;
import com.ft.sdk.FTSdk;
import com.wh.yuyabo.BuildConfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The monitoring SDK's switches: GuanceInitCoroutine starts it after consent, the HTTP tracing
 * interceptor and the web page monitor read them.
 */
public final class SdkState {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final AtomicBoolean autoTrackStarted = new AtomicBoolean(false);
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static volatile boolean sdkEnabled;
    public static volatile boolean logEnabled;
    public static volatile boolean traceEnabled;
    public static volatile boolean rumEnabled;
    public static volatile boolean resourceTrackingEnabled;
    /** The log writer that hands Quill's lines to the monitoring SDK. */
    public static final Quill.Writer quillWriter = new LogSink(0);

    private SdkState() {
    }

    /** Installs the SDK (data written to the backend's v1/write/rum and v1/write/logging) and its RUM part. */
    public static void initialize(UserDataWriter writer) {
        FTSdk.install(FTSDKConfig.builder(BuildConfig.API_BASE_URL));
        FTSdk.initRUMWithConfig(new FTRUMConfig()
                .setEnableTrackAppANR(true)
                .setEnableTrackAppCrash(true)
                .setEnableTraceUserResource(true));
        rumEnabled = true;
        resourceTrackingEnabled = true;
        initialized.set(true);
    }
}
