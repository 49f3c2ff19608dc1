/*
 * Shows the slide view only while the bottom sheet is collapsed, and hides it when the sheet is
 * expanded or being dragged. Other states, such as settling or hidden, leave its visibility
 * unchanged, and slide offsets are ignored.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import com.bralato.photo.pencilsketch.ui.activity.SelectPhotoActivity;

public class SelectPhotoSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    final SelectPhotoActivity activity;

    public SelectPhotoSheetCallback(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, @BottomSheetBehavior.State int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            activity.viewSlide.setVisibility(View.GONE);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.viewSlide.setVisibility(View.VISIBLE);
        } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            activity.viewSlide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
