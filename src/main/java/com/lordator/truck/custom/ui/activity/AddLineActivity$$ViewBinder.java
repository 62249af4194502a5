/*
 * ButterKnife view binder for AddLineActivity. bind looks up each required view by id in the
 * source, assigns the four annotated fields, and attaches debounced click listeners that call
 * addAddress, preserve and back. unbind clears those fields again.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class AddLineActivity$$ViewBinder<T extends AddLineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.add_line_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.add_line_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.add_edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.add_edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.header_title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.add_address, "method 'addAddress'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap runs
    // addAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.add_line_btn, "method 'preserve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.preserve();
      }
    });
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.headerRightTv = null;
    target.listview = null;
    target.edit = null;
    target.title = null;
  }
}
