/*
 * Forwards debounced clicks on the feedback view to MainActivity.onFeedbackClicked.
 * MainActivityBinding sets it on the view at bind time and clears it in unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;

class FeedbackClickListener extends DebouncingOnClickListener {
  final MainActivityBinding binder;
    final  MainActivity activity;

    FeedbackClickListener(MainActivityBinding binder, MainActivity activity) {
    this.binder = binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    activity.onFeedbackClicked();
  }
}
