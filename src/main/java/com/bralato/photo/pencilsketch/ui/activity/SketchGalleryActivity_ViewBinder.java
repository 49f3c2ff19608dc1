/*
 * Butter Knife view binder for SketchGalleryActivity: bind passes the target, finder and source to
 * SketchGalleryActivityBinding, which it returns as the Unbinder.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SketchGalleryActivityBinding;

public final class SketchGalleryActivity_ViewBinder implements ViewBinder<SketchGalleryActivity> {
  @Override
  public Unbinder bind(Finder finder, SketchGalleryActivity target, Object source) {
    return new SketchGalleryActivityBinding<>(target, finder, source);
  }
}
