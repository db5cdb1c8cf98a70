/*
 * Fragment with an empty layout that opens the camera on first creation, and leaves when
 * permissions are denied, the camera is cancelled or the captured result is not added.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wh.yuyabo.R;

public class PictureEmptyFragment extends ActionTarget {

    @Override
    public final int getLayoutId() {
        return R.layout.ps_empty;
    }

    @Override
    public final void onPermissionsChecked(String[] permissions) {
        resetPermissionState();
        boolean isPermissions;
        // A registered permission interceptor counts as granted without checking anything here.
        if (CompatHelper.permissionInterceptor != null) {
            isPermissions = true;
        } else {
            isPermissions = AsterManager.hasPermissions(getContext(), new String[]{Manifest.permission.CAMERA});
            // Before Android Q the storage check replaces the camera result, so only storage
            // permission decides there.
            if (!CommonUtils.isAndroidQOrLater()) {
                isPermissions = AsterManager.hasPermissions(getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        }
        if (isPermissions) {
            openCamera();
        } else {
            // Camera is reported first; the storage toast shows only when camera is granted and
            // storage is not.
            if (!AsterManager.hasPermissions(getContext(), new String[]{Manifest.permission.CAMERA})) {
                ToastHelper.showToast(getContext(), getString(R.string.ps_camera));
            } else if (!AsterManager.hasPermissions(getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                ToastHelper.showToast(getContext(), getString(R.string.ps_jurisdiction));
            }
            onExitFragment();
        }

        // Pending permissions are cleared on both paths.
        AudioPlayerHolder.pendingPermissions = new String[]{};
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so backing out of the camera closes this fragment too.
        if (resultCode == 0) {
            onExitFragment();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null bundle means a first creation, so the camera is not reopened when the fragment is
        // restored.
        if (savedInstanceState == null) {
            openCamera();
        }
    }

    @Override
    public final void handleResult(MediaResult result) {
        // Zero from addToSelection dispatches the selection; any other value leaves the fragment.
        if (addToSelection(result, false) == 0) {
            dispatchSelectResult();
        } else {
            onExitFragment();
        }
    }
}
