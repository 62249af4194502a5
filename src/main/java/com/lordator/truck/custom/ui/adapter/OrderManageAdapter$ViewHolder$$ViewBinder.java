/*
 * Wires each view of an OrderManageAdapter row holder to the widget with the matching id in the
 * row layout, and attaches the click handler for the assess button. bind runs when the holder's
 * constructor calls ButterKnife.bind, once per holder, so the fields and the listener last as long
 * as the row view is reused. unbind clears the same twelve fields.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class OrderManageAdapter$ViewHolder$$ViewBinder<T extends OrderManageAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field. The library puts it in its error when an id
   * is absent from the layout or the view has the wrong type for the field, so a layout change
   * fails here at holder creation rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stop_image, "field 'stopImage'");
    target.stopImage = finder.castView(view, R.id.stop_image, "field 'stopImage'");
    view = finder.findRequiredView(source, R.id.manage_time, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.manage_time, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.manage_btn1, "field 'btnTv'");
    target.btnTv = finder.castView(view, R.id.manage_btn1, "field 'btnTv'");
    view = finder.findRequiredView(source, R.id.manage_money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.manage_money_tv, "field 'moneyTv'");
    // This one view serves both the assessBtn field and the assess method, so the listener below
    // is set on the same button the field holds.
    view = finder.findRequiredView(source, R.id.manage_p_tv, "field 'assessBtn' and method 'assess'");
    target.assessBtn = finder.castView(view, R.id.manage_p_tv, "field 'assessBtn'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap runs
    // assess once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked button itself, which is why assess can read the bound order from that
        // button's tag.
        target.assess(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manage_start_address, "field 'startTv'");
    target.startTv = finder.castView(view, R.id.manage_start_address, "field 'startTv'");
    view = finder.findRequiredView(source, R.id.manage_stop_address, "field 'stopTv'");
    target.stopTv = finder.castView(view, R.id.manage_stop_address, "field 'stopTv'");
    view = finder.findRequiredView(source, R.id.start_image, "field 'startImage'");
    target.startImage = finder.castView(view, R.id.start_image, "field 'startImage'");
    view = finder.findRequiredView(source, R.id.text_duo, "field 'multiPointTv'");
    target.multiPointTv = finder.castView(view, R.id.text_duo, "field 'multiPointTv'");
    view = finder.findRequiredView(source, R.id.manage_next_tv, "field 'nextBtn'");
    target.nextBtn = finder.castView(view, R.id.manage_next_tv, "field 'nextBtn'");
    view = finder.findRequiredView(source, R.id.manage_f_tv, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.manage_f_tv, "field 'payBtn'");
    view = finder.findRequiredView(source, R.id.manage_realtime, "field 'manageRealtimeTv'");
    target.manageRealtimeTv = finder.castView(view, R.id.manage_realtime, "field 'manageRealtimeTv'");
  }

  /**
   * After this the holder's view fields are null and a later bind in getView would fail on them,
   * so it must only run once the holder is no longer used for rows.
   */
  @Override public void unbind(T target) {
    target.stopImage = null;
    target.timeTv = null;
    target.btnTv = null;
    target.moneyTv = null;
    target.assessBtn = null;
    target.startTv = null;
    target.stopTv = null;
    target.startImage = null;
    target.multiPointTv = null;
    target.nextBtn = null;
    target.payBtn = null;
    target.manageRealtimeTv = null;
  }
}
