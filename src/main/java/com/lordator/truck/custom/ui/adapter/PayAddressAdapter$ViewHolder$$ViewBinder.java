/*
 * Binds the icon and text view of a PayAddressAdapter holder to their ids in the address row
 * layout, and clears both in unbind.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class PayAddressAdapter$ViewHolder$$ViewBinder<T extends PayAddressAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * If either id is missing or belongs to another widget type, the library fails here and names
   * the field in its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_item_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.address_item_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.bespeak_connection_tv, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.bespeak_connection_tv, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mImage = null;
    target.mTextView = null;
  }
}
