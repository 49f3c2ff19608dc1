package unnamed;

import android.view.View;

/**
 * Notifies the exit listener, if any, and closes the exit warning dialog.
 */
class ExitConfirmListener implements View.OnClickListener {

    final ExitWarningDialog dialog;

    ExitConfirmListener(ExitWarningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // The listener is optional. It runs before dismiss, while the dialog is still showing.
        if (dialog.exitListener != null) {
            dialog.exitListener.onExitConfirmed();
        }
        dialog.dismiss();
    }
}
