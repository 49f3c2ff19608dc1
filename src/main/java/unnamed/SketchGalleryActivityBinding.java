/*
 * Binds SketchGalleryActivity's recycler and empty-state views by id, and hooks the close icon to
 * doClose through a debounced listener. unbind nulls both fields, detaches the close listener and
 * then clears target, so it throws if called twice.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.SketchGalleryActivity;

public class SketchGalleryActivityBinding<T extends SketchGalleryActivity> implements Unbinder {
  private View closeView;

  protected T target;

  public SketchGalleryActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewNoData = finder.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    // The close view is kept only in this binding, not in the activity, so that unbind can take
    // its listener off.
    closeView = finder.findRequiredView(source, R.id.iv_close, "method 'doClose'");
    closeView.setOnClickListener(new SketchGalleryCloseListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.viewNoData = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
