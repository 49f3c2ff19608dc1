/*
 * Fills an AlbumAdapter.AlbumViewHolder with its root frame, photo image and folder label, found
 * by id in source, and nulls them again on unbind. Construction fails if any of the three views is
 * missing or has the wrong type.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.adapter.AlbumAdapter;

public class AlbumViewHolderBinding<T extends AlbumAdapter.AlbumViewHolder> implements Unbinder {
  protected T target;

  public AlbumViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewRoot = finder.findRequiredViewAsType(source, R.id.view_root, "field 'viewRoot'", FrameLayout.class);
    target.ivPicture = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPicture'", ImageView.class);
    target.tvFolder = finder.findRequiredViewAsType(source, R.id.tv_folder, "field 'tvFolder'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewRoot = null;
    target.ivPicture = null;
    target.tvFolder = null;

    this.target = null;
  }
}
