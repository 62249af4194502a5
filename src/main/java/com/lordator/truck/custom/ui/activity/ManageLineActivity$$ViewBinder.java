/*
 * Connects ManageLineActivity's fields and click handlers to its layout. bind looks up each
 * required view by id and casts it into the matching field on the target. It also attaches
 * debounced click listeners that call addLine and back. unbind clears the seven stored view
 * fields, so bind must run before any of those fields are read.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class ManageLineActivity$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.ManageLineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is absent, so once bind
    // returns every field it assigns refers to a real view.
    view = finder.findRequiredView(source, R.id.manage_add_line, "field 'manageAddLine' and method 'addLine'");
    target.manageAddLine = finder.castView(view, R.id.manage_add_line, "field 'manageAddLine'");
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a fast double tap
    // reaches addLine once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addLine();
      }
    });
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.header_title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.no_data, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.manage_line_listView, "field 'scrolllistview'");
    target.scrolllistview = finder.castView(view, R.id.manage_line_listView, "field 'scrolllistview'");
    view = finder.findRequiredView(source, R.id.manage_text, "field 'managetext'");
    target.managetext = finder.castView(view, R.id.manage_text, "field 'managetext'");
    view = finder.findRequiredView(source, R.id.data, "field 'data'");
    target.data = finder.castView(view, R.id.data, "field 'data'");
    // The back header view only gets a listener and is never stored, which is why unbind has no
    // field to clear for it.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only fields are nulled; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.manageAddLine = null;
    target.title = null;
    target.nodata = null;
    target.headerRightTv = null;
    target.scrolllistview = null;
    target.managetext = null;
    target.data = null;
  }
}
