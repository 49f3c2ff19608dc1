/*
 * Negative-button handler for the permission message dialog built by the dialog helper.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Reports a cancel to the callback and closes the permission dialog.
 */
class PermissionCancelListener implements View.OnClickListener {

    final PermissionDialogHelper helper;
    final PermissionCallback callback;
    final AlertDialog dialog;

    PermissionCancelListener(PermissionDialogHelper helper, PermissionCallback callback, AlertDialog dialog) {
        this.helper = helper;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // The callback hears the cancel before the dialog closes, so it runs while the dialog is
        // still showing.
        callback.onCancel();
        dialog.dismiss();
    }
}
