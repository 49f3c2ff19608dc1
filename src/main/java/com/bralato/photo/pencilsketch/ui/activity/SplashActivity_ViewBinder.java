/*
 * Lets Butter Knife bind SplashActivity through the ViewBinder contract by handing the work to
 * SplashActivityBinding.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SplashActivityBinding;

public final class SplashActivity_ViewBinder implements ViewBinder<SplashActivity> {
  @Override
  public Unbinder bind(Finder finder, SplashActivity target, Object source) {
    // Passes the screen, finder and source on unchanged, and returns the binding object itself as
    // the Unbinder.
    return new SplashActivityBinding<>(target, finder, source);
  }
}
