/*
 * Wires BespeakAgainActivity's annotated fields and click handlers to the views of its inflated
 * layout. bind looks up each id in source through the ButterKnife Finder and casts the view into
 * the matching field on target. For the two buttons and the back arrow it also attaches a listener
 * that forwards to againSendOrder, tip or back. Every lookup is required, so a layout lacking any
 * of these ids makes bind throw with the quoted field or method description in the message. unbind
 * only nulls the ten fields, and the listeners stay on the views.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class BespeakAgainActivity$$ViewBinder<T extends BespeakAgainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message; it names the field, and also the method
    // when a click handler shares the same id.
    view = finder.findRequiredView(source, R.id.when_long_tv, "field 'whenLongTv'");
    target.whenLongTv = finder.castView(view, R.id.when_long_tv, "field 'whenLongTv'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.bespeak_connection_sendagain_btn, "field 'bespeakConnectionSendagainBtn' and method 'againSendOrder'");
    target.bespeakConnectionSendagainBtn = finder.castView(view, R.id.bespeak_connection_sendagain_btn, "field 'bespeakConnectionSendagainBtn'");
    // DebouncingOnClickListener lets a burst of taps reach the handler once, so a double tap does
    // not open the order form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.againSendOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.bespeak_connection_time_tv, "field 'bespeakConnectionTimeTv'");
    target.bespeakConnectionTimeTv = finder.castView(view, R.id.bespeak_connection_time_tv, "field 'bespeakConnectionTimeTv'");
    view = finder.findRequiredView(source, R.id.bespeak_connection_journey_tv, "field 'bespeakConnectionJourneyTv'");
    target.bespeakConnectionJourneyTv = finder.castView(view, R.id.bespeak_connection_journey_tv, "field 'bespeakConnectionJourneyTv'");
    view = finder.findRequiredView(source, R.id.fare_ll, "field 'fareLl'");
    target.fareLl = finder.castView(view, R.id.fare_ll, "field 'fareLl'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.header_title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.bespeak_connection_journey_price_tv, "field 'bespeakConnectionJourneyPriceTv'");
    target.bespeakConnectionJourneyPriceTv = finder.castView(view, R.id.bespeak_connection_journey_price_tv, "field 'bespeakConnectionJourneyPriceTv'");
    view = finder.findRequiredView(source, R.id.bespeak_connection_addips_sendagain_btn, "field 'bespeakConnectionAddipsSendagainBtn' and method 'tip'");
    target.bespeakConnectionAddipsSendagainBtn = finder.castView(view, R.id.bespeak_connection_addips_sendagain_btn, "field 'bespeakConnectionAddipsSendagainBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.tip();
      }
    });
    view = finder.findRequiredView(source, R.id.address_listview, "field 'mAddressListView'");
    target.mAddressListView = finder.castView(view, R.id.address_listview, "field 'mAddressListView'");
    // The back arrow is bound to a method only, so no field is assigned and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
  }

  /**
   * After this call every bound field is null, so the activity must not read its views until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.whenLongTv = null;
    target.headerRightTv = null;
    target.bespeakConnectionSendagainBtn = null;
    target.bespeakConnectionTimeTv = null;
    target.bespeakConnectionJourneyTv = null;
    target.fareLl = null;
    target.title = null;
    target.bespeakConnectionJourneyPriceTv = null;
    target.bespeakConnectionAddipsSendagainBtn = null;
    target.mAddressListView = null;
  }
}
