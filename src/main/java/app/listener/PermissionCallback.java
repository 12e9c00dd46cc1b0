/*
 * Callback with three outcomes of a permission request: denied, camera requested, or skipped.
 */
package app.listener;

public interface PermissionCallback {
    void onPermissionDenied();
    void onCameraRequested();
    void onPermissionSkipped();
}
