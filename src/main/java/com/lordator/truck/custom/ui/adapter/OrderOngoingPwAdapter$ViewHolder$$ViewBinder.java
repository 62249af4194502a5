/*
 * Binds the five text views of an OrderOngoingPwAdapter holder to their ids: stay time, arrive
 * time, leave time, not-arrived label and title. unbind nulls them again. There is no click
 * handling.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class OrderOngoingPwAdapter$ViewHolder$$ViewBinder<T extends OrderOngoingPwAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the library fail with the quoted field name at
   * the moment the holder is created.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stay_time_tv, "field 'stayTimeTv'");
    target.stayTimeTv = finder.castView(view, R.id.stay_time_tv, "field 'stayTimeTv'");
    view = finder.findRequiredView(source, R.id.arrive_time_tv, "field 'arriveTimeTv'");
    target.arriveTimeTv = finder.castView(view, R.id.arrive_time_tv, "field 'arriveTimeTv'");
    view = finder.findRequiredView(source, R.id.leave_time_tv, "field 'leaveTimeTv'");
    target.leaveTimeTv = finder.castView(view, R.id.leave_time_tv, "field 'leaveTimeTv'");
    view = finder.findRequiredView(source, R.id.not_arrive, "field 'notArriveTv'");
    target.notArriveTv = finder.castView(view, R.id.not_arrive, "field 'notArriveTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
  }

  @Override public void unbind(T target) {
    target.stayTimeTv = null;
    target.arriveTimeTv = null;
    target.leaveTimeTv = null;
    target.notArriveTv = null;
    target.titleTv = null;
  }
}
