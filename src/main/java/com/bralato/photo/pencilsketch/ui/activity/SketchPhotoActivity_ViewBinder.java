/*
 * Lets Butter Knife bind SketchPhotoActivity through the ViewBinder contract by handing the work
 * to SketchPhotoActivityBinding.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SketchPhotoActivityBinding;

public final class SketchPhotoActivity_ViewBinder implements ViewBinder<SketchPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, SketchPhotoActivity target, Object source) {
    // Passes the screen, finder and source on unchanged, and returns the binding object itself as
    // the Unbinder.
    return new SketchPhotoActivityBinding<>(target, finder, source);
  }
}
