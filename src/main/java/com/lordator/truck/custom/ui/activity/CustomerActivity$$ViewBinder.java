/*
 * Connects a CustomerActivity to the views of its layout. bind looks up each required view by
 * resource id, casts it to the field's type and stores it on the target, then wires the header
 * back view to back(). unbind clears the same fields again, so the fields hold views only between
 * a bind and the matching unbind.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

/**
 * Assigns CustomerActivity's bound view fields from source and attaches the back click to back().
 * The quoted descriptions name the field or method when a view cannot be found.
 */
public class CustomerActivity$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.CustomerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout, and the quoted text names the
   * field in that error. castView then converts the View to the field's declared type, so a view
   * whose type differs from the field fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds only the latest view, which is why the back
    // listener is attached straight after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.customer_evaluation_title_tv, "field 'customerEvaluationTitleTv'");
    target.customerEvaluationTitleTv = finder.castView(view, R.id.customer_evaluation_title_tv, "field 'customerEvaluationTitleTv'");
    view = finder.findRequiredView(source, R.id.customer_evaluation_lv, "field 'customerEvaluationLv'");
    target.customerEvaluationLv = finder.castView(view, R.id.customer_evaluation_lv, "field 'customerEvaluationLv'");
    view = finder.findRequiredView(source, R.id.CarModelTitle_tv, "field 'carModelTitleTv'");
    target.carModelTitleTv = finder.castView(view, R.id.CarModelTitle_tv, "field 'carModelTitleTv'");
    view = finder.findRequiredView(source, R.id.customer_evaluation_quantity_tv, "field 'customerEvaluationQuantityTv'");
    target.customerEvaluationQuantityTv = finder.castView(view, R.id.customer_evaluation_quantity_tv, "field 'customerEvaluationQuantityTv'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'headerTitleTv'");
    target.headerTitleTv = finder.castView(view, R.id.header_title_tv, "field 'headerTitleTv'");
    view = finder.findRequiredView(source, R.id.customer_evaluation_title_btn, "field 'customerEvaluationTitleBtn'");
    target.customerEvaluationTitleBtn = finder.castView(view, R.id.customer_evaluation_title_btn, "field 'customerEvaluationTitleBtn'");
    view = finder.findRequiredView(source, R.id.customer_evaluation_ranking_num_tv, "field 'customerEvaluationRankingNumTv'");
    target.customerEvaluationRankingNumTv = finder.castView(view, R.id.customer_evaluation_ranking_num_tv, "field 'customerEvaluationRankingNumTv'");
    // header_back_tv is looked up only to attach the click. No field stores it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    // Repeated taps in quick succession are ignored, so back() and its finish() do not run twice
    // for one burst of taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is unused. target is final so this anonymous listener can capture
        // it.
        @Override public void doClick(View p0) {
          target.back();
        }
      });
  }

  /**
   * Nulls all eight view fields that bind set, so the target stops referencing the views. The back
   * view keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.customerEvaluationTitleTv = null;
    target.customerEvaluationLv = null;
    target.carModelTitleTv = null;
    target.customerEvaluationQuantityTv = null;
    target.headerRightTv = null;
    target.headerTitleTv = null;
    target.customerEvaluationTitleBtn = null;
    target.customerEvaluationRankingNumTv = null;
  }
}
