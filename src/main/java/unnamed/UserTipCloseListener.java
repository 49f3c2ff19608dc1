/*
 * Debounced click listener for the tip screen's close icon. Once the base class drops too-fast
 * repeats, doClick calls UserTipActivity.doClose.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.UserTipActivity;

class UserTipCloseListener extends DebouncingOnClickListener {
  final UserTipActivity activity;

  final UserTipActivityBinding  binder;

  UserTipCloseListener(UserTipActivityBinding binding, UserTipActivity target) {
    this.binder = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.doClose();
  }
}
