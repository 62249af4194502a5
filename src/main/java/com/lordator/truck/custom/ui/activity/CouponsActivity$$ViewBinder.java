/*
 * Connects the coupon-list layout to CouponsActivity by casting five views into its fields and
 * attaching a click handler only to the header back view. unbind nulls those five fields.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class CouponsActivity$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.CouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is absent.
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv'");
    target.mHeaderRightTv = finder.castView(view, R.id.header_right_tv, "field 'mHeaderRightTv'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'mHeaderTitleTv'");
    target.mHeaderTitleTv = finder.castView(view, R.id.header_title_tv, "field 'mHeaderTitleTv'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.no_data, "field 'nodata'");
    // The view is cast to the field's SwipeRefreshLayout type from the app's own widget package.
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.coupons_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.coupons_listview, "field 'listview'");
    // The back view is bound only for its click and gets no field.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
  }

  /**
   * The back click listener stays on the view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mHeaderRightTv = null;
    target.mHeaderTitleTv = null;
    target.nodata = null;
    target.swipeRefreshLayout = null;
    target.listview = null;
  }
}
