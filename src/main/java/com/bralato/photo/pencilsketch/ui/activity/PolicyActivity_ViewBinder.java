/*
 * Lets Butter Knife bind PolicyActivity through the ViewBinder contract by handing the work to
 * PolicyActivityBinding.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PolicyActivityBinding;

public final class PolicyActivity_ViewBinder implements ViewBinder<PolicyActivity> {
  @Override
  public Unbinder bind(Finder finder, PolicyActivity target, Object source) {
    // Passes the screen, finder and source on unchanged, and returns the binding object itself as
    // the Unbinder.
    return new PolicyActivityBinding<>(target, finder, source);
  }
}
