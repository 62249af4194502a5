/*
 * Connects CargoAddInputActivity to its layout. bind looks up each required view by id and casts
 * it into the matching target field. It also attaches click listeners that call
 * cargoAddressEnterSure for the enter button and back for the header back view. unbind later
 * clears the seven view fields so the activity no longer holds those views.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class CargoAddInputActivity$$ViewBinder<T extends com.lordator.truck.custom.ui.activity.CargoAddInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, and castView does the same when the view is not of the field's type, so the layout
    // and the field types must match.
    view = finder.findRequiredView(source, R.id.cargo_address_enter_ll, "field 'cargoAddressEnterLl'");
    target.cargoAddressEnterLl = finder.castView(view, R.id.cargo_address_enter_ll, "field 'cargoAddressEnterLl'");
    view = finder.findRequiredView(source, R.id.cargo_address_phone_edt, "field 'cargoAddressPhoneEdt'");
    target.cargoAddressPhoneEdt = finder.castView(view, R.id.cargo_address_phone_edt, "field 'cargoAddressPhoneEdt'");
    view = finder.findRequiredView(source, R.id.cargo_address_search_edt, "field 'cargoAddressSearchEdt'");
    target.cargoAddressSearchEdt = finder.castView(view, R.id.cargo_address_search_edt, "field 'cargoAddressSearchEdt'");
    view = finder.findRequiredView(source, R.id.cargo_address_contacts_edt, "field 'cargoAddressContactsEdt'");
    target.cargoAddressContactsEdt = finder.castView(view, R.id.cargo_address_contacts_edt, "field 'cargoAddressContactsEdt'");
    view = finder.findRequiredView(source, R.id.cargo_address_lv, "field 'cargoAddressLv'");
    target.cargoAddressLv = finder.castView(view, R.id.cargo_address_lv, "field 'cargoAddressLv'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'headerTitleTv'");
    target.headerTitleTv = finder.castView(view, R.id.header_title_tv, "field 'headerTitleTv'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.cargo_address_enter_btn, "method 'cargoAddressEnterSure'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run cargoAddressEnterSure twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.cargoAddressEnterSure();
      }
    });
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the fields are cleared; the two click listeners stay on their views, which are not kept
   * in fields.
   */
  @Override public void unbind(T target) {
    target.cargoAddressEnterLl = null;
    target.cargoAddressPhoneEdt = null;
    target.cargoAddressSearchEdt = null;
    target.cargoAddressContactsEdt = null;
    target.cargoAddressLv = null;
    target.headerTitleTv = null;
    target.headerRightTv = null;
  }
}
