/*
 * Fills a SketchPhotoAdapter.SketchViewHolder with its root layout, photo, share and delete icons
 * and time label, all found by id in source, and nulls them on unbind. No click listeners are set
 * here.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.adapter.SketchPhotoAdapter;

public class SketchViewHolderBinding<T extends SketchPhotoAdapter.SketchViewHolder> implements Unbinder {
  protected T target;

  public SketchViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, for example a
    // view_root that is not a RelativeLayout.
    target.viewRoot = finder.findRequiredViewAsType(source, R.id.view_root, "field 'viewRoot'", RelativeLayout.class);
    target.ivPicture = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPicture'", ImageView.class);
    target.ivShare = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivDelete = finder.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewRoot = null;
    target.ivPicture = null;
    target.ivShare = null;
    target.ivDelete = null;
    target.tvTime = null;

    // Cleared last, so a repeated unbind throws instead of running again.
    this.target = null;
  }
}
