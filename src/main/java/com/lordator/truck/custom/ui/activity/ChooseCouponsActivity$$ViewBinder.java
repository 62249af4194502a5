/*
 * Connects the coupon-choice layout to ChooseCouponsActivity by looking up five views, casting
 * each into the matching activity field, and attaching click handlers for the no-coupon button and
 * the header back control. bind must run before the activity touches those fields, and unbind
 * nulls the same five fields again.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class ChooseCouponsActivity$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.ChooseCouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv'");
    target.mHeaderRightTv = finder.castView(view, R.id.header_right_tv, "field 'mHeaderRightTv'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.no_data, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.header_title_tv, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.coupons_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.coupons_listview, "field 'listview'");
    // One view fills the noUseCoupons field and also triggers choose(), which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.no_use_coupons, "field 'noUseCoupons' and method 'choose'");
    target.noUseCoupons = finder.castView(view, R.id.no_use_coupons, "field 'noUseCoupons'");
    // The debouncing listener drops clicks that arrive before the first one has been handled, so a
    // double tap does not run choose() twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.choose();
        }
      });
    // The back control is only looked up for its click, so no field receives it.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
  }

  /**
   * Only fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mHeaderRightTv = null;
    target.nodata = null;
    target.mTitle = null;
    target.listview = null;
    target.noUseCoupons = null;
  }
}
