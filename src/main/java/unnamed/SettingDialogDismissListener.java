/*
 * A plain, non-debounced click handler that dismisses the AlertDialog it was created with. The
 * activity reference is stored alongside the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.bralato.photo.pencilsketch.ui.activity.SettingActivity;

public class SettingDialogDismissListener implements View.OnClickListener {

    final SettingActivity activity;
    final AlertDialog dialog;

    public SettingDialogDismissListener(SettingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
