/*
 * Forwards clicks on the album view to the activity's onClickAlbumFragment.
 * SelectPhotoActivityBinding creates one in its constructor and detaches it again in unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.SelectPhotoActivity;

class AlbumClickListener extends DebouncingOnClickListener {
  final SelectPhotoActivityBinding binder;
    final  SelectPhotoActivity activity;

    AlbumClickListener(SelectPhotoActivityBinding binder, SelectPhotoActivity activity) {
    this.binder = binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    // Reached only when the debouncing base class lets the click through, so rapid repeat taps are
    // dropped before they get here.
    activity.onClickAlbumFragment();
  }
}
