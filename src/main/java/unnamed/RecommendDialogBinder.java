/*
 * Binds the recommend dialog's ad container, root layout and loading indicator, and routes taps on
 * the close icon to doClose. The close view is kept so that unbind can remove its listener as well
 * as null the fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.dialog.RecommendDialog;
import com.wang.avi.AVLoadingIndicatorView;

public class RecommendDialogBinder<T extends RecommendDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View closeButton;

  public RecommendDialogBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mLayoutAd = finder.findRequiredViewAsType(source, R.id.layout_ads, "field 'mLayoutAd'", LinearLayout.class);
    target.mLayoutRoot = finder.findRequiredView(source, R.id.view_root, "field 'mLayoutRoot'");
    target.mLoadingView = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", AVLoadingIndicatorView.class);
    View view;
    // The description names the method because this view is bound for its click, not to a field.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'doClose'");
    closeButton = view;
    view.setOnClickListener(new RecommendCloseListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutAd = null;
    target.mLayoutRoot = null;
    target.mLoadingView = null;

    closeButton.setOnClickListener(null);
    closeButton = null;

    this.target = null;
  }
}
