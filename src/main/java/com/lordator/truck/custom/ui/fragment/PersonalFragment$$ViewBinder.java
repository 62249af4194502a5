/*
 * Wires PersonalFragment's annotated view fields and click handlers to the views of its inflated
 * layout, following ButterKnife's ViewBinder contract. bind looks up each view id on the source
 * through the Finder and casts the view into the matching target field. It also attaches debounced
 * click listeners that forward to the fragment's handler methods, and unbind later clears the view
 * fields. The class sits in the fragment's package because the fields and handlers it touches are
 * package-private, so bind must run after the layout exists and before any of those fields are
 * read.
 */
package com.lordator.truck.custom.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

public class PersonalFragment$$ViewBinder<T extends PersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from source, the Finder reports it using the
   * quoted description, so a layout change that drops one of these ids fails here rather than as a
   * later null field. castView converts the found View to the field's declared type, for example a
   * LinearLayout for backBtn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView1, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.imageView1, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.header_title_tv, "field 'title'");
    target.title = finder.castView(view, R.id.header_title_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.individ_centre_money, "field 'individCentreMoney'");
    target.individCentreMoney = finder.castView(view, R.id.individ_centre_money, "field 'individCentreMoney'");
    view = finder.findRequiredView(source, R.id.individ_tv1, "field 'balanceTv'");
    target.balanceTv = finder.castView(view, R.id.individ_tv1, "field 'balanceTv'");
    view = finder.findRequiredView(source, R.id.header_back_tv, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.header_back_tv, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'");
    view = finder.findRequiredView(source, R.id.logined_ll, "field 'loginedLl'");
    target.loginedLl = finder.castView(view, R.id.logined_ll, "field 'loginedLl'");
    view = finder.findRequiredView(source, R.id.logout_ll, "field 'logoutLl'");
    target.logoutLl = finder.castView(view, R.id.logout_ll, "field 'logoutLl'");
    view = finder.findRequiredView(source, R.id.individ_preferential_number, "field 'individalPreferentialNum'");
    target.individalPreferentialNum = finder.castView(view, R.id.individ_preferential_number, "field 'individalPreferentialNum'");
    view = finder.findRequiredView(source, R.id.not_login_ll, "field 'notLoginLl'");
    target.notLoginLl = finder.castView(view, R.id.not_login_ll, "field 'notLoginLl'");
    view = finder.findRequiredView(source, R.id.individ_tv2, "field 'couponNumTv'");
    target.couponNumTv = finder.castView(view, R.id.individ_tv2, "field 'couponNumTv'");
    view = finder.findRequiredView(source, R.id.individ_tv3, "field 'individTv3'");
    target.individTv3 = finder.castView(view, R.id.individ_tv3, "field 'individTv3'");
    // From here on the views are not stored; each one only gets a listener, and each listener
    // captures target, which is why that parameter is declared final.
    view = finder.findRequiredView(source, R.id.account_balance_ll, "method 'accountBalanceJump'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call of doClick, so a
    // double tap triggers accountBalanceJump only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.accountBalanceJump();
      }
    });
    view = finder.findRequiredView(source, R.id.check_updates_ll, "method 'updateVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateVersion();
      }
    });
    view = finder.findRequiredView(source, R.id.phone_login_btn, "method 'phoneLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.phoneLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.logout_btn, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logout();
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_ll, "method 'couponJump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.couponJump();
      }
    });
    view = finder.findRequiredView(source, R.id.about_us, "method 'aboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = finder.findRequiredView(source, R.id.common_route_ll, "method 'commonRouteJump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commonRouteJump();
      }
    });
  }

  /**
   * Only the thirteen view fields are cleared, so the fragment stops holding its old views; the
   * click listeners set in bind stay on those views and are not removed.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.title = null;
    target.individCentreMoney = null;
    target.balanceTv = null;
    target.backBtn = null;
    target.phone = null;
    target.headerRightTv = null;
    target.loginedLl = null;
    target.logoutLl = null;
    target.individalPreferentialNum = null;
    target.notLoginLl = null;
    target.couponNumTv = null;
    target.individTv3 = null;
  }
}
