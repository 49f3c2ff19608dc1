/*
 * A dialog button handler with an empty body. A button wired to it performs no action beyond the
 * dialog's default behaviour.
 */
package unnamed;

import android.content.DialogInterface;

import com.bralato.photo.pencilsketch.ui.activity.ShowPhotoActivity;

public class ShowPhotoDialogListener implements DialogInterface.OnClickListener {

    final ShowPhotoActivity activity;

    public ShowPhotoDialogListener(ShowPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }

}
