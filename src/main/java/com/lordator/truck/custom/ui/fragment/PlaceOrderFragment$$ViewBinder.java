/*
 * Connects the fragment's seven view fields to their widgets by resource id using ButterKnife, and
 * wires the city label's click to the fragment's city handler. bind needs the inflated layout as
 * its source, because every lookup is required and fails with the quoted description when an id is
 * missing. unbind clears the same seven fields so the fragment keeps no view references
 * afterwards.
 */
package com.lordator.truck.custom.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.widget.ScrollListView;
import com.lordator.truck.custom.common.widget.viewflow.CircleFlowIndicator;
import com.lordator.truck.custom.common.widget.viewflow.ViewFlow;

public class PlaceOrderFragment$$ViewBinder<T extends PlaceOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view in source and casts it to the field's type; the quoted text is used
    // only to build the error message when the lookup fails.
    view = finder.findRequiredView(source, R.id.order_activity_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.order_activity_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.viewflowindic, "field 'mFlowIndicator'");
    target.mFlowIndicator = finder.castView(view, R.id.viewflowindic, "field 'mFlowIndicator'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.scrollview, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.driver_num, "field 'driverNum'");
    target.driverNum = finder.castView(view, R.id.driver_num, "field 'driverNum'");
    view = finder.findRequiredView(source, R.id.city, "field 'cityOrder' and method 'city'");
    target.cityOrder = finder.castView(view, R.id.city, "field 'cityOrder'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap opens the city chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.city();
      }
    });
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.viewflow, "field 'mViewFlow'");
    target.mViewFlow = finder.castView(view, R.id.viewflow, "field 'mViewFlow'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.mFlowIndicator = null;
    target.myScrollView = null;
    target.driverNum = null;
    target.cityOrder = null;
    target.framelayout = null;
    target.mViewFlow = null;
  }
}
