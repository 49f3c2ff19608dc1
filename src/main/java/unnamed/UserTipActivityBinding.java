/*
 * Binds UserTipActivity. The pager and its page indicator go into fields, and the start, skip and
 * close views get debounced listeners for goApp, skipApp and doClose. The start and skip views are
 * also activity fields, so each is found once and used for both. unbind clears the four fields,
 * detaches all three listeners and nulls target last.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.UserTipActivity;
import com.bralato.photo.pencilsketch.ui.fragment.FragmentIndicator;

public class UserTipActivityBinding<T extends UserTipActivity> implements Unbinder {
  private View goAppView;

  private View skipView;

  protected T target;

  /**
   * The close view is held only here, because the activity keeps no field for it.
   */
  private View closeView;

  public UserTipActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mScroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ViewPager.class);
    target.mCirclePageIndicator = finder.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mCirclePageIndicator'", FragmentIndicator.class);
    view = finder.findRequiredView(source, R.id.btn_start, "field 'mBtnGoApp' and method 'goApp'");
    target.mBtnGoApp = view;
    goAppView = view;
    view.setOnClickListener(new UserTipGoAppListener(this, target));
    view = finder.findRequiredView(source, R.id.skip, "field 'skipBtn' and method 'skipApp'");
    target.skipBtn = view;
    skipView = view;
    view.setOnClickListener(new UserTipSkipListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_close, "method 'doClose'");
    closeView = view;
    view.setOnClickListener(new UserTipCloseListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Any unbind after the first reaches this throw, since target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScroll = null;
    target.mCirclePageIndicator = null;
    target.mBtnGoApp = null;
    target.skipBtn = null;

    goAppView.setOnClickListener(null);
    goAppView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
