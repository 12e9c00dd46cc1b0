package app.listener;

public interface PermissionCallback {
    void onPermissionDenied();
    void onPermissionGranted();
    void onPermissionSkipped();
}
