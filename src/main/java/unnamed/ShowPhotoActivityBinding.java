/*
 * Binds ShowPhotoActivity in ButterKnife's generated style. The constructor fills three view
 * fields on the activity and attaches debounced delete, share and close listeners, keeping each
 * clicked view so that unbind() can detach it. unbind() clears everything once and treats a second
 * call as an error.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.ShowPhotoActivity;

public class ShowPhotoActivityBinding<T extends ShowPhotoActivity> implements Unbinder {
  protected T target;

  private View deleteView;

  private View shareView;

  private View closeView;

  public ShowPhotoActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when the id is missing.
    // findRequiredViewAsType additionally rejects a view that is not an ImageView.
    target.ivPhoto = finder.findRequiredViewAsType(source, R.id.iv_photo, "field \'ivPhoto\'", ImageView.class);
    target.mLayoutBottom = finder.findRequiredView(source, R.id.layout_bottom, "field \'mLayoutBottom\'");
    target.mIvAnimal = finder.findRequiredViewAsType(source, R.id.iv_animal, "field \'mIvAnimal\'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_delete, "method \'doDelete\'");
    deleteView = view;
    view.setOnClickListener(new ShowPhotoDeleteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_share, "method \'doShare\'");
    shareView = view;
    view.setOnClickListener(new ShowPhotoShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_close, "method \'onCloseClicked\'");
    closeView = view;
    view.setOnClickListener(new ShowPhotoCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    // target is set only while bound, so it guards against a double unbind(). The second call
    // throws before any already-nulled view field is dereferenced.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhoto = null;
    target.mLayoutBottom = null;
    target.mIvAnimal = null;

    // Each listener keeps a reference to the activity. Removing it from the view breaks that link
    // before the binding forgets the view.
    deleteView.setOnClickListener(null);
    deleteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
