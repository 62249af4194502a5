/*
 * Shows a failed reservation again and offers two ways forward: resend the same order, or resend
 * it with an added tip. initView reads the order id and a "from" flag from the launching intent,
 * and only when from is 1 fills the time, price and waypoint list from extras. Both buttons hand
 * orderid on to AddOrderInfoActivity, one with code 1, the other with fare 2 and the chosen tip
 * amount.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.utils.CountTimer;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.WaitingAdressListAdapter;
import com.lordator.truck.custom.ui.popup.DataSelectPopup;

import java.util.Arrays;
import java.util.List;

/**
 * 类介绍：再次预约界面
 */
public class BespeakAgainActivity extends BaseActivity {

    @Bind(R.id.header_title_tv)
    TextView title;
    @Bind(R.id.bespeak_connection_sendagain_btn)
    TextView bespeakConnectionSendagainBtn;
    @Bind(R.id.bespeak_connection_time_tv)
    TextView bespeakConnectionTimeTv;
    @Bind(R.id.bespeak_connection_journey_tv)
    TextView bespeakConnectionJourneyTv;
    @Bind(R.id.fare_ll)
    LinearLayout fareLl;
    @Bind(R.id.header_right_tv)
    TextView headerRightTv;
    @Bind(R.id.bespeak_connection_journey_price_tv)
    TextView bespeakConnectionJourneyPriceTv;
    @Bind(R.id.bespeak_connection_addips_sendagain_btn)
    TextView bespeakConnectionAddipsSendagainBtn;
    @Bind(R.id.when_long_tv)
    TextView whenLongTv;

    @Bind(R.id.address_listview)
    ListView mAddressListView;
    private CountTimer countTimer;
    private double tipPrice;
    /**
     * Defaults to 0, so the display block in initView is skipped unless the launcher passes 1.
     */
    private int from = 0;
    private WaitingAdressListAdapter mWaitingAdapter;
    private String departTime;
    private String payPrice;
    private List<WayPointData> addressList;
    /**
     * Read in initView and sent on by both buttons; stays null when the intent carries no
     * "orderId" extra.
     */
    public String orderid;
    @OnClick(R.id.header_back_tv)
    void back(){
        finish();
    }
    @Override
    protected int initLayout() {
        return R.layout.layout_bespeak_connection_again;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Intent intent = getIntent();
        if(intent != null){
            orderid = intent.getStringExtra("orderId");
            from = intent.getIntExtra("from", 0);
        }
       /**
        * from 值为 1 时，读取传入的地址、时间与费用并显示。
        */

        if(1 == from) {
            // The cast is unchecked, so the extra must hold a List of WayPointData as put there by
            // the caller.
            addressList = (List<WayPointData>) intent.getSerializableExtra("addressList");
            departTime = intent.getStringExtra("DepartTime");
            payPrice = intent.getStringExtra("PayPrice");

            title.setText("预约失败");
            headerRightTv.setVisibility(View.INVISIBLE);
            // The countdown label is made INVISIBLE rather than GONE, so the layout keeps its
            // space.
            whenLongTv.setVisibility(View.INVISIBLE);//预约倒计时显示

            bespeakConnectionTimeTv.setText(departTime);//预约时间
            bespeakConnectionJourneyPriceTv.setText(payPrice);//预估费用

            // The adapter is attached before setData, so the list draws from whatever setData
            // supplies.
            mWaitingAdapter = new WaitingAdressListAdapter();
            mAddressListView.setDividerHeight(0);
            mAddressListView.setAdapter(mWaitingAdapter);
            mWaitingAdapter.setData(addressList);
        }



    }

    /**
     * 加价再送
     */
    @OnClick(R.id.bespeak_connection_addips_sendagain_btn)
    void tip() {
        // The tip choices come from the tipDataArray resource and are shown in a wheel popup
        // anchored to fareLl.
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.tipDataArray));
        ViewUtils.showWheelDataPopupWindow(this, fareLl,list
                , new DataSelectPopup.OnDataSelectListener() {
                    @Override
                    public void onDataSelect(int position) {

                    }

                    @Override
                    public void onPositiveButton(int position, String label) {
                        StringBuffer tipBf = new StringBuffer(label);
                        // Drops the label's last character and parses the rest as a number; for a
                        // label "20元" tipPrice becomes 20.0.
                        tipPrice = Double.valueOf(tipBf.substring(0, label.length() - 1));
                        Log.i("short",String.valueOf(tipPrice));
                        Intent intent= new Intent(BespeakAgainActivity.this,AddOrderInfoActivity.class);
                        intent.putExtra("fare",2);
                        intent.putExtra("orderId",orderid);
                        intent.putExtra("fareNumber",tipPrice);
                        // Unlike againSendOrder this screen stays open, so back from the order
                        // form returns here.
                        startActivity(intent);
                    }
                });
    }

    /**
     * 再次预约送货
     */
    @OnClick(R.id.bespeak_connection_sendagain_btn)
    void againSendOrder() {
        Intent intent = new Intent(this,AddOrderInfoActivity.class);
        intent.putExtra("code", 1);
        intent.putExtra("orderId",orderid);
        startActivity(intent);
        // Finishing right after startActivity removes this screen from the back stack, so back
        // from the order form skips it.
        finish();
    }

    @Override
    protected void initData() {
        // Nothing is loaded beyond the base class; all shown data comes from the intent in
        // initView.
        super.initData();
    }
}
