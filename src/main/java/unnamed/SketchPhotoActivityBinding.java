/*
 * Binds SketchPhotoActivity. Five views go into activity fields, and the ok and close views get
 * debounced listeners that call onOkClick and onCloseClick. okView and closeView are kept here so
 * unbind can detach them; unbind clears the fields, removes both listeners and nulls target last.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.SketchPhotoActivity;

public class SketchPhotoActivityBinding<T extends SketchPhotoActivity> implements Unbinder {
  protected T target;

  private View okView;

  private View closeView;

  public SketchPhotoActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at once if a view is missing or has another type, so a layout
    // mismatch shows up on the first bind rather than later.
    target.viewSketchItems = finder.findRequiredViewAsType(source, R.id.view_sketch_items, "field 'viewSketchItems'", LinearLayout.class);
    target.viewRoot = finder.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.ivSketchPhoto = finder.findRequiredViewAsType(source, R.id.iv_sketch_photo, "field 'ivSketchPhoto'", ImageView.class);
    target.viewContainer = finder.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", LinearLayout.class);
    target.loadingView = finder.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.view_ok, "method 'onOkClick'");
    okView = view;
    view.setOnClickListener(new SketchPhotoOkListener(this, target));
    view = finder.findRequiredView(source, R.id.view_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new SketchPhotoCloseListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of unbind, so a second unbind always stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewSketchItems = null;
    target.viewRoot = null;
    target.ivSketchPhoto = null;
    target.viewContainer = null;
    target.loadingView = null;

    okView.setOnClickListener(null);
    okView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
