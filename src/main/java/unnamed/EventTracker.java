/*
 * Receives named events, such as ad load, error and click names.
 */
package unnamed;

public interface EventTracker {
    void trackEvent(String event);
}
