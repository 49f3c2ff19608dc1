/*
 * Reacts to the result of a camera permission request. On grant it records the 'is_ask_camera'
 * flag as true and starts the camera flow; a denial changes nothing.
 */
package unnamed;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;

public class CameraPermissionCallback implements PermissionCallback {

    final MainActivity activity;

    public CameraPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        MainActivity.getPrefs(activity).putBoolean("is_ask_camera", true);
        MainActivity.launchCameraFor(activity);
    }

    @Override
    public void onDenied() {
    }
}
