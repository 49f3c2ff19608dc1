package unnamed;

import android.view.View;

/**
 * Opens the app's store page and closes the rate dialog.
 */
class RateNowListener implements View.OnClickListener {

    final RateDialog dialog;

    RateNowListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        try {
			AppUtils.openMarket(dialog.getContext(), dialog.getContext().getPackageName());
			// Inside the try, so if opening the store throws, the dialog stays open.
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
