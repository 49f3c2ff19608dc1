/*
 * Binds SketchColorActivity. Six views go into activity fields, and six clickable views get
 * debounced listeners that call the close, ok and color handlers. The clickable views are also
 * kept in private fields so unbind can detach their listeners before dropping them. Each binding
 * expects one construction and one unbind; a second unbind throws.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.SketchColorActivity;

public class SketchColorActivityBinding<T extends SketchColorActivity> implements Unbinder {
  protected T target;

  /**
   * These six fields hold the clickable views only so that unbind can take their listeners off
   * again.
   */
  private View closeView;

  private View okView;

  private View noneColorView;

  private View blueColorView;

  private View greenColorView;

  private View redColorView;

  public SketchColorActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each description string names the field or method in the exception thrown when a required
    // view is missing.
    target.viewNone = finder.findRequiredView(source, R.id.view_none, "field 'viewNone'");
    target.viewBlue = finder.findRequiredView(source, R.id.view_blue, "field 'viewBlue'");
    target.viewGreen = finder.findRequiredView(source, R.id.view_green, "field 'viewGreen'");
    target.viewRed = finder.findRequiredView(source, R.id.view_red, "field 'viewRed'");
    target.ivSketchPhoto = finder.findRequiredViewAsType(source, R.id.iv_sketch_photo, "field 'ivSketchPhoto'", ImageView.class);
    target.loadingView = finder.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.view_close, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new SketchColorCloseListener(this, target));
    view = finder.findRequiredView(source, R.id.view_ok, "method 'onOkClicked'");
    okView = view;
    view.setOnClickListener(new SketchColorOkListener(this, target));
    // All four swatches call the same onColorViewClicked, each passing the clicked view, which is
    // the only thing that tells them apart.
    view = finder.findRequiredView(source, R.id.iv_none, "method 'onColorViewClicked'");
    noneColorView = view;
    view.setOnClickListener(new SketchColorNoneListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_blue, "method 'onColorViewClicked'");
    blueColorView = view;
    view.setOnClickListener(new SketchColorBlueListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_green, "method 'onColorViewClicked'");
    greenColorView = view;
    view.setOnClickListener(new SketchColorGreenListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_red, "method 'onColorViewClicked'");
    redColorView = view;
    view.setOnClickListener(new SketchColorRedListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewNone = null;
    target.viewBlue = null;
    target.viewGreen = null;
    target.viewRed = null;
    target.ivSketchPhoto = null;
    target.loadingView = null;

    // Listeners are detached before the references are dropped, so a click on a view that is still
    // on screen can no longer reach the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
    noneColorView.setOnClickListener(null);
    noneColorView = null;
    blueColorView.setOnClickListener(null);
    blueColorView = null;
    greenColorView.setOnClickListener(null);
    greenColorView = null;
    redColorView.setOnClickListener(null);
    redColorView = null;

    this.target = null;
  }
}
