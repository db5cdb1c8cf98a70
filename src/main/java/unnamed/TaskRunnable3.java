/*
 * Runs one job per instance: calling a wrapped Runnable or Function0, draining a reference queue,
 * dismissing a dialog, unregistering, forwarding to reflective library calls, setting an install
 * flag, scanning an activity's view map, loading and saving an OAID record under a lock, or
 * deleting old device-ID files. All inputs come from target, whose type depends on kind.
 * OaidHelper.cachedOaid, set in kind 17, is the only static field assigned here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.customview.widget.ViewDragHelper;

import com.bytedance.applog.store.kv.IKVStore;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function0;

/**
 * One Runnable that runs one of many tasks. kind selects the branch, and target must be the type
 * that branch casts to, or run throws ClassCastException. kinds 0 to 17 have their own branches
 * (4, 6, 7, 11 and 14 are left out); any other value runs the file cleanup in default.
 */
public final class TaskRunnable3 implements Runnable {
    /**
     * kind is final and set once, so an instance always runs the same branch however often run is
     * called.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND; it is applied to whatever
                // thread runs this task before the wrapped Runnable starts and stays in force
                // after it returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) target).run();
            }
            break;
            // This branch returns only when its thread is interrupted. queue.remove() blocks until
            // a TargetWeakReference is enqueued, and each one is passed to onEntryCleared.
            case 1: for (; ; ) {
                try {
                    final ActivityUserMineSwitchTenantBinding adapter = (ActivityUserMineSwitchTenantBinding) target;
                    // adapter.cache is read again on every pass, so the queue waited on is
                    // whatever cache holds at that moment.
                    final ReferenceQueue<Object> queue = (ReferenceQueue) adapter.cache;
                    adapter.onEntryCleared((TargetWeakReference) queue.remove());
                } catch (InterruptedException e) {
                    // Setting the interrupt flag again keeps the interruption visible to the code
                    // that owns the thread once this branch returns.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            case 2: {
                ((Function0) target).invoke();
            }
            break;
            // kind 3: PictureSelector's own dropdown-dismiss lambda (DropdownPopup, created by nothing), left out (20:25 decision).
            // kind 4: Material BottomSheetBehavior's own settle lambda (its R/Q/x internals), left out: nothing creates it.
            case 5: {
                final EarnTreasureDialog dialog = (EarnTreasureDialog) target;
                // The isShowing guard skips dismiss when the dialog is already hidden.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            break;
            // kind 6: PictureSelector MagicalView's own reset lambda (its s/q/x/f/e/d/c/b internals), left out: nothing creates it.
            // kind 7: PictureSelector's own preview scale-type lambda, left out: nothing creates it.
            case 8: {
                final ThreadTask handler = (ThreadTask) target;

                // Logs the thread that handles the cancel, then calls handleCancel on that same
                // thread.
                TrackLog.e("ThreadUtils", "onCancel: " + Thread.currentThread());
                handler.handleCancel();
            }
            break;
            // kind 9: PictureSelector's own video progress tick (VideoPlaybackController, created by nothing), left out (20:25 decision).
            case 10: {
                final Registrant registrant = (Registrant) target;
                // The registrant is passed to the unregister method of the registry it holds.
                registrant.registry.unregister(registrant);
            }
            break;
            // kind 11: OkHttp's own task-runner worker loop (TaskQueue), left out: nothing creates it.
            case 12: {
                // Hands the class, method name c, the single parameter type List, null and target
                // to LibraryLambdas.callWithTypes, pairing target with the List parameter.
                LibraryLambdas.callWithTypes(com.tencent.bugly.proguard.ag.class, "c", new Class[]{List.class}, null, target);
            }
            break;
            case 13: {
                // Same pattern as kind 12, but for method a, whose one parameter type is that
                // class itself, again paired with target.
                LibraryLambdas.callWithTypes(com.tencent.bugly.proguard.au.class, "a", new Class[]{com.tencent.bugly.proguard.au.class}, null, target);
            }
            break;
            // kind 14: the applog SDK's own background flush lambda (ApiUsageTracker), left out: nothing creates it.
            case 15: {
                final Context context = (Context) target;
                ((IKVStore) InstallState.kvProvider.get(context)).putBoolean("_install_started_v2", true);
            }
            break;
            case 16: {
                // The NetworkBridge's delegate holds the activity reference, the per-activity view
                // map and the usage tracker used below.
                final TrackerOptions trackerOptions = (TrackerOptions) ((NetworkBridge) target).delegate;
                final Activity activity = (Activity) trackerOptions.activityHolder.activityRef.get();
                // A null or cleared activity reference ends this branch without looking at views
                // or logging.
                if (activity != null) {
                    final ApiUsageTracker tracker = trackerOptions.apiUsage;
                    try {
                        // Only the first entry of the activity's view map is taken; any Throwable
                        // inside this try is caught and sent to the tracker's logger at level 7
                        // with "Run task failed", so it does not leave run.
                        final Map views = (WeakHashMap) trackerOptions.viewMap.get(activity);
                        if (views != null) {
                            final Iterator iterator = views.entrySet().iterator();
                            if (iterator.hasNext()) {
                                final Map.Entry entry = (Map.Entry) iterator.next();
                                final View view = (View) entry.getKey();
                                if (entry.getValue() == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            }
                        }
                    } catch (Throwable e) {
                        tracker.logger.log(7, e, "Run task failed");
                    }
                }
            }
            break;
            case 17: {
                ((Logger3) Logger3.getInstance()).logTagged(1, null, "Oaid#init switch thread", new Object[0]);

                final OaidHelper initializer = (OaidHelper) target;
                final OaidDispatcher dispatcher = initializer.dispatcher;
                // Holding lock for the whole sequence keeps two runs on the same initializer from
                // interleaving the read of the stored record with the write of the new one.
                final ReentrantLock lock = initializer.lock;

                ((Logger3) Logger3.getInstance()).logTagged(1, null, "Oaid#initOaid", new Object[0]);

                try {
                    lock.lock();
                    ((Logger3) Logger3.getInstance()).logTagged(1, null, "Oaid#initOaid exec", new Object[0]);
                    final DeviceParamsProvider fetched = dispatcher.loadCachedOaid();

                    ((Logger3) Logger3.getInstance()).logTagged(1, null, "Oaid#initOaid fetch={}", new Object[]{fetched});

                    // cache fetched oaid
                    if (fetched != null) {
                        // Publishing the stored record here gives readers of cachedOaid a value
                        // before the provider fetch below runs.
                        OaidHelper.cachedOaid = fetched.toMap();
                    }

                    String oaid = null;
                    Boolean limitTracking = null;
                    // elapsedRealtime is used for the timing, so wall-clock changes do not distort
                    // duration, which covers only the provider fetch.
                    final long tStartOaid = SystemClock.elapsedRealtime();
                    final Context appContext = initializer.context;
                    final FallbackOaidProvider oaidSource = initializer.provider;
                    if (oaidSource != null) {
                        final OaidResult result = oaidSource.fetchOaid(appContext);
                        if (result != null) {
                            oaid = (String) result.oaid;
                            limitTracking = result.limitTracking;
                            // Only a TimedLongBuffer result updates lastFetchTime; any other
                            // result keeps the previous value, which still goes into the new
                            // record.
                            if (result instanceof TimedLongBuffer) {
                                initializer.lastFetchTime = ((TimedLongBuffer) result).timestamp;
                            }
                        }
                    }
                    final Pair<String, Boolean> result = new Pair<>(oaid, limitTracking);
                    final long duration = SystemClock.elapsedRealtime() - tStartOaid;

                    // persist oaidModel
                    String oaidMd5 = null;
                    int failedCount = -1;
                    final DeviceParamsProvider oaidModel;
                    // A record is built and saved only when the fetch gave a non-null oaid;
                    // otherwise nothing is written and cachedOaid keeps the stored record's map,
                    // if there was one.
                    if (result.first != null) {
                        // The stored record's store value is reused as oaidMd5 and its handler
                        // count goes up by one, e.g. 2 becomes 3; an empty value is replaced by a
                        // random UUID below.
                        if (fetched != null) {
                            oaidMd5 = (String) fetched.store;
                            failedCount = ((Integer) fetched.handler).intValue() + 1;
                        }
                        if (TextUtils.isEmpty(oaidMd5)) {
                            oaidMd5 = UUID.randomUUID().toString();
                        }
                        // With no stored record failedCount is still -1 here, so it is raised to 1
                        // and the first saved record carries 1.
                        if (failedCount <= 0) {
                            failedCount = 1;
                        }
                        oaidModel = new DeviceParamsProvider(
                                result.first,
                                oaidMd5,
                                result.second,
                                duration,
                                System.currentTimeMillis(),
                                failedCount,
                                initializer.lastFetchTime,
                                8
                        );
                        ((IKVStore) dispatcher.target).putString("oaid", oaidModel.toJson().toString());
                    } else {
                        oaidModel = null;
                    }

                    if (oaidModel != null) {
                        OaidHelper.cachedOaid = oaidModel.toMap();
                    }
                    ((Logger3) Logger3.getInstance()).logTagged(1, null, "Oaid#initOaid oaidModel={}", new Object[]{oaidModel});
                } finally {
                    // Unlocking in finally releases the lock even when the fetch or save throws;
                    // the pending-errors check runs only after the lock is released.
                    lock.unlock();

                    final Object[] errors = OaidHelper.getPendingErrors();
                    if (errors != null && errors.length > 0) {
                        ViewHelper.logIfNotNull(errors[0]);
                        throw null;
                    }
                }
            }
            break;
            default: {
                // For each path, six fixed names are turned into "<path>/<name>.dat" and any such
                // existing file is deleted, e.g. path "dir" and name udid give "dir/udid.dat".
                final ArrayList paths = ((FileCleanupTask) target).paths;
                for (int i = 0; i < paths.size(); i++) {
                    try {
                        final String[] names = new String[]{
                            "openudid",
                            "clientudid",
                            "serial_number",
                            "sim_serial_number",
                            "udid",
                            "device_id"
                        };
                        for (final String name : names) {
                            // A failure for one name is logged and the loop goes on to the next
                            // name; only an exception reaching the outer catch ends the whole
                            // cleanup by returning.
                            try {
                                final String path = (String) paths.get(i);
                                // TextUtils.isEmpty is true for null as well as "", so both kinds
                                // of path are skipped.
                                if (!TextUtils.isEmpty(path)) {
                                    final String filePath = UrlParamParser.newBuilder(path)
                                            .append(File.separator)
                                            .append(name)
                                            .append(".dat")
                                            .toString();

                                    final File file = new File(filePath);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            } catch (Exception e) {
                                ((Logger3) Logger3.getInstance()).error(null, "DeprecatedFileCleaner execute failed", e, new Object[0]);
                            }
                        }
                    } catch (Exception e) {
                        return;
                    }
                }
            }
            break;
        }
    }
}
