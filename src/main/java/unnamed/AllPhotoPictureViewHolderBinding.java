/*
 * Wires the photo ImageView of an AllPhotoAdapter.PictureViewHolder from source by id and releases
 * it on unbind. Construction fails if iv_photo is absent or is not an ImageView.
 */
package unnamed;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.adapter.AllPhotoAdapter;

public class AllPhotoPictureViewHolderBinding<T extends AllPhotoAdapter.PictureViewHolder> implements Unbinder {
  protected T target;

  public AllPhotoPictureViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivPicture = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPicture = null;

    // Cleared last, so a repeated unbind hits the check above and throws.
    this.target = null;
  }
}
