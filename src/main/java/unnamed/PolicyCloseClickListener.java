/*
 * Forwards debounced clicks on the policy screen's close view to PolicyActivity.doClose.
 * PolicyActivityBinding attaches it and removes it again in unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.PolicyActivity;

class PolicyCloseClickListener extends DebouncingOnClickListener {
  final PolicyActivityBinding binder;
    final  PolicyActivity activity;

    PolicyCloseClickListener(PolicyActivityBinding binder, PolicyActivity activity) {
    this.binder = binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    activity.doClose();
  }
}
