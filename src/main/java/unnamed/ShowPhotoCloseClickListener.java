/*
 * Routes a debounced click to ShowPhotoActivity.onCloseClicked(). The base class ensures a double
 * tap produces only one close call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.ShowPhotoActivity;

class ShowPhotoCloseClickListener extends DebouncingOnClickListener {
  final ShowPhotoActivityBinding binding;
  final ShowPhotoActivity activity;

  ShowPhotoCloseClickListener(ShowPhotoActivityBinding binding, ShowPhotoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onCloseClicked();
  }
}
