/*
 * Debounced click listener for the sketch screen's close view. Past the base class's repeat-click
 * filter, doClick calls SketchPhotoActivity.onCloseClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.SketchPhotoActivity;

class SketchPhotoCloseListener extends DebouncingOnClickListener {
  final SketchPhotoActivity activity;

  final SketchPhotoActivityBinding  binder;

  SketchPhotoCloseListener(SketchPhotoActivityBinding binding, SketchPhotoActivity target) {
    this.binder = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.onCloseClick();
  }
}
