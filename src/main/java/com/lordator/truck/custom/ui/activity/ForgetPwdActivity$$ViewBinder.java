/*
 * Connects ForgetPwdActivity's layout views to its fields and click handlers through ButterKnife's
 * ViewBinder contract. bind looks each id up in source and casts it into the matching target
 * field, and for four ids it also attaches a click listener that calls back into the activity.
 * unbind clears the fields again. bind has to run after the layout is set, because every lookup
 * here is required.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.lordator.truck.custom.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string, naming the field or method, when
   * the id is absent from source. All ten ids must therefore exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.verify_edt, "field 'verifyEdt'");
    target.verifyEdt = finder.castView(view, R.id.verify_edt, "field 'verifyEdt'");
    view = finder.findRequiredView(source, R.id.repeat_password_edt, "field 'repeatPasswordEdt'");
    target.repeatPasswordEdt = finder.castView(view, R.id.repeat_password_edt, "field 'repeatPasswordEdt'");
    view = finder.findRequiredView(source, R.id.username_edt, "field 'userNameEdt'");
    target.userNameEdt = finder.castView(view, R.id.username_edt, "field 'userNameEdt'");
    view = finder.findRequiredView(source, R.id.new_password_edt, "field 'newPasswordEdt'");
    target.newPasswordEdt = finder.castView(view, R.id.new_password_edt, "field 'newPasswordEdt'");
    view = finder.findRequiredView(source, R.id.send_verify_btn, "field 'sendVerifyBtn' and method 'sendVerify'");
    target.sendVerifyBtn = finder.castView(view, R.id.send_verify_btn, "field 'sendVerifyBtn'");
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a fast repeat tap does not reach sendVerify twice in the same moment.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          // The clicked view is passed to sendVerify cast to Button, and castParam fails if the
          // view is not a Button.
          target.sendVerify(
            finder.<Button>castParam(view, "doClick", 0, "sendVerify", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'headerTitleTv'");
    target.headerTitleTv = finder.castView(view, R.id.header_title_tv, "field 'headerTitleTv'");
    view = finder.findRequiredView(source, R.id.header_back_tv, "field 'backTv' and method 'back'");
    target.backTv = finder.castView(view, R.id.header_back_tv, "field 'backTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.username_cancel_iv, "field 'usernameCancelIv' and method 'usernameCancel'");
    target.usernameCancelIv = finder.castView(view, R.id.username_cancel_iv, "field 'usernameCancelIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.usernameCancel();
        }
      });
    // reset_login_btn has only a click handler and no field on the activity, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.reset_login_btn, "method 'resetLogin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.resetLogin();
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.headerRightTv = null;
    target.verifyEdt = null;
    target.repeatPasswordEdt = null;
    target.userNameEdt = null;
    target.newPasswordEdt = null;
    target.sendVerifyBtn = null;
    target.headerTitleTv = null;
    target.backTv = null;
    target.usernameCancelIv = null;
  }
}
