/*
 * Binds the all-photo fragment's RecyclerView, no-data view and notice TextView from the source
 * when constructed, and nulls them when unbound.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.fragment.AllPhotoFragment;

public class AllPhotoFragmentBinder<T extends AllPhotoFragment> implements Unbinder {
  protected T target;

  public AllPhotoFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups fail immediately if an id is absent; the description string identifies the field in
    // that failure.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewNoData = finder.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    target.tvNotice = finder.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.viewNoData = null;
    target.tvNotice = null;

    // Dropping the target makes any later unbind call throw instead of clearing the fields twice.
    this.target = null;
  }
}
