/*
 * Binds the photo picker screen. Two tab views are both activity fields and click targets, three
 * more views only fill fields, and three others only get click listeners. Each listener calls one
 * SelectPhotoActivity method. The lookups are required, so a missing id throws in the constructor.
 * unbind nulls the fields, detaches all five listeners through the views held here, then clears
 * target, so a repeat call throws.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.SelectPhotoActivity;

public class SelectPhotoActivityBinding<T extends SelectPhotoActivity> implements Unbinder {
  protected T target;

  private View albumView;

  private View allPictureView;

  private View dragView;

  private View closeView;

  private View closeBottomView;

  public SelectPhotoActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Found once with findRequiredView; castView checks that it is a LinearLayout before storing
    // it, and the same View instance receives the listener.
    albumView = finder.findRequiredView(source, R.id.view_album, "field 'viewAlbum' and method 'onClickAlbumFragment'");
    target.viewAlbum = finder.castView(albumView, R.id.view_album, "field 'viewAlbum'", LinearLayout.class);
    albumView.setOnClickListener(new AlbumClickListener(this, target));
    allPictureView = finder.findRequiredView(source, R.id.view_all_picture, "field 'viewAllPicture' and method 'onClickAllPictureFragment'");
    target.viewAllPicture = finder.castView(allPictureView, R.id.view_all_picture, "field 'viewAllPicture'", LinearLayout.class);
    allPictureView.setOnClickListener(new AllPictureClickListener(this, target));
    target.viewSwitch = finder.findRequiredViewAsType(source, R.id.view_switch, "field 'viewSwitch'", LinearLayout.class);
    // SelectPhotoSheetCallback shows or hides this view as the bottom sheet changes state.
    target.viewSlide = finder.findRequiredView(source, R.id.iv_slide, "field 'viewSlide'");
    target.tvTittle = finder.findRequiredViewAsType(source, R.id.tv_tittle_select_photo, "field 'tvTittle'", TextView.class);
    // The drag, close and bottom-close views have no activity field, so unbind reaches their
    // listeners only through these private references.
    dragView = finder.findRequiredView(source, R.id.view_drag, "method 'onViewDragClicked'");
    dragView.setOnClickListener(new DragClickListener(this, target));
    closeView = finder.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    closeView.setOnClickListener(new CloseClickListener(this, target));
    closeBottomView = finder.findRequiredView(source, R.id.view_close_bottom_bar, "method 'onCloseBottomClicked'");
    closeBottomView.setOnClickListener(new CloseBottomClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAlbum = null;
    target.viewAllPicture = null;
    target.viewSwitch = null;
    target.viewSlide = null;
    target.tvTittle = null;

    albumView.setOnClickListener(null);
    albumView = null;
    allPictureView.setOnClickListener(null);
    allPictureView = null;
    dragView.setOnClickListener(null);
    dragView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    closeBottomView.setOnClickListener(null);
    closeBottomView = null;

    this.target = null;
  }
}
