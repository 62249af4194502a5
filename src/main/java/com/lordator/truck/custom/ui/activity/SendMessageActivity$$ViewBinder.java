/*
 * Attaches SendMessageActivity's package-private fields to the inflated views by id with
 * findRequiredView and castView. Clicks on the confirm button and the back header are routed to
 * sendMessage() and back() through debouncing listeners. Each view must exist in the layout or
 * binding fails. unbind() clears the six bound fields once the activity no longer needs its views.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

/**
 * Wires SendMessageActivity's bound fields and click methods by view id. header_back_tv gets only
 * the click handler back(), with no field.
 */
public class SendMessageActivity$$ViewBinder<T extends SendMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in this order, and a missing id stops binding at that point with an error naming
    // the field.
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'headerTitleTv'");
    target.headerTitleTv = finder.castView(view, R.id.header_title_tv, "field 'headerTitleTv'");
    // The confirm button is both stored in a field and given a click handler, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.sendmessage_sure_btn, "field 'sendmessageSureBtn' and method 'sendMessage'");
    target.sendmessageSureBtn = finder.castView(view, R.id.sendmessage_sure_btn, "field 'sendmessageSureBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.sendmessage_init_tv, "field 'sendmessageInitTv'");
    target.sendmessageInitTv = finder.castView(view, R.id.sendmessage_init_tv, "field 'sendmessageInitTv'");
    view = finder.findRequiredView(source, R.id.sendmessage_edt, "field 'sendmessageEdt'");
    target.sendmessageEdt = finder.castView(view, R.id.sendmessage_edt, "field 'sendmessageEdt'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.sendmessage_total_tv, "field 'sendmessageTotalTv'");
    target.sendmessageTotalTv = finder.castView(view, R.id.sendmessage_total_tv, "field 'sendmessageTotalTv'");
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the field references are released; the click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.headerTitleTv = null;
    target.sendmessageSureBtn = null;
    target.sendmessageInitTv = null;
    target.sendmessageEdt = null;
    target.headerRightTv = null;
    target.sendmessageTotalTv = null;
  }
}
