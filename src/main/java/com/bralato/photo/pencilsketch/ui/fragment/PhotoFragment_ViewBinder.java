/*
 * Supplies ButterKnife's binding for PhotoFragment: bind passes the target, finder and source to a
 * PhotoFragmentBinder, returned as the Unbinder.
 */
package com.bralato.photo.pencilsketch.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PhotoFragmentBinder;

public final class PhotoFragment_ViewBinder implements ViewBinder<PhotoFragment> {
  @Override
  public Unbinder bind(Finder finder, PhotoFragment target, Object source) {
    return new PhotoFragmentBinder<>(target, finder, source);
  }
}
