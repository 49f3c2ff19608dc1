/*
 * Debounced click listener for the splash policy text. Once the base class drops too-fast repeats,
 * doClick calls SplashActivity.doPolicy.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.SplashActivity;

class SplashPolicyListener extends DebouncingOnClickListener {
  final SplashActivity activity;

  final SplashActivityBinding  binder;

  SplashPolicyListener(SplashActivityBinding binding, SplashActivity target) {
    this.binder = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.doPolicy();
  }
}
