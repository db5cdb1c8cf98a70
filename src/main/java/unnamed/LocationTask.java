/*
 * Runnable with two modes, set by which constructor is used. Mode 0 finishes a location request.
 * The first run to win the shared AtomicBoolean stops the listener's updates and reads last-known
 * fixes from the allowed providers. It then picks the newest fix and hands it to the provider's
 * reverse geocoding, or reports a failure to the callback. Mode 1 only stores WorkManager values
 * and throws when run. The generic fields hold different things in each mode, so each
 * constructor's assignments decide what run may cast them to.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LocationTask implements Runnable {
    /**
     * Fixed by the constructor: 1 for the WorkDatabase constructor, 0 for the location
     * constructor.
     */
    public final int kind;
    public final Object DISABLED;
    public final Object ENABLED;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Holds the result callback in mode 0 and the set in mode 1.
     */
    public final Object REASON_INIT_FAILED;
    /**
     * In mode 0, this says whether the gps provider is queried in addition to network and passive.
     */
    public final boolean REASON_UNKNOWN;

    /**
     * Constructor for mode 1, which stores its arguments in the generic fields in argument order;
     * run throws for this mode without reading them.
     */
    public LocationTask(WorkDatabase workDatabase, WorkSpec oldWorkSpec, WorkSpec newWorkSpec, List list, String id, Set set, boolean flag) {
        this.kind = 1;
        this.DISABLED = workDatabase;
        this.ENABLED = oldWorkSpec;
        this.third = newWorkSpec;
        this.fourth = list;
        this.fifth = id;
        this.REASON_INIT_FAILED = set;
        this.REASON_UNKNOWN = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object sixthValue = this.REASON_INIT_FAILED;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.ENABLED;
        Object firstValue = this.DISABLED;
        switch (i) {
            case 0:
                AtomicBoolean atomicBoolean = (AtomicBoolean) firstValue;
                AndroidLocationProvider androidLocationProvider = (AndroidLocationProvider) secondValue;
                LocationManager locationManager = (LocationManager) thirdValue;
                LocationListenerB locationListenerB = (LocationListenerB) fourthValue;
                Context context = (Context) fifthValue;
                LocationResultCallback locationResultCallback = (LocationResultCallback) sixthValue;
                // compareAndSet lets only one run go ahead among all users of the same flag. Any
                // later run returns without calling the callback.
                if (atomicBoolean.compareAndSet(false, true)) {
                    // Updates are removed before the cached fixes are read, so the live request
                    // ends whether or not a cached fix is found.
                    AndroidLocationProvider.removeLocationUpdates(locationManager, locationListenerB);
                    Location location = null;
                    // checkSelfPermission returns 0 when a permission is granted, and either fine
                    // or coarse permission is enough. Without either, the callback gets the
                    // failure result right away.
                    if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 || context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        Iterable providers = this.REASON_UNKNOWN ? CollectionUtilsKt.listOf(new String[]{"gps", "network", "passive"}) : CollectionUtilsKt.listOf(new String[]{"network", "passive"});
                        ArrayList arrayList = new ArrayList();
                        Iterator it = providers.iterator();
                        while (it.hasNext()) {
                            String provider = (String) it.next();
                            Object lastKnownLocation;
                            try {
                                // Each provider is read inside its own try, so a provider that
                                // throws is logged and skipped while the rest are still tried.
                                lastKnownLocation = locationManager.getLastKnownLocation(provider);
                            } catch (Throwable th) {
                                lastKnownLocation = new ResultFailure(th);
                            }
                            Throwable error = ResultHelper.exceptionOrNull(lastKnownLocation);
                            if (error != null) {
                                CopyOnWriteArrayList sinks = Quill.sinks;
                                LogLevel level = LogLevel.ERROR;
                                ArrayList targets = Quill.sinksFor(level, "AndroidSystemLocationProvider");
                                logged: {
                                    // The message is built only when a sink accepts ERROR for this
                                    // tag. If building it throws, that error is logged instead,
                                    // with the read failure attached as suppressed.
                                    if (!targets.isEmpty()) {
                                        String message;
                                        try {
                                            message = "Read last-known location failed, provider=" + provider + ".";
                                        } catch (Throwable supplierError) {
                                            Quill.addSuppressed(supplierError, error);
                                            Quill.dispatch(targets, level, "AndroidSystemLocationProvider", supplierError, "Quill message supplier failed. Original throwable is attached as suppressed.");
                                            break logged;
                                        }
                                        Quill.dispatch(targets, level, "AndroidSystemLocationProvider", error, message);
                                    }
                                }
                                // A failed read counts as no fix from that provider.
                                lastKnownLocation = null;
                            }
                            Location found = (Location) lastKnownLocation;
                            if (found != null) {
                                arrayList.add(found);
                            }
                        }
                        // Pick the most recent fix
                        Iterator it2 = arrayList.iterator();
                        // The fix with the newest getTime wins, and equal times keep the earlier
                        // provider because the comparison is strict. For example, gps 1000,
                        // network 3000 and passive 3000 picks network. A single fix is taken as it
                        // is, and no fixes leave location null.
                        if (it2.hasNext()) {
                            Object latest = it2.next();
                            if (it2.hasNext()) {
                                long time = ((Location) latest).getTime();
                                do {
                                    Object candidate = it2.next();
                                    long time2 = ((Location) candidate).getTime();
                                    if (time < time2) {
                                        latest = candidate;
                                        time = time2;
                                    }
                                } while (it2.hasNext());
                            }
                            location = (Location) latest;
                        }
                        if (location == null) {
                            locationResultCallback.invoke(new FailureResult2("定位超时"));
                            return;
                        }
                        androidLocationProvider.reverseGeocode(context, location, locationResultCallback);
                        return;
                    }
                    locationResultCallback.invoke(new FailureResult2("定位超时"));
                    return;
                }
                return;
            default:
                // kind 1: WorkManager's own lambda (WorkerUpdater), left out
                throw new IllegalStateException("LocationTask kind " + i);
        }
    }

    /**
     * Constructor for mode 0. includeGps goes into REASON_UNKNOWN and the callback into
     * REASON_INIT_FAILED, matching the casts in run.
     */
    public LocationTask(AtomicBoolean atomicBoolean, AndroidLocationProvider androidLocationProvider, LocationManager locationManager, LocationListenerB locationListenerB, Context context, boolean includeGps, LocationResultCallback locationResultCallback) {
        this.kind = 0;
        this.DISABLED = atomicBoolean;
        this.ENABLED = androidLocationProvider;
        this.third = locationManager;
        this.fourth = locationListenerB;
        this.fifth = context;
        this.REASON_UNKNOWN = includeGps;
        this.REASON_INIT_FAILED = locationResultCallback;
    }
}
