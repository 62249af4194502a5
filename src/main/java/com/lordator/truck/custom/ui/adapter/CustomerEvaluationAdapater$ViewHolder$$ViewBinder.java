/*
 * Copies the rating bar and two TextViews of a customer evaluation row into the matching
 * CustomerEvaluationAdapater.ViewHolder fields when ButterKnife.bind runs in the holder's
 * constructor, and clears them in unbind.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class CustomerEvaluationAdapater$ViewHolder$$ViewBinder<T extends CustomerEvaluationAdapater.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: if the row layout lacks this id, the finder fails and names the
    // field in the message; castView then gives the view the RatingBar type.
    view = finder.findRequiredView(source, R.id.customer_evaluation_rtbar, "field 'customerEvaluationRtBar'");
    target.customerEvaluationRtBar = finder.castView(view, R.id.customer_evaluation_rtbar, "field 'customerEvaluationRtBar'");
    view = finder.findRequiredView(source, R.id.customer_item_date_tv, "field 'customerItemDateTv'");
    target.customerItemDateTv = finder.castView(view, R.id.customer_item_date_tv, "field 'customerItemDateTv'");
    view = finder.findRequiredView(source, R.id.customer_item_evaluate_tv, "field 'customerItemEvaluateTv'");
    target.customerItemEvaluateTv = finder.castView(view, R.id.customer_item_evaluate_tv, "field 'customerItemEvaluateTv'");
  }

  /**
   * Clearing the fields lets the holder stop referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.customerEvaluationRtBar = null;
    target.customerItemDateTv = null;
    target.customerItemEvaluateTv = null;
  }
}
