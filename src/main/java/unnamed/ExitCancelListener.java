/*
 * Dismisses the exit warning dialog on cancel without notifying its exit listener.
 */
package unnamed;

import android.view.View;

/**
 * Closes the exit warning dialog.
 */
class ExitCancelListener implements View.OnClickListener {

    final ExitWarningDialog dialog;

    ExitCancelListener(ExitWarningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
