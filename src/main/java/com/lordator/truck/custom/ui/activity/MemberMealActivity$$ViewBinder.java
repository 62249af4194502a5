/*
 * Connects MemberMealActivity's fields and handlers to its layout. bind looks up each required
 * view, casts it into the matching target field, and attaches listeners. The right header view
 * calls headerRight, the back header calls back, and list item taps call onItemMemberClick with
 * the row position. unbind clears the five stored fields.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class MemberMealActivity$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.MemberMealActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The right header view is both stored and clickable, so one lookup serves both uses.
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv' and method 'headerRight'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.headerRight();
      }
    });
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'headerTitleTv'");
    target.headerTitleTv = finder.castView(view, R.id.header_title_tv, "field 'headerTitleTv'");
    // The package list view is stored and also gets an item listener, which passes only the
    // position on to onItemMemberClick.
    view = finder.findRequiredView(source, R.id.listview_member_setmeal, "field 'listviewMemberSetmeal' and method 'onItemMemberClick'");
    target.listviewMemberSetmeal = finder.castView(view, R.id.listview_member_setmeal, "field 'listviewMemberSetmeal'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.onItemMemberClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.no_data, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.no_data, "field 'nodata'");
    view = finder.findRequiredView(source, R.id.data, "field 'data'");
    target.data = finder.castView(view, R.id.data, "field 'data'");
    // The back header only gets a listener and has no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.headerRightTv = null;
    target.headerTitleTv = null;
    target.listviewMemberSetmeal = null;
    target.nodata = null;
    target.data = null;
  }
}
