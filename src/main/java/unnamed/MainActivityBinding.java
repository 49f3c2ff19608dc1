/*
 * Connects the main screen's layout to MainActivity. It finds views by id, stores four of them in
 * the activity's fields, and sets eight click listeners that each call one activity method. Every
 * lookup is required, so the constructor throws if the layout lacks any of these ids. unbind nulls
 * the activity fields before it detaches the listeners, so the clicked views are also held here.
 * unbind may run once: it clears target last, and a second call throws IllegalStateException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.MainActivity;

public class MainActivityBinding<T extends MainActivity> implements Unbinder {
  /**
   * Stays non-null between construction and unbind; unbind treats null as already cleared.
   */
  protected T target;

  private View coverView;

  private View grantPermissionView;

  private View feedbackView;

  private View cameraView;

  private View galleryView;

  private View filterView;

  private View settingView;

  private View recommendView;

  public MainActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The cover is both a field and a click target, so it is found once, cast to ImageView for the
    // field, and the same instance gets the listener.
    coverView = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover' and method 'doRate'");
    target.mIvCover = finder.castView(coverView, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    coverView.setOnClickListener(new CoverClickListener(this, target));
    // This container is emptied and refilled by HomeAdListener when a Facebook native ad loads.
    target.mLayoutAd = finder.findRequiredViewAsType(source, R.id.layout_ads, "field 'mLayoutAd'", LinearLayout.class);
    // The storage permission callbacks swap the visibility of these two views, showing the
    // permission box when access is denied.
    target.mLayoutPermission = finder.findRequiredView(source, R.id.main_perm_box, "field 'mLayoutPermission'");
    target.mLayoutMain = finder.findRequiredView(source, R.id.content_main, "field 'mLayoutMain'");
    grantPermissionView = finder.findRequiredView(source, R.id.btn_grant_permisson, "method 'doGrantPermission'");
    grantPermissionView.setOnClickListener(new GrantPermissionClickListener(this, target));
    cameraView = finder.findRequiredView(source, R.id.view_camera, "method 'onCameraClicked'");
    cameraView.setOnClickListener(new CameraClickListener(this, target));
    galleryView = finder.findRequiredView(source, R.id.view_gallery, "method 'onGalleryClicked'");
    galleryView.setOnClickListener(new GalleryClickListener(this, target));
    filterView = finder.findRequiredView(source, R.id.view_filter, "method 'onFilterClicked'");
    filterView.setOnClickListener(new FilterClickListener(this, target));
    settingView = finder.findRequiredView(source, R.id.view_setting, "method 'onSettingClicked'");
    settingView.setOnClickListener(new SettingClickListener(this, target));
    feedbackView = finder.findRequiredView(source, R.id.view_feedback, "method 'onFeedbackClicked'");
    feedbackView.setOnClickListener(new FeedbackClickListener(this, target));
    recommendView = finder.findRequiredView(source, R.id.view_recommend, "method 'onRecommendClicked'");
    recommendView.setOnClickListener(new RecommendClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCover = null;
    target.mLayoutAd = null;
    target.mLayoutPermission = null;
    target.mLayoutMain = null;

    // Detaching each listener stops these views from keeping callbacks into the activity after
    // unbinding.
    coverView.setOnClickListener(null);
    coverView = null;
    grantPermissionView.setOnClickListener(null);
    grantPermissionView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    recommendView.setOnClickListener(null);
    recommendView = null;

    this.target = null;
  }
}
