/*
 * Binds the image view with id waiting_gv_im to a WaitingAdapter row holder's mIv field.
 * findRequiredView fails as soon as the row layout lacks that id, and unbind clears the field.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.widget.XCRoundRectImageView;

public class WaitingAdapter$ViewHolder$$ViewBinder<T extends WaitingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.waiting_gv_im, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.waiting_gv_im, "field 'mIv'");
  }

  @Override public void unbind(T target) {
    target.mIv = null;
  }
}
