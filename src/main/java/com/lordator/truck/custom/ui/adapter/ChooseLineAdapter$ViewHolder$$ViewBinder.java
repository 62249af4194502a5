/*
 * Binds a ChooseLineAdapter.ViewHolder to its row. Four required views are looked up by ID and
 * cast into the holder's fields, and the choose button gets a click listener that calls the
 * holder's itemLineChoose. unbind clears only the four view fields; the listener stays attached to
 * the button.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class ChooseLineAdapter$ViewHolder$$ViewBinder<T extends ChooseLineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_choose_addressnub, "field 'lineNumber'");
    target.lineNumber = finder.castView(view, R.id.item_choose_addressnub, "field 'lineNumber'");
    view = finder.findRequiredView(source, R.id.item_choose_start_address, "field 'startAddress'");
    target.startAddress = finder.castView(view, R.id.item_choose_start_address, "field 'startAddress'");
    view = finder.findRequiredView(source, R.id.item_choose_line, "field 'lineName'");
    target.lineName = finder.castView(view, R.id.item_choose_line, "field 'lineName'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // The button is looked up only to attach the listener and is not stored.
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // itemLineChoose once.
    view = finder.findRequiredView(source, R.id.item_line_choose_btn, "method 'itemLineChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.itemLineChoose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lineNumber = null;
    target.startAddress = null;
    target.lineName = null;
    target.image = null;
  }
}
