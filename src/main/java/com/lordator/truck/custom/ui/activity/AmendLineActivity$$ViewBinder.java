/*
 * Copies views from the inflated AmendLineActivity layout into the activity's fields and attaches
 * its click handlers. bind looks up each id through the Finder, casts it to the field's type and
 * assigns it. Four views get a DebouncingOnClickListener that calls back into the target. unbind
 * later clears the five view fields, so bind must run before the activity touches them.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class AmendLineActivity$$ViewBinder<T extends AmendLineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.amend_edit, "field 'lineName'");
    target.lineName = finder.castView(view, R.id.amend_edit, "field 'lineName'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.header_title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    // image_wrong is both stored in a field and given a click handler, so one lookup serves both;
    // the description string names both uses for the finder's error message.
    view = finder.findRequiredView(source, R.id.image_wrong, "field 'image' and method 'wrong'");
    target.image = finder.castView(view, R.id.image_wrong, "field 'image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wrong();
      }
    });
    view = finder.findRequiredView(source, R.id.add_order_inf_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.add_order_inf_listview, "field 'listview'");
    // The add button, save button and back text are only wired to handlers and are never stored,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.add_order_address, "method 'addAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.amend_btn, "method 'preserve'");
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
   * Only the stored view references are nulled here; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.lineName = null;
    target.title = null;
    target.headerRightTv = null;
    target.image = null;
    target.listview = null;
  }
}
