/*
 * Butter Knife view binder for ShareActivity: bind wraps the target, finder and source in a
 * ShareActivityBinding and returns it as the Unbinder.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ShareActivityBinding;

public final class ShareActivity_ViewBinder implements ViewBinder<ShareActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareActivity target, Object source) {
    return new ShareActivityBinding<>(target, finder, source);
  }
}
