/*
 * Dismisses the delete-sketch dialog when its cancel button is clicked, leaving the file in place.
 */
package unnamed;

import android.view.View;

/**
 * Closes the delete dialog without deleting anything.
 */
class DeleteDialogCancelListener implements View.OnClickListener {

    final DeleteSketchDialog dialog;

    DeleteDialogCancelListener(DeleteSketchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
