/*
 * Callback receiving either a permission denial or a grant.
 */
package unnamed;

public interface PermissionCallback {
    void onDenied();
    void onGranted();
}
