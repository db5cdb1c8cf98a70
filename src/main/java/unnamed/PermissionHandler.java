package unnamed;

import android.app.Activity;

import com.brivelix.web.ui.activity.BrivelixWebActivity;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;

/** Runtime permissions for the web page: a bridge call's permissions, and a page's own request (camera, microphone). */
public interface PermissionHandler {
    void requestPermissions(Activity activity, String[] permissions, LocationResultCallback callback);

    void handleWebPermission(BrivelixWebActivity activity, PermissionRequest request);
}
