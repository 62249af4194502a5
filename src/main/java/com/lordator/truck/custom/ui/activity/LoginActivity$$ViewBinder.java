/*
 * Connects LoginActivity's annotated fields and click handlers to the views of its inflated
 * layout. bind looks up each id through the finder and casts the view into the matching field.
 * Click targets get a DebouncingOnClickListener that calls the activity method, and ButterKnife's
 * debouncing drops rapid repeat clicks. unbind nulls the seven fields, so bind must run before the
 * activity reads any of them.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.password_edt, "field 'passwordEdt'");
    target.passwordEdt = finder.castView(view, R.id.password_edt, "field 'passwordEdt'");
    view = finder.findRequiredView(source, R.id.new_user_tv, "field 'newUserTv' and method 'newUser'");
    target.newUserTv = finder.castView(view, R.id.new_user_tv, "field 'newUserTv'");
    // The same view object that was just stored in newUserTv receives the listener, so the field
    // and the newUser handler share one view.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.newUser();
        }
      });
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'headerTitleTv'");
    target.headerTitleTv = finder.castView(view, R.id.header_title_tv, "field 'headerTitleTv'");
    view = finder.findRequiredView(source, R.id.username_edt, "field 'usernameEdt'");
    target.usernameEdt = finder.castView(view, R.id.username_edt, "field 'usernameEdt'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // rootView is typed as a plain View, so no castView step is needed.
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.username_cancel_iv, "field 'usernameCancelIv' and method 'usernameCancel'");
    target.usernameCancelIv = finder.castView(view, R.id.username_cancel_iv, "field 'usernameCancelIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.usernameCancel();
        }
      });
    // This view and the next two are looked up only to attach listeners; they have no field, which
    // is why unbind does not mention them.
    view = finder.findRequiredView(source, R.id.login_submit_btn, "method 'loginSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.loginSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.forget_password_tv, "method 'forgetPassword'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.forgetPassword();
        }
      });
  }

  /**
   * Only fields are cleared; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.passwordEdt = null;
    target.newUserTv = null;
    target.headerRightTv = null;
    target.headerTitleTv = null;
    target.usernameEdt = null;
    target.rootView = null;
    target.usernameCancelIv = null;
  }
}
