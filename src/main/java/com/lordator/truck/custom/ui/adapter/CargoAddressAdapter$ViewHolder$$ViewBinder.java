/*
 * Binds the street and address text views of a CargoAddressAdapter.ViewHolder by their required
 * IDs in bind, and clears both fields in unbind. A missing ID or a view that is not a TextView
 * raises an error naming the field.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class CargoAddressAdapter$ViewHolder$$ViewBinder<T extends CargoAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.street_tv, "field 'streetTv'");
    target.streetTv = finder.castView(view, R.id.street_tv, "field 'streetTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
  }

  @Override
  public void unbind(T target) {
    target.streetTv = null;
    target.addressTv = null;
  }
}
