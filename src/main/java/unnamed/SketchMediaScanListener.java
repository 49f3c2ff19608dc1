/*
 * When the media scanner finishes with a saved sketch, this listener opens ShareActivity from the
 * sketch-color activity. It passes the file's path as the "path_file" extra.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.bralato.photo.pencilsketch.ui.activity.ShareActivity;
import com.bralato.photo.pencilsketch.ui.activity.SketchColorActivity;

import java.io.File;

public class SketchMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final SketchColorActivity activity;
    final File file;

    public SketchMediaScanListener(SketchColorActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
        // The path and URI reported by the scanner are ignored; the stored File is used instead.
        // String.valueOf turns a null file into the text "null" rather than throwing.
        Intent i = new Intent(activity, ShareActivity.class);
        i.putExtra("path_file", String.valueOf(file));
        activity.startActivity(i);
    }
}
