/*
 * The constructor takes one object that is both FilterResultListener and SketchCancelListener.
 * doInBackground writes the bitmap as a full-quality PNG named by the current time, and
 * onPostExecute reports the file, or calls onProcessCancelled when the bitmap was null or the
 * write failed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves an image as a new PNG file in a folder, off the main thread. The listener gets the file,
 * or onProcessCancelled when nothing could be saved.
 */
public class SaveFilterTask extends AsyncTask<Bitmap, Void, File> {
    private final File directory;
    private final FilterResultListener listener;
    private final SketchCancelListener cancelListener;

    /**
     * The intersection bound makes the compiler require a single listener that has both callbacks.
     */
    public <L extends FilterResultListener & SketchCancelListener> SaveFilterTask(File directory, L listener) {
        this.directory = directory;
        this.listener = listener;
        this.cancelListener = listener;
    }

    @Override
    protected File doInBackground(Bitmap... bitmaps) {
        if (bitmaps[0] == null) {
            return null;
        }
        // Creates missing parent folders; its result is not checked, so a folder that can't be
        // made shows up as the IOException below.
        directory.mkdirs();
        // Named by the time in milliseconds, so two saves get different names unless they start in
        // the same millisecond.
        File file = new File(directory, "sketch_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmaps[0].compress(Bitmap.CompressFormat.PNG, 100, out);
            // try-with-resources closes the stream before the file is handed back; if closing
            // throws, the catch returns null instead.
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            cancelListener.onProcessCancelled();
        } else {
            listener.onImageSaved(file);
        }
    }
}
