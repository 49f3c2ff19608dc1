/*
 * Notified when exit is confirmed, just before the warning dialog closes.
 */
package unnamed;

public interface ExitListener {
	void onExitConfirmed();
}
