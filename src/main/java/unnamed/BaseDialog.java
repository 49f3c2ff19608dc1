/*
 * Wraps an Android Dialog whose content a subclass supplies through createContentView(). Each show
 * or setCancelable call builds a new untitled Dialog with a transparent window background and
 * shows it, and dismiss closes the one built last.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * A dialog built from createContentView(). Setting whether it can be cancelled shows it, so
 * callers configure it and call setCancelable last.
 */
public abstract class BaseDialog {
    private final Context context;
    /**
     * Null until the first show, then replaced by each show call, so dismiss reaches only the
     * latest dialog.
     */
    private Dialog dialog;

    public BaseDialog(Context context) {
        this.context = context;
    }

    protected abstract View createContentView();

    public Context getContext() {
        return context;
    }

    public void setCancelable(boolean cancelable) {
        show(cancelable);
    }

    public void show(boolean cancelable) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // createContentView runs on every show, so a subclass hands over a new view each time.
        dialog.setContentView(createContentView());
        // Set after setContentView, since getWindow is the dialog's window; with it transparent,
        // only the content view's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismiss() {
        // Lets dismiss run before any show without failing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
