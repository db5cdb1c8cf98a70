/*
 * Holds one installed SDK instance that formats RUM events and log messages into line-protocol
 * text, queues them in two size-limited FTDataQueue objects, and posts them with OkHttp. A single
 * daemon thread runs flush on a fixed delay; onCrash and shutDown also flush on the calling
 * thread, relying on the queue's synchronized methods. Records are accepted only while instance is
 * set: install sets it, shutDown clears it first, and addRum and addLog return early when it is
 * null. A failed batch goes back to the front of its queue and waits for the next flush.
 */
package com.ft.sdk;

import com.ft.sdk.garble.FTHttpConfigManager;
import com.ft.sdk.garble.utils.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The monitoring SDK: records RUM events and logs as line-protocol lines, keeps them within the cache
 * limit, and uploads them in batches to the configured DataKit address ({@code v1/write/rum},
 * {@code v1/write/logging}). A batch whose upload fails stays for the next round.
 */
public class FTSdk {
    private static final String TAG = "[FT-SDK]FTSdk";
    static final String PATH_RUM = "v1/write/rum";
    static final String PATH_LOG = "v1/write/logging";
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    /**
     * Null before install and after shutDown; volatile so recording threads see a new or cleared
     * instance without locking.
     */
    private static volatile FTSdk instance;

    private final FTSDKConfig config;
    private final FTDataQueue rumQueue;
    private final FTDataQueue logQueue;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * A daemon thread never keeps the process alive on its own, and one thread means scheduled
     * flushes never overlap each other.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "FTSdk-sync");
        thread.setDaemon(true);
        return thread;
    });
    private volatile String userId;
    /**
     * The handler in place before ours, used to pass a crash on and restored at shutDown.
     */
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean crashHandlerInstalled;

    private FTSdk(FTSDKConfig config) {
        this.config = config;
        this.rumQueue = new FTDataQueue(config.getMaxCacheCount(), config.getCacheDiscard());
        this.logQueue = new FTDataQueue(config.getMaxCacheCount(), config.getCacheDiscard());
    }

    public static synchronized FTSdk install(FTSDKConfig config) {
        // A second install returns the first instance and ignores the new config.
        if (instance != null) return instance;
        FTSdk sdk = new FTSdk(config);
        android.app.Application app = FTApplication.getApplication();
        if (app != null) FTEarlyCrashTracker.get().initialize(app, System.nanoTime());
        long interval = config.getSyncIntervalMillis();
        // A crash soon after the last start shortens the first upload, so its report is not lost again.
        long first = FTEarlyCrashTracker.get().consumeInitialUploadDelay(interval);
        // Fixed delay counts from the end of each flush, so a slow upload pushes the next one
        // back; a zero or negative interval makes this throw IllegalArgumentException.
        sdk.executor.scheduleWithFixedDelay(sdk::flush, first, interval, TimeUnit.MILLISECONDS);
        instance = sdk;
        FTURLConnectionResourceReporter.nextGeneration();
        FTHttpConfigManager.get().setDatakitUrl(config.getDatakitUrl());
        return sdk;
    }

    /** Starts the RUM collectors the config asks for: ANR detection and crash recording. */
    public static synchronized void initRUMWithConfig(FTRUMConfig rumConfig) {
        FTSdk sdk = instance;
        // Before install this does nothing, not even store the config.
        if (sdk == null) return;
        FTRUMConfigManager.get().setConfig(rumConfig);
        FTANRDetector.get().init(rumConfig);
        // The flag keeps the handler from being chained to itself on a second call; a later call
        // with crash tracking off leaves it installed.
        if (rumConfig.isEnableTrackAppCrash() && !sdk.crashHandlerInstalled) {
            sdk.crashHandlerInstalled = true;
            sdk.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(sdk::onCrash);
        }
    }

    private void onCrash(Thread thread, Throwable error) {
        // Runs on the crashing thread: the crash is timed, recorded as a fatal error line, then
        // flushed at once so it can upload before the previous handler runs.
        FTEarlyCrashTracker.get().recordCrash(System.nanoTime());
        java.io.StringWriter stack = new java.io.StringWriter();
        error.printStackTrace(new java.io.PrintWriter(stack));
        FTRUMInnerManager.get().addAutomaticIssue(null, "android_crash", System.currentTimeMillis(), FTIssueCategory.CRASH,
                com.ft.sdk.garble.bean.ErrorType.JAVA_CRASH.toString(), com.ft.sdk.garble.bean.AppState.RUN, true,
                stack.toString(), null, String.valueOf(error));
        flush();
        Thread.UncaughtExceptionHandler previous = previousHandler;
        if (previous != null) previous.uncaughtException(thread, error);
    }

    public static FTSdk get() {
        return instance;
    }

    public static boolean checkInstallState() {
        return instance != null;
    }

    public FTSDKConfig getBaseConfig() {
        return config;
    }

    public static void bindRumUserData(String id) {
        FTSdk sdk = instance;
        // Only lines recorded after this carry the userid tag.
        if (sdk != null) sdk.userId = id;
    }

    public static void unbindRumUserData() {
        FTSdk sdk = instance;
        if (sdk != null) sdk.userId = null;
    }

    /** Uploads what is queued, then stops; later records are dropped until the next install. */
    public static void shutDown() {
        FTSdk sdk;
        synchronized (FTSdk.class) {
            sdk = instance;
            // Clearing instance under the class lock first makes addRum and addLog drop any record
            // from here on.
            instance = null;
        }
        if (sdk == null) return;
        // No new scheduled round starts after this and one already running is interrupted; the
        // final flush below runs on the caller's thread.
        sdk.executor.shutdownNow();
        FTURLConnectionResourceReporter.nextGeneration();
        FTRUMConfigManager.get().setConfig(null);
        FTANRDetector.get().release();
        // The previous handler is put back only if this instance installed its own.
        if (sdk.crashHandlerInstalled) Thread.setDefaultUncaughtExceptionHandler(sdk.previousHandler);
        sdk.flush();
        FTHttpConfigManager.get().setDatakitUrl(null);
    }

    /** Records one RUM event (view, action, resource, error) of the given measurement. */
    static void addRum(String measurement, Map<String, String> tags, Map<String, Object> fields) {
        FTSdk sdk = instance;
        if (sdk == null) return;
        // Tags are copied so the caller's map is untouched; service, env and userid are set after,
        // replacing any caller tags of the same name.
        Map<String, String> allTags = new TreeMap<>(tags);
        allTags.put("service", sdk.config.getServiceName());
        allTags.put("env", sdk.config.getEnv().toString());
        if (sdk.userId != null) allTags.put("userid", sdk.userId);
        sdk.rumQueue.add(line(measurement, allTags, fields, System.currentTimeMillis()));
    }

    /** Records one log line with its status (info, warning, error…). */
    static void addLog(String content, String status) {
        FTSdk sdk = instance;
        if (sdk == null) return;
        Map<String, String> tags = new TreeMap<>();
        tags.put("service", sdk.config.getServiceName());
        tags.put("status", status);
        Map<String, Object> fields = new TreeMap<>();
        fields.put("message", content);
        // A log line uses the service name as its measurement, with status as a tag and the
        // content as the message field.
        sdk.logQueue.add(line(sdk.config.getServiceName(), tags, fields, System.currentTimeMillis()));
    }

    FTDataQueue rumQueue() {
        return rumQueue;
    }

    FTDataQueue logQueue() {
        return logQueue;
    }

    /** Uploads every queued batch; stops at the first failure, which keeps its batch. */
    public void flush() {
        // A failed RUM upload ends only the RUM loop; the log queue is still tried.
        upload(rumQueue, PATH_RUM);
        upload(logQueue, PATH_LOG);
    }

    private void upload(FTDataQueue queue, String path) {
        String base = config.getDatakitUrl();
        if (base == null || base.isEmpty()) return;
        // Whether or not the base ends in a slash, exactly one slash separates it from the path.
        String url = base.endsWith("/") ? base + path : base + "/" + path;
        // Each round drains the queue batch by batch, page-size lines at a time, joined by
        // newlines into one text body.
        while (queue.size() > 0) {
            List<String> batch = queue.take(config.getPageSize());
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(String.join("\n", batch), TEXT)).build();
            boolean ok;
            try (Response response = client.newCall(request).execute()) {
                // Only a 2xx status counts as success; any other status, an IOException or a
                // runtime error marks the batch failed.
                ok = response.isSuccessful();
            } catch (IOException | RuntimeException e) {
                ok = false;
                LogUtils.e(TAG, "upload to " + path + " failed: " + e.getMessage());
            }
            if (!ok) {
                // The failed batch goes back in front, within the cache limit, and the round ends
                // so the next flush retries it instead of looping now.
                queue.restore(batch);
                return;
            }
        }
    }

    /**
     * Builds measurement, sorted comma-separated tags, a space, sorted fields, a space and a
     * nanosecond timestamp. Example: measurement error, tags {b=x y, a=}, fields {n=3, d=1.5,
     * s=hi, ok=true} at 1000 ms gives error,b=x\ y d=1.5,n=3i,ok=true,s="hi" 1000000000.
     */
    static String line(String measurement, Map<String, String> tags, Map<String, Object> fields, long timeMillis) {
        StringBuilder sb = new StringBuilder(escape(measurement, false));
        for (Map.Entry<String, String> tag : new TreeMap<>(tags).entrySet()) {
            // Tags with a null or empty value are left out.
            if (tag.getValue() == null || tag.getValue().isEmpty()) continue;
            sb.append(',').append(escape(tag.getKey(), false)).append('=').append(escape(tag.getValue(), false));
        }
        char sep = ' ';
        for (Map.Entry<String, Object> field : new TreeMap<>(fields).entrySet()) {
            Object value = field.getValue();
            // Null fields are left out; the first kept field follows a space, the rest a comma.
            if (value == null) continue;
            sb.append(sep).append(escape(field.getKey(), false)).append('=');
            // Whole-number types get an i suffix, double and float are written bare, booleans as
            // true or false, anything else as a quoted string.
            if (value instanceof Number && !(value instanceof Double || value instanceof Float)) sb.append(value).append('i');
            else if (value instanceof Number || value instanceof Boolean) sb.append(value);
            else sb.append('"').append(escape(value.toString(), true)).append('"');
            sep = ',';
        }
        // Milliseconds times one million give the nanosecond timestamp.
        return sb.append(' ').append(timeMillis * 1_000_000L).toString();
    }

    private static String escape(String text, boolean quoted) {
        // Inside quotes, backslashes are doubled before quotes are escaped, so the backslash added
        // for a quote is not doubled again: a"b becomes a\"b.
        if (quoted) return text.replace("\\", "\\\\").replace("\"", "\\\"");
        // Outside quotes only commas, spaces and equals signs are escaped, so keys and tag values
        // cannot break the line's structure.
        return text.replace(",", "\\,").replace(" ", "\\ ").replace("=", "\\=");
    }
}
