/*
 * Builds two permission dialogs from one shared layout: a message dialog with formatted text, and
 * a storage rationale dialog with relabelled buttons. Each dialog is shown at once and can be left
 * only through its buttons, whose listeners report onCancel or onSettings to the callback and then
 * dismiss it.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bralato.photo.pencilsketch.R;

public class PermissionDialogHelper {
    private Context context;

    public PermissionDialogHelper(Context context) {
        this.context = context;
    }

    public void showMessageDialog(int res, PermissionCallback callback) {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null, false);

        TextView dlgMsg = layout.findViewById(R.id.dlg_msg);
        TextView negativeBtn = layout.findViewById(R.id.negative_btn);
        TextView positiveBtn = layout.findViewById(R.id.positive_btn);

        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).create();
        // Neither a back press nor an outside tap closes the dialog, so one of the two buttons
        // must decide.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The string resource is formatted with the app name as its first argument and then parsed
        // as HTML, so it may carry markup.
        dlgMsg.setText(Html.fromHtml(context.getString(res, context.getString(R.string.app_name))));
        negativeBtn.setOnClickListener(new PermissionCancelListener(this, callback, dialog));
        positiveBtn.setOnClickListener(new PermissionSettingsListener(this, callback, dialog));
    }

    public void showStoragePermissionDialog(PermissionCallback callback) {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null, false);

        TextView dlgMsg = layout.findViewById(R.id.dlg_msg);
        TextView negativeBtn = layout.findViewById(R.id.negative_btn);
        TextView positiveBtn = layout.findViewById(R.id.positive_btn);
        View icon = layout.findViewById(R.id.dlg_icon);

        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The rationale variant hides the icon and uses a plain string with no app-name argument.
        icon.setVisibility(View.GONE);
        dlgMsg.setText(context.getString(R.string.read_external_permission_rationale));
        negativeBtn.setText(context.getString(R.string.close));
        positiveBtn.setText(context.getString(R.string.setting_btn));
        negativeBtn.setOnClickListener(new RationaleCancelListener(this, callback, dialog));
        positiveBtn.setOnClickListener(new RationaleSettingsListener(this, callback, dialog));
    }
}
