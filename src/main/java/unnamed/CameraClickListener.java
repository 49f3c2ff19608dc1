/*
 * Forwards debounced clicks on the camera view to MainActivity.onCameraClicked.
 * MainActivityBinding wires it up on construction and clears it in unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;

class CameraClickListener extends DebouncingOnClickListener {
  final MainActivityBinding binder;
    final  MainActivity activity;

    CameraClickListener(MainActivityBinding binder, MainActivity activity) {
    this.binder = binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    activity.onCameraClicked();
  }
}
