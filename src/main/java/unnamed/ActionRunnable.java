package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import androidx.core.content.ContextCompat;


import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;

// Runs one of several deferred actions, selected by taskType.
public final class ActionRunnable implements Runnable {
    /**
     * Each argN holds whatever the chosen taskType casts it to. A mismatched type only shows up as
     * a ClassCastException when run() executes.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int taskType;

    /**
     * The task type is the last parameter. The four objects are stored in the order passed and
     * never change afterwards.
     */
    public ActionRunnable(Object obj, Object obj2, Object obj3, Object obj4, int type) {
        this.taskType = type;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 3: {
                // Saves an image sent by a web page, either as a URL or as Base64. The outcome
                // goes to the callback exactly once.
                NativeFileBridge bridge = (NativeFileBridge) this.arg0;
                ActivityWebViewPair page = (ActivityWebViewPair) this.arg1;
                WebImageSaveRequest request = (WebImageSaveRequest) this.arg2;
                WebBridgeCallback callback = (WebBridgeCallback) this.arg3;
                WebImageSaver saver = bridge.picker;
                Context appContext = page.activity.getApplicationContext();
                // getClass() acts as a null check here. It throws NullPointerException before any
                // work starts.
                appContext.getClass();
                saver.getClass();
                String data = request.image;
                WebFileOperationResult result;
                // From API 29 on, saving needs no write permission
                if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(appContext,
                        "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    Locale locale = Locale.ROOT;
                    // The type is trimmed and upper-cased under Locale.ROOT, so " url " matches
                    // "URL" whatever the device locale.
                    String type = StringUtils.trim(request.type).toString().toUpperCase(locale);
                    type.getClass();
                    LogLevel level = LogLevel.ERROR;
                    // This is the fallback when neither the server nor the data URI declares a
                    // type.
                    String mimeType = "image/jpeg";
                    if (type.equals("URL")) {
                        String url = StringUtils.trim(data).toString();
                        Object parsed;
                        try {
                            // A parse failure becomes a ResultFailure and is treated like a null
                            // Uri below.
                            parsed = Uri.parse(url);
                            parsed.getClass();
                        } catch (Throwable e) {
                            parsed = new ResultFailure(e);
                        }
                        Uri uri = (Uri) (parsed instanceof ResultFailure ? null : parsed);
                        // Only http and https are fetched. Any other scheme, or none, gives
                        // "invalid image".
                        if (uri == null || !TextChecks.equalsText(uri.getScheme(), "http")
                                && !TextChecks.equalsText(uri.getScheme(), "https")) {
                            result = new WebFileOperationResult(null, "invalid image", 2, false);
                        } else {
                            Object saved;
                            try {
                                URLConnection rawConnection = new URL(url).openConnection();
                                rawConnection.getClass();
                                HttpURLConnection connection = (HttpURLConnection) rawConnection;
                                // Connecting and reading each wait at most 15 seconds, so a
                                // stalled host fails instead of blocking this thread.
                                connection.setConnectTimeout(15000);
                                connection.setReadTimeout(15000);
                                // HttpURLConnection still does not follow a redirect that changes
                                // protocol, such as http to https. That redirect response then
                                // goes through the status check below.
                                connection.setInstanceFollowRedirects(true);
                                try {
                                    int responseCode = connection.getResponseCode();
                                    kotlin.ranges.IntRange okCodes = WebImageSaver.successRange;
                                    // Both bounds of successCodes are inclusive.
                                    if (responseCode <= okCodes.getLast() && okCodes.getFirst() <= responseCode) {
                                        String contentType = connection.getContentType();
                                        if (contentType != null) {
                                            // Parameters are dropped, so "image/png; charset=x"
                                            // gives "image/png". A blank result keeps image/jpeg.
                                            String declaredType = StringUtils.substringBeforeChar(contentType, ';');
                                            if (StringUtils.isBlank(declaredType)) {
                                                declaredType = null;
                                            }
                                            if (declaredType != null) {
                                                mimeType = declaredType;
                                            }
                                        }
                                        String fileName = WebImageSaver.buildFileName(url, mimeType);
                                        InputStream input = connection.getInputStream();
                                        input.getClass();
                                        saved = WebImageSaver.saveImage(appContext, fileName, input,
                                                WebImageSaver.normalizeMimeType(mimeType));
                                    } else {
                                        saved = new WebFileOperationResult(null, "download image failed", 2, false);
                                    }
                                } finally {
                                    // This runs on every path, including when saving throws.
                                    connection.disconnect();
                                }
                            } catch (Throwable e) {
                                // Any throwable from connecting, reading or saving is captured
                                // here and does not escape run().
                                saved = new ResultFailure(e);
                            }
                            // Thrown failures are logged and replaced by one generic message.
                            // Plain results such as "download image failed" keep their own text.
                            Throwable error = Results.exceptionOrNull(saved);
                            if (error != null) {
                                CopyOnWriteArrayList sinks = Quill.sinks;
                                ArrayList loggers = Quill.sinksFor(level, "WebImageSaver");
                                // Logging is skipped when no ERROR logger is registered for this
                                // tag.
                                if (!loggers.isEmpty()) {
                                    Quill.dispatch(loggers, level, "WebImageSaver", error,
                                            "Failed to save URL image.");
                                }
                                saved = new WebFileOperationResult(null, "save image failed", 2, false);
                            }
                            // By this point saved is an WebFileOperationResult on every path.
                            result = (WebFileOperationResult) saved;
                        }
                    } else if (!type.equals("BASE64")) {
                        result = new WebFileOperationResult(null, "unsupported image type", 2, false);
                    } else {
                        String encoded = StringUtils.trim(data).toString();
                        if (StringUtils.isBlank(encoded)) {
                            result = new WebFileOperationResult(null, "invalid image", 2, false);
                        } else {
                            Object saved;
                            try {
                                // A data URI may carry its own mime type
                                String declaredType;
                                if (kotlin.text.StringsKt.startsWith(encoded, "data:", true)) {
                                    // For example, "data:image/png;base64,AAAA" yields "image/png"
                                    // here.
                                    declaredType = StringUtils.substringBefore(
                                            StringUtils.substringAfter(encoded, "data:", encoded), ";base64,");
                                    if (StringUtils.isBlank(declaredType)) {
                                        declaredType = null;
                                    }
                                } else {
                                    declaredType = null;
                                }
                                if (declaredType != null) {
                                    mimeType = declaredType;
                                }
                                // Decodes what follows ";base64,", or the whole string when that
                                // marker is absent. Flag 0 is Base64.DEFAULT, and malformed input
                                // throws into the catch below.
                                byte[] bytes = Base64.decode(StringUtils.substringAfter(encoded, ";base64,", encoded), 0);
                                bytes.getClass();
                                // Input that decodes to zero bytes is reported as invalid instead
                                // of being saved as an empty file.
                                if (bytes.length != 0) {
                                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                                    long now = System.currentTimeMillis();
                                    String lowerType = mimeType.toLowerCase(locale);
                                    lowerType.getClass();
                                    // Names take the form "brivelix_<millis>.png". Every type other
                                    // than image/png, image/gif included, gets a .jpg extension.
                                    saved = WebImageSaver.saveImage(appContext,
                                            "brivelix_" + now + "." + (lowerType.equals("image/png") ? "png" : "jpg"),
                                            stream, WebImageSaver.normalizeMimeType(mimeType));
                                } else {
                                    saved = new WebFileOperationResult(null, "invalid image", 2, false);
                                }
                            } catch (Throwable e) {
                                saved = new ResultFailure(e);
                            }
                            Throwable error = Results.exceptionOrNull(saved);
                            if (error != null) {
                                CopyOnWriteArrayList sinks = Quill.sinks;
                                ArrayList loggers = Quill.sinksFor(level, "WebImageSaver");
                                if (!loggers.isEmpty()) {
                                    Quill.dispatch(loggers, level, "WebImageSaver", error,
                                            "Failed to save Base64 image.");
                                }
                                saved = new WebFileOperationResult(null, "save image failed", 2, false);
                            }
                            result = (WebFileOperationResult) saved;
                        }
                    }
                } else {
                    // This branch is reached only below API 29 when the write permission is not
                    // granted.
                    result = new WebFileOperationResult(null, "storage permission denied", 2, false);
                }
                // Success passes TRUE. A failure without a message falls back to "save image
                // failed".
                if (result.success) {
                    callback.resolve(Boolean.TRUE);
                } else {
                    String message = result.message;
                    WebBridgeCallback.fail(callback, message != null ? message : "save image failed");
                }
                return;
            }
            case 4: {
                // Converts each media item to Base64 and returns them as a JSON array, or fails
                // the whole call.
                ActivityLifecycleHandler bridge = (ActivityLifecycleHandler) this.arg0;
                ActivityWebViewPair page = (ActivityWebViewPair) this.arg1;
                ArrayList mediaList = (ArrayList) this.arg2;
                WebBridgeCallback callback = (WebBridgeCallback) this.arg3;
                ThreadPoolExecutor executor = ActivityLifecycleHandler.executor;
                // The finally block releases the bridge on every exit, including the early failure
                // returns.
                try {
                    JSONArray array = new JSONArray();
                    int size = mediaList.size();
                    long totalBytes = 0L;
                    for (int index = 0; index < size; index++) {
                        MediaItem item = (MediaItem) mediaList.get(index);
                        Activity activity = page.activity;
                        String source = item.source();
                        // A null source is passed on as an empty string.
                        if (source == null) {
                            source = "";
                        }
                        String encoded = MediaEncoder.toBase64(activity, source);
                        // One failed item aborts the call, and no partial array is sent.
                        if (encoded == null) {
                            WebBridgeCallback.fail(callback, "convert media failed");
                            return;
                        }
                        // Estimated decoded size; the total is capped at 30 MiB
                        totalBytes += encoded.length() * 3L / 4L;
                        // Each item is fully encoded before this check. For example, 4,000,000
                        // characters add 3,000,000 bytes. Going over 31,457,280 fails the call
                        // even if the earlier items fit.
                        if (totalBytes > 31457280L) {
                            WebBridgeCallback.fail(callback, "media too large");
                            return;
                        }
                        array.put(encoded);
                    }
                    // An empty list succeeds with an empty array.
                    callback.resolve(array);
                    return;
                } finally {
                    bridge.release();
                }
            }
            // types 0-2, 5 and on: CameraX's, WorkManager's and Sigmob's own lambdas, left out.
            default:
                return;
        }
    }
}
