package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Notifies the dialog's delete listener once the media scan of the deleted file is done.
 */
class MediaScanCompletedListener implements MediaScannerConnection.MediaScannerConnectionClient {

    final DeleteDialogConfirmListener parent;

    MediaScanCompletedListener(DeleteDialogConfirmListener parent) {
        this.parent = parent;
    }

    /**
     * Nothing to do here, because scanFile starts the scan on its own.
     */
    @Override
    public void onMediaScannerConnected() {

    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
        // The listener is optional. onFileDeleted fires only once the scan has completed, not on
        // click.
        if (parent.dialog.deleteListener != null) {
            parent.dialog.deleteListener.onFileDeleted();
        }
    }
}
