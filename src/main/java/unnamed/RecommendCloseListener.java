/*
 * Debounced click handler for the recommend dialog's close icon, installed by the dialog binder,
 * that calls the dialog's doClose.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.dialog.RecommendDialog;

/**
 * Forwards clicks on the close button to the recommend dialog.
 */
class RecommendCloseListener extends DebouncingOnClickListener {

    final RecommendDialog dialog;
    final RecommendDialogBinder binder;

    RecommendCloseListener(RecommendDialogBinder binder, RecommendDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view)
    {
        // Repeated taps in quick succession are filtered by the base class before they reach
        // doClick.
        dialog.doClose();
    }
}
