/*
 * Lets Butter Knife bind CropPhotoActivity through the ViewBinder contract by handing the work to
 * CropPhotoActivityBinding.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.CropPhotoActivityBinding;

public final class CropPhotoActivity_ViewBinder implements ViewBinder<CropPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, CropPhotoActivity target, Object source) {
    // Passes the screen, finder and source on unchanged, and returns the binding object itself as
    // the Unbinder.
    return new CropPhotoActivityBinding<>(target, finder, source);
  }
}
