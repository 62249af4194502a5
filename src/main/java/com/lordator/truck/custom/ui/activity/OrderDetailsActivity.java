/*
 * Shows one order's route, departure time, total and itemised charges. initView sets the header
 * and requests the order by the intent's orderId extra under id 116. onSuccess parses the reply
 * into OrderMessegeData2 and fills the views. Every amount passes through one DecimalFormat with
 * one decimal place, and a charge row is hidden whenever its formatted amount is exactly "0.0", so
 * amounts that round to zero are hidden as well.
 */
package com.lordator.truck.custom.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.model.OrderMessegeData2;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.model.WayPointListData;
import com.lordator.truck.custom.ui.BaseActivity;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class OrderDetailsActivity extends BaseActivity {

    @Bind(R.id.header_title_tv)
    TextView title;
    @Bind(R.id.header_right_tv)
    TextView headerRightTv;
    @Bind(R.id.start_place)
    TextView sPlace;
    @Bind(R.id.get_place)
    TextView gPlace;
    @Bind(R.id.order_tv01)
    TextView zPrice;
    @Bind(R.id.order_tv02)
    TextView zPrice2;
    @Bind(R.id.time01)
    TextView dTime;
    @Bind(R.id.price1)
    TextView qbPrice;
    @Bind(R.id.price2)
    TextView lcPrice;
    @Bind(R.id.price3)
    TextView scPrice;
    @Bind(R.id.price9)
    TextView wlPrice;
    @Bind(R.id.price4)
    TextView yjPrice;
    @Bind(R.id.price5)
    TextView yhPrice;
    @Bind(R.id.price0)
    TextView qtPrice;
    @Bind(R.id.couPrice)
    TextView couPrice;
    @Bind(R.id.price7)
    TextView gsPrice;
    @Bind(R.id.price8)
    TextView byPrice;

    @Bind(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.linearLayout30)
    LinearLayout linearLayout3;
    @Bind(R.id.linearLayout40)
    LinearLayout linearLayout4;
    @Bind(R.id.linearLayout50)
    LinearLayout linearLayout5;
    @Bind(R.id.linearLayout60)
    LinearLayout linearLayout6;
    @Bind(R.id.linearLayout70)
    LinearLayout linearLayout7;
    @Bind(R.id.linearLayout80)
    LinearLayout linearLayout8;
    @Bind(R.id.linearLayout90)
    LinearLayout linearLayout9;
    @Bind(R.id.linearLayout100)
    LinearLayout linearLayout10;

    @Bind(R.id.the_time1)
    TextView theTime;
    @Bind(R.id.mileage1)
    TextView mileage;
    /**
     * The pattern gives at least one integer digit and exactly one decimal: 12.34 becomes "12.3",
     * 0 becomes "0.0", and 0.04 also becomes "0.0", which the row checks treat as no charge.
     */
    private DecimalFormat df = new DecimalFormat("######0.0");
    /**
     * Holds the loaded order's waypoints; the first entry supplies the start place and the last
     * entry the destination.
     */
    private List<WayPointListData> mList;

    @Override
    protected int initLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("订单详情");
        // INVISIBLE hides the right header view but keeps its space in the header.
        headerRightTv.setVisibility(View.INVISIBLE);


        // The orderId extra goes straight into the request path; the reply comes back to onSuccess
        // under id 116.
        String orderid = getIntent().getStringExtra("orderId");
        RequestManager.getInstance().getObject("api/corderallinfo/" + orderid, null, this, 116);


    }


    @OnClick(R.id.header_back_tv)
    void back() {
        finish();
    }

    @Override
    public void onSuccess(String json, Map<String, String> headers, String url, int actionId) {
        // Only id 116 is handled; replies under other ids change nothing.
        switch (actionId) {
            case 116:
                ResultData<OrderMessegeData2> mData = JsonUtils.fromJsonGeneric(json,
                        new TypeReference<ResultData<OrderMessegeData2>>() {
                        });
                // Nothing is updated when the reply carries no data, so the views keep their
                // layout contents.
                if (mData.getData() != null) {
                    mList = mData.getData().getWayPointList();
                    dTime.setText(String.valueOf(mData.getData().getDepartTime() + ""));
                    // The start place is the first waypoint's title and the destination is the
                    // last one's; with a single waypoint both views show the same title.
                    sPlace.setText(mList.get(0).getTitle().toString());
                    gPlace.setText(mList.get(mList.size() - 1).getTitle().toString());
                    // The pay price fills both total views.
                    zPrice.setText(df.format(mData.getData().getPayPrice()));
                    zPrice2.setText(df.format(mData.getData().getPayPrice()));
                    // The start-price and distance-charge rows get their text before their
                    // visibility checks, while every later row sets its text only when it is
                    // shown.
                    qbPrice.setText(df.format(mData.getData().getStartPrice()));
                    lcPrice.setText(df.format(mData.getData().getAddPrice()));
                    // Distance caption example: 25.56 kilometers formats to "25.6" inside the
                    // caption.
                    mileage.setText("里程（" + df.format(mData.getData().getKilometers()) + "公里）");

                    // Each check formats the amount and compares the result with "0.0". A start
                    // price of 0.04 formats to "0.0" and hides its row; 8.0 formats to "8.0" and
                    // shows it.
                    if ("0.0".equals(df.format(mData.getData().getStartPrice()))) {
                        linearLayout1.setVisibility(View.GONE);
                    } else {
                        linearLayout1.setVisibility(View.VISIBLE);
                    }

                    if ("0.0".equals(df.format(mData.getData().getAddPrice()))) {
                        linearLayout2.setVisibility(View.GONE);
                    } else {
                        linearLayout2.setVisibility(View.VISIBLE);
                    }

                    // The stay row shows both the stay charge and the stay duration in hours, and
                    // both are set only when the charge formats to a non-zero value.
                    if ("0.0".equals(df.format(mData.getData().getStayPrice()))) {
                        linearLayout3.setVisibility(View.GONE);
                    } else {
                        linearLayout3.setVisibility(View.VISIBLE);
                        scPrice.setText(df.format(mData.getData().getStayPrice()));
                        theTime.setText("时长（" + df.format(mData.getData().getStayTime()) + "小时）");
                    }

                    if ("0.0".equals(df.format(mData.getData().getNightPrice()))) {
                        linearLayout4.setVisibility(View.GONE);
                    } else {
                        linearLayout4.setVisibility(View.VISIBLE);
                        yjPrice.setText(df.format(mData.getData().getNightPrice()));
                    }

                    if ("0.0".equals(df.format(mData.getData().getTipPrice()))) {
                        linearLayout5.setVisibility(View.GONE);
                    } else {
                        linearLayout5.setVisibility(View.VISIBLE);
                        yhPrice.setText(df.format(mData.getData().getTipPrice()));
                    }

                    // Rows 7 to 10 follow the same rule, each keyed on its own charge.
                    if ("0.0".equals(df.format(mData.getData().getGSGLF()))) {
                        linearLayout7.setVisibility(View.GONE);
                    } else {
                        linearLayout7.setVisibility(View.VISIBLE);
                        gsPrice.setText(df.format(mData.getData().getGSGLF()));
                    }

                    if ("0.0".equals(df.format(mData.getData().getBFY()))) {
                        linearLayout8.setVisibility(View.GONE);
                    } else {
                        linearLayout8.setVisibility(View.VISIBLE);
                        byPrice.setText(df.format(mData.getData().getBFY()));
                    }

                    if ("0.0".equals(df.format(mData.getData().getWLJCF()))) {
                        linearLayout9.setVisibility(View.GONE);
                    } else {
                        linearLayout9.setVisibility(View.VISIBLE);
                        wlPrice.setText(df.format(mData.getData().getWLJCF()));
                    }

                    if ("0.0".equals(df.format(mData.getData().getQT()))) {
                        linearLayout10.setVisibility(View.GONE);
                    } else {
                        linearLayout10.setVisibility(View.VISIBLE);
                        qtPrice.setText(df.format(mData.getData().getQT()));
                    }

                    // The coupon row, linearLayout6, is checked last and keyed on the coupon
                    // amount alone; the totals above show the pay price exactly as the reply gives
                    // it.
                    if ("0.0".equals(df.format(mData.getData().getCouponPrice()))) {
                        linearLayout6.setVisibility(View.GONE);
                    } else {
                        linearLayout6.setVisibility(View.VISIBLE);
                        couPrice.setText(df.format(mData.getData().getCouponPrice()));
                    }

                }

                break;

        }
    }
}
