/*
 * Gets a one-shot device location from the platform LocationManager and turns coordinates, plus an
 * optional geocoded address, into a WebLocationInfo. Every outcome goes to a
 * LocationResultCallback. requestLocation checks permissions and picks usable providers. It then
 * posts a 5-second timeout on the main-thread handler before asking each provider for a single
 * update. reverseGeocode posts a similar timeout and runs the lookup on one shared background
 * executor. Within one request, the listener, timeout and task share an AtomicBoolean and a holder
 * for the timeout runnable. completeOnce and handleRequestFailure act only if they are first to
 * flip that flag, and they cancel the pending timeout.
 */
package unnamed;

import kotlin.Result.Failure;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class AndroidLocationProvider {
    /**
     * Bound to the main looper: both timeouts are posted here, and location updates are delivered
     * on the same looper, so they run on one thread.
     */
    public final Handler handler;
    public final Executor geocoderExecutor;
    public final SdkBridge cache;
    /**
     * Static, so every instance shares it. It has one core and one maximum thread, and its queue
     * is an unbounded LinkedBlockingQueue, so extra lookups wait in line instead of starting a
     * second thread.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new WebLocationGeocoderThreadFactory());

    static {
        // Lets the single thread end after 30 seconds idle; the next submitted task starts a new
        // one.
        executor.allowCoreThreadTimeOut(true);
    }

    public AndroidLocationProvider() {
        Handler handler = new Handler(Looper.getMainLooper());
        SdkBridge cache = new SdkBridge(8);

        this.handler = handler;
        this.cache = cache;
        this.geocoderExecutor = executor;

    }

    /**
     * Checks run in order: permission, location service, then usable providers. Each early failure
     * invokes the callback at once with a fixed message and returns, without touching the shared
     * flag.
     */
    public final void requestLocation(Context context, LocationResultCallback callback) {
        boolean fineGranted;
        Object systemService;

        // Fails only when neither permission is granted; checkSelfPermission returns 0 for
        // granted.
        if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0 && context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0) {
            callback.invoke(new FailureResult2("\u5b9a\u4f4d\u6743\u9650\u672a\u5f00\u542f"));
            return;
        }
        systemService = context.getSystemService("location");

        LocationManager locationManager;
        // instanceof is false for null too, so a missing service and a service of another type
        // take the same failure path.
        if (systemService instanceof LocationManager) {
            locationManager = (LocationManager) systemService;
        } else {
            locationManager = null;
        }
        if (locationManager == null) {
            callback.invoke(new FailureResult2("\u5b9a\u4f4d\u670d\u52a1\u4e0d\u53ef\u7528"));
            return;
        }

        if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
            fineGranted = true;
        } else {
            fineGranted = false;
        }
        // With fine permission the candidates are network then gps; with only coarse permission
        // just network is tried.
        Iterable providerCandidates = fineGranted ? kotlin.collections.CollectionsKt.listOf(new String[]{"network", "gps"}) : SingletonLists.listOf("network");
        Object providersResult;
        List providers;
        // Any throwable from getAllProviders is wrapped as a Failure instead of propagating. It is
        // logged below, and Lists.INSTANCE stands in for the provider list.
        try {
            providersResult = locationManager.getAllProviders();
            if (providersResult == null) {
                providersResult = Lists.INSTANCE;
            }

        } catch (Throwable th) {
            Failure failure = new Failure(th);
            providersResult = failure;
        }
        Throwable providersError = Results.exceptionOrNull(providersResult);
        if (providersError != null) {
            CopyOnWriteArrayList copyOnWriteArrayList = Quill.sinks;
            LogLevel level = LogLevel.ERROR;
            ArrayList loggers = Quill.sinksFor(level, "AndroidSystemLocationProvider");
            if (!loggers.isEmpty()) {
                Quill.dispatch(loggers, level, "AndroidSystemLocationProvider", providersError, "Read system location providers failed.");
            }
            providers = (List) Lists.INSTANCE;
        } else {
            providers = (List) providersResult;
        }

        CaseDispatchFunction caseDispatchFunction = new CaseDispatchFunction(this, locationManager);

        // Keep only candidates the system knows and reports as usable.
        ArrayList filtered = new ArrayList();
        for (Object candidate : providerCandidates) {
            String provider = (String) candidate;

            if (providers.contains(provider)) {
                Object invoke = caseDispatchFunction.invoke(provider);

                Boolean bool = (Boolean) invoke;
                if (bool.booleanValue()) {
                    filtered.add(candidate);
                }
            }
        }

        // Reached when no candidate is both listed by the system and accepted by
        // caseDispatchFunction.
        if (filtered.isEmpty()) {
            callback.invoke(new FailureResult2("\u5b9a\u4f4d\u670d\u52a1\u672a\u5f00\u542f"));
            return;
        }

        // The listener is built before the timeout runnable exists, so it gets the holder and
        // reads the runnable later. The holder is filled right after the runnable is created.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        Ref.ObjectRef ref = new Ref.ObjectRef();
        LocationListenerB systemListener = new LocationListenerB(atomicBoolean, this, ref, locationManager, context, callback);
        Runnable timeoutRunnable = new LocationTask(atomicBoolean, this, locationManager, systemListener, context, fineGranted, callback);
        ref.element = timeoutRunnable;
        try {
            // The timeout is posted before any update request, so it is already pending when an
            // update arrives. postDelayed returns false when the main looper's queue is quitting.
            boolean posted = this.handler.postDelayed((Runnable) timeoutRunnable, 5000L);

            if (!posted) {
                callback.invoke(new FailureResult2("\u5b9a\u4f4d\u670d\u52a1\u4e0d\u53ef\u7528"));
            } else {
                for (Object provider : filtered) {
                    // The same listener is registered for every filtered provider. With fine
                    // permission, network and gps may each deliver one update.
                    locationManager.requestSingleUpdate((String) provider, systemListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // ref.element was set before the try block, so these handlers always find the timeout
            // runnable and never reach the throw branch.
            Runnable pendingTimeout = (Runnable) ref.element;
            if (pendingTimeout != null) {
                handleRequestFailure(atomicBoolean, locationManager, systemListener, pendingTimeout, callback, e);
                return;
            } else {
                ObjectUtils.throwUninitializedProperty("timeoutRunnable");
                throw null;
            }
        } catch (IllegalArgumentException e2) {
            Runnable pendingTimeout = (Runnable) ref.element;
            if (pendingTimeout != null) {
                handleRequestFailure(atomicBoolean, locationManager, systemListener, pendingTimeout, callback, e2);
                return;
            } else {
                ObjectUtils.throwUninitializedProperty("timeoutRunnable");
                throw null;
            }
        } catch (RuntimeException e3) {
            Runnable pendingTimeout = (Runnable) ref.element;
            if (pendingTimeout != null) {
                handleRequestFailure(atomicBoolean, locationManager, systemListener, pendingTimeout, callback, e3);
                return;
            } else {
                ObjectUtils.throwUninitializedProperty("timeoutRunnable");
                throw null;
            }
        }
    }


    /**
     * If the timeout cannot be posted, it succeeds at once with a coordinates-only result.
     * Otherwise ReverseGeocodeTask runs on the shared executor, racing the 5-second timeout
     * through the shared flag.
     */
    public final void reverseGeocode(Context context, Location location, LocationResultCallback callback) {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        Ref.ObjectRef ref = new Ref.ObjectRef();
        Runnable timeoutRunnable = new DispatchRunnable6(this, location, atomicBoolean, ref, callback);

        // The holder is passed to both tasks; completeOnce reads it to cancel this timeout.
        ref.element = timeoutRunnable;

        try {
            boolean posted = this.handler.postDelayed(timeoutRunnable, 5000L);
            if (!posted) {
                WebLocationInfo fallback = toLocationResult(location, null);
                callback.invoke(new LocationSuccess(fallback));
                return;
            }
            Executor executor = this.geocoderExecutor;
            Runnable geocodeTask = new ReverseGeocodeTask(this, location, context, atomicBoolean, ref, callback);
            executor.execute(geocodeTask);
            return;
        } catch (RejectedExecutionException err) {
            RejectedExecutionException rejected = err;
            CopyOnWriteArrayList copyOnWriteArrayList = Quill.sinks;
            LogLevel level = LogLevel.ERROR;
            ArrayList loggers = Quill.sinksFor(level, "AndroidSystemLocationProvider");
            if (!loggers.isEmpty()) {
                Quill.dispatch(loggers, level, "AndroidSystemLocationProvider", rejected, "System location geocoder task rejected.");
            }
            // completeOnce also removes the posted timeout, so it does not fire later with a
            // second result.
            completeOnce(atomicBoolean, this, ref, callback, new FailureResult2("\u5b9a\u4f4d\u670d\u52a1\u4e0d\u53ef\u7528"));
            return;
        }
    }

    /**
     * Only the first completer gets past the compareAndSet. It cancels the timeout, unregisters
     * the listener and logs the error. It then reports a fixed prefix followed by the exception
     * message, or a fixed fallback text when the message is null.
     */
    public final void handleRequestFailure(AtomicBoolean completed, LocationManager manager, LocationListenerB listener, Runnable timeoutTask, LocationResultCallback callback, RuntimeException error) {
        if (!completed.compareAndSet(false, true)) {
            return;
        }
        Handler handler = this.handler;
        handler.removeCallbacks(timeoutTask);
        removeLocationUpdates(manager, listener);
        CopyOnWriteArrayList copyOnWriteArrayList = Quill.sinks;
        LogLevel level = LogLevel.ERROR;
        ArrayList loggers = Quill.sinksFor(level, "AndroidSystemLocationProvider");
        if (!loggers.isEmpty()) {
            Quill.dispatch(loggers, level, "AndroidSystemLocationProvider", error, "System location request failed.");
        }
        String message = error.getMessage();
        String msg = message;
        if (message == null) {
            msg = "\u5b9a\u4f4d\u670d\u52a1\u4e0d\u53ef\u7528";

        }
        FailureResult2 failureResult = new FailureResult2("\u5b9a\u4f4d\u5931\u8d25:".concat(msg));
        callback.invoke(failureResult);
    }

    /**
     * Throwables from removeUpdates are caught and logged rather than rethrown, so cleanup cannot
     * stop the caller from reporting its result.
     */
    public static void removeLocationUpdates(LocationManager manager, LocationListenerB listener) {
        Object result;
        try {
            manager.removeUpdates(listener);
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            result = new Failure(throwable);
        }

        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            CopyOnWriteArrayList loggerList = Quill.sinks;
            LogLevel level = LogLevel.ERROR;
            ArrayList loggers = Quill.sinksFor(level, "AndroidSystemLocationProvider");
            if (!loggers.isEmpty()) {
                Quill.dispatch(loggers, level, "AndroidSystemLocationProvider", error, "Remove system location updates failed.");
            }
        }
    }

    /**
     * Callers that lose the compareAndSet return with no effect. The winner removes the timeout
     * from the handler before invoking the callback, so the timeout cannot report a second result.
     */
    public static final void completeOnce(AtomicBoolean completed, AndroidLocationProvider provider, Ref.ObjectRef timeoutRunnableRef, LocationResultCallback callback, LocationResult result) {
        if (!completed.compareAndSet(false, true)) {
            return;
        }

        Handler handler = provider.handler;
        Object runnableObj = timeoutRunnableRef.element;
        if (runnableObj != null) {
            Runnable timeoutCallback = (Runnable) runnableObj;
            handler.removeCallbacks(timeoutCallback);
            callback.invoke(result);

        } else {
            ObjectUtils.throwUninitializedProperty("timeoutRunnable");
            throw null;
        }
    }

    /**
     * A null address, or any null field in it, becomes an empty string. With a null address the
     * result is the latitude, the longitude and four empty strings.
     */
    public static WebLocationInfo toLocationResult(Location location, WebLocationAddress address) {
        String provinceOrCity;
        String countyOrDistrict;
        String city;
        String address1;

        double lat = location.getLatitude();
        double lon = location.getLongitude();

        if (address != null) {
            address1 = address.address;
        } else {
            address1 = null;
        }
        if (address1 == null) {
            address1 = "";
        }
        if (address != null) {
            city = address.city;
        } else {
            city = null;
        }
        if (city == null) {
            city = "";
        }
        if (address != null) {
            countyOrDistrict = address.district;
        } else {
            countyOrDistrict = null;
        }
        if (countyOrDistrict == null) {
            countyOrDistrict = "";
        }
        if (address != null) {
            provinceOrCity = address.province;
        } else {
            provinceOrCity = null;
        }
        String province = provinceOrCity;
        if (province == null) {
            province = "";
        }

        WebLocationInfo info = new WebLocationInfo(lat, lon, address1, city, countyOrDistrict, province);
        return info;
    }
}
