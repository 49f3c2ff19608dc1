/*
 * Forwards debounced clicks on the gallery view to MainActivity.onGalleryClicked.
 * MainActivityBinding attaches it when binding and detaches it again in unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;

class GalleryClickListener extends DebouncingOnClickListener {
  final MainActivityBinding binder;
    final  MainActivity activity;

    GalleryClickListener(MainActivityBinding binder, MainActivity activity) {
    this.binder = binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    activity.onGalleryClicked();
  }
}
