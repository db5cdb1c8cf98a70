/*
 * A Function0 whose invoke switches on an opcode and casts the three untyped argument fields to
 * whatever that branch needs. Opcode 2 shows a short, centered status toast and reuses one Toast
 * stored in ToastHelper statics. Opcode 3 cleans a TLS peer certificate chain for the address
 * host. Opcode 4 opens a downloaded web file through a FileProvider chooser and reports the
 * outcome as an ApiResponse2. Opcode 5 passes a response to a weakly held callback, and any opcode
 * outside 0 to 7 builds an OkHttp Interceptor by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.room.BaseRoomConnectionManager;
import androidx.viewbinding.ViewBindings;
import androidx.work.Data;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.WorkProgressUpdater;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.Interceptor;
import kotlin.Unit;

public final class JobInvoker implements Function0 {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int opcode;

    /**
     * Fixes the opcode at 7, so invoke on an object built this way throws IllegalStateException.
     */
    public JobInvoker(WorkRequest workRequest, WorkManagerImpl workManager, String name) {
        opcode = 7;
        firstArg = workManager;
        thirdArg = name;
        secondArg = workRequest;
    }

    public JobInvoker(int opcode, Object first, Object second, Object third) {
        this.opcode = opcode;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
    }

    /**
     * The opener argument is not stored; the activity and callback are held only through weak
     * references, so this job does not keep them from being garbage collected.
     */
    public JobInvoker(WeakReference activityRef, DynamicBinding opener, WeakReference callbackRef,
                      ApiResponse2 response) {
        opcode = 5;
        firstArg = activityRef;
        secondArg = callbackRef;
        thirdArg = response;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (opcode) {
            case 0: {
                // kind 0: Room's own lambda, left out (no program file creates it).
                throw new IllegalStateException("JobInvoker kind 0 is left out");
            }
            case 1: {
                // kind 1: OkHttp's own lambda, left out (no program file creates it).
                throw new IllegalStateException("JobInvoker kind 1 is left out");
            }
            case 2: {
                Context context = (Context) firstArg;
                CharSequence message = (CharSequence) secondArg;
                StatusLevel requested = (StatusLevel) thirdArg;
                // Any requested level other than WARNING, including null, is shown with the info
                // layout.
                StatusLevel level = requested == StatusLevel.WARNING ? StatusLevel.WARNING : StatusLevel.INFO;
                // Once a toast exists it is reused by later calls, along with the context it was
                // first created with.
                Toast toast = ToastHelper.cachedToast;
                if (toast == null) {
                    toast = new Toast(context);
                    ToastHelper.cachedToast = toast;
                }
                // Inflate a new layout when there is none yet or the level changed
                if (toast.getView() == null || ToastHelper.currentLevel != level) {
                    ViewGroup layout;
                    if (level == StatusLevel.WARNING) {
                        View inflated = LayoutInflater.from(context)
                                .inflate(com.wh.yuyabo.R.layout.common_toast_warning, null, false);
                        // If the inflated layout lacks the message view, the error is reported and
                        // null is returned without showing a toast.
                        if (ViewBindings.findChildViewById(inflated,
                                com.wh.yuyabo.R.id.common_toast_warning_message) == null) {
                            ErrorThrower.report("Missing required view with ID: ".concat(inflated.getResources()
                                    .getResourceName(com.wh.yuyabo.R.id.common_toast_warning_message)));
                            return null;
                        }
                        layout = (LinearLayout) inflated;
                    } else {
                        View inflated = LayoutInflater.from(context)
                                .inflate(com.wh.yuyabo.R.layout.common_toast_info, null, false);
                        if (ViewBindings.findChildViewById(inflated,
                                com.wh.yuyabo.R.id.common_toast_info_message) == null) {
                            ErrorThrower.report("Missing required view with ID: ".concat(inflated.getResources()
                                    .getResourceName(com.wh.yuyabo.R.id.common_toast_info_message)));
                            return null;
                        }
                        layout = (FrameLayout) inflated;
                    }
                    toast.setView(layout);
                    ToastHelper.currentLevel = level;
                }
                TextView messageView = null;
                View toastView = toast.getView();
                if (toastView != null) {
                    messageView = toastView.findViewById(level == StatusLevel.WARNING
                            ? com.wh.yuyabo.R.id.common_toast_warning_message
                            : com.wh.yuyabo.R.id.common_toast_info_message);
                }
                if (messageView != null) {
                    messageView.setText(message);
                    View container = toast.getView();
                    if (container != null) {
                        // The message may take up to four fifths of the screen width minus the
                        // container's padding: for example, 1080 px gives 864, and with 24 px
                        // padding on each side the result is 816; the clamp stops a narrow screen
                        // with wide padding from giving a negative width.
                        int maxWidth = context.getResources().getDisplayMetrics().widthPixels * 4 / 5
                                - container.getPaddingLeft() - container.getPaddingRight();
                        if (maxWidth < 0) {
                            maxWidth = 0;
                        }
                        messageView.setMaxWidth(maxWidth);
                    }
                    // Duration 0 is Toast.LENGTH_SHORT, and gravity 17 is Gravity.CENTER
                    // (CENTER_HORIZONTAL 1 combined with CENTER_VERTICAL 16).
                    toast.setDuration(0);
                    toast.setGravity(17, 0, 0);
                    toast.show();
                    return unit;
                } else {
                    // Reached when the toast has no view, or its view lacks the message id for the
                    // current level.
                    Checks.fail("Required value was null.");
                    return null;
                }
            }
            case 3: {
                CertificatePinner certificatePinner = (CertificatePinner) firstArg;
                Handshake handshake = (Handshake) secondArg;
                Address address = (Address) thirdArg;
                // The handshake's peer chain is cleaned against the host of the address URL;
                // SSLPeerUnverifiedException is a checked exception and is rethrown without being
                // declared.
                okhttp3.internal.tls.CertificateChainCleaner cleaner = certificatePinner.getCertificateChainCleaner$okhttp();
                List<Certificate> peerCertificates = handshake.peerCertificates();
                try {
                    return cleaner.clean(peerCertificates, address.url().host());
                } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
                    throw sneakyThrow(e);
                }
            }
            case 4: {
                NativeFileBridge bridge = (NativeFileBridge) firstArg;
                ActivityWebViewPair bridgeContext = (ActivityWebViewPair) secondArg;
                String route = (String) thirdArg;
                Activity activity = bridgeContext.activity;
                WebFileDownloadManager downloadManager = bridge.store;
                // The route is trimmed first, so a null-free but whitespace-only route is rejected
                // as "invalid url".
                String trimmedUrl = StringUtils.trim(route).toString();
                WebFileOperationResult errorResult;
                if (StringUtils.isBlank(trimmedUrl)) {
                    errorResult = new WebFileOperationResult(null, "invalid url", 2, false);
                } else {
                    String url = StringUtils.trim(trimmedUrl).toString();
                    WebFileDownloadRecord target = null;
                    // The stored records are scanned in order, and the first one whose url equals
                    // the trimmed route is used; later duplicates are ignored.
                    Iterator records = MultiKindHelper.loadDownloadRecords(activity).iterator();
                    while (records.hasNext()) {
                        WebFileDownloadRecord nextRecord = (WebFileDownloadRecord) records.next();
                        if (ObjectUtils.equal(nextRecord.url, url)) {
                            target = nextRecord;
                            break;
                        }
                    }
                    WebFileOperationResult lookupResult;
                    if (target == null) {
                        lookupResult = new WebFileOperationResult(null, "file not found", 2, false);
                    } else {
                        // A file counts as found only if a matching stored record exists,
                        // queryStatus returns a record for it, and that record reports a complete
                        // download; every other case gives "file not found".
                        WebFileDownloadRecord queriedRecord = downloadManager.queryStatus(activity, target);
                        if (queriedRecord != null) {
                            if (WebFileDownloadManager.isDownloadComplete(queriedRecord)) {
                                lookupResult = new WebFileOperationResult(queriedRecord, null, 4, true);
                            } else {
                                lookupResult = new WebFileOperationResult(null, "file not found", 2, false);
                            }
                        } else {
                            lookupResult = new WebFileOperationResult(null, "file not found", 2, false);
                        }
                    }
                    WebFileDownloadRecord record = (WebFileDownloadRecord) lookupResult.data;
                    if (record == null) {
                        String msg = lookupResult.message;
                        if (msg == null) {
                            msg = "file not found";
                        }
                        errorResult = new WebFileOperationResult(null, msg, 2, false);
                    } else {
                        String fileName = record.fileName;
                        // The extension is the text after the last dot, lowercased with
                        // Locale.ROOT so locale-specific case rules cannot change the result; for
                        // example, "Report.PDF" becomes "pdf".
                        String normalizedExt = StringUtils.afterLast('.', fileName, "").toLowerCase(Locale.ROOT);
                        if (!WebFileDownloadManager.ALLOWED_EXTENSIONS.contains(normalizedExt)) {
                            errorResult = new WebFileOperationResult(null, "unsupported file type", 2, false);
                        } else {
                            // A local URI that parses to no path, or a path that is not an
                            // existing regular file, gives "file not found".
                            String downloadedPath = Uri.parse(record.localUri).getPath();
                            if (downloadedPath == null) {
                                errorResult = new WebFileOperationResult(null, "file not found", 2, false);
                            } else {
                                File downloadedFile = new File(downloadedPath);
                                if (!downloadedFile.exists() || !downloadedFile.isFile()) {
                                    errorResult = new WebFileOperationResult(null, "file not found", 2, false);
                                } else {
                                    try {
                                        // FileProvider.getUriForFile throws
                                        // IllegalArgumentException when no provider with this
                                        // authority covers the file; the catch below turns that
                                        // into "open file failed".
                                        String authority = activity.getPackageName() + ".web.fileprovider";
                                        Uri contentUri = FileProvider.getUriForFile(activity, authority, downloadedFile);
                                        Intent targetIntent = new Intent("android.intent.action.VIEW");
                                        targetIntent.setDataAndType(contentUri, WebFileDownloadManager.mimeTypeOf(fileName));
                                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION; it is
                                        // set on both the target intent and the chooser so the app
                                        // the user picks can read the content URI.
                                        targetIntent.addFlags(1);
                                        Intent chooser = Intent.createChooser(targetIntent, null);
                                        chooser.addFlags(1);
                                        activity.startActivity(chooser);
                                        errorResult = new WebFileOperationResult(Boolean.TRUE, null, 4, true);
                                    } catch (Throwable error) {
                                        LogLevel logLevel = LogLevel.ERROR;
                                        ArrayList loggers = Quill.sinksFor(logLevel, "WebFileOpener");
                                        if (!loggers.isEmpty()) {
                                            Quill.dispatch(loggers, logLevel, "WebFileOpener", error,
                                                    "Failed to open web file.");
                                        }
                                        // ActivityNotFoundException means no installed app handles
                                        // the view intent, so the user gets a distinct message for
                                        // that case.
                                        String str = error instanceof ActivityNotFoundException
                                                ? "file app unavailable" : "open file failed";
                                        errorResult = new WebFileOperationResult(null, str, 2, false);
                                    }
                                }
                            }
                        }
                    }
                }
                // Collapses the outcome into an ApiResponse2: code 0 with TRUE and "ok" on
                // success, otherwise code -1 with the failure message, or "open file failed" when
                // there is none.
                if (errorResult.success) {
                    return new ApiResponse2(0, Boolean.TRUE, "ok");
                }
                String msg2 = errorResult.message;
                if (msg2 == null) {
                    msg2 = "open file failed";
                }
                return new ApiResponse2(-1, null, msg2);
            }
            case 5: {
                // Nothing is dispatched if the activity has been collected, DynamicBinding.isAlive
                // reports false, or the callback has been collected; Unit is returned in every one
                // of these cases.
                Activity activity = (Activity) ((WeakReference) firstArg).get();
                if (activity != null && DynamicBinding.isAlive(activity)) {
                    WebBridgeCallback callback = (WebBridgeCallback) ((WeakReference) secondArg).get();
                    if (callback != null) {
                        callback.dispatchResponse((ApiResponse2) thirdArg);
                    }
                }
                return unit;
            }
            case 6: {
                // kind 6: WorkManager's own lambda, left out (no program file creates it).
                throw new IllegalStateException("JobInvoker kind 6 is left out");
            }
            case 7: {
                // kind 7: WorkManager's own lambda, left out (no program file creates it).
                throw new IllegalStateException("JobInvoker kind 7 is left out");
            }
            default: {
                // secondArg is used only in the error reports; thirdArg is the class that is
                // instantiated through its declared no-argument constructor, which is made
                // accessible so a non-public constructor also works.
                kotlin.reflect.KClass networkInterceptorOps = (kotlin.reflect.KClass) secondArg;
                kotlin.reflect.KClass interceptorOps = (kotlin.reflect.KClass) thirdArg;
                try {
                    Constructor constructor = kotlin.jvm.JvmClassMappingKt.getJavaClass(interceptorOps).getDeclaredConstructor();
                    constructor.setAccessible(true);
                    Object instance = constructor.newInstance();
                    return (Interceptor) instance;
                } catch (NoSuchMethodException e) {
                    throw NetworkBridge.createInterceptorError(networkInterceptorOps, interceptorOps,
                            "A no-arg constructor is required.", e);
                } catch (InvocationTargetException e2) {
                    // The exception thrown by the constructor itself is reported, or the wrapper
                    // is reported when it carries no target.
                    Throwable cause = e2.getTargetException();
                    if (cause == null) {
                        cause = e2;
                    }
                    throw NetworkBridge.createInterceptorError(networkInterceptorOps, interceptorOps,
                            "The constructor threw an exception.", cause);
                } catch (ReflectiveOperationException e3) {
                    throw NetworkBridge.createInterceptorError(networkInterceptorOps, interceptorOps,
                            "Reflective instantiation failed.", e3);
                } catch (SecurityException e4) {
                    throw NetworkBridge.createInterceptorError(networkInterceptorOps, interceptorOps,
                            "Reflective access was denied.", e4);
                }
            }
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
