/*
 * Forwards clicks on the all-pictures view to the activity's onClickAllPictureFragment.
 * SelectPhotoActivityBinding attaches it when binding and removes it in unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.SelectPhotoActivity;

class AllPictureClickListener extends DebouncingOnClickListener {
  final SelectPhotoActivityBinding binder;
    final  SelectPhotoActivity activity;

    AllPictureClickListener(SelectPhotoActivityBinding binder, SelectPhotoActivity activity) {
    this.binder = binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    // Called by the debouncing base class, which drops repeat taps that arrive before it
    // re-enables clicks.
    activity.onClickAllPictureFragment();
  }
}
