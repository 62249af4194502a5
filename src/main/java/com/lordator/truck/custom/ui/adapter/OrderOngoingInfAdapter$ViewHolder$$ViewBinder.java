/*
 * Binds the seven widgets of an OrderOngoingInfAdapter holder to their ids in the inflated view:
 * the phone image button, score text, license plate, car type, orderNum text, rating bar and
 * driver name. unbind clears them again. No click listener is attached here, so the phone button
 * gets no handler from this binding.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class OrderOngoingInfAdapter$ViewHolder$$ViewBinder<T extends OrderOngoingInfAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView reports the quoted field if its id is absent, and castView reports it if the
   * found view is not of the field's type. Either way a mismatched layout fails when the holder is
   * created.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_imgbtn, "field 'driverPhoneImgbtn'");
    target.driverPhoneImgbtn = finder.castView(view, R.id.phone_imgbtn, "field 'driverPhoneImgbtn'");
    view = finder.findRequiredView(source, R.id.score_tv, "field 'ScoreTv'");
    target.ScoreTv = finder.castView(view, R.id.score_tv, "field 'ScoreTv'");
    view = finder.findRequiredView(source, R.id.license_plate_number_tv, "field 'carLicenseTv'");
    target.carLicenseTv = finder.castView(view, R.id.license_plate_number_tv, "field 'carLicenseTv'");
    view = finder.findRequiredView(source, R.id.car_type_tv, "field 'carModelsTitleTv'");
    target.carModelsTitleTv = finder.castView(view, R.id.car_type_tv, "field 'carModelsTitleTv'");
    view = finder.findRequiredView(source, R.id.order_num_tv, "field 'orderNumTv'");
    target.orderNumTv = finder.castView(view, R.id.order_num_tv, "field 'orderNumTv'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'Ratingbar'");
    target.Ratingbar = finder.castView(view, R.id.ratingbar, "field 'Ratingbar'");
    view = finder.findRequiredView(source, R.id.driver_name_tv, "field 'driverNameTv'");
    target.driverNameTv = finder.castView(view, R.id.driver_name_tv, "field 'driverNameTv'");
  }

  /**
   * After this the holder's fields are null and getView would fail on them, so it must only run
   * once the holder is no longer bound to data.
   */
  @Override public void unbind(T target) {
    target.driverPhoneImgbtn = null;
    target.ScoreTv = null;
    target.carLicenseTv = null;
    target.carModelsTitleTv = null;
    target.orderNumTv = null;
    target.Ratingbar = null;
    target.driverNameTv = null;
  }
}
