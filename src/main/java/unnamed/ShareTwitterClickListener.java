/*
 * Routes a debounced click to ShareActivity.doShareTwitter(). The base class filters bursts of
 * taps so the share runs once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.ShareActivity;

class ShareTwitterClickListener extends DebouncingOnClickListener {
  final ShareActivityBinding binding;
  final ShareActivity activity;

  ShareTwitterClickListener(ShareActivityBinding binding, ShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.doShareTwitter();
  }
}
