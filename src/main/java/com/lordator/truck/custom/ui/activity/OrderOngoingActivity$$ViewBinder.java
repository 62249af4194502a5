/*
 * Connects the views of OrderOngoingActivity's layout to its fields and click handlers, and clears
 * those fields again. bind looks up each view by id in source, casts it to the field's type and
 * stores it on the target; six of the views also get a click listener that calls a target method.
 * unbind sets the seventeen view fields back to null but leaves the listeners on the views.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

/**
 * The bound T extends OrderOngoingActivity so this class, in the same package, can write that
 * activity's package-private fields directly.
 */
public class OrderOngoingActivity$$ViewBinder<T extends OrderOngoingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener is attached right after its lookup,
        // while view still holds that view.
        View view;
        // findRequiredView throws when the id is not found under source, and the quoted text names
        // the field in that error, so a layout without one of these ids fails here at bind time.
        view = finder.findRequiredView(source, R.id.car_type_tv, "field 'car_type_tv'");
        target.car_type_tv = finder.castView(view, R.id.car_type_tv, "field 'car_type_tv'");
        view = finder.findRequiredView(source, R.id.drop_down_iv, "field 'dropDownIv' and method 'dropDown'");
        target.dropDownIv = finder.castView(view, R.id.drop_down_iv, "field 'dropDownIv'");
        // The debouncing listener drops a click that arrives right after one it has already
        // handled, so a quick double tap runs dropDown only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dropDown();
            }
        });
        view = finder.findRequiredView(source, R.id.spend_time_num_tv, "field 'spendTimeNumTv'");
        target.spendTimeNumTv = finder.castView(view, R.id.spend_time_num_tv, "field 'spendTimeNumTv'");
        view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
        target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
        view = finder.findRequiredView(source, R.id.total_time, "field 'totalTimeLl'");
        target.totalTimeLl = finder.castView(view, R.id.total_time, "field 'totalTimeLl'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // line is declared as a plain View, so the found view is stored without a cast.
        target.line = view;
        view = finder.findRequiredView(source, R.id.license_plate_number_tv, "field 'carLicenseTv'");
        target.carLicenseTv = finder.castView(view, R.id.license_plate_number_tv, "field 'carLicenseTv'");
        view = finder.findRequiredView(source, R.id.header_title_tv, "field 'title'");
        target.title = finder.castView(view, R.id.header_title_tv, "field 'title'");
        view = finder.findRequiredView(source, R.id.driver_name_tv, "field 'driver_name_tv'");
        target.driver_name_tv = finder.castView(view, R.id.driver_name_tv, "field 'driver_name_tv'");
        view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv' and method 'cancel'");
        target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = finder.findRequiredView(source, R.id.score_tv, "field 'score_tv'");
        target.score_tv = finder.castView(view, R.id.score_tv, "field 'score_tv'");
        view = finder.findRequiredView(source, R.id.up_down_iv, "field 'upDownIv' and method 'UpDown'");
        target.upDownIv = finder.castView(view, R.id.up_down_iv, "field 'upDownIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.UpDown();
            }
        });
        view = finder.findRequiredView(source, R.id.scroll_list_view, "field 'mOrderOngoingListView'");
        target.mOrderOngoingListView = finder.castView(view, R.id.scroll_list_view, "field 'mOrderOngoingListView'");
        view = finder.findRequiredView(source, R.id.navi_mapview, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.navi_mapview, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.order_num_tv, "field 'order_num_tv'");
        target.order_num_tv = finder.castView(view, R.id.order_num_tv, "field 'order_num_tv'");
        view = finder.findRequiredView(source, R.id.driver_img, "field 'driverImg' and method 'driverEvaluateList'");
        target.driverImg = finder.castView(view, R.id.driver_img, "field 'driverImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.driverEvaluateList();
            }
        });
        view = finder.findRequiredView(source, R.id.time_to_time_tv, "field 'timeToTimeTv'");
        target.timeToTimeTv = finder.castView(view, R.id.time_to_time_tv, "field 'timeToTimeTv'");
        // header_back_tv and phone_imgbtn have no field; they are looked up only to attach their
        // listeners, which is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.phone_imgbtn, "method 'phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phone();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the listeners set in bind stay on the views and still reference
        // target.
        target.car_type_tv = null;
        target.dropDownIv = null;
        target.spendTimeNumTv = null;
        target.ratingbar = null;
        target.totalTimeLl = null;
        target.line = null;
        target.carLicenseTv = null;
        target.title = null;
        target.driver_name_tv = null;
        target.headerRightTv = null;
        target.score_tv = null;
        target.upDownIv = null;
        target.mOrderOngoingListView = null;
        target.mapView = null;
        target.order_num_tv = null;
        target.driverImg = null;
        target.timeToTimeTv = null;
    }
}
