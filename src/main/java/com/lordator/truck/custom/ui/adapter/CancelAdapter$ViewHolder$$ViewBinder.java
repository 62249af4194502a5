/*
 * Connects a CancelAdapter.ViewHolder to its row. bind finds three required text views by ID and
 * casts them into the holder's fields. unbind sets those fields back to null.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class CancelAdapter$ViewHolder$$ViewBinder<T extends CancelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ID, or a view that is not a TextView, stops binding with an error that names the
    // field.
    view = finder.findRequiredView(source, R.id.cancel_start_address, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.cancel_start_address, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.cancel_start, "field 'startTv'");
    target.startTv = finder.castView(view, R.id.cancel_start, "field 'startTv'");
    view = finder.findRequiredView(source, R.id.cancel_num, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.cancel_num, "field 'numTv'");
  }

  @Override
  public void unbind(T target) {
    target.addressTv = null;
    target.startTv = null;
    target.numTv = null;
  }
}
