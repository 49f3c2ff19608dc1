/*
 * Routes a debounced click to SelectPhotoActivity.onCloseClicked(). The debouncing base class
 * drops repeat clicks that arrive before the first has finished being dispatched.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.SelectPhotoActivity;

class CloseClickListener extends DebouncingOnClickListener {
  final SelectPhotoActivityBinding binding;
  final SelectPhotoActivity activity;

  CloseClickListener(SelectPhotoActivityBinding binding, SelectPhotoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onCloseClicked();
  }
}
