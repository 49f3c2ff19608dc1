/*
 * Forwards debounced clicks on the grant-permission button to MainActivity.doGrantPermission.
 * MainActivityBinding wires it when binding and clears it during unbind.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;

class GrantPermissionClickListener extends DebouncingOnClickListener {
  final MainActivityBinding binder;
    final  MainActivity activity;

    GrantPermissionClickListener(MainActivityBinding binder, MainActivity activity) {
    this.binder = binder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    activity.doGrantPermission();
  }
}
