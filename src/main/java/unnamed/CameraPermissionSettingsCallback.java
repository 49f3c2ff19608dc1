/*
 * Permission callback whose grant branch opens the app's system settings page through AppUtils;
 * its denied branch is empty.
 */
package unnamed;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;

public class CameraPermissionSettingsCallback implements PermissionCallback {

    final MainActivity activity;

    public CameraPermissionSettingsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        AppUtils.openAppSettings(activity);
    }

    @Override
    public void onDenied() {
    }
}
