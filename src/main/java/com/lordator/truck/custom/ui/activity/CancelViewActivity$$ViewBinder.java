/*
 * Connects a CancelViewActivity's view fields and click handlers to its layout. bind() looks up
 * each id with findRequiredView, casts the view into the matching field and attaches debounced
 * listeners that call back() and again(). unbind() clears the six view fields.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import com.lordator.truck.custom.R;

public class CancelViewActivity$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.CancelViewActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, and
    // castView casts to the field's declared type; each field is only usable after its pair of
    // calls has run.
    view = finder.findRequiredView(source, R.id.cancel_listview, "field 'cancelLv'");
    target.cancelLv = finder.castView(view, R.id.cancel_listview, "field 'cancelLv'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.cancel_time_date, "field 'cancelTimeDate'");
    target.cancelTimeDate = finder.castView(view, R.id.cancel_time_date, "field 'cancelTimeDate'");
    view = finder.findRequiredView(source, R.id.cancel_no, "field 'cancelNo'");
    target.cancelNo = finder.castView(view, R.id.cancel_no, "field 'cancelNo'");
    view = finder.findRequiredView(source, R.id.cancel_boring, "field 'cancelBoring'");
    target.cancelBoring = finder.castView(view, R.id.cancel_boring, "field 'cancelBoring'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.header_title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    // The debouncing listener swallows rapid repeat taps, so back() runs once per burst.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    // button1 is bound only as a click target, with no field, so unbind() has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.button1, "method 'again'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.again();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.cancelLv = null;
    target.headerRightTv = null;
    target.cancelTimeDate = null;
    target.cancelNo = null;
    target.cancelBoring = null;
    target.title = null;
  }
}
