/*
 * Wires SettingActivity's views and click handlers in ButterKnife's generated-binding style. The
 * constructor looks up each required view in the source and hands it to the target or to a
 * debounced listener that calls one of the target's do* methods. unbind() reverses that wiring and
 * may run only once per binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.SettingActivity;

public class SettingActivityBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View closeView;

  private View showPathView;

  private View rateView;

  private View policyView;

  private View tipsView;

  /**
   * Each findRequiredView call fails with an exception naming the quoted field or method if the id
   * is absent from the source. The view references are kept so that unbind() can detach the same
   * listeners later.
   */
  public SettingActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTextVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field \'mTextVersion\'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_close, "method \'doClose\'");
    closeView = view;
    view.setOnClickListener(new SettingCloseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_path, "method \'doShowPath\'");
    showPathView = view;
    view.setOnClickListener(new SettingShowPathClickListener(this, target));
    view = finder.findRequiredView(source, R.id.view_rate, "method \'doRate\'");
    rateView = view;
    view.setOnClickListener(new SettingRateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.view_policy, "method \'doOpenPolicy\'");
    policyView = view;
    view.setOnClickListener(new SettingPolicyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.view_tips, "method \'doOpenTips\'");
    tipsView = view;
    view.setOnClickListener(new SettingTipsClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target doubles as the "bound" flag: it is non-null only between construction and the
    // first unbind(), so a second call throws instead of dereferencing already-nulled views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextVersion = null;

    // Clearing each listener drops the listener's reference to the activity, and nulling the field
    // releases the view itself.
    closeView.setOnClickListener(null);
    closeView = null;
    showPathView.setOnClickListener(null);
    showPathView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;

    this.target = null;
  }
}
