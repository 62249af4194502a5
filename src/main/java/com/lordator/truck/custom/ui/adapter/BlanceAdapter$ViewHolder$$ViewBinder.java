/*
 * Wires a BlanceAdapter.ViewHolder to its row. bind looks up four required text views by ID in the
 * inflated row and stores them in the holder's fields. unbind sets those same fields back to null.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class BlanceAdapter$ViewHolder$$ViewBinder<T extends BlanceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup stops binding with an error that quotes the description string if the ID is
    // missing. castView does the same if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.blance_add_money, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.blance_add_money, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.item_blance_time, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.item_blance_time, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.item_blance_topup, "field 'topupTv'");
    target.topupTv = finder.castView(view, R.id.item_blance_topup, "field 'topupTv'");
    view = finder.findRequiredView(source, R.id.blance_phone, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.blance_phone, "field 'phoneTv'");
  }

  @Override
  public void unbind(T target) {
    target.moneyTv = null;
    target.timeTv = null;
    target.topupTv = null;
    target.phoneTv = null;
  }
}
