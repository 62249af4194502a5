/*
 * Wires AddOrderInfoActivity to its inflated layout through ButterKnife. bind looks up each view
 * by resource id and casts it into the matching field on the activity. For the clickable views it
 * also attaches a DebouncingOnClickListener that calls the activity's handler method, and unbind
 * later clears the fields. Every lookup is required, so the activity's layout must already be
 * inflated when bind runs. The handler methods and fields must stay non-private because this class
 * reaches them directly from the same package.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.widget.ScrollListView;

/**
 * T is bounded by the activity class so the assignments below compile against its field types; a
 * subclass of the activity can be bound with the same binder.
 */
public class AddOrderInfoActivity$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.AddOrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched and finder hides how that search is done. The quoted
   * description in each call is the text ButterKnife reports when a required id is absent, so
   * renaming a field or handler without updating it only changes the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own findRequiredView, before the next lookup overwrites view.
    View view;
    view = finder.findRequiredView(source, R.id.add_order_inf_cbox4_tvone, "field 'returnCboxMoney'");
    // castView casts to the field's declared type, taken from the assignment; if the layout puts
    // another widget class under this id, binding fails here rather than later inside the
    // activity.
    target.returnCboxMoney = finder.castView(view, R.id.add_order_inf_cbox4_tvone, "field 'returnCboxMoney'");
    view = finder.findRequiredView(source, R.id.return_ordertv, "field 'returntv'");
    target.returntv = finder.castView(view, R.id.return_ordertv, "field 'returntv'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.small_price, "field 'tipPriceTv'");
    target.tipPriceTv = finder.castView(view, R.id.small_price, "field 'tipPriceTv'");
    // A view that carries both a field and a click handler is looked up once and serves both,
    // which is why the description names both.
    view = finder.findRequiredView(source, R.id.add_order_inf_cbox2, "field 'addOrderInfCbox2' and method 'cbox2'");
    target.addOrderInfCbox2 = finder.castView(view, R.id.add_order_inf_cbox2, "field 'addOrderInfCbox2'");
    // The debouncing listener drops clicks that arrive before the previous one has been
    // dispatched, so a quick double tap calls cbox2 once and the service is not toggled twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is final so the anonymous listener can capture it; each listener keeps a
          // reference to the activity for as long as the view keeps the listener.
          target.cbox2();
        }
      });
    view = finder.findRequiredView(source, R.id.add_order_inf_time, "field 'addOrderInfTime'");
    target.addOrderInfTime = finder.castView(view, R.id.add_order_inf_time, "field 'addOrderInfTime'");
    view = finder.findRequiredView(source, R.id.add_order_inf_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.add_order_inf_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.add_order_inf_cbox4, "field 'linearLayout' and method 'cbox4'");
    target.linearLayout = finder.castView(view, R.id.add_order_inf_cbox4, "field 'linearLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cbox4();
        }
      });
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.return_orderiv, "field 'returniv'");
    target.returniv = finder.castView(view, R.id.return_orderiv, "field 'returniv'");
    view = finder.findRequiredView(source, R.id.root_view_ll, "field 'rootViewLl'");
    target.rootViewLl = finder.castView(view, R.id.root_view_ll, "field 'rootViewLl'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'headerTitleTv'");
    target.headerTitleTv = finder.castView(view, R.id.header_title_tv, "field 'headerTitleTv'");
    view = finder.findRequiredView(source, R.id.inf_return_order, "field 'returnOrder'");
    target.returnOrder = finder.castView(view, R.id.inf_return_order, "field 'returnOrder'");
    view = finder.findRequiredView(source, R.id.add_order_inf_ll, "field 'addOrderInfLl' and method 'sendMessage'");
    target.addOrderInfLl = finder.castView(view, R.id.add_order_inf_ll, "field 'addOrderInfLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sendMessage();
        }
      });
    view = finder.findRequiredView(source, R.id.add_order_inf_cbox1, "field 'addOrderInfCbox1' and method 'cbox1'");
    target.addOrderInfCbox1 = finder.castView(view, R.id.add_order_inf_cbox1, "field 'addOrderInfCbox1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cbox1();
        }
      });
    view = finder.findRequiredView(source, R.id.add_order_inf_cbox3, "field 'addOrderInfCbox3' and method 'cbox3'");
    target.addOrderInfCbox3 = finder.castView(view, R.id.add_order_inf_cbox3, "field 'addOrderInfCbox3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cbox3();
        }
      });
    view = finder.findRequiredView(source, R.id.order_return_inf, "field 'returnLook'");
    target.returnLook = finder.castView(view, R.id.order_return_inf, "field 'returnLook'");
    view = finder.findRequiredView(source, R.id.waiting, "field 'waiting'");
    target.waiting = finder.castView(view, R.id.waiting, "field 'waiting'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv' and method 'gotochooseline'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.gotochooseline();
        }
      });
    view = finder.findRequiredView(source, R.id.add_order_inf_cbox4_tvtwo, "field 'returnCboxFree'");
    target.returnCboxFree = finder.castView(view, R.id.add_order_inf_cbox4_tvtwo, "field 'returnCboxFree'");
    view = finder.findRequiredView(source, R.id.plus, "field 'plusTv'");
    target.plusTv = finder.castView(view, R.id.plus, "field 'plusTv'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tipTv'");
    target.tipTv = finder.castView(view, R.id.tip, "field 'tipTv'");
    // Views bound only for a click handler get no field, but they are still required, so a layout
    // without use_car_time_ll fails at bind.
    view = finder.findRequiredView(source, R.id.use_car_time_ll, "method 'userCarTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.userCarTime();
        }
      });
    view = finder.findRequiredView(source, R.id.add_order_address, "method 'addAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addAddress();
        }
      });
    // order_return is a different view from inf_return_order, which is bound above to the field
    // returnOrder; this listener calls the activity's method of the same name.
    view = finder.findRequiredView(source, R.id.order_return, "method 'returnOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.returnOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.place_order_btn, "method 'placeOrderBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.placeOrderBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.carfare, "method 'gotocarfare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.gotocarfare();
        }
      });
  }

  /**
   * Clears every field set in bind so the activity stops referencing the views; the click
   * listeners attached in bind stay on the views and still hold the activity until those views are
   * released.
   */
  @Override public void unbind(T target) {
    target.returnCboxMoney = null;
    target.returntv = null;
    target.right = null;
    target.tipPriceTv = null;
    target.addOrderInfCbox2 = null;
    target.addOrderInfTime = null;
    target.listview = null;
    target.linearLayout = null;
    target.money = null;
    target.returniv = null;
    target.rootViewLl = null;
    target.headerTitleTv = null;
    target.returnOrder = null;
    target.addOrderInfLl = null;
    target.addOrderInfCbox1 = null;
    target.addOrderInfCbox3 = null;
    target.returnLook = null;
    target.waiting = null;
    target.headerRightTv = null;
    target.returnCboxFree = null;
    target.plusTv = null;
    target.tipTv = null;
  }
}
