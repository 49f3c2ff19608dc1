/*
 * Supplies ButterKnife's binding for UserTipFragment: bind passes the target, finder and source to
 * a UserTipFragmentBinder, returned as the Unbinder.
 */
package com.bralato.photo.pencilsketch.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.UserTipFragmentBinder;

public final class UserTipFragment_ViewBinder implements ViewBinder<UserTipFragment> {
  @Override
  public Unbinder bind(Finder finder, UserTipFragment target, Object source) {
    return new UserTipFragmentBinder<>(target, finder, source);
  }
}
