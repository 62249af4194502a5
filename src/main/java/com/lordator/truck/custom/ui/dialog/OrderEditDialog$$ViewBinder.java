/*
 * Attaches OrderEditDialog's title, amount field, label and two buttons by id, failing through
 * findRequiredView if the dialog layout lacks any of them. Each button gets a debounced listener
 * that casts the clicked view to Button and calls onButtonClick, and unbind nulls all five fields.
 */
package com.lordator.truck.custom.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class OrderEditDialog$$ViewBinder<T extends OrderEditDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_edit_dialog_title_tv, "field 'mEditDialogtv'");
    target.mEditDialogtv = finder.castView(view, R.id.order_edit_dialog_title_tv, "field 'mEditDialogtv'");
    view = finder.findRequiredView(source, R.id.order_edit_dialog_money, "field 'moneyEdit'");
    target.moneyEdit = finder.castView(view, R.id.order_edit_dialog_money, "field 'moneyEdit'");
    // The field and the click listener come from the same lookup, so the message for a missing id
    // names both.
    view = finder.findRequiredView(source, R.id.positive_button, "field 'mPositiveButton' and method 'onButtonClick'");
    target.mPositiveButton = finder.castView(view, R.id.positive_button, "field 'mPositiveButton'");
    // Both buttons route to onButtonClick, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButtonClick((Button)finder.castParam(p0, "doClick", 0, "onButtonClick", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.negative_button, "field 'mNegativeButton' and method 'onButtonClick'");
    target.mNegativeButton = finder.castView(view, R.id.negative_button, "field 'mNegativeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButtonClick((Button)finder.castParam(p0, "doClick", 0, "onButtonClick", 0));
        }
      });
    // This is the label that the dialog later hands to the listener's onText.
    view = finder.findRequiredView(source, R.id.edit_money, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.edit_money, "field 'moneyTv'");
  }

  /**
   * Clearing these fields leaves the click listeners on the views.
   */
  @Override public void unbind(T target) {
    target.mEditDialogtv = null;
    target.moneyEdit = null;
    target.mPositiveButton = null;
    target.mNegativeButton = null;
    target.moneyTv = null;
  }
}
