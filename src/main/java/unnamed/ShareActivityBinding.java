/*
 * Binds ShareActivity's views in ButterKnife's generated style. The constructor fills the
 * activity's photo, ad-container and rate-layout fields, then attaches a debounced listener to
 * each of eight clickable views. Each listener calls one of the activity's do* methods. unbind()
 * nulls the activity fields, detaches every listener and marks the binding cleared, and it must
 * not be called twice.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.ShareActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareActivityBinding<T extends ShareActivity> implements Unbinder {
  protected T target;

  private View photoView;

  private View closeView;

  private View moreView;

  private View facebookView;

  private View twitterView;

  private View instagramView;

  private View wechatView;

  private View rateView;

  public ShareActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local variable is reused for every lookup. Each view is saved into its own field before
    // the variable is overwritten, which is what lets unbind() reach every listener.
    View view;
    // The photo view serves two roles: it is looked up once as a generic View for the click
    // listener, then cast to CircleImageView for the field. castView throws with the quoted
    // description if the layout's view has another type.
    view = finder.findRequiredView(source, R.id.iv_photo, "field \'mIvPhoto\' and method \'doOpenSketchyGallery\'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field \'mIvPhoto\'", CircleImageView.class);
    photoView = view;
    view.setOnClickListener(new ShareGalleryClickListener(this, target));
    // The ad container and rate layout are only stored on the activity, with no click handlers.
    // mLayoutAd is later filled by ShareAdsListener.
    target.mLayoutAd = finder.findRequiredViewAsType(source, R.id.layout_ads, "field \'mLayoutAd\'", LinearLayout.class);
    target.mLayoutRate = finder.findRequiredView(source, R.id.layout_rate, "field \'mLayoutRate\'");
    view = finder.findRequiredView(source, R.id.iv_close, "method \'doClose\'");
    closeView = view;
    view.setOnClickListener(new ShareCloseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.more, "method \'doShowMore\'");
    moreView = view;
    view.setOnClickListener(new ShareMoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_share_fb, "method \'doShareFaceBook\'");
    facebookView = view;
    view.setOnClickListener(new ShareFacebookClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_share_twitter, "method \'doShareTwitter\'");
    twitterView = view;
    view.setOnClickListener(new ShareTwitterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_share_insta, "method \'doShareInstagram\'");
    instagramView = view;
    view.setOnClickListener(new ShareInstagramClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_share_wechat, "method \'doShareWechat\'");
    wechatView = view;
    view.setOnClickListener(new ShareWechatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_rate, "method \'doRate\'");
    rateView = view;
    view.setOnClickListener(new ShareRateClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A null target means unbind() already ran, so a repeat call throws IllegalStateException
    // rather than failing on the nulled view fields below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are cleared first so that code still running on the activity cannot touch
    // views from a torn-down layout.
    target.mIvPhoto = null;
    target.mLayoutAd = null;
    target.mLayoutRate = null;

    // Each listener holds the activity, so detaching it before dropping the view reference
    // prevents the views from keeping the activity reachable.
    photoView.setOnClickListener(null);
    photoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    rateView.setOnClickListener(null);
    rateView = null;

    this.target = null;
  }
}
