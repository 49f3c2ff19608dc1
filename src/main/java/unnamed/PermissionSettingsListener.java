/*
 * Positive-button handler for the permission message dialog created by the dialog helper.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Reports the positive choice to the callback and closes the permission dialog.
 */
class PermissionSettingsListener implements View.OnClickListener {

    final PermissionDialogHelper helper;
    final PermissionCallback callback;
    final AlertDialog dialog;

    PermissionSettingsListener(PermissionDialogHelper helper, PermissionCallback callback, AlertDialog dialog) {
        this.helper = helper;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // onSettings runs before dismiss; what it opens is up to the callback, and this class only
        // reports the choice.
        callback.onSettings();
        dialog.dismiss();
    }
}
