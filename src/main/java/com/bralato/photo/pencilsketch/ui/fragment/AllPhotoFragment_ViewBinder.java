/*
 * Supplies ButterKnife's binding for AllPhotoFragment: bind passes the target, finder and source
 * to an AllPhotoFragmentBinder, returned as the Unbinder.
 */
package com.bralato.photo.pencilsketch.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.AllPhotoFragmentBinder;

public final class AllPhotoFragment_ViewBinder implements ViewBinder<AllPhotoFragment> {
  @Override
  public Unbinder bind(Finder finder, AllPhotoFragment target, Object source) {
    return new AllPhotoFragmentBinder<>(target, finder, source);
  }
}
