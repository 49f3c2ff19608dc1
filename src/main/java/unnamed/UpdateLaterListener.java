/*
 * Dismisses the update dialog when the later button is tapped, without opening the store.
 */
package unnamed;

import android.view.View;

/**
 * Closes the update dialog.
 */
class UpdateLaterListener implements View.OnClickListener {

    final UpdateDialog dialog;

    UpdateLaterListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
