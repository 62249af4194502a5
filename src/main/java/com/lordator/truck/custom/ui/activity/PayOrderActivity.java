/*
 * Loads one order from the server under action id 116, fills the fee lines, the route list and the
 * total, and keeps the order's price in mPayPrice. The total is redrawn whenever that price or the
 * chosen coupon changes. A coupon comes back from ChooseCouponsActivity through onActivityResult.
 * A way to pay is picked by tapping a row or its radio button. The pay button then runs one of
 * three paths: WeChat and Alipay call PayStandIn.pay with the amount due, cash only closes the
 * screen, and the balance posts api/CPayOrder under action id 138. onSuccess tells the two server
 * answers apart by their action ids, and only the 116 and 138 successes go on to showOrder or
 * paid.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.net.RequestParams;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.common.widget.ScrollListView;
import com.lordator.truck.custom.model.OrderMessegeData2;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.PayAddressAdapter;

import org.simple.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.Map;

import billing.PayStandIn;

/**
 * Pays a finished order (extra "orderId"): the amount due with its fee lines, the route, an
 * optional coupon and one of four ways to pay. Paying from the balance goes to the server, WeChat
 * and Alipay go to the payment service, cash goes to the driver. A successful payment posts
 * "pay_success" with the order id.
 */
public class PayOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code handed to startActivityForResult; onActivityResult drops results that carry any
     * other request code.
     */
    private static final int REQUEST_COUPON = 1;
    /** ChooseCouponsActivity answers with this code. */
    private static final int RESULT_COUPON = 2;

    /**
     * PAY_WEIXIN and PAY_ZHIFUBAO are passed as the way to PayStandIn.pay. PAY_CASH never leaves
     * the screen, and PAY_REMAIN is the only value sent to the server as PayType.
     */
    private static final String PAY_WEIXIN = "weixin";
    private static final String PAY_ZHIFUBAO = "zhifubao";
    private static final String PAY_CASH = "cash";
    private static final String PAY_REMAIN = "remain";

    private TextView mAltogetherTv;
    private LinearLayout mMoneyListLl;
    private View mUpImgBtn;
    private View mDownImgBtn;
    private TextView mCouponsPriceTv;
    private RadioButton mWeixinRdoBtn;
    private RadioButton mZhifubaoRdoBtn;
    private RadioButton mCashRdoBtn;
    private RadioButton mRemainRdoBtn;
    private PayAddressAdapter mAddressAdapter;

    private String mOrderId;
    /** The order's price before the coupon; null until the order has loaded. */
    private Double mPayPrice;
    /**
     * Zero until a coupon is picked, and set back to zero when "no coupon" is chosen; amountDue
     * subtracts it from mPayPrice.
     */
    private double mCouponPrice;
    /**
     * Sent as CustomCouponID with the balance request; the empty string stands for no coupon.
     */
    private String mCustomCouponId = "";
    /** The chosen way to pay, one of the PAY_ constants, or null. */
    private String mPayWay;

    /** One decimal place, as the order details screen shows amounts. */
    private DecimalFormat df = new DecimalFormat("######0.0");

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.header_title_tv)).setText("订单支付");
        findViewById(R.id.header_right_tv).setVisibility(View.INVISIBLE);
        findViewById(R.id.header_back_tv).setOnClickListener(this);

        mAltogetherTv = (TextView) findViewById(R.id.altogether);
        mMoneyListLl = (LinearLayout) findViewById(R.id.money_list_ll);
        mUpImgBtn = findViewById(R.id.up_imgbtn);
        mDownImgBtn = findViewById(R.id.down_imgbtn);
        mCouponsPriceTv = (TextView) findViewById(R.id.coupons_price);
        mWeixinRdoBtn = (RadioButton) findViewById(R.id.weixin_rdobtn);
        mZhifubaoRdoBtn = (RadioButton) findViewById(R.id.zhifubao_rdobtn);
        mCashRdoBtn = (RadioButton) findViewById(R.id.cash_rdobtn);
        mRemainRdoBtn = (RadioButton) findViewById(R.id.remain_rdobtn);

        // The adapter starts empty; showOrder hands it the order's way point list.
        mAddressAdapter = new PayAddressAdapter();
        ((ScrollListView) findViewById(R.id.pay_address_listview)).setAdapter(mAddressAdapter);

        // Each row and its radio button are both registered, so a tap on either one picks the same
        // way to pay in onClick.
        int[] clickIds = {R.id.up_imgbtn, R.id.down_imgbtn, R.id.coupons_item_ll, R.id.sended_btn,
                R.id.weixin_pay_ll, R.id.weixin_rdobtn, R.id.zhifubao_pay_ll, R.id.zhifubao_rdobtn,
                R.id.cash_pay_ll, R.id.cash_rdobtn, R.id.remain_pay_ll, R.id.remain_rdobtn};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }
        // The fee lines start folded.
        showMoneyList(false);
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("orderId");
        // Action 116 tags the answer, so onSuccess reads it as the order load.
        RequestManager.getInstance().getObject("api/corderallinfo/" + mOrderId, null, this, 116);
    }

    @Override
    public void onSuccess(String json, Map<String, String> headers, String url, int actionId) {
        switch (actionId) {
            case 116:
                ResultData<OrderMessegeData2> order = JsonUtils.fromJsonGeneric(json,
                        new TypeReference<ResultData<OrderMessegeData2>>() {
                        });
                // The order is shown only when it has data and the result is "1". Otherwise the
                // server's message is shown and mPayPrice stays null, so pay() does nothing.
                if (order.getData() != null && "1".equals(order.getResult())) {
                    showOrder(order.getData());
                } else {
                    ViewUtils.showShortToast(order.getMsg());
                }
                break;
            case 138:
                ResultData<Object> result = JsonUtils.fromJsonGeneric(json,
                        new TypeReference<ResultData<Object>>() {
                        });
                if ("1".equals(result.getResult())) {
                    // On a balance payment the server's own message becomes the success toast.
                    paid(result.getMsg());
                } else {
                    ViewUtils.showShortToast(result.getMsg());
                }
                break;
        }
    }

    private void showOrder(OrderMessegeData2 data) {
        // Set first, because showTotal at the end of this method unboxes it, and pay() treats a
        // non-null value as "loaded".
        mPayPrice = data.getPayPrice();
        mAddressAdapter.setData(data.getWayPointList());

        // Each call pairs a row container with the TextView inside it that shows the amount.
        showFee(R.id.linearLayout1, R.id.price01, data.getStartPrice());
        showFee(R.id.linearLayout2, R.id.price02, data.getAddPrice());
        ((TextView) findViewById(R.id.mileage)).setText("里程（" + df.format(data.getKilometers()) + "公里）");
        showFee(R.id.linearLayout3, R.id.price03, data.getStayPrice());
        ((TextView) findViewById(R.id.the_time)).setText("时长（" + data.getStayTime() + "小时）");
        showFee(R.id.linearLayout4, R.id.price04, data.getNightPrice());
        showFee(R.id.linearLayout5, R.id.price05, data.getTipPrice());
        showFee(R.id.linearLayout7, R.id.price07, data.getGSGLF());
        showFee(R.id.linearLayout8, R.id.price08, data.getBFY());
        showFee(R.id.linearLayout9, R.id.price09, data.getWLJCF());
        showFee(R.id.linearLayout10, R.id.price10, data.getQT());
        // This is the coupon amount recorded on the order itself; it is separate from
        // mCouponPrice, which is the coupon picked on this screen.
        showFee(R.id.linearLayout6, R.id.youhui, data.getCouponPrice());
        // A coupon picked before the order loaded is counted here, because mCouponPrice keeps it
        // while onActivityResult skipped the redraw.
        showTotal();
    }

    /** Shows a fee line with its amount, or hides it when the amount rounds to zero. */
    private void showFee(int rowId, int priceId, double amount) {
        // df rounds to one place. For example, 12.0 gives "12.0" and the row is shown, while 0.04
        // gives "0.0" and the row is hidden.
        String text = df.format(amount);
        if ("0.0".equals(text)) {
            findViewById(rowId).setVisibility(View.GONE);
        } else {
            findViewById(rowId).setVisibility(View.VISIBLE);
            ((TextView) findViewById(priceId)).setText(text);
        }
    }

    /** The amount due: the order's price less the chosen coupon, never below zero. */
    private double amountDue() {
        // mPayPrice must be non-null here. For example, a price of 50 with a coupon of 5 gives 45,
        // and a coupon of 60 gives 0.
        return Math.max(mPayPrice - mCouponPrice, 0);
    }

    private void showTotal() {
        mAltogetherTv.setText(df.format(amountDue()));
    }

    /**
     * The up button folds an open list and the down button opens a folded one, so exactly one of
     * the two is visible.
     */
    private void showMoneyList(boolean show) {
        mMoneyListLl.setVisibility(show ? View.VISIBLE : View.GONE);
        mUpImgBtn.setVisibility(show ? View.VISIBLE : View.GONE);
        mDownImgBtn.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /** Checks the radio button of way and unchecks the other three. */
    private void choosePayWay(String way) {
        // All four buttons are set on every call, so the chosen one ends up checked and the rest
        // unchecked; null unchecks them all.
        mPayWay = way;
        mWeixinRdoBtn.setChecked(PAY_WEIXIN.equals(way));
        mZhifubaoRdoBtn.setChecked(PAY_ZHIFUBAO.equals(way));
        mCashRdoBtn.setChecked(PAY_CASH.equals(way));
        mRemainRdoBtn.setChecked(PAY_REMAIN.equals(way));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back_tv:
                finish();
                break;
            case R.id.up_imgbtn:
                showMoneyList(false);
                break;
            case R.id.down_imgbtn:
                showMoneyList(true);
                break;
            case R.id.coupons_item_ll:
                // ChooseCouponsActivity receives the order id under the key "orderID".
                Intent intent = new Intent(this, ChooseCouponsActivity.class);
                intent.putExtra("orderID", mOrderId);
                startActivityForResult(intent, REQUEST_COUPON);
                break;
            case R.id.weixin_pay_ll:
            case R.id.weixin_rdobtn:
                choosePayWay(PAY_WEIXIN);
                break;
            case R.id.zhifubao_pay_ll:
            case R.id.zhifubao_rdobtn:
                choosePayWay(PAY_ZHIFUBAO);
                break;
            case R.id.cash_pay_ll:
            case R.id.cash_rdobtn:
                choosePayWay(PAY_CASH);
                break;
            case R.id.remain_pay_ll:
            case R.id.remain_rdobtn:
                choosePayWay(PAY_REMAIN);
                break;
            case R.id.sended_btn:
                pay();
                break;
        }
    }

    private void pay() {
        // The checks run in order: the order must be loaded, then a way must be chosen, and only
        // then does the chosen way decide the path.
        if (mPayPrice == null) {
            // The order has not loaded yet.
            return;
        }
        if (mPayWay == null) {
            ViewUtils.showShortToast(R.string.choose_pay_methods_tip);
            return;
        }
        if (PAY_WEIXIN.equals(mPayWay) || PAY_ZHIFUBAO.equals(mPayWay)) {
            // The coupon is already deducted from the amount passed here. On a false result the
            // screen stays open, so the person can try again.
            if (!PayStandIn.pay(mPayWay, mOrderId, amountDue())) {
                ViewUtils.showShortToast(R.string.pay_fail_error);
            } else {
                paid("支付成功");
            }
            return;
        }
        // The cash path sends no request and posts no "pay_success" event.
        if (PAY_CASH.equals(mPayWay)) {
            // Cash is handed to the driver, whose side records the payment.
            ViewUtils.showShortToast("请将现金当面支付给司机");
            finish();
            return;
        }
        // The balance: the server takes the amount due from the account and marks the order paid.
        RequestParams params = new RequestParams();
        // The request carries no amount; only the order, the account, the coupon id and the way to
        // pay are sent.
        params.put("OrderID", mOrderId);
        // This assumes an account is saved on the device.
        params.put("CustomID", PersistentUtil.loadAccount(mContext).getCustomId());
        params.put("CustomCouponID", mCustomCouponId);
        params.put("PayType", mPayWay);
        // Action 138 routes the answer to the balance case in onSuccess, and paid runs only when
        // the result is "1".
        RequestManager.getInstance().postObject("api/CPayOrder", params, this, 138);
    }

    /** The order is paid: the message, "pay_success" with the order id, and this screen closes. */
    private void paid(String message) {
        ViewUtils.showShortToast(message);
        // The order id is the event and "pay_success" its tag, so only subscribers registered
        // under that tag receive it.
        EventBus.getDefault().post(mOrderId, "pay_success");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancellations and other requests are ignored, so the current coupon stays as it is.
        if (requestCode != REQUEST_COUPON || resultCode != RESULT_COUPON) {
            return;
        }
        // Whether customCouponId is present decides between a picked coupon and "no coupon".
        String couponId = data.getStringExtra("customCouponId");
        if (couponId != null) {
            // A coupon was picked: its price comes as a string such as "5.0".
            mCustomCouponId = couponId;
            // For example, "5.0" becomes 5.0 and the coupon line reads "-5.0".
            mCouponPrice = Double.parseDouble(data.getStringExtra("couponsPrice"));
            mCouponsPriceTv.setText("-" + df.format(mCouponPrice));
        } else {
            // "No coupon": the extra carries the button's label.
            mCustomCouponId = "";
            mCouponPrice = 0;
            // The label is read as a CharSequence and shown as it is.
            mCouponsPriceTv.setText(data.getCharSequenceExtra("couponsPrice"));
        }
        // The redraw needs the order's price; before the order loads, showOrder draws the total
        // later with this coupon.
        if (mPayPrice != null) {
            showTotal();
        }
    }
}
