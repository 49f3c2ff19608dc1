/*
 * Tab click handler for SketchPhotoActivity. Unless processing or loading is under way, it hides
 * every view named in viewIds, shows the chosen marker and applies the filter keyed by that
 * marker's id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bralato.photo.pencilsketch.ui.activity.SketchPhotoActivity;

public class SketchTabClickListener implements View.OnClickListener {

    final SketchPhotoActivity activity;
    final String[]viewIds;
    final ImageView selectedView;

    public SketchTabClickListener(SketchPhotoActivity activity, String[] viewIds, ImageView selectedView) {
        this.activity = activity;
        this.viewIds = viewIds;
        this.selectedView = selectedView;
    }

    @Override
    public void onClick(View v) {
        if (SketchPhotoActivity.isProcessing(activity) || SketchPhotoActivity.isLoading(activity)) {
            return;
        }
        for (int i = 0; i < viewIds.length; i++) {
            // Names are resolved as id resources in the app package. A name with no such id yields
            // 0, so findViewById returns null and setVisibility throws.
            activity.findViewById(activity.getResources().getIdentifier(viewIds[i], "id", activity.getPackageName())).setVisibility(View.INVISIBLE);
        }
        selectedView.setVisibility(View.VISIBLE);
        SketchPhotoActivity.applyFilter(activity, selectedView.getId());
    }
}
