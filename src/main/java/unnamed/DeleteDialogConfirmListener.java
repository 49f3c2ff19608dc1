/*
 * Handles the confirm button of the delete-sketch dialog, using the path and context the dialog
 * stores.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.view.View;

import java.io.File;

/**
 * Deletes the sketch file, asks the media scanner to rescan its path and closes the dialog.
 */
class DeleteDialogConfirmListener implements View.OnClickListener {

    final DeleteSketchDialog dialog;

    DeleteDialogConfirmListener(DeleteSketchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        try {
            File file = new File(dialog.filePath);
            file.delete();
            // The media scanner is told about the path, and its completion callback, not this
            // click, later notifies the delete listener.
            MediaScannerConnection.scanFile(dialog.context, new String[]{file.getPath()},
                                            null,
                                            new MediaScanCompletedListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismiss sits outside the try, so the dialog closes even when deleting or scanning
        // throws.
        dialog.dismiss();
    }
}
