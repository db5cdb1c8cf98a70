package unnamed;

import android.Manifest;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.UUID;

/**
 * The live reservation bridge calls: mode 0 reserveLive, 1 cancelReserveLive. A call that passes
 * the bridge's checks asks for the calendar permissions; the answer goes on to the permission
 * result handler, which runs the reservation and replies to the page.
 */
public final class LiveBridgeHandler implements JsonResolver {
    public final LiveCalendarBridge bridge;
    public final int mode;

    public LiveBridgeHandler(LiveCalendarBridge bridge, int mode) {
        this.bridge = bridge;
        this.mode = mode;
    }

    @Override
    public final ApiResponse2 resolve(ActivityWebViewPair pair, String args, WebBridgeCallback callback) {
        BridgeValidationResult checked = bridge.buildReserveRequest(pair, args);
        if (checked.error != null) {
            return checked.error;
        }
        ComponentActivity activity = (ComponentActivity) pair.activity;
        PermissionResultHandler onResult = new PermissionResultHandler(activity, bridge, callback,
                LifecycleOwnerKt.getLifecycleScope(activity), checked.session, mode);
        // The launcher unregisters itself once the result is in (MultiCallback reads it from the slot).
        DismissCallback launcherSlot = new DismissCallback();
        String[] permissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        ActivityResultLauncher launcher = activity.getActivityResultRegistry().register(
                "live_calendar_" + UUID.randomUUID(), new ActivityResultContracts.RequestMultiplePermissions(),
                new MultiCallback(launcherSlot, permissions, onResult, activity));
        launcherSlot.value = launcher;
        launcher.launch(permissions);
        return null;
    }
}
