/*
 * Lets Butter Knife bind UserTipActivity through the ViewBinder contract by handing the work to
 * UserTipActivityBinding.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.UserTipActivityBinding;

public final class UserTipActivity_ViewBinder implements ViewBinder<UserTipActivity> {
  @Override
  public Unbinder bind(Finder finder, UserTipActivity target, Object source) {
    // Passes the screen, finder and source on unchanged, and returns the binding object itself as
    // the Unbinder.
    return new UserTipActivityBinding<>(target, finder, source);
  }
}
