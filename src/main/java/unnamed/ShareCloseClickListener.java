/*
 * Routes a debounced click to ShareActivity.doClose(). Rapid repeated taps produce a single call
 * through the base class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.ShareActivity;

class ShareCloseClickListener extends DebouncingOnClickListener {
  final ShareActivityBinding binding;
  final ShareActivity activity;

  ShareCloseClickListener(ShareActivityBinding binding, ShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.doClose();
  }
}
