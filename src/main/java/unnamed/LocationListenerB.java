/*
 * Turns the first platform location fix into a reverse-geocoding request, using a completed flag
 * and a timeout reference it shares with whoever created it.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

/**
 * The one-shot listener of a platform location request. The first fix of any provider wins the
 * shared flag, cancels the timeout, stops the updates and goes on to reverse geocoding.
 */
public final class LocationListenerB implements LocationListener {
    public final AtomicBoolean completed;
    public final AndroidLocationProvider provider;
    public final Ref.ObjectRef timeoutRunnableRef;
    public final LocationManager manager;
    public final Context context;
    public final LocationResultCallback callback;

    public LocationListenerB(AtomicBoolean completed, AndroidLocationProvider provider, Ref.ObjectRef timeoutRunnableRef,
                             LocationManager manager, Context context, LocationResultCallback callback) {
        this.completed = completed;
        this.provider = provider;
        this.timeoutRunnableRef = timeoutRunnableRef;
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(Location location) {
        // compareAndSet from false to true succeeds only once across every holder of this flag, so
        // a fix after another fix, or after anything else set the flag, is ignored.
        if (!completed.compareAndSet(false, true)) {
            return;
        }
        // The timeout runnable is read from the shared reference at call time; when none has been
        // stored, nothing is removed from the handler.
        Object timeout = timeoutRunnableRef.element;
        if (timeout != null) {
            provider.handler.removeCallbacks((Runnable) timeout);
        }
        // Unregistering stops further updates once the result is taken; any update that still
        // arrives is dropped by the flag check above.
        AndroidLocationProvider.removeLocationUpdates(manager, this);
        provider.reverseGeocode(context, location, callback);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
