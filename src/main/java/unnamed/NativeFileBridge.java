/*
 * Registers four file-related bridge methods (saveFile, openFile, getDownloadStatus and saveImage)
 * on a NetworkBridge. Each is bound to a WebFileBridgeHandler that gets this module and an index
 * from 0 to 3. Each instance owns a download manager, an OaidDispatcher built on that same
 * manager, and an image saver. The main-thread handler and a one-thread worker pool are static and
 * shared by every instance. Two static helpers turn incoming text into a JSONObject and a
 * JSONArray into a cleaned list of strings.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本地文件相关 bridge 实现。
 */
public final class NativeFileBridge implements BridgeModule {
    public static final Handler mainHandler;
    public static final ThreadPoolExecutor workerExecutor;
    public final WebFileDownloadManager store;
    public final OaidDispatcher dispatcher;
    public final WebImageSaver picker;

    static {
        Looper mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        TimeUnit unit = TimeUnit.SECONDS;
        // With one core thread, one maximum thread and an unbounded LinkedBlockingQueue, tasks run
        // one at a time in submission order, and extra tasks wait in the queue instead of starting
        // threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, unit, queue);
        // Even the single core thread exits after 30 idle seconds, and the next submitted task
        // starts a fresh one.
        executor.allowCoreThreadTimeOut(true);
        workerExecutor = executor;
    }

    public NativeFileBridge() {
        WebFileDownloadManager downloadManager = new WebFileDownloadManager();
        // The dispatcher is handed the very manager object that is also stored as store.
        OaidDispatcher oaidDispatcher = new OaidDispatcher(downloadManager, 17);
        WebImageSaver imageSaver = new WebImageSaver();
        store = downloadManager;
        dispatcher = oaidDispatcher;
        picker = imageSaver;
    }

    // 空白输入返回空对象，非 JSON 对象或解析失败返回 null
    public static JSONObject parseJsonObject(String text) {
        Object fallback = null;
        String trimmed;
        if (text != null) {
            // Trimming first lets padded input such as "  {\"a\":1}  " parse. A null text becomes
            // the empty string below and so returns an empty object too.
            trimmed = StringUtils.trim(text).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        if (trimmed.length() == 0) {
            return new JSONObject();
        }
        // Only text that begins with { goes on to parsing, so an array such as [1,2] returns null
        // without trying.
        if (!StringChecks.startsWith(trimmed, "{", false)) {
            return null;
        }
        Object parsed;
        // Any Throwable from the JSONObject constructor, for example on "{bad", is held as a
        // ResultFailure, and the return below maps it to null.
        try {
            parsed = new JSONObject(trimmed);
        } catch (Throwable e) {
            parsed = new ResultFailure(e);
        }
        return (JSONObject) (!(parsed instanceof ResultFailure) ? parsed : fallback);
    }

    public static java.util.List toStringList(JSONArray array) {
        // Elements are added to a Kotlin list builder and returned through build, so the result is
        // a read-only list in array order.
        java.util.List collector = kotlin.collections.CollectionsKt.createListBuilder();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            // The array must be non-null. Each element is trimmed, and blank results are dropped;
            // for example [" a ", "", "  "] gives ["a"].
            String item = array.optString(i, "");
            String trimmed = StringUtils.trim(item).toString();
            if (!StringUtils.isBlank(trimmed)) {
                collector.add(trimmed);
            }
        }
        return kotlin.collections.CollectionsKt.build(collector);
    }

    @Override
    public final void register(NetworkBridge bridge) {
        // saveImage is registered at version 1.0.0 while the other three use 1.2.0. Each handler
        // index stays paired with its method name.
        NetworkBridge.registerBridgeMethod(bridge, "saveFile", "1.2.0", new WebFileBridgeHandler(this, 0), 9);
        NetworkBridge.registerBridgeMethod(bridge, "openFile", "1.2.0", new WebFileBridgeHandler(this, 1), 9);
        NetworkBridge.registerBridgeMethod(bridge, "getDownloadStatus", "1.2.0", new WebFileBridgeHandler(this, 2), 9);
        NetworkBridge.registerBridgeMethod(bridge, "saveImage", "1.0.0", new WebFileBridgeHandler(this, 3), 9);
    }
}
