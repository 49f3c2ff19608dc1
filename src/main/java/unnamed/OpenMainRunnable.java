/*
 * Leaves the splash screen: run starts MainActivity and then finishes SplashActivity, so the back
 * button does not return to it.
 */
package unnamed;

import android.content.Intent;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;
import com.bralato.photo.pencilsketch.ui.activity.SplashActivity;

public class OpenMainRunnable implements Runnable {

    final SplashActivity activity;

    public OpenMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
