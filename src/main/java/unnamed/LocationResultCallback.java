/*
 * Location bridge callback whose behaviour is chosen by caseIndex. Case 0 takes a permission
 * Boolean and runs LocationPermissionCheck on the main thread, answering the web listener with an
 * error if posting fails. Any other index turns a LocationResult into an ApiResponse2, either with
 * coordinates and address fields or with the failure message. It then runs JobInvoker on the main
 * thread while the activity is alive. The activity and the listener are reached only through weak
 * references.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定位相关的桥回调：case 0 处理权限结果，其余处理定位结果。
 */
public final class LocationResultCallback implements Function1 {
    public final int caseIndex;
    public final DynamicBinding container;
    public final WeakReference listenerRef;
    public final WeakReference activityRef;

    public LocationResultCallback(DynamicBinding host, WeakReference weakListener, WeakReference weakActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.container = host;
        this.listenerRef = weakListener;
        this.activityRef = weakActivity;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final WeakReference contextRef = this.activityRef;
        final WeakReference listenerRef = this.listenerRef;
        final DynamicBinding host = this.container;
        switch (caseIndex) {
            case 0:
                LocationPermissionCheck checkTask = new LocationPermissionCheck(contextRef, host, ((Boolean) value).booleanValue(), listenerRef);
                // host.extra is cast to a Handler. Off the main thread the check is posted to it,
                // and on the main thread it runs at once.
                Handler mainHandler = (Handler) host.extra;
                boolean dispatched;
                if (!ObjectUtils.equals(Looper.myLooper(), Looper.getMainLooper())) {
                    // Handler.post returns false when its looper is quitting, which leads to the
                    // error response below.
                    dispatched = mainHandler.post(new DispatchRunnable3(checkTask, 2));
                } else {
                    checkTask.invoke();
                    dispatched = true;
                }
                if (!dispatched) {
                    // If the listener has already been collected, the error goes nowhere.
                    WebBridgeCallback owner = (WebBridgeCallback) listenerRef.get();
                    if (owner != null) {
                        owner.dispatchResponse(new ApiResponse2(-1, null, "web container unavailable"));
                    }
                }
                return unit;
            default:
                LocationResult location = (LocationResult) value;
                ApiResponse2 response;
                if (location instanceof LocationSuccess) {
                    WebLocationInfo info = ((LocationSuccess) location).location;
                    JSONObject data;
                    try {
                        // Builds the success payload from the six location fields under fixed
                        // keys.
                        data = new JSONObject().put("latitude", info.latitude).put("longitude", info.longitude)
                                .put("address", info.address).put("city", info.city).put("district", info.district)
                                .put("province", info.province);
                    } catch (JSONException e) {
                        throw rethrow(e);
                    }
                    response = new ApiResponse2(0, data, "ok");
                } else {
                    // Any other subtype goes to KotlinErrors.noWhenBranchMatched and null is returned instead
                    // of unit.
                    if (!(location instanceof FailureResult2)) {
                        KotlinErrors.noWhenBranchMatched();
                        return null;
                    }
                    response = new ApiResponse2(-1, null, ((FailureResult2) location).message);
                }
                // The response is dropped when the activity is gone or no longer alive, a check
                // that case 0 does not make.
                Activity ctx = (Activity) contextRef.get();
                if (ctx != null && DynamicBinding.isAlive(ctx)) {
                    JobInvoker completeTask = new JobInvoker(contextRef, host, listenerRef, response);
                    if (!ObjectUtils.equals(Looper.myLooper(), Looper.getMainLooper())) {
                        ((Handler) host.extra).post(new DispatchRunnable3(completeTask, 2));
                    } else {
                        completeTask.invoke();
                    }
                }
                return unit;
        }
    }

    // 原样抛出受检异常，不做包装
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without being declared. The
        // RuntimeException return type only allows callers to write throw.
        throw (T) thrown;
    }
}
