/*
 * Binds a CancelODAdapter.ViewHolder to its row. bind resolves six required views by ID: three
 * text views, a LinearLayout and two plain Views. unbind nulls all six fields. Because every
 * lookup is required, the row inflated by CancelODAdapter must contain lil_phone, view_line and
 * view_line2 as well as the three text views.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class CancelODAdapter$ViewHolder$$ViewBinder<T extends CancelODAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lil_phone, "field 'phoneLayout'");
    target.phoneLayout = finder.castView(view, R.id.lil_phone, "field 'phoneLayout'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // The field type is View, so the found view is assigned directly without castView.
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.view_line2 = view;
    view = finder.findRequiredView(source, R.id.cancel_start_address, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.cancel_start_address, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.cancel_start, "field 'startTv'");
    target.startTv = finder.castView(view, R.id.cancel_start, "field 'startTv'");
    view = finder.findRequiredView(source, R.id.cancel_num, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.cancel_num, "field 'numTv'");
  }

  @Override
  public void unbind(T target) {
    target.phoneLayout = null;
    target.view_line = null;
    target.view_line2 = null;
    target.addressTv = null;
    target.startTv = null;
    target.numTv = null;
  }
}
