/*
 * Debounced click listener for the tip screen's skip view. Once the base class drops too-fast
 * repeats, doClick calls UserTipActivity.skipApp.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.UserTipActivity;

class UserTipSkipListener extends DebouncingOnClickListener {
  final UserTipActivity activity;

  final UserTipActivityBinding  binder;

  UserTipSkipListener(UserTipActivityBinding binding, UserTipActivity target) {
    this.binder = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.skipApp();
  }
}
