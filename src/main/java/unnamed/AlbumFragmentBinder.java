/*
 * Binds the album fragment's list, empty-state view and notice text to views found in the source,
 * and clears them again on unbind.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.fragment.AlbumFragment;

public class AlbumFragmentBinder<T extends AlbumFragment> implements Unbinder {
  protected T target;

  public AlbumFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the source view tree; the quoted string
    // names the field in that error.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewNoData = finder.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    target.tvNotice = finder.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.viewNoData = null;
    target.tvNotice = null;

    this.target = null;
  }
}
