/*
 * Looks up the crop screen's views by id, assigns them to the activity's fields, and wires three
 * click views to listeners that call back into the activity. Each lookup is required, so the
 * constructor throws if the activity's layout lacks any of these ids. unbind reverses all of this:
 * it nulls the fields, detaches the listeners and clears target last, so a second unbind throws.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.CropPhotoActivity;
import com.edmodo.cropper.CropImageView;

public class CropPhotoActivityBinding<T extends CropPhotoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from target.viewCropTittle because unbind nulls that field first and still needs
   * this view to remove its listener.
   */
  private View cropTittleView;

  private View okView;

  private View closeView;

  public CropPhotoActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.viewCropItems = finder.findRequiredViewAsType(source, R.id.view_crop_items, "field 'viewCropItems'", LinearLayout.class);
    target.ivCrop = finder.findRequiredViewAsType(source, R.id.iv_crop, "field 'ivCrop'", CropImageView.class);
    target.viewRoot = finder.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.loadingView = finder.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
    target.viewRatioAnimal = finder.findRequiredView(source, R.id.view_animal, "field 'viewRatioAnimal'");
    target.viewScrollCrop = finder.findRequiredView(source, R.id.view_scroll_crop, "field 'viewScrollCrop'");
    // This view is both a field and a click target, so it is found once and the same instance
    // serves both roles.
    cropTittleView = finder.findRequiredView(source, R.id.iv_crop_tittle, "field 'viewCropTittle' and method 'doRate'");
    target.viewCropTittle = cropTittleView;
    cropTittleView.setOnClickListener(new CropTittleClickListener(this, target));
    okView = finder.findRequiredView(source, R.id.view_ok, "method 'onOkClick'");
    okView.setOnClickListener(new CropOkClickListener(this, target));
    closeView = finder.findRequiredView(source, R.id.view_close, "method 'onCloseClick'");
    closeView.setOnClickListener(new CropCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewCropItems = null;
    target.viewCropTittle = null;
    target.ivCrop = null;
    target.viewRoot = null;
    target.loadingView = null;
    target.viewRatioAnimal = null;
    target.viewScrollCrop = null;

    cropTittleView.setOnClickListener(null);
    cropTittleView = null;
    okView.setOnClickListener(null);
    okView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
