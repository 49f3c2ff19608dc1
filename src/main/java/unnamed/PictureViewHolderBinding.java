/*
 * Wires the photo ImageView of a PictureAdapter.PictureViewHolder from source by id and releases
 * it on unbind. Construction fails if iv_photo is absent or is not an ImageView.
 */
package unnamed;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.adapter.PictureAdapter;

public class PictureViewHolderBinding<T extends PictureAdapter.PictureViewHolder> implements Unbinder {
  protected T target;

  public PictureViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhoto = null;

    // Cleared last, so any later unbind throws above.
    this.target = null;
  }
}
