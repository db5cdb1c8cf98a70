/*
 * Serves four kinds of web-page bridge calls, picked by the mode fixed at construction. Mode 0
 * checks a URL and a file name, picks a free name in the public Downloads folder, hands the
 * download to the system DownloadManager and saves a record of it. Mode 1 opens a file on the main
 * thread, and blocks other threads while they wait for it. Mode 2 reports which recorded downloads
 * have finished, and any other mode hands an image-save request to a worker executor. Every branch
 * parses the argument string itself and answers with an ApiResponse2 of code, data and message:
 * 4001 means bad arguments and -1 means the operation failed.
 */
package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

import com.wh.yuyabo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves exactly one bridge method, because mode never changes after construction.
 */
public final class WebFileBridgeHandler implements JsonResolver {

    /**
     * 0 is download, 1 is open file, 2 is download status, and any other value is image save.
     */
    public final int mode;
    /**
     * Read by modes 1, 2 and the default branch; mode 0 uses only static helpers.
     */
    public final NativeFileBridge bridge;

    public WebFileBridgeHandler(NativeFileBridge nativeFileBridge, int i) {
        this.mode = i;
        this.bridge = nativeFileBridge;
    }

    @Override
    public final ApiResponse2 resolve(ActivityWebViewPair activityWebViewPair, String str, WebBridgeCallback webBridgeCallback) throws JSONException {
        switch (this.mode) {
            case 0: {
                // A null result, meaning no usable JSON object, is reported as 4001.
                JSONObject args = NativeFileBridge.parseJsonObject(str);
                if (args == null) {
                    return new ApiResponse2(4001, null, "invalid arguments");
                }
                String rawUrl = CommonUtils4.optNormalizedString(args, "url", "");
                if (StringUtils.isBlank(rawUrl)) {
                    return new ApiResponse2(4001, null, "invalid url");
                }
                // The first non-blank value wins, so "fileName" takes precedence over "name"; the
                // loop bound 2 matches this array's length.
                String[] nameKeys = {"fileName", "name"};
                String requestedName = "";
                for (int i = 0; i < 2; i++) {
                    String candidate = CommonUtils4.optNormalizedString(args, nameKeys[i], "");
                    if (!StringUtils.isBlank(candidate)) {
                        requestedName = candidate;
                        break;
                    }
                }
                // A blank name turns into null, so that further down the file name is guessed from
                // the URL.
                if (StringUtils.isBlank(requestedName)) {
                    requestedName = null;
                }
                Context context = activityWebViewPair.activity;
                String url = StringUtils.trim(rawUrl).toString();
                Object parsedUri;
                // A parse error is caught as a Failure, which becomes a null uri and then fails
                // the scheme check.
                try {
                    parsedUri = Uri.parse(url);
                } catch (Throwable th) {
                    parsedUri = new kotlin.Result.Failure(th);
                }
                Uri uri = (Uri) (parsedUri instanceof kotlin.Result.Failure ? null : parsedUri);
                WebFileOperationResult result;
                enqueue:
                {
                    // Only http and https are accepted; a file: or ftp: URL gets "invalid url"
                    // without anything being queued.
                    if (uri == null || !TextChecks.equalsText(uri.getScheme(), "http") && !TextChecks.equalsText(uri.getScheme(), "https")) {
                        result = new WebFileOperationResult(null, "invalid url", 2, false);
                        break enqueue;
                    }
                    // The service can be missing, and then the call fails without queuing
                    // anything.
                    DownloadManager downloadManager = context.getSystemService(DownloadManager.class);
                    if (downloadManager == null) {
                        result = new WebFileOperationResult(null, "download manager unavailable", 2, false);
                        break enqueue;
                    }
                    String fileName = requestedName == null ? null : StringUtils.trim(requestedName).toString();
                    if (fileName == null || StringUtils.isBlank(fileName)) {
                        // With no usable name supplied, the name comes from the URL.
                        fileName = URLUtil.guessFileName(url, null, null);
                    }
                    // keep only the last path segment and replace characters not allowed in file names
                    String afterSlash = StringUtils.substringAfterLast('/', fileName, fileName);
                    // Removes directory parts written with either separator, so "a/b\\c.pdf"
                    // becomes "b\\c.pdf" and then "c.pdf".
                    String baseName = StringUtils.substringAfterLast('\\', afterSlash, afterSlash);
                    // Characters matched by the illegal-file-name pattern become underscores, and
                    // '.' and ' ' are trimmed off the ends.
                    String safeName = StringUtils.trimChars(WebFileDownloadManager.ILLEGAL_FILENAME_CHARS.replaceAll(baseName, "_"), '.', ' ');
                    // A name made only of trimmed characters, such as "...", ends up blank and is
                    // rejected.
                    if (StringUtils.isBlank(safeName)) {
                        result = new WebFileOperationResult(null, "invalid fileName", 2, false);
                        break enqueue;
                    }
                    File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    // Names in saved records count as taken even if their file is not on disk yet,
                    // for example while a download is still queued.
                    List savedRecords = MultiKindHelper.loadDownloadRecords(context);
                    List<String> knownNames = new ArrayList<>();
                    for (WebFileDownloadRecord savedRecord : (Iterable<WebFileDownloadRecord>) savedRecords) {
                        String path = Uri.parse(savedRecord.localUri).getPath();
                        String recordName = path != null ? new File(path).getName() : null;
                        if (recordName != null) {
                            knownNames.add(recordName);
                        }
                    }
                    Set takenNames = CollectionUtils.toSet(knownNames);
                    File file = new File(downloadsDir, safeName);
                    // When the name is taken, a counter is put before the extension: "report.pdf"
                    // becomes "report (1).pdf", then "report (2).pdf", until a name is free both
                    // on disk and in the records.
                    if (file.exists() || takenNames.contains(file.getName())) {
                        // insert " (n)" before the extension until the name is free
                        int dot = StringUtils.lastIndexOf(safeName, '.', 0, 6);
                        // A name with no dot, or with its dot at index 0, has no extension, so
                        // "README" becomes "README (1)".
                        int splitAt = dot > 0 ? dot : safeName.length();
                        String stem = safeName.substring(0, splitAt);
                        String extension = safeName.substring(splitAt);
                        int counter = 1;
                        while (true) {
                            file = new File(downloadsDir, stem + " (" + counter + ")" + extension);
                            if (!file.exists() && !takenNames.contains(file.getName())) {
                                break;
                            }
                            counter++;
                        }
                    }
                    String name = file.getName();
                    Object outcome;
                    try {
                        // Parent directories are created first; the result of mkdirs is not
                        // checked.
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        // The record stores this file URI, which points at the same name that the
                        // download is sent to below.
                        Uri localUri = Uri.fromFile(file);
                        DownloadManager.Request request = new DownloadManager.Request(Objects.requireNonNull(Uri.parse(url)));
                        request.setTitle(name);
                        request.setDescription(name);
                        // 1 is DownloadManager's VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the
                        // notification stays up after the download finishes.
                        request.setNotificationVisibility(1);
                        request.setAllowedOverMetered(true);
                        request.setAllowedOverRoaming(true);
                        // The destination uses the collision-free name chosen above, so the saved
                        // localUri matches where the file is written.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
                        request.allowScanningByMediaScanner();
                        // Cookies the web view holds for this URL are passed on to the download
                        // request.
                        String cookie = com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(url);
                        if (cookie != null) {
                            request.addRequestHeader("Cookie", cookie);
                        }
                        // The tab header is only added when a current tab key is set.
                        String lastActiveTab = TabState.currentTabKey;
                        if (lastActiveTab != null) {
                            request.addRequestHeader("x-bs-last-active-tab", lastActiveTab);
                        }
                        long downloadId = downloadManager.enqueue(request);
                        WebFileDownloadRecord record = new WebFileDownloadRecord(url, name, downloadId, System.currentTimeMillis(), localUri.toString(), "queued");
                        // If the record cannot be saved, the download it belongs to is removed, so
                        // no download runs without a record; the break skips the error handling
                        // below.
                        if (!MultiKindHelper.saveDownloadRecord(context, record)) {
                            downloadManager.remove(downloadId);
                            result = new WebFileOperationResult(null, "download record save failed", 2, false);
                            break enqueue;
                        }
                        // On success the record becomes the result's data; the failure results all
                        // carry null data.
                        outcome = new WebFileOperationResult(record, null, 4, true);
                    } catch (Throwable th) {
                        outcome = new kotlin.Result.Failure(th);
                    }
                    // Any throwable from the block above, for example from enqueue, is logged
                    // under the download-manager tag and turned into "download failed".
                    Throwable error = ResultChecks.exceptionOrNull(outcome);
                    if (error != null) {
                        CopyOnWriteArrayList sinks = Quill.sinks;
                        LogLevel level = LogLevel.ERROR;
                        ArrayList targets = Quill.sinksFor(level, "WebFileDownloadManager");
                        if (!targets.isEmpty()) {
                            Quill.dispatch(targets, level, "WebFileDownloadManager", error, "Failed to enqueue web file download.");
                        }
                        outcome = new WebFileOperationResult(null, "download failed", 2, false);
                    }
                    result = (WebFileOperationResult) outcome;
                }
                // Data is non-null only on the success path, so this check alone decides between
                // the success and failure answers.
                WebFileDownloadRecord webFileDownloadRecord = (WebFileDownloadRecord) result.data;
                if (webFileDownloadRecord != null) {
                    Handler handler = ToastHelper.handler;
                    ToastHelper.showToast(activityWebViewPair.activity, R.string.web_download_started, StatusLevel.INFO);
                    // The reply repeats the record fields, so the page can keep downloadId and
                    // localUri for later status queries.
                    JSONObject response = new JSONObject().put("url", webFileDownloadRecord.url).put("downloadId", webFileDownloadRecord.downloadId).put("fileName", webFileDownloadRecord.fileName).put("localUri", webFileDownloadRecord.localUri).put("status", webFileDownloadRecord.status);
                    return new ApiResponse2(0, response, "ok");
                }
                Handler handler2 = ToastHelper.handler;
                ToastHelper.showToast(activityWebViewPair.activity, R.string.web_download_failed, StatusLevel.INFO);
                String message = result.message;
                // Every failure path above sets a message; this default covers a result that has
                // none.
                if (message == null) {
                    message = "save file failed";
                }
                return new ApiResponse2(-1, null, message);
            }
            case 1: {
                NativeFileBridge nativeFileBridge = this.bridge;
                JSONObject args = NativeFileBridge.parseJsonObject(str);
                if (args == null) {
                    return new ApiResponse2(4001, null, "invalid arguments");
                }
                String url = CommonUtils4.optNormalizedString(args, "url", "");
                if (StringUtils.isBlank(url)) {
                    return new ApiResponse2(4001, null, "invalid url");
                }
                Activity activity = activityWebViewPair.activity;
                // The task is built here, then run either inline or on the main thread further
                // down.
                JobInvoker openFileTask = new JobInvoker(4, nativeFileBridge, activityWebViewPair, url);
                // A finishing or destroyed activity gets -1 without the task being run.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return new ApiResponse2(-1, null, "web container unavailable");
                }
                // On the main thread the task runs inline; waiting on the latch here would block
                // the very thread that has to run it.
                if (ObjectUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    return (ApiResponse2) openFileTask.invoke();
                }
                // run on the main thread and wait up to three seconds for the result
                AtomicReference atomicReference = new AtomicReference();
                CountDownLatch countDownLatch = new CountDownLatch(1);
                // post returns false when the main looper cannot take the task, and this is
                // reported as the container being unavailable.
                if (!NativeFileBridge.mainHandler.post(new TaskRunnable7(26, atomicReference, openFileTask, countDownLatch))) {
                    return new ApiResponse2(-1, null, "web container unavailable");
                }
                try {
                    // After 3000 ms of waiting the answer is a failure, even though the posted
                    // task can still run afterwards.
                    if (!countDownLatch.await(3000L, TimeUnit.MILLISECONDS)) {
                        return new ApiResponse2(-1, null, "open file failed");
                    }
                    ApiResponse2 apiResponse2 = (ApiResponse2) atomicReference.get();
                    // A null here means the task set no response, which is reported as a failure.
                    return apiResponse2 == null ? new ApiResponse2(-1, null, "open file failed") : apiResponse2;
                } catch (InterruptedException e) {
                    // The interrupt flag is set again so code further up the calling thread still
                    // sees it.
                    Thread.currentThread().interrupt();
                    CopyOnWriteArrayList sinks = Quill.sinks;
                    LogLevel level = LogLevel.ERROR;
                    ArrayList targets = Quill.sinksFor(level, "WebFileBridgeProvider");
                    if (!targets.isEmpty()) {
                        Quill.dispatch(targets, level, "WebFileBridgeProvider", e, "Open file interrupted.");
                    }
                    return new ApiResponse2(-1, null, "open file failed");
                }
            }
            case 2: {
                NativeFileBridge nativeFileBridge = this.bridge;
                // Stays empty for a null or blank argument, which later means every saved record
                // is checked.
                Collection urls = kotlin.collections.EmptyList.INSTANCE;
                String trimmed = str == null ? null : StringUtils.trim(str).toString();
                if (trimmed == null) {
                    trimmed = "";
                }
                if (!StringUtils.isBlank(trimmed)) {
                    Object parsed;
                    try {
                        if (TextChecks.startsWith(trimmed, "[", false)) {
                            urls = NativeFileBridge.toStringList(new JSONArray(trimmed));
                        } else if (TextChecks.startsWith(trimmed, "{", false)) {
                            JSONObject jSONObject = new JSONObject(trimmed);
                            if (jSONObject.has("urls")) {
                                JSONArray urlsArray = jSONObject.optJSONArray("urls");
                                // A "urls" key that is not an array gives null and so 4001; an
                                // object with none of the three keys keeps the empty list.
                                urls = urlsArray != null ? NativeFileBridge.toStringList(urlsArray) : null;
                            } else if (jSONObject.has("list")) {
                                JSONArray listArray = jSONObject.optJSONArray("list");
                                urls = listArray != null ? NativeFileBridge.toStringList(listArray) : null;
                            } else if (jSONObject.has("url")) {
                                urls = SingletonLists.listOf(jSONObject.optString("url", ""));
                            }
                        } else {
                            urls = SingletonLists.listOf(trimmed);
                        }
                        if (urls != null) {
                            List<String> cleaned = new ArrayList<>();
                            for (Object obj : urls) {
                                // Items are trimmed and blanks dropped; an item that is not a
                                // String throws, is caught below, and ends as 4001.
                                String item = StringUtils.trim((String) obj).toString();
                                if (!StringUtils.isBlank(item)) {
                                    cleaned.add(item);
                                }
                            }
                            parsed = cleaned;
                        } else {
                            parsed = null;
                        }
                    } catch (Throwable th) {
                        parsed = new kotlin.Result.Failure(th);
                    }
                    // Any parse failure becomes null here and is answered with "invalid
                    // arguments".
                    urls = (List) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                }
                if (urls == null) {
                    return new ApiResponse2(4001, null, "invalid arguments");
                }
                WebFileDownloadManager webFileDownloadManager = nativeFileBridge.store;
                Activity activity = activityWebViewPair.activity;
                MultiKindHelper recordStore = webFileDownloadManager.store;
                List records;
                // An empty list selects every saved record; otherwise only records whose url is in
                // the wanted set are kept.
                if (urls.isEmpty()) {
                    records = MultiKindHelper.loadDownloadRecords(activity);
                } else {
                    List<String> wanted = new ArrayList<>();
                    for (Object obj : urls) {
                        String item = StringUtils.trim((String) obj).toString();
                        if (!StringUtils.isBlank(item)) {
                            wanted.add(item);
                        }
                    }
                    Set wantedUrls = CollectionUtils.toSet(wanted);
                    List matching = new ArrayList<>();
                    for (Object obj : MultiKindHelper.loadDownloadRecords(activity)) {
                        if (wantedUrls.contains(((WebFileDownloadRecord) obj).url)) {
                            matching.add(obj);
                        }
                    }
                    records = matching;
                }
                Iterable completedUrls;
                if (records.isEmpty()) {
                    completedUrls = EmptyLists.instance;
                } else {
                    ArrayList arrayList = new ArrayList();
                    Iterator it = records.iterator();
                    while (it.hasNext()) {
                        // Each record's status is looked up again; a null answer or an unfinished
                        // download leaves its URL out.
                        WebFileDownloadRecord current = webFileDownloadManager.queryStatus(activity, (WebFileDownloadRecord) it.next());
                        String completedUrl = (current == null || !WebFileDownloadManager.isDownloadComplete(current)) ? null : current.url;
                        if (completedUrl != null) {
                            arrayList.add(completedUrl);
                        }
                    }
                    // Turning the list into a set drops repeats when several records share one
                    // URL.
                    completedUrls = CollectionUtils.toSet(arrayList);
                }
                JSONArray jSONArray = new JSONArray();
                Iterator it2 = completedUrls.iterator();
                while (it2.hasNext()) {
                    jSONArray.put((String) it2.next());
                }
                // The data is a JSON array of finished URLs, which can be empty.
                return new ApiResponse2(0, jSONArray, "ok");
            }
            default: {
                NativeFileBridge nativeFileBridge = this.bridge;
                JSONObject args = NativeFileBridge.parseJsonObject(str);
                if (args == null) {
                    return new ApiResponse2(4001, null, "invalid arguments");
                }
                String type = CommonUtils4.optNormalizedString(args, "type", "");
                String image = CommonUtils4.optNormalizedString(args, "image", "");
                // Type is checked before image, so a request missing both gets "invalid type".
                WebImageSaveRequest webImageSaveRequest = new WebImageSaveRequest(type, image);
                if (StringUtils.isBlank(type)) {
                    return new ApiResponse2(4001, null, "invalid type");
                }
                if (StringUtils.isBlank(image)) {
                    return new ApiResponse2(4001, null, "invalid image");
                }
                // the result is delivered later through the callback
                NativeFileBridge.workerExecutor.execute(new ActionRunnable(nativeFileBridge, activityWebViewPair, webImageSaveRequest, webBridgeCallback, 3));
                // Null means there is no immediate response for this call.
                return null;
            }
        }
    }
}
