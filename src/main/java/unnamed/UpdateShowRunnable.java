package unnamed;

/**
 * Shows the update dialog on the handler's thread.
 */
class UpdateShowRunnable implements Runnable {

    final UpdateConfigCompleteListener parent;

    UpdateShowRunnable(UpdateConfigCompleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Runs once for each fetch that reports a newer version.
        parent.dialog.show(false);
    }
}
