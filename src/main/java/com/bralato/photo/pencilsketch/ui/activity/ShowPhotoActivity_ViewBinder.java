/*
 * Butter Knife view binder for ShowPhotoActivity: bind passes the target, finder and source to
 * ShowPhotoActivityBinding, which it returns as the Unbinder.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ShowPhotoActivityBinding;

public final class ShowPhotoActivity_ViewBinder implements ViewBinder<ShowPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, ShowPhotoActivity target, Object source) {
    return new ShowPhotoActivityBinding<>(target, finder, source);
  }
}
