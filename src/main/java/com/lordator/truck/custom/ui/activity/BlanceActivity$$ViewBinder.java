/*
 * Connects BlanceActivity's balance text, record list and header views to their layout ids, and
 * routes taps on the back arrow and the recharge button to back and recharge. Each id is required,
 * so bind throws if the layout lacks one. Both click listeners pass a burst of taps on only once.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class BlanceActivity$$ViewBinder<T extends BlanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blance_money, "field 'moneytv'");
    target.moneytv = finder.castView(view, R.id.blance_money, "field 'moneytv'");
    view = finder.findRequiredView(source, R.id.blance_listview, "field 'blanceLv'");
    target.blanceLv = finder.castView(view, R.id.blance_listview, "field 'blanceLv'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'headerTitleTv'");
    target.headerTitleTv = finder.castView(view, R.id.header_title_tv, "field 'headerTitleTv'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    // The back arrow and the recharge button are bound only as click targets, so neither has a
    // field.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.blance_btn, "method 'recharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.recharge();
      }
    });
  }

  /**
   * Only the four fields are cleared; the two listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.moneytv = null;
    target.blanceLv = null;
    target.headerTitleTv = null;
    target.headerRightTv = null;
  }
}
