/*
 * Dialog button listener for SketchGalleryActivity. Its onClick does nothing, so pressing that
 * button triggers no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

import com.bralato.photo.pencilsketch.ui.activity.SketchGalleryActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener {

    final SketchGalleryActivity activity;

    public NoOpDialogListener(SketchGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
