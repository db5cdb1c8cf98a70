/*
 * Turns one location fix into a success result for the provider's callback. It asks the platform
 * Geocoder for at most one address, copies four of its fields into a WebLocationAddress, and posts
 * the result to the provider's handler together with the shared completion flag, the timeout box
 * and the callback. An exception or an empty answer only leaves the address null.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

/**
 * Runs on the geocoder worker: looks up the fix's address and hands the result to the main thread,
 * where the shared flag lets it complete only before the timeout. A failed lookup still answers
 * with the coordinates and empty address fields.
 */
public final class ReverseGeocodeTask implements Runnable {
    public final AndroidLocationProvider provider;
    public final Location location;
    public final Context context;
    public final AtomicBoolean completed;
    /**
     * A Kotlin ref box passed by reference, so a timeout runnable stored in it after this task is
     * built is still seen by the dispatched runnable.
     */
    public final Ref.ObjectRef timeoutRunnableRef;
    public final LocationResultCallback callback;

    public ReverseGeocodeTask(AndroidLocationProvider provider, Location location, Context context, AtomicBoolean completed,
                              Ref.ObjectRef timeoutRunnableRef, LocationResultCallback callback) {
        this.provider = provider;
        this.location = location;
        this.context = context;
        this.completed = completed;
        this.timeoutRunnableRef = timeoutRunnableRef;
        this.callback = callback;
    }

    @Override
    public void run() {
        WebLocationAddress address = null;
        try {
            // This call is synchronous and may return null or an empty list, so both cases are
            // checked before an entry is read.
            List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address first = found.get(0);
                address = new WebLocationAddress(first.getAddressLine(0), first.getLocality(), first.getSubLocality(), first.getAdminArea());
            }
        } catch (Exception e) {
            LogLevel level = LogLevel.WARN;
            // The sinks are looked up first, so the warning is dispatched only when some sink
            // accepts WARN for this tag.
            java.util.ArrayList loggers = Quill.sinksFor(level, "AndroidSystemLocationProvider");
            if (!loggers.isEmpty()) {
                Quill.dispatch(loggers, level, "AndroidSystemLocationProvider", e, "System location reverse geocode failed.");
            }
        }
        LocationResult result = new LocationSuccess(AndroidLocationProvider.toLocationResult(location, address));
        provider.handler.post(new DispatchRunnable6(result, completed, provider, timeoutRunnableRef, callback, 0));
    }
}
