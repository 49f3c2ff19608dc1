/*
 * Dialog asking the user to confirm leaving; confirming notifies the exit listener and closes the
 * dialog, while cancelling only closes it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bralato.photo.pencilsketch.R;

public class ExitWarningDialog extends BaseDialog {

    private Context context;

    /**
     * Package-visible so the confirm listener can call it; it may stay null, in which case
     * confirming just closes the dialog.
     */
    ExitListener exitListener;

    public ExitWarningDialog(Context context) {
        super(context);
        this.context = context;

    }

    public void setExitListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_warning_exit, null, false);
        view.findViewById(R.id.btn_later)
                .setOnClickListener(new ExitCancelListener(this));

        view.findViewById(R.id.btn_allow)
                .setOnClickListener(new ExitConfirmListener(this));
        return view;
    }
}
