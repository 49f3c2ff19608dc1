package unnamed;

import android.graphics.Bitmap;
import java.io.File;

/**
 * Receives the results of ColorFilterTask (the tinted image) and SaveFilterTask (the saved file).
 */
public interface FilterResultListener {
    void onColoredBitmapReady(Bitmap bitmap);

    void onImageSaved(File file);
}
