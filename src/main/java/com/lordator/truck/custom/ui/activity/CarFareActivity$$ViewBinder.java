/*
 * Connects CarFareActivity's view fields and click handlers to its layout. bind() looks up each id
 * with findRequiredView, which fails with the quoted description if the id is missing. It casts
 * each view into the field's declared type and attaches debounced listeners for the tip, charges
 * and back handlers. unbind() clears all fifteen view fields but leaves the listeners on their
 * views.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import com.lordator.truck.custom.R;

public class CarFareActivity$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.CarFareActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.car_scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.navi_mapview, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.navi_mapview, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.night_service, "field 'night_service'");
    target.night_service = finder.castView(view, R.id.night_service, "field 'night_service'");
    view = finder.findRequiredView(source, R.id.mileage_num_tv, "field 'mileageNumTv'");
    target.mileageNumTv = finder.castView(view, R.id.mileage_num_tv, "field 'mileageNumTv'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootview'");
    target.rootview = finder.castView(view, R.id.root_view, "field 'rootview'");
    view = finder.findRequiredView(source, R.id.mileage_fee_tv, "field 'mileageFeeTv'");
    target.mileageFeeTv = finder.castView(view, R.id.mileage_fee_tv, "field 'mileageFeeTv'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.header_title_tv, "field 'mTitle'");
    // tip_ll is both a field and a click target, so a single lookup serves both. The view is cast
    // into tipLl, and the same instance gets the listener that calls tip().
    view = finder.findRequiredView(source, R.id.tip_ll, "field 'tipLl' and method 'tip'");
    target.tipLl = finder.castView(view, R.id.tip_ll, "field 'tipLl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tip();
        }
      });
    view = finder.findRequiredView(source, R.id.starting_fare_num_tv, "field 'startingFarenumTv'");
    target.startingFarenumTv = finder.castView(view, R.id.starting_fare_num_tv, "field 'startingFarenumTv'");
    // The header's right text view is shared the same way. It is stored as mHeaderRightTv and
    // wired to charges(), which starts ChargeActivity.
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv' and method 'charges'");
    target.mHeaderRightTv = finder.castView(view, R.id.header_right_tv, "field 'mHeaderRightTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.charges();
        }
      });
    // This view is bound unconditionally, even though initView may hide its parent night_service
    // row with GONE.
    view = finder.findRequiredView(source, R.id.Service_charge_night_num_tv, "field 'serviceChargeNightNumTv'");
    target.serviceChargeNightNumTv = finder.castView(view, R.id.Service_charge_night_num_tv, "field 'serviceChargeNightNumTv'");
    view = finder.findRequiredView(source, R.id.add_up_money_tv, "field 'addUpMoneyTv'");
    target.addUpMoneyTv = finder.castView(view, R.id.add_up_money_tv, "field 'addUpMoneyTv'");
    view = finder.findRequiredView(source, R.id.add_tip_price, "field 'addTipPrice'");
    target.addTipPrice = finder.castView(view, R.id.add_tip_price, "field 'addTipPrice'");
    view = finder.findRequiredView(source, R.id.car_fare_ll, "field 'carFareLl'");
    target.carFareLl = finder.castView(view, R.id.car_fare_ll, "field 'carFareLl'");
    view = finder.findRequiredView(source, R.id.type_car_tv, "field 'typeCarTv'");
    target.typeCarTv = finder.castView(view, R.id.type_car_tv, "field 'typeCarTv'");
    // header_back_tv has no field, only a listener, so unbind() skips it; back() may hand the
    // chosen tip back to the caller before finishing.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the fields are cleared. The debounced listeners stay on the views and still reference the
   * target.
   */
  @Override public void unbind(T target) {
    target.scrollview = null;
    target.mapView = null;
    target.night_service = null;
    target.mileageNumTv = null;
    target.rootview = null;
    target.mileageFeeTv = null;
    target.mTitle = null;
    target.tipLl = null;
    target.startingFarenumTv = null;
    target.mHeaderRightTv = null;
    target.serviceChargeNightNumTv = null;
    target.addUpMoneyTv = null;
    target.addTipPrice = null;
    target.carFareLl = null;
    target.typeCarTv = null;
  }
}
