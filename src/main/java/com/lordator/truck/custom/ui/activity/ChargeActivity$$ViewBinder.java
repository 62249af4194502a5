/*
 * Wires ChargeActivity's title text view and web view into its fields, and routes taps on the
 * title, the image and the back view to jump, jumpto and back.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

/**
 * charge_title is both the mTitle field and the jump click target. charge_image and
 * the_back_charge only get click handlers.
 */
public class ChargeActivity$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.ChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The combined description makes a missing charge_title error name both its field and its
    // click method.
    view = finder.findRequiredView(source, R.id.charge_title, "field 'mTitle' and method 'jump'");
    target.mTitle = finder.castView(view, R.id.charge_title, "field 'mTitle'");
    // Debouncing drops clicks that come in quick succession, so a double tap does not start the
    // city chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.jump();
      }
    });
    view = finder.findRequiredView(source, R.id.the_webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.the_webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.charge_image, "method 'jumpto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.jumpto();
      }
    });
    view = finder.findRequiredView(source, R.id.the_back_charge, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Only mTitle and mWebView are cleared; the three click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mWebView = null;
  }
}
