/*
 * Binds the five views of an AddressAdapter row to its ViewHolder and sends clicks on the delete,
 * edit and default-address views to the holder's addressDelete, addressEdit and defaultAddress
 * methods. Each view is looked up by id and must exist. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeated clicks.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.merch_address_tv, "field 'merchAddressTv'");
    target.merchAddressTv = finder.castView(view, R.id.merch_address_tv, "field 'merchAddressTv'");
    // The description names both the field and the click method, so an error for a missing view
    // points at both.
    view = finder.findRequiredView(source, R.id.address_delete_tv, "field 'addressDeleteTv' and method 'addressDelete'");
    target.addressDeleteTv = finder.castView(view, R.id.address_delete_tv, "field 'addressDeleteTv'");
    // The holder method reads the row's item from the clicked view's tag at click time, so a
    // recycled row dispatches the item that getView tagged most recently.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addressDelete(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_edit_tv, "field 'addressEditTv' and method 'addressEdit'");
    target.addressEditTv = finder.castView(view, R.id.address_edit_tv, "field 'addressEditTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addressEdit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.default_address_rbtn, "field 'addressRbtn' and method 'defaultAddress'");
    target.addressRbtn = finder.castView(view, R.id.default_address_rbtn, "field 'addressRbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.defaultAddress(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.merch_name_tv, "field 'merchNameTv'");
    target.merchNameTv = finder.castView(view, R.id.merch_name_tv, "field 'merchNameTv'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.merchAddressTv = null;
    target.addressDeleteTv = null;
    target.addressEditTv = null;
    target.addressRbtn = null;
    target.merchNameTv = null;
  }
}
