package unnamed;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;

/**
 * Runnable that can be posted to start the home native ad load.
 */
public class MainActivityTask implements Runnable {

    final MainActivity activity;

    public MainActivityTask(MainActivity context) {
        this.activity = context;
    }

    @Override
    public void run() {
        MainActivity.triggerNativeAdLoad(activity);
    }
}
