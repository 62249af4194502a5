/*
 * Copies the six views of a vehicle type row, a NetworkImageView and five TextViews, into
 * OrderAdapter.ViewHolder fields when ButterKnife.bind runs in the holder's constructor. unbind
 * nulls them so the holder stops referencing the row.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.lordator.truck.custom.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_item_title, "field 'mtitle'");
    target.mtitle = finder.castView(view, R.id.order_item_title, "field 'mtitle'");
    // The numbered input ids map to fields in this order: input1 to weight, input2 to volume,
    // input3 to price and input4 to pricestart.
    view = finder.findRequiredView(source, R.id.order_item_input1, "field 'weight'");
    target.weight = finder.castView(view, R.id.order_item_input1, "field 'weight'");
    // The image id is cast to NetworkImageView, so the layout must declare that type at this id or
    // castView fails.
    view = finder.findRequiredView(source, R.id.order_activity_item_iv, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.order_activity_item_iv, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.order_item_input3, "field 'price'");
    target.price = finder.castView(view, R.id.order_item_input3, "field 'price'");
    view = finder.findRequiredView(source, R.id.order_item_input2, "field 'volume'");
    target.volume = finder.castView(view, R.id.order_item_input2, "field 'volume'");
    view = finder.findRequiredView(source, R.id.order_item_input4, "field 'pricestart'");
    target.pricestart = finder.castView(view, R.id.order_item_input4, "field 'pricestart'");
  }

  @Override public void unbind(T target) {
    target.mtitle = null;
    target.weight = null;
    target.mImage = null;
    target.price = null;
    target.volume = null;
    target.pricestart = null;
  }
}
