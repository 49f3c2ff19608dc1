/*
 * Forwards debounced clicks on the cover image to MainActivity.doRate. MainActivityBinding
 * attaches it to the cover view and clears it in unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;

class CoverClickListener extends DebouncingOnClickListener {
  final MainActivityBinding binder;
    final  MainActivity activity;

    CoverClickListener(MainActivityBinding binder, MainActivity activity) {
    this.binder = binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    activity.doRate();
  }
}
