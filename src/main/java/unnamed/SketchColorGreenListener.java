/*
 * Debounced click listener for the green swatch. The base class drops a click that comes before
 * its posted re-enable has run, and doClick hands the view to onColorViewClicked.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.SketchColorActivity;

class SketchColorGreenListener extends DebouncingOnClickListener {
  final SketchColorActivity activity;

  final SketchColorActivityBinding  binder;

  SketchColorGreenListener(SketchColorActivityBinding binding, SketchColorActivity target) {
    this.binder = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.onColorViewClicked(view);
  }
}
