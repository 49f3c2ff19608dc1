/*
 * Runnable that calls MainActivity.triggerNativeAdLoad for the activity it was built with, each
 * time it is run.
 */
package unnamed;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;

public class LoadHomeAdRunnable implements Runnable {

    final MainActivity activity;

    public LoadHomeAdRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.triggerNativeAdLoad(activity);
    }
}
