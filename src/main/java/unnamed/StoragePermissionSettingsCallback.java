/*
 * On grant, opens the app's system settings through AppUtils. On denial, it hides the main layout
 * and shows the permission box, as StoragePermissionCallback does.
 */
package unnamed;

import android.view.View;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;

public class StoragePermissionSettingsCallback implements PermissionCallback {

    final MainActivity activity;

    public StoragePermissionSettingsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        AppUtils.openAppSettings(activity);
    }

    @Override
    public void onDenied() {
        activity.mLayoutMain.setVisibility(View.GONE);
        activity.mLayoutPermission.setVisibility(View.VISIBLE);
    }
}
