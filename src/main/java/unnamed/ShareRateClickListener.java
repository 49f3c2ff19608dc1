/*
 * Routes a debounced click to ShareActivity.doRate(). The base class collapses rapid repeat taps
 * into one call of the handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.ShareActivity;

class ShareRateClickListener extends DebouncingOnClickListener {
  final ShareActivityBinding binding;
  final ShareActivity activity;

  ShareRateClickListener(ShareActivityBinding binding, ShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.doRate();
  }
}
