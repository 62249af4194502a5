/*
 * Copies the coupon GridView and two TextViews of a member package row into
 * MemberMealAdapater.ViewHolder fields when ButterKnife.bind runs in the holder's constructor, and
 * nulls them in unbind.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class MemberMealAdapater$ViewHolder$$ViewBinder<T extends MemberMealAdapater.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the quoted field, if the row layout lacks the id, and
    // castView types the view as a GridView or a TextView.
    view = finder.findRequiredView(source, R.id.member_gv, "field 'memberGv'");
    target.memberGv = finder.castView(view, R.id.member_gv, "field 'memberGv'");
    view = finder.findRequiredView(source, R.id.sumnumber_tv, "field 'sumNumberTv'");
    target.sumNumberTv = finder.castView(view, R.id.sumnumber_tv, "field 'sumNumberTv'");
    view = finder.findRequiredView(source, R.id.num_title_tv, "field 'numTitleTv'");
    target.numTitleTv = finder.castView(view, R.id.num_title_tv, "field 'numTitleTv'");
  }

  @Override public void unbind(T target) {
    target.memberGv = null;
    target.sumNumberTv = null;
    target.numTitleTv = null;
  }
}
