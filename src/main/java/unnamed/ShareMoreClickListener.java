/*
 * Routes a debounced click to ShareActivity.doShowMore(). Rapid repeat clicks are absorbed by the
 * base class before reaching the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.ShareActivity;

class ShareMoreClickListener extends DebouncingOnClickListener {
  final ShareActivityBinding binding;
  final ShareActivity activity;

  ShareMoreClickListener(ShareActivityBinding binding, ShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.doShowMore();
  }
}
