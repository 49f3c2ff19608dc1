/*
 * Routes a debounced click to ShowPhotoActivity.doDelete(). Repeat taps during dispatch are
 * dropped, so delete is requested once per burst.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.ShowPhotoActivity;

class ShowPhotoDeleteClickListener extends DebouncingOnClickListener {
  final ShowPhotoActivityBinding binding;
  final ShowPhotoActivity activity;

  ShowPhotoDeleteClickListener(ShowPhotoActivityBinding binding, ShowPhotoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.doDelete();
  }
}
