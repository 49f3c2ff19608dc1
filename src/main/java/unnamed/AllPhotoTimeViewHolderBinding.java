/*
 * Wires the time label of an AllPhotoAdapter.TimeViewHolder from source by id and releases it on
 * unbind. Construction fails if tv_time is absent or is not a TextView.
 */
package unnamed;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.adapter.AllPhotoAdapter;

public class AllPhotoTimeViewHolderBinding<T extends AllPhotoAdapter.TimeViewHolder> implements Unbinder {
  protected T target;

  public AllPhotoTimeViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;

    this.target = null;
  }
}
