/*
 * Butter Knife view binder for SelectPhotoActivity: bind passes the target activity, the finder
 * and the view source to SelectPhotoActivityBinding, which it returns as the Unbinder.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SelectPhotoActivityBinding;

public final class SelectPhotoActivity_ViewBinder implements ViewBinder<SelectPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectPhotoActivity target, Object source) {
    return new SelectPhotoActivityBinding<>(target, finder, source);
  }
}
