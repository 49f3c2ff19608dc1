/*
 * Routes a debounced click to SettingActivity.doOpenPolicy(). Repeat taps during dispatch are
 * ignored, so the handler is not invoked twice in succession.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.SettingActivity;

class SettingPolicyClickListener extends DebouncingOnClickListener {
  final SettingActivityBinding binding;
  final SettingActivity activity;

  SettingPolicyClickListener(SettingActivityBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.doOpenPolicy();
  }
}
