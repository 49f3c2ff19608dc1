package unnamed;

import android.graphics.Bitmap;

/**
 * Told when ImageDecodeTask starts decoding and when the photo is ready (null if it could not be
 * decoded).
 */
public interface PhotoLoadListener {
    void onLoadingStarted();

    void onPhotoLoaded(Bitmap bitmap);
}
