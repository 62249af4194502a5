/*
 * Binds the row views of an AddOrderInfAdapter item to the fields of its ViewHolder through
 * ButterKnife's Finder, and clears those fields again on unbind. bind looks up each view in source
 * by resource id, requires it to exist, and casts it to the declared type of the field. unbind
 * nulls the same ten fields, so the holder no longer refers to the row's views.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class AddOrderInfAdapter$ViewHolder$$ViewBinder<T extends AddOrderInfAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id, so every id used here must exist in the inflated row layout.
    view = finder.findRequiredView(source, R.id.add_order_inf_tv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.add_order_inf_tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.right, "field 'rightIv'");
    target.rightIv = finder.castView(view, R.id.right, "field 'rightIv'");
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.add_order_inf_pic, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.add_order_inf_pic, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is declared as a plain View, so it needs no cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.linear_layout_one, "field 'llone'");
    target.llone = finder.castView(view, R.id.linear_layout_one, "field 'llone'");
    view = finder.findRequiredView(source, R.id.linear_layout_two, "field 'lltwo'");
    target.lltwo = finder.castView(view, R.id.linear_layout_two, "field 'lltwo'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.linear_layout_three, "field 'llthree'");
    target.llthree = finder.castView(view, R.id.linear_layout_three, "field 'llthree'");
  }

  @Override public void unbind(T target) {
    // Nulls exactly the fields that bind sets, so a field added to bind must also be cleared here.
    target.mNameTv = null;
    target.rightIv = null;
    target.mAddress = null;
    target.mIv = null;
    target.line = null;
    target.mName = null;
    target.llone = null;
    target.lltwo = null;
    target.mPhone = null;
    target.llthree = null;
  }
}
