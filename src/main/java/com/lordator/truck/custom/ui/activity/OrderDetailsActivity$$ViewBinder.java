/*
 * Connects OrderDetailsActivity's twenty-nine view fields to views in its inflated layout and
 * sends taps on the back header view to its back method. Each pair of lines looks up a view by id
 * and casts it to the field's declared type. The lookup fails if the layout lacks that id, and the
 * quoted text names the field in the failure message. unbind clears the same fields so the
 * activity no longer holds the views.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Most row fields take ids with a trailing zero. linearLayout10 is filled from
    // R.id.linearLayout100 and linearLayout3 from R.id.linearLayout30, while linearLayout1 and
    // linearLayout2 use ids with their own names.
    view = finder.findRequiredView(source, R.id.linearLayout100, "field 'linearLayout10'");
    target.linearLayout10 = finder.castView(view, R.id.linearLayout100, "field 'linearLayout10'");
    view = finder.findRequiredView(source, R.id.linearLayout70, "field 'linearLayout7'");
    target.linearLayout7 = finder.castView(view, R.id.linearLayout70, "field 'linearLayout7'");
    // Price fields match ids by number, not by name: gsPrice comes from R.id.price7, qtPrice from
    // price0 and wlPrice from price9.
    view = finder.findRequiredView(source, R.id.price7, "field 'gsPrice'");
    target.gsPrice = finder.castView(view, R.id.price7, "field 'gsPrice'");
    view = finder.findRequiredView(source, R.id.the_time1, "field 'theTime'");
    target.theTime = finder.castView(view, R.id.the_time1, "field 'theTime'");
    view = finder.findRequiredView(source, R.id.linearLayout40, "field 'linearLayout4'");
    target.linearLayout4 = finder.castView(view, R.id.linearLayout40, "field 'linearLayout4'");
    // headerRightTv gets no click listener here; the activity only hides it.
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.linearLayout60, "field 'linearLayout6'");
    target.linearLayout6 = finder.castView(view, R.id.linearLayout60, "field 'linearLayout6'");
    // zPrice2 comes from order_tv02 and zPrice from order_tv01; the activity writes the same pay
    // price into both.
    view = finder.findRequiredView(source, R.id.order_tv02, "field 'zPrice2'");
    target.zPrice2 = finder.castView(view, R.id.order_tv02, "field 'zPrice2'");
    view = finder.findRequiredView(source, R.id.price2, "field 'lcPrice'");
    target.lcPrice = finder.castView(view, R.id.price2, "field 'lcPrice'");
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.price1, "field 'qbPrice'");
    target.qbPrice = finder.castView(view, R.id.price1, "field 'qbPrice'");
    view = finder.findRequiredView(source, R.id.order_tv01, "field 'zPrice'");
    target.zPrice = finder.castView(view, R.id.order_tv01, "field 'zPrice'");
    view = finder.findRequiredView(source, R.id.price0, "field 'qtPrice'");
    target.qtPrice = finder.castView(view, R.id.price0, "field 'qtPrice'");
    view = finder.findRequiredView(source, R.id.linearLayout50, "field 'linearLayout5'");
    target.linearLayout5 = finder.castView(view, R.id.linearLayout50, "field 'linearLayout5'");
    view = finder.findRequiredView(source, R.id.time01, "field 'dTime'");
    target.dTime = finder.castView(view, R.id.time01, "field 'dTime'");
    view = finder.findRequiredView(source, R.id.price9, "field 'wlPrice'");
    target.wlPrice = finder.castView(view, R.id.price9, "field 'wlPrice'");
    // couPrice is the only price view whose id has the field's own name rather than a priceN id.
    view = finder.findRequiredView(source, R.id.couPrice, "field 'couPrice'");
    target.couPrice = finder.castView(view, R.id.couPrice, "field 'couPrice'");
    view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
    view = finder.findRequiredView(source, R.id.linearLayout90, "field 'linearLayout9'");
    target.linearLayout9 = finder.castView(view, R.id.linearLayout90, "field 'linearLayout9'");
    // title is the header text view that initView sets to the screen heading.
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.header_title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.linearLayout80, "field 'linearLayout8'");
    target.linearLayout8 = finder.castView(view, R.id.linearLayout80, "field 'linearLayout8'");
    view = finder.findRequiredView(source, R.id.start_place, "field 'sPlace'");
    target.sPlace = finder.castView(view, R.id.start_place, "field 'sPlace'");
    view = finder.findRequiredView(source, R.id.price5, "field 'yhPrice'");
    target.yhPrice = finder.castView(view, R.id.price5, "field 'yhPrice'");
    view = finder.findRequiredView(source, R.id.price3, "field 'scPrice'");
    target.scPrice = finder.castView(view, R.id.price3, "field 'scPrice'");
    view = finder.findRequiredView(source, R.id.price8, "field 'byPrice'");
    target.byPrice = finder.castView(view, R.id.price8, "field 'byPrice'");
    // mileage and theTime come from mileage1 and the_time1; they hold the distance caption and the
    // stay-duration caption.
    view = finder.findRequiredView(source, R.id.mileage1, "field 'mileage'");
    target.mileage = finder.castView(view, R.id.mileage1, "field 'mileage'");
    view = finder.findRequiredView(source, R.id.get_place, "field 'gPlace'");
    target.gPlace = finder.castView(view, R.id.get_place, "field 'gPlace'");
    view = finder.findRequiredView(source, R.id.price4, "field 'yjPrice'");
    target.yjPrice = finder.castView(view, R.id.price4, "field 'yjPrice'");
    view = finder.findRequiredView(source, R.id.linearLayout30, "field 'linearLayout3'");
    target.linearLayout3 = finder.castView(view, R.id.linearLayout30, "field 'linearLayout3'");
    // The back header view is looked up only for its click and is kept in no field, so unbind has
    // nothing to clear for it. The debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Clears every field set in bind; the back listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.linearLayout10 = null;
    target.linearLayout7 = null;
    target.gsPrice = null;
    target.theTime = null;
    target.linearLayout4 = null;
    target.headerRightTv = null;
    target.linearLayout6 = null;
    target.zPrice2 = null;
    target.lcPrice = null;
    target.linearLayout2 = null;
    target.qbPrice = null;
    target.zPrice = null;
    target.qtPrice = null;
    target.linearLayout5 = null;
    target.dTime = null;
    target.wlPrice = null;
    target.couPrice = null;
    target.linearLayout1 = null;
    target.linearLayout9 = null;
    target.title = null;
    target.linearLayout8 = null;
    target.sPlace = null;
    target.yhPrice = null;
    target.scPrice = null;
    target.byPrice = null;
    target.mileage = null;
    target.gPlace = null;
    target.yjPrice = null;
    target.linearLayout3 = null;
  }
}
