package unnamed;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/** Result of a permission request, handed to its owner (kind 4: PermissionRequester). */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final Object owner;
    public final int kind;

    public ActivityResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Granted when any asked permission was granted, as PermissionRequester's own check counts it.
        boolean granted = ((Map) result).containsValue(Boolean.TRUE);
        ((PermissionRequester) this.owner).flushCallbacks(granted);
    }
}
