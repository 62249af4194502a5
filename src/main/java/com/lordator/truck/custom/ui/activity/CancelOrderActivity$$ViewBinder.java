/*
 * Binds CancelOrderActivity's title, header right text, reason list and phone number views to
 * their layout ids. Taps on the phone number, the commit button and the back arrow go to phone,
 * submit and back. Every lookup is required, so a missing id makes bind throw. unbind clears the
 * four fields but leaves the listeners in place.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class CancelOrderActivity$$ViewBinder<T extends CancelOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.header_title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.the_cancel, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.the_cancel, "field 'mListView'");
    // phone_num is both a field, whose text phone reads, and the tap target for phone.
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum' and method 'phone'");
    target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.phone();
      }
    });
    // The commit button has no field; it is bound only so that taps reach submit.
    view = finder.findRequiredView(source, R.id.commit_btn, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.header_back_tv, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.headerRightTv = null;
    target.mListView = null;
    target.phoneNum = null;
  }
}
