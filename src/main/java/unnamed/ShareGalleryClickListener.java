/*
 * Routes a debounced click on the share screen's photo to ShareActivity.doOpenSketchyGallery().
 * Rapid repeat taps are filtered out by the base class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.ShareActivity;

class ShareGalleryClickListener extends DebouncingOnClickListener {
  final ShareActivityBinding binding;
  final ShareActivity activity;

  ShareGalleryClickListener(ShareActivityBinding binding, ShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.doOpenSketchyGallery();
  }
}
