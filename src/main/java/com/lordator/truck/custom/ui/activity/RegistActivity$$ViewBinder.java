/*
 * Connects RegistActivity's package-private view fields and click methods to the inflated layout
 * by resource id. bind() looks up each id with findRequiredView, which fails when the view is
 * absent, and casts it to the field's declared type. For ids that carry a method, it wraps the
 * call in a DebouncingOnClickListener that suppresses rapid repeat clicks. unbind() nulls the same
 * nine fields but leaves the listeners attached to the views.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

/**
 * Typed on T, so the same binder serves RegistActivity and any subclass of it.
 */
public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is missing, naming the
    // field and method that needed it.
    view = finder.findRequiredView(source, R.id.regist_submit_btn, "field 'registSubmitBtn' and method 'registSubmit'");
    target.registSubmitBtn = finder.castView(view, R.id.regist_submit_btn, "field 'registSubmitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.header_back_tv, "field 'backTv' and method 'back'");
    target.backTv = finder.castView(view, R.id.header_back_tv, "field 'backTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.new_password_edt, "field 'newPasswordEdt'");
    target.newPasswordEdt = finder.castView(view, R.id.new_password_edt, "field 'newPasswordEdt'");
    view = finder.findRequiredView(source, R.id.send_verify_btn, "field 'sendVerifyBtn' and method 'sendVerify'");
    target.sendVerifyBtn = finder.castView(view, R.id.send_verify_btn, "field 'sendVerifyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked View to Button, so sendVerify can hand that button to its
        // countdown.
        target.sendVerify(finder.<Button>castParam(p0, "doClick", 0, "sendVerify", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.verify_edt, "field 'verifyEdt'");
    target.verifyEdt = finder.castView(view, R.id.verify_edt, "field 'verifyEdt'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.username_cancel_iv, "field 'usernameCancelIv' and method 'usernameCancel'");
    target.usernameCancelIv = finder.castView(view, R.id.username_cancel_iv, "field 'usernameCancelIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.usernameCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.username_edt, "field 'userNameEdt'");
    target.userNameEdt = finder.castView(view, R.id.username_edt, "field 'userNameEdt'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'headerTitleTv'");
    target.headerTitleTv = finder.castView(view, R.id.header_title_tv, "field 'headerTitleTv'");
    // regist_tv is bound for its click only, so it has no field and nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.regist_tv, "method 'regist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
  }

  /**
   * Runs when the target is torn down; nulling the fields drops the view references the activity
   * holds.
   */
  @Override
  public void unbind(T target) {
    target.registSubmitBtn = null;
    target.backTv = null;
    target.newPasswordEdt = null;
    target.sendVerifyBtn = null;
    target.verifyEdt = null;
    target.headerRightTv = null;
    target.usernameCancelIv = null;
    target.userNameEdt = null;
    target.headerTitleTv = null;
  }
}
