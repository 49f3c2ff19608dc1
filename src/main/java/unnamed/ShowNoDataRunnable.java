/*
 * When run, makes SketchGalleryActivity's viewNoData visible. Views may only be changed on the UI
 * thread, so it must run there.
 */
package unnamed;

import android.view.View;

import com.bralato.photo.pencilsketch.ui.activity.SketchGalleryActivity;

public class ShowNoDataRunnable implements Runnable {

    final SketchGalleryActivity activity;

    public ShowNoDataRunnable(SketchGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewNoData.setVisibility(View.VISIBLE);
    }
}
