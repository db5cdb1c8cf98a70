/*
 * Keeps one pending permission callback and answers it once from the permission result; the
 * request counts as granted only if every permission was granted. Back pops the parent fragment
 * manager's stack.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

/**
 * A fragment that asks for permissions through AsterManager.requestPermissions (request 10086; the
 * callback gets the answer) and leaves its screen on back.
 */
public abstract class ActionTarget extends Fragment {
    public PermissionCallback callback;

    public void handleBack() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback pending = this.callback;
        // Results for any other request code, or with no callback waiting, are left alone.
        if (requestCode != 10086 || pending == null) {
            return;
        }
        // The callback is cleared before it is answered, so it fires at most once even if another
        // result arrives.
        this.callback = null;
        // Android gives an empty result when the request was interrupted; that counts as denied.
        if (grantResults.length == 0) {
            pending.onDenied();
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                pending.onDenied();
                return;
            }
        }
        pending.onGranted();
    }
}
