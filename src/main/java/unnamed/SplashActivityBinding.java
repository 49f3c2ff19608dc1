/*
 * Binds SplashActivity's policy layout, policy text, policy checkbox and start button. Clicks on
 * the policy text go to doPolicy and clicks on the start button go to doStartApp, both through
 * debounced listeners. Two views serve as both a field and a click source, so each is fetched once
 * and also kept here for unbind.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.SplashActivity;

public class SplashActivityBinding<T extends SplashActivity> implements Unbinder {
  private View policyView;

  protected T target;

  private View startView;

  public SplashActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mLayoutPolicy = finder.findRequiredView(source, R.id.layout_policy, "field 'mLayoutPolicy'");
    view = finder.findRequiredView(source, R.id.tv_policy, "field 'mTextPolicy' and method 'doPolicy'");
    // castView checks the view already found against TextView, so the same instance fills the
    // field and takes the listener.
    target.mTextPolicy = finder.castView(view, R.id.tv_policy, "field 'mTextPolicy'", TextView.class);
    policyView = view;
    view.setOnClickListener(new SplashPolicyListener(this, target));
    target.mCheckPolicy = finder.findRequiredViewAsType(source, R.id.cb_policy, "field 'mCheckPolicy'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'doStartApp'");
    target.mBtnStart = view;
    startView = view;
    view.setOnClickListener(new SplashStartListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutPolicy = null;
    target.mTextPolicy = null;
    target.mCheckPolicy = null;
    target.mBtnStart = null;

    // Listeners can be removed after the fields are cleared because these private copies still
    // hold the views.
    policyView.setOnClickListener(null);
    policyView = null;
    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
