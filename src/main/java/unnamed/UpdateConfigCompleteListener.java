/*
 * Handles the end of the remote-config fetch started by the update dialog and posts a show request
 * when a newer version is published.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Activates the fetched remote config and shows the update dialog when a newer app version is published.
 */
class UpdateConfigCompleteListener implements OnCompleteListener<Void> {

    final UpdateDialog dialog;
    final FirebaseRemoteConfig config;

    UpdateConfigCompleteListener(UpdateDialog dialog, FirebaseRemoteConfig config) {
        this.dialog = dialog;
        this.config = config;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        try {
            if (task.isSuccessful()) {
                config.activateFetched();
            }

            // On a failed fetch this reads the previously active value; if the installed code is
            // 11 and the published value is 12 the dialog is shown, while a value of 11 or less
            // does nothing.
            long latestVer = config.getLong("app_version");
            if (latestVer > AppUtils.getVersionCode(dialog.getContext())) {
                dialog.handler.post(new UpdateShowRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
