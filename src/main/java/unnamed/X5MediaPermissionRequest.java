package unnamed;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;

/** An X5 camera/microphone request as a permission request: granting or denying answers X5's callback once. */
public final class X5MediaPermissionRequest implements PermissionRequest {
    public final String origin;
    public final long resourceMask;
    public final String[] resources;
    public final MediaAccessPermissionsCallback callback;

    public X5MediaPermissionRequest(String origin, long resourceMask, String[] resources, MediaAccessPermissionsCallback callback) {
        this.origin = origin;
        this.resourceMask = resourceMask;
        this.resources = resources;
        this.callback = callback;
    }

    @Override
    public Uri getOrigin() {
        return Uri.parse(origin);
    }

    @Override
    public String[] getResources() {
        return resources;
    }

    @Override
    public void grant(String[] granted) {
        callback.invoke(origin, resourceMask, true);
    }

    @Override
    public void deny() {
        callback.invoke(origin, resourceMask, false);
    }
}
