/*
 * Binds the user-tip fragment's title text, content text and icon image when created, and clears
 * those references on unbind.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.fragment.UserTipFragment;

public class UserTipFragmentBinder<T extends UserTipFragment> implements Unbinder {
  protected T target;

  public UserTipFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws when its id is missing from the source; the quoted text names
    // the field.
    target.mTextTitle = finder.findRequiredViewAsType(source, R.id.tv_tips_tittle, "field 'mTextTitle'", TextView.class);
    target.mTextContent = finder.findRequiredViewAsType(source, R.id.tv_tips_sum, "field 'mTextContent'", TextView.class);
    target.mIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextTitle = null;
    target.mTextContent = null;
    target.mIcon = null;

    // With target dropped, calling unbind again throws instead of running twice.
    this.target = null;
  }
}
