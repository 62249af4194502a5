/*
 * Binds a WaitingAdressListAdapter row holder: the text view bespeak_connection_tv goes to
 * mTextView and the image address_item_image goes to mImage, and unbind clears both. If either id
 * is missing, findRequiredView fails when the row is first bound.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class WaitingAdressListAdapter$ViewHolder$$ViewBinder<T extends WaitingAdressListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bespeak_connection_tv, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.bespeak_connection_tv, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.address_item_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.address_item_image, "field 'mImage'");
  }

  @Override public void unbind(T target) {
    target.mTextView = null;
    target.mImage = null;
  }
}
