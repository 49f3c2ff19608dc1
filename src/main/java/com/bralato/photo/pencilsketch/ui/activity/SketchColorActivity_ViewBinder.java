/*
 * Butter Knife view binder for SketchColorActivity: bind creates a SketchColorActivityBinding from
 * the target, finder and source and returns it as the Unbinder.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SketchColorActivityBinding;

public final class SketchColorActivity_ViewBinder implements ViewBinder<SketchColorActivity> {
  @Override
  public Unbinder bind(Finder finder, SketchColorActivity target, Object source) {
    return new SketchColorActivityBinding<>(target, finder, source);
  }
}
