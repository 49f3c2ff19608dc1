/*
 * Binds the policy screen. It finds the web view, the no-internet text and the loading indicator
 * into the activity's fields, and makes the close view call doClose. The lookups are required, so
 * a missing id throws during construction. unbind clears the fields, the listener and then target,
 * so calling it twice throws.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.PolicyActivity;
import com.wang.avi.AVLoadingIndicatorView;

public class PolicyActivityBinding<T extends PolicyActivity> implements Unbinder {
  protected T target;

  private View closeView;

  public PolicyActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mWebview = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mTextNoInternet = finder.findRequiredViewAsType(source, R.id.text_no_internet, "field 'mTextNoInternet'", TextView.class);
    target.mLoadingView = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", AVLoadingIndicatorView.class);
    closeView = finder.findRequiredView(source, R.id.iv_close, "method 'doClose'");
    closeView.setOnClickListener(new PolicyCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebview = null;
    target.mTextNoInternet = null;
    target.mLoadingView = null;

    // The activity has no field for the close view, so this private reference is the only handle
    // unbind has to detach its listener.
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
