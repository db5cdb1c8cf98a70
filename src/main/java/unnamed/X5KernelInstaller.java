/*
 * Sets up the X5 web kernel: it switches off the kernel's sensitive device-data APIs,
 * pre-initialises views, installs a local core in the background and downloads a core file over
 * HTTP. AtomicBoolean flags let installLocalX5Core and preInitX5View start their work once; repeat
 * calls only log at INFO under the BrivelixWebKernelInitializer tag. The install runs on a
 * one-thread executor. downloadX5Core moves its temp file onto the target only after a 2xx
 * response and a complete copy. getProcessName returns the current process name, or an empty
 * string when it cannot find one.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsPrivacyAccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class X5KernelInstaller {

    /**
     * Inclusive range 200 to 299; downloadX5Core accepts only status codes inside it.
     */
    public static final kotlin.ranges.IntRange successCodeRange;

    /**
     * One worker thread and an unbounded queue, so install tasks run one at a time in submission
     * order.
     */
    public static final ThreadPoolExecutor executor;

    public static final AtomicBoolean privacyApplied;

    public static final AtomicBoolean preInitStarted;

    public static final AtomicBoolean installStarted;

    static {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        privacyApplied = atomicBoolean;
        preInitStarted = new AtomicBoolean(false);
        installStarted = new AtomicBoolean(false);

        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Lets the single worker thread end after 30 idle seconds instead of staying alive for the
        // life of the process.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;

        successCodeRange = new kotlin.ranges.IntRange(200, 299);
    }

    public static void installLocalX5Core(Context context, X5CoreConfig config, String path) {
        // compareAndSet lets exactly one caller across all threads queue the install; while the
        // flag stays true, later calls only log.
        if (installStarted.compareAndSet(false, true)) {
            executor.execute(new TaskRunnable7(context, config, path));
        } else {
            LogLevel level = LogLevel.INFO;
            // The message is dispatched only when some sink is returned for this level and tag.
            ArrayList sinks = Quill.sinksFor(level, "BrivelixWebKernelInitializer");
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, level, "BrivelixWebKernelInitializer", null,
                        "Local X5 core install already started.");
            }
        }
    }

    public static void preInitX5View(Context context, X5CoreConfig config) {
        // Uses the same once-only guard as the install. preInit runs on the caller's thread with a
        // WebKernelInitializer as its callback.
        if (preInitStarted.compareAndSet(false, true)) {
            QbSdk.preInit(context, true, new WebKernelInitializer());
        } else {
            LogLevel level = LogLevel.INFO;
            ArrayList sinks = Quill.sinksFor(level, "BrivelixWebKernelInitializer");
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, level, "BrivelixWebKernelInitializer", null,
                        "X5 view preInit already started.");
            }
        }
    }

    public static void disableTbsPrivacy() {
        Throwable failure = null;
        // Switches off both the QbSdk settings and the TbsPrivacyAccess settings. A throw from any
        // call skips the calls after it and is logged at ERROR together with the throwable.
        try {
            QbSdk.disableSensitiveApi();
            QbSdk.canGetAndroidId(false);
            QbSdk.canGetDeviceId(false);
            QbSdk.canGetSubscriberId(false);
            TbsPrivacyAccess.disableSensitiveApi();
            TbsPrivacyAccess.DeviceId.setEnabled(false);
            TbsPrivacyAccess.Imsi.setEnabled(false);
            TbsPrivacyAccess.AndroidId.setEnabled(false);
            TbsPrivacyAccess.MacAddress.setEnabled(false);
            TbsPrivacyAccess.AndroidVersion.setEnabled(false);
            TbsPrivacyAccess.DeviceModel.setEnabled(false);
            TbsPrivacyAccess.AppList.setEnabled(false);
        } catch (Throwable th) {
            failure = th;
        }
        if (failure == null) {
            LogLevel level = LogLevel.INFO;
            ArrayList sinks = Quill.sinksFor(level, "BrivelixWebKernelInitializer");
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, level, "BrivelixWebKernelInitializer", null,
                        "TBS privacy access disabled.");
            }
        } else {
            LogLevel level = LogLevel.ERROR;
            ArrayList sinks = Quill.sinksFor(level, "BrivelixWebKernelInitializer");
            if (!sinks.isEmpty()) {
                Quill.dispatch(sinks, level, "BrivelixWebKernelInitializer", failure,
                        "Failed to disable TBS privacy access.");
            }
        }
    }

    public static void downloadX5Core(File file, String url) throws IOException {
        URLConnection openConnection = new URL(url).openConnection();
        HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
        // Both connect and read time out after 15 seconds, and this connection follows redirects.
        httpURLConnection.setConnectTimeout(15000);
        httpURLConnection.setReadTimeout(15000);
        httpURLConnection.setInstanceFollowRedirects(true);
        try {
            int responseCode = httpURLConnection.getResponseCode();
            kotlin.ranges.IntProgression range = successCodeRange;
            int first = range.getFirst();
            // Any code outside 200–299 fails here before any file is created; for example, 304 or
            // 404.
            if (responseCode > range.getLast() || first > responseCode) {
                throw new IllegalStateException(("X5 core download failed, httpCode=" + responseCode + ".").toString());
            }
            // Download into a temp file first, then move it into place
            File file2 = new File(file.getParentFile(), file.getName() + ".download");
            InputStream inputStream = httpURLConnection.getInputStream();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                    byte[] buffer = new byte[8192];
                    while (true) {
                        // Copies in 8192-byte chunks until read returns a negative count.
                        int read = inputStream.read(buffer);
                        if (read < 0) {
                            break;
                        } else {
                            fileOutputStream.write(buffer, 0, read);
                        }
                    }
                } catch (Throwable th) {
                    // Each stream is closed before the error is rethrown, so a failed copy does
                    // not leak file or socket handles.
                    CommonUtils3.closeFinally(fileOutputStream, th);
                    throw th;
                }
                fileOutputStream.close();
            } catch (Throwable th) {
                CommonUtils3.closeFinally(inputStream, th);
                throw th;
            }
            inputStream.close();
            // renameTo reports failure by returning false, not by throwing, so the result is
            // checked; on failure the temp file is left in place.
            if (!file2.renameTo(file)) {
                throw new IllegalStateException("Failed to move X5 core temp file.");
            }
        } finally {
            // Runs on every path, including the status-code and rename failures.
            httpURLConnection.disconnect();
        }
    }

    public static String getProcessName(Context context) {
        // From API 28 the name comes from Application directly. Older versions search the running
        // process list for the current pid.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            return processName != null ? processName : "";
        }
        int myPid = Process.myPid();
        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
        // A missing ActivityManager or process list gives an empty string rather than null.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return "";
        }
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = null;
        Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo next = it.next();
            // Takes the first entry whose pid matches; if none matches, the method returns an
            // empty string.
            if (next.pid == myPid) {
                runningAppProcessInfo = next;
                break;
            }
        }
        String name = runningAppProcessInfo == null ? null : runningAppProcessInfo.processName;
        return name != null ? name : "";
    }
}
