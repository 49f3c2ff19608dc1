/*
 * Debounced click listener for the gallery's close icon. Once the base class lets the click
 * through, doClick calls SketchGalleryActivity.doClose and ignores the view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.SketchGalleryActivity;

class SketchGalleryCloseListener extends DebouncingOnClickListener {
  final SketchGalleryActivity activity;

  final SketchGalleryActivityBinding  binder;

  SketchGalleryCloseListener(SketchGalleryActivityBinding binding, SketchGalleryActivity target) {
    this.binder = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.doClose();
  }
}
