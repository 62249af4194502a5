/*
 * Connects a DiverEvaluateList to its layout. bind finds each required view by id, casts it to the
 * field's type and stores it on the target. It also attaches a debouncing click listener to the
 * header back view, which calls onBack(). unbind sets all ten fields back to null, so the fields
 * hold views only between bind and unbind.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class DiverEvaluateList$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.DiverEvaluateList> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type fails during binding, and the quoted description
   * names the field involved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.avgintegral, "field 'avgintegral'");
    target.avgintegral = finder.castView(view, R.id.avgintegral, "field 'avgintegral'");
    view = finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.rank, "field 'rank'");
    view = finder.findRequiredView(source, R.id.car_info, "field 'carInfo'");
    target.carInfo = finder.castView(view, R.id.car_info, "field 'carInfo'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.no_data, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.list, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.list, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.header_title_tv, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.header_right_tv, "field 'titleRight'");
    // header_back_tv serves both a field and a method, so its description names both. The same
    // view is stored in tvBack and then given the listener.
    view = finder.findRequiredView(source, R.id.header_back_tv, "field 'tvBack' and method 'onBack'");
    target.tvBack = finder.castView(view, R.id.header_back_tv, "field 'tvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing base class ignores rapid repeat taps, so quick repeats do not call
        // onBack() again.
        @Override public void doClick(View p0) {
          target.onBack();
        }
      });
  }

  /**
   * Unlike CustomerActivity's binder, this one also clears the back view, because here that view
   * is stored in a field.
   */
  @Override public void unbind(T target) {
    target.photo = null;
    target.avgintegral = null;
    target.rank = null;
    target.carInfo = null;
    target.orderNum = null;
    target.nodata = null;
    target.mListview = null;
    target.tvTitle = null;
    target.titleRight = null;
    target.tvBack = null;
  }
}
