/*
 * Binds the adapter's own btn field to the required item_line_choose_btn view, cast to Button,
 * when the adapter itself is the ButterKnife target. unbind nulls the field.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class ChooseLineAdapter$$ViewBinder<T extends ChooseLineAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_line_choose_btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.item_line_choose_btn, "field 'btn'");
  }

  @Override
  public void unbind(T target) {
    target.btn = null;
  }
}
