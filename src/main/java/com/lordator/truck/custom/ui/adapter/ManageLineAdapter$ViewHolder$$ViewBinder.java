/*
 * Copies the line title, destination count and start address TextViews of a line row into
 * ManageLineAdapter.ViewHolder fields when ButterKnife.bind runs in the holder's constructor, and
 * nulls them in unbind.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class ManageLineAdapter$ViewHolder$$ViewBinder<T extends ManageLineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: a row layout missing this id fails here with the quoted field
    // name; castView then types the view as a TextView.
    view = finder.findRequiredView(source, R.id.item_manage_line, "field 'line'");
    target.line = finder.castView(view, R.id.item_manage_line, "field 'line'");
    view = finder.findRequiredView(source, R.id.item_manage_addressnub, "field 'number'");
    target.number = finder.castView(view, R.id.item_manage_addressnub, "field 'number'");
    view = finder.findRequiredView(source, R.id.item_manage_start_address, "field 'startAddress'");
    target.startAddress = finder.castView(view, R.id.item_manage_start_address, "field 'startAddress'");
  }

  @Override public void unbind(T target) {
    target.line = null;
    target.number = null;
    target.startAddress = null;
  }
}
