/*
 * Connects NoticeDetailActivity's nine view fields to its layout. bind looks up each required view
 * by id and casts it into the matching field. The back header view is also stored, and its
 * debounced click calls headerBack. unbind sets all nine fields back to null.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class NoticeDetailActivity$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.NoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so after bind
    // every field below is non-null.
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.time_tv, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTV'");
    target.contentTV = finder.castView(view, R.id.content_tv, "field 'contentTV'");
    // The back header is stored as a field and also given the click listener, using the same
    // lookup.
    view = finder.findRequiredView(source, R.id.header_back_tv, "field 'mHeaderBackTv' and method 'headerBack'");
    target.mHeaderBackTv = finder.castView(view, R.id.header_back_tv, "field 'mHeaderBackTv'");
    // Quick repeated taps are collapsed, so headerBack is reached once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.headerBack();
      }
    });
    view = finder.findRequiredView(source, R.id.poster, "field 'poster'");
    target.poster = finder.castView(view, R.id.poster, "field 'poster'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'mHeaderTitleTv'");
    target.mHeaderTitleTv = finder.castView(view, R.id.header_title_tv, "field 'mHeaderTitleTv'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'mHeaderRightTv'");
    target.mHeaderRightTv = finder.castView(view, R.id.header_right_tv, "field 'mHeaderRightTv'");
    view = finder.findRequiredView(source, R.id.linearlayout, "field 'linearlayout'");
    target.linearlayout = finder.castView(view, R.id.linearlayout, "field 'linearlayout'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.title_tv, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTV'");
    target.dateTV = finder.castView(view, R.id.date_tv, "field 'dateTV'");
  }

  /**
   * Clearing the fields stops the activity from referring to its views once they are gone.
   */
  @Override public void unbind(T target) {
    target.timeTV = null;
    target.contentTV = null;
    target.mHeaderBackTv = null;
    target.poster = null;
    target.mHeaderTitleTv = null;
    target.mHeaderRightTv = null;
    target.linearlayout = null;
    target.titleTV = null;
    target.dateTV = null;
  }
}
