/*
 * Casts four views of LookLineActivity's layout into its fields and clears them in unbind.
 * header_back_tv is found only to attach the debounced click listener.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

/**
 * Binds LookLineActivity. title is header_title_tv and headerRightTv is header_right_tv. Only
 * header_back_tv gets a click, routed to back.
 */
public class LookLineActivity$$ViewBinder<T extends LookLineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing from the layout, naming the field from the
    // description string.
    view = finder.findRequiredView(source, R.id.look_line, "field 'mLine'");
    target.mLine = finder.castView(view, R.id.look_line, "field 'mLine'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.look_line_listView, "field 'listview'");
    target.listview = finder.castView(view, R.id.look_line_listView, "field 'listview'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.header_title_tv, "field 'title'");
    // This view has no field; only its listener holds on to the activity.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
  }

  /**
   * After this the four fields are null, so the activity must not touch them.
   */
  @Override public void unbind(T target) {
    target.mLine = null;
    target.headerRightTv = null;
    target.listview = null;
    target.title = null;
  }
}
