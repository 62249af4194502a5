/*
 * Binds HomeActivity's tab host and tab widget from the platform ids android.R.id.tabhost and
 * android.R.id.tabs, failing if either is missing from the layout. unbind nulls both fields.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.tabs, "field 'mTabWidget'");
    target.mTabWidget = finder.castView(view, android.R.id.tabs, "field 'mTabWidget'");
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
  }

  @Override public void unbind(T target) {
    target.mTabWidget = null;
    target.mTabHost = null;
  }
}
