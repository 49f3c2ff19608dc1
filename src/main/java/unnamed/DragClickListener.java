/*
 * Routes a debounced click to SelectPhotoActivity.onViewDragClicked(). The base class absorbs
 * rapid repeat taps, so the activity handler runs once per burst.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.SelectPhotoActivity;

class DragClickListener extends DebouncingOnClickListener {
  final SelectPhotoActivityBinding binding;
  final SelectPhotoActivity activity;

  DragClickListener(SelectPhotoActivityBinding binding, SelectPhotoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewDragClicked();
  }
}
