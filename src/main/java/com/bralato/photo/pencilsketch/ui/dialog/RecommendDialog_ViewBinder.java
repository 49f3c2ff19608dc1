/*
 * Supplies ButterKnife's binding for RecommendDialog: bind passes the target, finder and source to
 * a RecommendDialogBinder, which is returned as the Unbinder.
 */
package com.bralato.photo.pencilsketch.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.RecommendDialogBinder;

public final class RecommendDialog_ViewBinder implements ViewBinder<RecommendDialog> {
  @Override
  public Unbinder bind(Finder finder, RecommendDialog target, Object source) {
    return new RecommendDialogBinder<>(target, finder, source);
  }
}
