/*
 * Copies the rating bar, message TextView and time TextView of an evaluation row into
 * EvaluateListAdapter.ViewHolder fields when ButterKnife.bind runs in the holder's constructor,
 * and nulls them in unbind.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class EvaluateListAdapter$ViewHolder$$ViewBinder<T extends EvaluateListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the quoted field, if the row layout lacks the id. The
    // field Messages is bound to the evaluate_user id.
    view = finder.findRequiredView(source, R.id.customratingbar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.customratingbar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.evaluate_user, "field 'Messages'");
    target.Messages = finder.castView(view, R.id.evaluate_user, "field 'Messages'");
    view = finder.findRequiredView(source, R.id.evaluate_time, "field 'AddTime'");
    target.AddTime = finder.castView(view, R.id.evaluate_time, "field 'AddTime'");
  }

  @Override public void unbind(T target) {
    target.mRatingBar = null;
    target.Messages = null;
    target.AddTime = null;
  }
}
