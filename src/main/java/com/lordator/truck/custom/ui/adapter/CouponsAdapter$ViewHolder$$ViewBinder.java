/*
 * Copies the four TextViews of a coupon row into the matching CouponsAdapter.ViewHolder fields.
 * ButterKnife.bind in the holder's constructor finds this class by its name and calls bind with
 * the row view as source.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class CouponsAdapter$ViewHolder$$ViewBinder<T extends CouponsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is looked up as a required view, so a layout without it fails here with the quoted
    // field name in the message; castView then gives the view the field's TextView type.
    view = finder.findRequiredView(source, R.id.coupons_tv4, "field 'couponsTv4'");
    target.couponsTv4 = finder.castView(view, R.id.coupons_tv4, "field 'couponsTv4'");
    view = finder.findRequiredView(source, R.id.coupons_tv2, "field 'couponsTv2'");
    target.couponsTv2 = finder.castView(view, R.id.coupons_tv2, "field 'couponsTv2'");
    view = finder.findRequiredView(source, R.id.description_tv, "field 'descriptionTv'");
    target.descriptionTv = finder.castView(view, R.id.description_tv, "field 'descriptionTv'");
    view = finder.findRequiredView(source, R.id.coupons_tv, "field 'couponsTv'");
    target.couponsTv = finder.castView(view, R.id.coupons_tv, "field 'couponsTv'");
  }

  /**
   * Nulling every field drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.couponsTv4 = null;
    target.couponsTv2 = null;
    target.descriptionTv = null;
    target.couponsTv = null;
  }
}
