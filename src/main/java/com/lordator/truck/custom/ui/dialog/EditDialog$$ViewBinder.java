/*
 * Wires EditDialog's views after its content view is set. It fills the title, the two edit fields
 * and both buttons, and gives each button a debounced click listener that calls onButtonClick.
 * findRequiredView fails when the layout lacks any of these ids, so the layout must contain all
 * five. unbind nulls the fields but leaves the listeners in place.
 */
package com.lordator.truck.custom.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class EditDialog$$ViewBinder<T extends EditDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings appear only in the error reported when a view is missing.
    view = finder.findRequiredView(source, R.id.negative_button, "field 'mNegativeButton' and method 'onButtonClick'");
    target.mNegativeButton = finder.castView(view, R.id.negative_button, "field 'mNegativeButton'");
    // DebouncingOnClickListener ignores a second click that arrives before its posted reset runs,
    // so a double tap calls onButtonClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // castParam checks that the clicked view is a Button, matching onButtonClick's parameter type.
          target.onButtonClick((Button)finder.castParam(p0, "doClick", 0, "onButtonClick", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_title_tv, "field 'mDialogTitleTv'");
    target.mDialogTitleTv = finder.castView(view, R.id.dialog_title_tv, "field 'mDialogTitleTv'");
    view = finder.findRequiredView(source, R.id.address_edt, "field 'mAddressEdit'");
    target.mAddressEdit = finder.castView(view, R.id.address_edt, "field 'mAddressEdit'");
    // The positive button gets its own listener instance with the same body as the negative one;
    // onButtonClick separates them by id.
    view = finder.findRequiredView(source, R.id.positive_button, "field 'mPositiveButton' and method 'onButtonClick'");
    target.mPositiveButton = finder.castView(view, R.id.positive_button, "field 'mPositiveButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onButtonClick((Button)finder.castParam(p0, "doClick", 0, "onButtonClick", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.merch_edt, "field 'mMerchEdit'");
    target.mMerchEdit = finder.castView(view, R.id.merch_edt, "field 'mMerchEdit'");
  }

  /**
   * Clearing the fields drops the dialog's references to its views once unbinding is requested.
   */
  @Override public void unbind(T target) {
    target.mNegativeButton = null;
    target.mDialogTitleTv = null;
    target.mAddressEdit = null;
    target.mPositiveButton = null;
    target.mMerchEdit = null;
  }
}
