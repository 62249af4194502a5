/*
 * Wires OrderManageFragment's layout into its four fields by id through the ButterKnife finder,
 * casting each to the field type, and unbind clears the same fields. No listener is set here,
 * because the fragment attaches its own item-click listener in initView.
 */
package com.lordator.truck.custom.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.widget.SwipeRefreshLayout;

public class OrderManageFragment$$ViewBinder<T extends OrderManageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    // mEmptyView is a plain View, so it is stored uncast.
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.no_data, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.no_data, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.order_manage_lv, "field 'orderManageLv'");
    target.orderManageLv = finder.castView(view, R.id.order_manage_lv, "field 'orderManageLv'");
  }

  @Override
  public void unbind(T target) {
    target.mEmptyView = null;
    target.nodata = null;
    target.swipeRefreshLayout = null;
    target.orderManageLv = null;
  }
}
