/*
 * Debounced click listener for the tip screen's start button. Once the base class drops too-fast
 * repeats, doClick calls UserTipActivity.goApp.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.UserTipActivity;

class UserTipGoAppListener extends DebouncingOnClickListener {
  final UserTipActivity activity;

  final UserTipActivityBinding  binder;

  UserTipGoAppListener(UserTipActivityBinding binding, UserTipActivity target) {
    this.binder = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.goApp();
  }
}
