package unnamed;

import android.view.View;

/**
 * Opens the app's store page and closes the update dialog.
 */
class UpdateNowListener implements View.OnClickListener {

    final UpdateDialog dialog;

    UpdateNowListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // If opening the store throws, the dismiss is skipped and the exception propagates.
        AppUtils.openMarket(dialog.getContext(), dialog.getContext().getPackageName());
		dialog.dismiss();
    }
}
