/*
 * Shows a member package read from the intent together with the saved account's phone, with the
 * package's coupons grouped by title. Tapping a row or a radio button sets mPayWay. The pay button
 * checks the agreement box first, then the chosen way, and then calls PayStandIn.pay with the
 * package id as a string and the package price. A true result shows a toast and closes the screen,
 * and a false result leaves it open. No request to the app's server is made here.
 */
package com.lordator.truck.custom.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.MemberMealData;
import com.lordator.truck.custom.ui.BaseActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import billing.PayStandIn;

/**
 * Buys a member package (extra "memberMealData"): shows the account, the price, the gift and the
 * coupons that come with it, and pays by WeChat or Alipay once the payment agreement is ticked.
 */
public class PayPromptlyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These values are passed as the way to PayStandIn.pay.
     */
    private static final String PAY_WEIXIN = "weixin";
    private static final String PAY_ZHIFUBAO = "zhifubao";

    private MemberMealData mMemberMealData;
    private CheckBox mAgreementCbx;
    private RadioButton mWeixinRdoBtn;
    private RadioButton mZhifubaoRdoBtn;
    /** The chosen way to pay, PAY_WEIXIN or PAY_ZHIFUBAO, or null. */
    private String mPayWay;

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_promptly;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.header_title_tv)).setText("立即支付");
        findViewById(R.id.header_right_tv).setVisibility(View.INVISIBLE);

        // Every label below reads this object, so the screen needs the extra to be present.
        mMemberMealData = (MemberMealData) getIntent().getSerializableExtra("memberMealData");
        // Reached from the balance screen, which needs a login.
        LoginData loginData = PersistentUtil.loadAccount(mContext);
        ((TextView) findViewById(R.id.user_name_tv)).setText(loginData.getPhone());
        ((TextView) findViewById(R.id.pay_money_num_tv)).setText(mMemberMealData.getPrice() + "元");
        ((TextView) findViewById(R.id.give_num_tv)).setText(mMemberMealData.getLargessPrice() + "元");
        // The coupons arrive as raw JSONObjects; only their "Title" is read here.
        showCoupons(mMemberMealData.getCouponlist());

        mAgreementCbx = (CheckBox) findViewById(R.id.pay_agreement_cbx);
        mWeixinRdoBtn = (RadioButton) findViewById(R.id.weixin_rdobtn);
        mZhifubaoRdoBtn = (RadioButton) findViewById(R.id.zhifubao_rdobtn);

        // Both a row and its radio button lead to the same choice in onClick.
        int[] clickIds = {R.id.header_back_tv, R.id.pay_promptly_btn, R.id.weixin_pay_ll, R.id.weixin_rdobtn,
                R.id.zhifubao_pay_ll, R.id.zhifubao_rdobtn};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /** Lists the package's coupons as "10元优惠券×2", or hides the coupon line when there are none. */
    private void showCoupons(List<JSONObject> coupons) {
        // A null or empty list hides the whole coupon line, not just its text.
        if (coupons == null || coupons.isEmpty()) {
            findViewById(R.id.coupons_ll).setVisibility(View.GONE);
            return;
        }
        // Each coupon is its own entry, so equal titles are counted together.
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (JSONObject coupon : coupons) {
            String title = coupon.getString("Title");
            // The first time a title appears it counts as 1, and each repeat adds one to its
            // stored count.
            counts.put(title, counts.containsKey(title) ? counts.get(title) + 1 : 1);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            // The full-width comma goes only between entries, never before the first one.
            if (text.length() > 0) {
                text.append("，");
            }
            text.append(entry.getKey()).append("×").append(entry.getValue());
        }
        ((TextView) findViewById(R.id.coupons_tv)).setText(text);
    }

    private void choosePayWay(String way) {
        // Both buttons are set on every call, so the chosen one is checked and the other
        // unchecked; null unchecks both.
        mPayWay = way;
        mWeixinRdoBtn.setChecked(PAY_WEIXIN.equals(way));
        mZhifubaoRdoBtn.setChecked(PAY_ZHIFUBAO.equals(way));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_tv:
                finish();
                break;
            case R.id.weixin_pay_ll:
            case R.id.weixin_rdobtn:
                choosePayWay(PAY_WEIXIN);
                break;
            case R.id.zhifubao_pay_ll:
            case R.id.zhifubao_rdobtn:
                choosePayWay(PAY_ZHIFUBAO);
                break;
            case R.id.pay_promptly_btn:
                pay();
                break;
        }
    }

    private void pay() {
        // The agreement is checked before the way to pay, so with neither set only the agreement
        // toast appears.
        if (!mAgreementCbx.isChecked()) {
            ViewUtils.showShortToast("请先阅读并同意支付协议");
            return;
        }
        if (mPayWay == null) {
            ViewUtils.showShortToast(R.string.choose_pay_methods_tip);
            return;
        }
        // The package id is turned into a string and the package price is the amount; a false
        // result keeps the screen open for another try.
        if (!PayStandIn.pay(mPayWay, String.valueOf(mMemberMealData.getId()), mMemberMealData.getPrice())) {
            ViewUtils.showShortToast(R.string.pay_fail_error);
        } else {
            // The balance screen below reloads when it shows again.
            ViewUtils.showShortToast("支付成功");
            finish();
        }
    }
}
