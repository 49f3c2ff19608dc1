/*
 * Lets Butter Knife bind MainActivity through the ViewBinder contract by handing the work to
 * MainActivityBinding.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MainActivityBinding;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    // Passes the screen, finder and source on unchanged, and returns the binding object itself as
    // the Unbinder.
    return new MainActivityBinding<>(target, finder, source);
  }
}
