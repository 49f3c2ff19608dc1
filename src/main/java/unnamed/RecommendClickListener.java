/*
 * Forwards debounced clicks on the recommend view to MainActivity.onRecommendClicked.
 * MainActivityBinding attaches it when binding and clears it during unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;

class RecommendClickListener extends DebouncingOnClickListener {
  final MainActivityBinding binder;
    final  MainActivity activity;

    RecommendClickListener(MainActivityBinding binder, MainActivity activity) {
    this.binder = binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    activity.onRecommendClicked();
  }
}
