/*
 * Handles a storage permission result. A grant records 'is_ask_storage' as true and shows the main
 * content, while a denial hides the main layout and shows the permission box.
 */
package unnamed;

import android.view.View;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;

public class StoragePermissionCallback implements PermissionCallback {

    final MainActivity activity;

    public StoragePermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        MainActivity.getPrefs(activity).putBoolean("is_ask_storage", true);
        MainActivity.showMainContentFor(activity);
    }

    @Override
    public void onDenied() {
        activity.mLayoutMain.setVisibility(View.GONE);
        activity.mLayoutPermission.setVisibility(View.VISIBLE);
    }
}
