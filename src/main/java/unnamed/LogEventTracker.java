package unnamed;

import android.util.Log;

/**
 * Records the screens' ad events in the log.
 */
public class LogEventTracker implements EventTracker {
    @Override
    public void trackEvent(String event) {
        Log.i("EventTracker", event);
    }
}
