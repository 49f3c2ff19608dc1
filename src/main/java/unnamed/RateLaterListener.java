/*
 * Dismisses the rate dialog when the later button is pressed, with no other effect.
 */
package unnamed;

import android.view.View;

/**
 * Closes the rate dialog.
 */
class RateLaterListener implements View.OnClickListener {

    final RateDialog dialog;

    RateLaterListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
