/*
 * Connects the saved-route layout to ChooseLineActivity by casting seven views into its fields. It
 * also attaches four click handlers: chooseText calls text, addLine calls addLine, the header
 * right view calls manageLine, and the header back view calls back. unbind nulls the same seven
 * fields.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class ChooseLineActivity$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.ChooseLineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any missing id makes findRequiredView throw with this description, so all seven views must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.choose_text, "field 'chooseText' and method 'text'");
    target.chooseText = finder.castView(view, R.id.choose_text, "field 'chooseText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.text();
        }
      });
    // The field and the click method share the name addLine; the method is what opens the
    // add-route screen.
    view = finder.findRequiredView(source, R.id.add_line, "field 'addLine' and method 'addLine'");
    target.addLine = finder.castView(view, R.id.add_line, "field 'addLine'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addLine();
        }
      });
    // The header right text acts as the "manage" link, so it gets both a field and a click
    // handler.
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv' and method 'manageLine'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.manageLine();
        }
      });
    view = finder.findRequiredView(source, R.id.data, "field 'data'");
    // The field named data receives a layout container, not model data.
    target.data = finder.castView(view, R.id.data, "field 'data'");
    view = finder.findRequiredView(source, R.id.no_data_view, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.no_data_view, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.header_title_tv, "field 'title'");
    // The cast here turns the view into the ScrollListView type declared on the field.
    view = finder.findRequiredView(source, R.id.choose_listView, "field 'sListview'");
    target.sListview = finder.castView(view, R.id.choose_listView, "field 'sListview'");
    // The back view is bound only for its click and gets no field.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
  }

  /**
   * The listeners stay attached to the views; only the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.chooseText = null;
    target.addLine = null;
    target.headerRightTv = null;
    target.data = null;
    target.nodata = null;
    target.title = null;
    target.sListview = null;
  }
}
