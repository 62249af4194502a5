/*
 * Connects WaitingActivity's layout to its fields and click handlers, in the form of ButterKnife's
 * ViewBinder. bind looks up each view by id in source through the Finder, casts it to the field's
 * type and stores it on the target. It also hooks two header views to the activity's dialog() and
 * back() methods. unbind later clears the stored view fields but leaves the click listeners on
 * their views.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

/**
 * T is bounded by WaitingActivity so bind and unbind can reach its package-private view fields and
 * methods directly.
 */
public class WaitingActivity$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.WaitingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source instead of returning null, and the
    // quoted text names the field in that failure, so one missing view stops the whole bind.
    view = finder.findRequiredView(source, R.id.bespeak_connection_being_notified_tv, "field 'bespeakConnectionBeingNotifiedTv'");
    target.bespeakConnectionBeingNotifiedTv = finder.castView(view, R.id.bespeak_connection_being_notified_tv, "field 'bespeakConnectionBeingNotifiedTv'");
    view = finder.findRequiredView(source, R.id.address_listview, "field 'mAddressListView'");
    target.mAddressListView = finder.castView(view, R.id.address_listview, "field 'mAddressListView'");
    view = finder.findRequiredView(source, R.id.bespeak_connection_gv, "field 'bespeakConnectionGv'");
    target.bespeakConnectionGv = finder.castView(view, R.id.bespeak_connection_gv, "field 'bespeakConnectionGv'");
    view = finder.findRequiredView(source, R.id.when_long_tv, "field 'whenLongTv'");
    target.whenLongTv = finder.castView(view, R.id.when_long_tv, "field 'whenLongTv'");
    view = finder.findRequiredView(source, R.id.bespeak_connection_journey_price_tv, "field 'bespeakConnectionJourneyPriceTv'");
    target.bespeakConnectionJourneyPriceTv = finder.castView(view, R.id.bespeak_connection_journey_price_tv, "field 'bespeakConnectionJourneyPriceTv'");
    view = finder.findRequiredView(source, R.id.sendagain_rl, "field 'sendagainRL'");
    target.sendagainRL = finder.castView(view, R.id.sendagain_rl, "field 'sendagainRL'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.header_title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.bespeak_connection_journey_tv, "field 'bespeakConnectionJourneyTv'");
    target.bespeakConnectionJourneyTv = finder.castView(view, R.id.bespeak_connection_journey_tv, "field 'bespeakConnectionJourneyTv'");
    view = finder.findRequiredView(source, R.id.bespeak_connection_notify_tv, "field 'bespeakConnectionNotifyTv'");
    target.bespeakConnectionNotifyTv = finder.castView(view, R.id.bespeak_connection_notify_tv, "field 'bespeakConnectionNotifyTv'");
    view = finder.findRequiredView(source, R.id.waiting_rl, "field 'waitingRL'");
    target.waitingRL = finder.castView(view, R.id.waiting_rl, "field 'waitingRL'");
    // header_right_tv is both the headerRightTv field and the trigger for dialog().
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv' and method 'dialog'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a burst of
    // taps reaches dialog() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.dialog();
        }
      });
    view = finder.findRequiredView(source, R.id.bespeak_connection_time_tv, "field 'bespeakConnectionTimeTv'");
    target.bespeakConnectionTimeTv = finder.castView(view, R.id.bespeak_connection_time_tv, "field 'bespeakConnectionTimeTv'");
    // header_back_tv has no field on the activity and is looked up only to attach back(), which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the view references are nulled; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.bespeakConnectionBeingNotifiedTv = null;
    target.mAddressListView = null;
    target.bespeakConnectionGv = null;
    target.whenLongTv = null;
    target.bespeakConnectionJourneyPriceTv = null;
    target.sendagainRL = null;
    target.title = null;
    target.bespeakConnectionJourneyTv = null;
    target.bespeakConnectionNotifyTv = null;
    target.waitingRL = null;
    target.headerRightTv = null;
    target.bespeakConnectionTimeTv = null;
  }
}
