/*
 * Supplies ButterKnife's binding for AlbumFragment: bind passes the target, finder and source to
 * an AlbumFragmentBinder, which becomes the Unbinder.
 */
package com.bralato.photo.pencilsketch.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.AlbumFragmentBinder;

public final class AlbumFragment_ViewBinder implements ViewBinder<AlbumFragment> {
  @Override
  public Unbinder bind(Finder finder, AlbumFragment target, Object source) {
    return new AlbumFragmentBinder<>(target, finder, source);
  }
}
