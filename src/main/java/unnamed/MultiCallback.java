package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * One object serving many callback interfaces. kind picks the branch, and first, second and third
 * must hold the types that branch casts them to, or a ClassCastException is thrown when the
 * callback fires.
 * Left out (nothing creates them): the ad SDKs' and AndroidX's own lambdas of the other kinds (Meishu webview/splash,
 * Sigmob ad extras and mraid, mediakit DNS cache, CallbackToFutureAdapter resolvers, plugin/reflection suppliers,
 * FragmentTransitionSupport cancel) with their constructors (int, String, Object, Object) and (int, Object, Object, Object).
 */
public final class MultiCallback implements ActivityResultCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Permission form: always kind 1. The String array is not stored; the result check reads
     * RequiredPermissions.permissions instead.
     */
    public MultiCallback(DismissCallback dismissCallback, String[] strArr, Function1 function1, ComponentActivity componentActivity) {
        this.kind = 1;
        this.first = dismissCallback;
        this.second = function1;
        this.third = componentActivity;
    }

    /**
     * Receives a map from permission name to grant result. A non-null launcher held in
     * dismissCallback.value is unregistered before the result is judged.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        DismissCallback dismissCallback = (DismissCallback) this.first;
        Function1 function1 = (Function1) this.second;
        ComponentActivity componentActivity = (ComponentActivity) this.third;
        Map map = (Map) obj;
        // Throws NullPointerException if the result map is null.
        map.getClass();
        ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) dismissCallback.value;
        if (activityResultLauncher != null) {
            activityResultLauncher.unregister();
        }
        boolean z = false;
        int i = 0;
        // GRANTED only when the first two permissions both map to Boolean.TRUE; a missing entry
        // counts as not granted. The bound 2 needs at least two entries in the array.
        while (true) {
            if (i >= 2) {
                z = true;
                break;
            }
            String[] strArr = RequiredPermissions.permissions;
            if (!ObjectUtils.areEqual(map.get(strArr[i]), Boolean.TRUE)) {
                break;
            } else {
                i++;
            }
        }
        if (z) {
            function1.invoke(PermissionState.GRANTED);
            return;
        }
        // Otherwise DENIED, unless some permission came back FALSE with no rationale to show; the
        // first such entry makes it PERMANENTLY_DENIED.
        PermissionState permissionState = PermissionState.DENIED;
        int i2 = 0;
        while (true) {
            if (i2 >= 2) {
                break;
            }
            String[] strArr2 = RequiredPermissions.permissions;
            if (!ObjectUtils.areEqual(map.get(strArr2[i2]), Boolean.FALSE) || ActivityCompat.shouldShowRequestPermissionRationale(componentActivity, strArr2[i2])) {
                i2++;
            } else {
                permissionState = PermissionState.PERMANENTLY_DENIED;
                break;
            }
        }
        function1.invoke(permissionState);
    }
}
