/*
 * Zero-argument callback holding a kind tag, a flag and a target, and acting on the target when
 * invoked. The constructor used sets the kind: the Room connection pool form gives kind 0, and the
 * activity form gives kind 1. For the activity, a true flag opens the system Bluetooth settings
 * screen and a false flag calls the activity's requestBlePermissions. Both activity paths return
 * Unit.
 */
package unnamed;

import android.content.Intent;

import androidx.room.coroutines.ConnectionPoolImpl;

import com.brivelix.iot.scale.impl.ui.activity.ScalePermissionPrepActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public DeferredAction(ConnectionPoolImpl roomConnectionPool, boolean z) {
        this.kind = 0;
        this.target = roomConnectionPool;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        boolean z = this.enabled;
        Object obj = this.target;
        // Every kind but 0 treats target as the activity.
        switch (this.kind) {
            case 0:
                // kind 0: Room's own lambda (ConnectionPoolImpl), left out
                throw new IllegalStateException("DeferredAction kind " + this.kind);
            default:
                ScalePermissionPrepActivity scalePermissionPrepActivity = (ScalePermissionPrepActivity) obj;
                int i = ScalePermissionPrepActivity.DEFAULT_VALUE;
                if (z) {
                    scalePermissionPrepActivity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                } else {
                    scalePermissionPrepActivity.requestBlePermissions();
                }
                return Unit.INSTANCE;
        }
    }

    public DeferredAction(boolean z, ScalePermissionPrepActivity activity) {
        this.kind = 1;
        this.enabled = z;
        this.target = activity;
    }
}
