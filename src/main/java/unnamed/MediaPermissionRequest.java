/*
 * Adapts a media permission request to the PermissionRequest interface. Both deny and grant end in
 * a single callback call carrying the origin, the request id and a yes/no answer.
 */
package unnamed;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;

public final class MediaPermissionRequest implements PermissionRequest {
    public final MediaAccessPermissionsCallback callback;
    public final String origin;
    public final long requestId;
    public final String[] resources;

    public MediaPermissionRequest(String str, long requestId, String[] resources, MediaAccessPermissionsCallback callback) {
        this.origin = str;
        this.requestId = requestId;
        this.resources = resources;
        this.callback = callback;
    }

    @Override // com.tencent.smtt.export.external.interfaces.PermissionRequest
    public final void deny() {
        // Denial reports false without looking at the requested resources.
        this.callback.invoke(this.origin, this.requestId, false);
    }

    @Override // com.tencent.smtt.export.external.interfaces.PermissionRequest
    public final Uri getOrigin() {
        Uri uri;
        String str = this.origin;
        // A null origin yields Uri.EMPTY instead of null, so callers always receive a Uri object.
        if (str != null) {
            uri = Uri.parse(str);
            if (uri != null) {
                uri.getClass();
                return uri;
            }
        }
        Uri uri2 = Uri.EMPTY;
        uri2.getClass();
        return uri2;
    }

    @Override // com.tencent.smtt.export.external.interfaces.PermissionRequest
    public final String[] getResources() {
        return this.resources;
    }

    @Override // com.tencent.smtt.export.external.interfaces.PermissionRequest
    public final void grant(String[] granted) {
        // A null granted array throws here, before the callback is called.
        granted.getClass();
        String[] requested = this.resources;
        int length = requested.length;
        boolean allGranted = true;
        int i = 0;
        while (true) {
            // The answer is true only if every requested resource appears in granted. Requested
            // {A, B} with granted {A} reports false. An empty requested array reports true.
            if (i >= length) {
                break;
            }
            // The loop stops at the first missing resource, and later entries are not checked.
            if (ArrayUtils.indexOf(granted, requested[i]) < 0) {
                allGranted = false;
                break;
            }
            i++;
        }
        this.callback.invoke(this.origin, this.requestId, allGranted);
    }
}
