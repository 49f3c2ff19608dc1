/*
 * Forwards a click on its view to SelectPhotoActivity.onCloseBottomClicked(). ButterKnife's
 * DebouncingOnClickListener base suppresses rapid repeated clicks, so a double tap triggers the
 * handler only once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.SelectPhotoActivity;

class CloseBottomClickListener extends DebouncingOnClickListener {
  final SelectPhotoActivityBinding binding;
  final SelectPhotoActivity activity;

  CloseBottomClickListener(SelectPhotoActivityBinding binding, SelectPhotoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onCloseBottomClicked();
  }
}
