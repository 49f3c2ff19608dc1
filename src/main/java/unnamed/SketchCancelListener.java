package unnamed;

/**
 * Told when a filter or save task ends without a result.
 */
public interface SketchCancelListener {
    void onProcessCancelled();
}
