/*
 * Connects NowCityChooseActivity's four view fields to views in its inflated layout and routes
 * taps on two of those views to its methods. ButterKnife calls bind once the layout exists and
 * calls unbind to drop the field references.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class NowCityChooseActivity$$ViewBinder<T extends NowCityChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id; the same view fills cityname and also
    // triggers currentCity.
    view = finder.findRequiredView(source, R.id.city_name, "field 'cityname' and method 'currentCity'");
    target.cityname = finder.castView(view, R.id.city_name, "field 'cityname'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not run
    // currentCity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.currentCity();
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'cityTitle'");
    target.cityTitle = finder.castView(view, R.id.header_title, "field 'cityTitle'");
    view = finder.findRequiredView(source, R.id.shi_bai, "field 'locationTipTv'");
    target.locationTipTv = finder.castView(view, R.id.shi_bai, "field 'locationTipTv'");
    view = finder.findRequiredView(source, R.id.grid_gv, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.grid_gv, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.cityname = null;
    target.cityTitle = null;
    target.locationTipTv = null;
    target.gridview = null;
  }
}
