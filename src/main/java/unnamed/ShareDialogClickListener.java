/*
 * A dialog button handler with an empty body. Clicking a button wired to it does nothing beyond
 * the dialog's own default handling.
 */
package unnamed;

import android.content.DialogInterface;

import com.bralato.photo.pencilsketch.ui.activity.ShareActivity;

public class ShareDialogClickListener implements DialogInterface.OnClickListener {

    final ShareActivity activity;

    public ShareDialogClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
