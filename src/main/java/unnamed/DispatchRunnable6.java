/*
 * Packs up to five arguments and a kind code into one Runnable, so that each case of run() can
 * forward them to a different static callee. Kinds 0 and 1 finish a location request through
 * AndroidLocationProvider.completeOnce. Kind 2 calls a lambda of androidx.work's OperationKt, and
 * any other kind calls a lambda of CameraX's VideoCapture, both through LibraryLambdas.call with
 * the class and lambda name.
 */
package unnamed;

import android.location.Location;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.impl.VideoCaptureConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.OperationKt;
import androidx.work.Tracer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class DispatchRunnable6 implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object subject;
    public final Object state;
    public final Object config;
    public final Object callback;

    /**
     * Fixes kind 1, so run() converts the raw Location before completing; completed and
     * timeoutTask go on to completeOnce along with the provider and callback.
     */
    public DispatchRunnable6(AndroidLocationProvider locationProvider, Location location, AtomicBoolean completed, Ref.ObjectRef timeoutTask, LocationResultCallback resultCallback) {
        kind = 1;
        owner = locationProvider;
        subject = location;
        state = completed;
        config = timeoutTask;
        callback = resultCallback;
    }

    /**
     * Parameter order differs from field order. For kind 2 and the default case, run() passes
     * subject, state, owner, config and callback positionally in that order.
     */
    public DispatchRunnable6(Object subject, Object state, Object owner, Object config, Object callback, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.state = state;
        this.owner = owner;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 expects subject to already hold a LocationResult and passes it on
                // unchanged.
                AndroidLocationProvider.completeOnce((AtomicBoolean) state, (AndroidLocationProvider) owner, (Ref.ObjectRef) config, (LocationResultCallback) callback, (LocationResult) subject);
                return;
            case 1: {
                AndroidLocationProvider locationProvider = (AndroidLocationProvider) owner;
                Location location = (Location) subject;
                // The Location becomes a result through toLocationResult(location, null) and is
                // wrapped in LocationSuccess before completion.
                AndroidLocationProvider.completeOnce((AtomicBoolean) state, locationProvider, (Ref.ObjectRef) config, (LocationResultCallback) callback, new LocationSuccess(AndroidLocationProvider.toLocationResult(location, null)));
                return;
            }
            case 2:
                LibraryLambdas.call(OperationKt.class, "launchOperation$lambda$2$lambda$1", null, subject, state, owner, config, callback);
                return;
            default:
                // The library's lambda also takes whether the capture has a processing node.
                LibraryLambdas.call(VideoCapture.class, "lambda$createPipeline$1", subject, state, owner, config, callback, processingNode(subject) != null);
                return;
        }
    }

    /**
     * Reads VideoCapture's private mNode field by reflection. Any reflective failure, such as a
     * missing field, surfaces as IllegalStateException rather than a checked exception.
     */
    private static Object processingNode(Object videoCapture) {
        try {
            java.lang.reflect.Field field = VideoCapture.class.getDeclaredField("mNode");
            field.setAccessible(true);
            return field.get(videoCapture);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
