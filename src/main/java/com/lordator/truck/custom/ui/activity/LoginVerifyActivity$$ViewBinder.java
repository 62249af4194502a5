/*
 * Connects LoginVerifyActivity's five fields and six click handlers to views in its layout. bind
 * finds each id through the finder, casts views into fields and attaches a
 * DebouncingOnClickListener that calls the matching activity method. unbind only nulls the fields.
 * Fields are non-null only between bind and unbind.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class LoginVerifyActivity$$ViewBinder<T extends LoginVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username_cancel_iv, "field 'usernameCancelIv' and method 'usernameCancel'");
    target.usernameCancelIv = finder.castView(view, R.id.username_cancel_iv, "field 'usernameCancelIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.usernameCancel();
        }
      });
    // header_right_tv is both a field and a click target, and its clicks go to headerRight.
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv' and method 'headerRight'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.headerRight();
        }
      });
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'headerTitleTv'");
    target.headerTitleTv = finder.castView(view, R.id.header_title_tv, "field 'headerTitleTv'");
    view = finder.findRequiredView(source, R.id.verify_edt, "field 'verifyEdt'");
    target.verifyEdt = finder.castView(view, R.id.verify_edt, "field 'verifyEdt'");
    view = finder.findRequiredView(source, R.id.username_edt, "field 'usernameEdt'");
    target.usernameEdt = finder.castView(view, R.id.username_edt, "field 'usernameEdt'");
    // From here on, the views are bound only for clicks and have no field.
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.gvrp_tv, "method 'gvrp'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.gvrp();
        }
      });
    view = finder.findRequiredView(source, R.id.login_submit_btn, "method 'login'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.send_verify_btn, "method 'sendVerify'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // castParam casts the clicked view, listener argument 0, to Button for sendVerify's
          // argument 0; it throws if the view is not a Button. Passing the view lets the countdown
          // act on the button that was tapped.
          target.sendVerify(
            finder.<Button>castParam(p0, "doClick", 0, "sendVerify", 0)
          );
        }
      });
  }

  /**
   * The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.usernameCancelIv = null;
    target.headerRightTv = null;
    target.headerTitleTv = null;
    target.verifyEdt = null;
    target.usernameEdt = null;
  }
}
