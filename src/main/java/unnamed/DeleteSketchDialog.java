/*
 * Confirmation dialog for deleting one sketch file; its confirm listener deletes the path, rescans
 * media and then calls the delete listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bralato.photo.pencilsketch.R;

public class DeleteSketchDialog extends BaseDialog {

    /**
     * Path, context and listener are package-visible so the button listeners can read them.
     */
    String filePath;
    Context context;
    DeleteListener deleteListener;

    public DeleteSketchDialog(Context context, String filePath) {
        super(context);
        this.context = context;
        this.filePath = filePath;
    }


    /**
     * Set before the user confirms; with a null listener the deletion happens without any
     * notification.
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_sketch, null, false);
        view.findViewById(R.id.btn_later).setOnClickListener(new DeleteDialogCancelListener(this));

        view.findViewById(R.id.btn_allow).setOnClickListener(new DeleteDialogConfirmListener(this));
        return view;
    }
}
