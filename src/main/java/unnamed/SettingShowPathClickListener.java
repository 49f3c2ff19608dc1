/*
 * Routes a debounced click to SettingActivity.doShowPath(). Rapid repeat clicks are filtered by
 * the base class before reaching the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.SettingActivity;

class SettingShowPathClickListener extends DebouncingOnClickListener {
  final SettingActivityBinding binding;
  final SettingActivity activity;

  SettingShowPathClickListener(SettingActivityBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.doShowPath();
  }
}
