package unnamed;

/**
 * Result of a permission request. The permission dialogs report their two buttons as onSettings
 * and onCancel, which are the grant and the denial of that choice.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied();

    default void onSettings() {
        onGranted();
    }

    default void onCancel() {
        onDenied();
    }
}
