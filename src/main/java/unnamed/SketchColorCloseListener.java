/*
 * Debounced click listener for the color screen's close view. Once the base class lets a click
 * through, doClick calls SketchColorActivity.onCloseClicked and ignores the view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.SketchColorActivity;

class SketchColorCloseListener extends DebouncingOnClickListener {
  final SketchColorActivity activity;

  final SketchColorActivityBinding  binder;

  SketchColorCloseListener(SketchColorActivityBinding binding, SketchColorActivity target) {
    this.binder = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.onCloseClicked();
  }
}
