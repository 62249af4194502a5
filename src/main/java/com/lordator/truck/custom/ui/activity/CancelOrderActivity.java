/*
 * Lets the customer cancel an order by picking a reason. initData fetches the reasons for the
 * current city (action 134), and onSuccess puts them in the list. A tap on a row marks it
 * selected, records its ID in mOrderReason and flags the row below for a top line. submit sends
 * the order id and reason (action 136), shows a success dialog and starts a 2 s timer. The 136
 * reply either opens CancelViewActivity or, through onFailure, stops the timer and the dialog.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.net.RequestParams;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.model.CancelOrderData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.CancelOrderAdapter;
import com.lordator.truck.custom.ui.dialog.SuccessDialog;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类介绍：取消订单
 */
public class CancelOrderActivity extends BaseActivity {
    @Bind(R.id.header_title_tv)
    TextView title;
    @Bind(R.id.header_right_tv)
    TextView headerRightTv;
    @Bind(R.id.the_cancel)
    ListView mListView;
    @Bind(R.id.phone_num)
    TextView phoneNum;
    private CancelOrderAdapter cancelAdapter;
    private ResultData<Object> resultData;
    /**
     * 0 means no reason chosen yet; submit will not send while it is 0, so a reason whose ID is 0
     * can never be submitted.
     */
    private int mOrderReason = 0;//订单取消理由就是
    private String mOrderId;
    private List<CancelOrderData> mList;
    private SuccessDialog successDialog;
    /** Closes this screen 2 s after a submit, unless the cancellation is refused or fails. */
    private Timer mTimer;
    private String OtherReason;//其它原因

    @OnClick(R.id.header_back_tv)
    void back(){
        finish();
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_cancel_order;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // 设置点击
        title.setText("取消订单");
        headerRightTv.setVisibility(View.INVISIBLE);
        // The extra is read under "orderID" here but passed to CancelViewActivity as "orderId".
        mOrderId = getIntent().getStringExtra("orderID");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CancelOrderData data = cancelAdapter.getItem(position);

                // Every row's top-line flag is reset to 0, then the row after the tapped one gets
                // 1 unless the tapped row is last; with 4 reasons, tapping index 1 flags index 2
                // and tapping index 3 flags none.
                if((mList.size()-1)!=position) {

                for (CancelOrderData dataitem : mList) {
                    dataitem.setTopLine(0);
                }
                CancelOrderData datanext = cancelAdapter.getItem(position+1);
                datanext.setTopLine(1);
                }else{
                    for (CancelOrderData dataitem : mList) {
                        dataitem.setTopLine(0);
                    }
                }
                // Selection is exclusive: every row is cleared before the tapped one is marked.
                for (CancelOrderData dataitem : mList) {
                    dataitem.setSeletedStatus(false);
                    cancelAdapter.notifyDataSetChanged();
                }
                data.setSeletedStatus(true);
                // The reason sent later is the row's server ID, not its list position.
                mOrderReason = data.getID();
                cancelAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("orderID");
        RequestParams params = new RequestParams();
        // The current location's city code becomes a path segment, so a code "123" requests
        // api/CWorkingCancel/123.
        String cityCode= AppContext.getInstance().getLocationData().getCityCode().toString();
        String cityPath="/"+cityCode;
        RequestManager.getInstance().getObject("api/CWorkingCancel"+cityPath, params, this, 134);
    }

    @OnClick(R.id.commit_btn)
    void submit() {
        if (mOrderReason == 0) {
            // The prompt is a custom layout shown in a long, vertically centred toast instead of
            // plain toast text.
            View toastView = inflateView(R.layout.dialog_toast_layout);
            TextView toastContent = (TextView) toastView.findViewById(R.id.toast_text);
            final Toast toast = Toast.makeText(CancelOrderActivity.this, null, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setView(toastView);
            toastContent.setText("请您告诉我们取消原因");
            toast.show();
        } else {
            RequestParams params = new RequestParams();
            params.put("OrderID", mOrderId);
            params.put("CancelReasonID", String.valueOf(mOrderReason));
            // The cancel request uses the same base path as the reason list but without the city
            // segment, and carries the order and reason as parameters.
            RequestManager.getInstance().getObject("api/CWorkingCancel", params, this, 136);
            /**
             * 弹出取消订单dialog框
             */
            successDialog = new SuccessDialog(this);
            // Back and outside taps cannot close the dialog, so it stays until the timer or the
            // 136 reply closes it.
            successDialog.setCancelable(false);
            successDialog.setCanceledOnTouchOutside(false);
            successDialog.setText("订单取消成功");
            successDialog.show();
            // Runs on the Timer's own thread 2000 ms after submit and closes the dialog, the timer
            // and this screen. The reply (136) opens CancelViewActivity, or on a refusal stops
            // the timer and keeps this screen.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    successDialog.dismiss();
                    mTimer.cancel();
                    finish();
                }
            };
            // A new Timer is made on each submit and kept in mTimer so that onFailure can cancel
            // it.
            mTimer = new Timer();
            mTimer.schedule(task, 2000);
        }
    }

    @OnClick(R.id.phone_num)
    void phone(){
        // The number called is whatever phone_num currently displays.
        String telphone = phoneNum.getText().toString();
        // ACTION_CALL places the call without the dialer's confirmation step, and Android requires
        // the CALL_PHONE permission for it.
        Intent phoneIntent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + telphone));
        startActivity(phoneIntent);
    }
/*
 * 处理取消原因列表与取消结果
 */
    @Override
    public void onSuccess(String response, Map<String, String> headers, String url, int actionId) {
        switch (actionId) {
            case 134:
                // The reason list arrives as a ResultData wrapping a List of CancelOrderData; a
                // result other than "1" leaves the list empty and shows no message.
                ResultData<List<CancelOrderData>> mData
                        = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<List<CancelOrderData>>>() {
                });
                // mList and cancelAdapter are set only here, and the item click handler reads
                // both. A later reply replaces the adapter.
                if (mData.getResult() != null && mData.getResult().equals("1")) {
                    mList = mData.getData();
                    cancelAdapter = new CancelOrderAdapter();
                    cancelAdapter.setData(mList);
                    mListView.setAdapter(cancelAdapter);
                    mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                }

                break;
            case 136:
                resultData = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<Object>>() {
                });
                // Success requires both a result of "1" and non-null data. Anything else withdraws
                // the success dialog and shows the server's message.
                if (resultData.getResult().equals("1") && resultData.getData() != null) {
                    // CancelViewActivity receives the order id under the key "orderId".
                    Intent i = new Intent(mContext, CancelViewActivity.class);
                    i.putExtra("orderId", mOrderId);
                    startActivity(i);
                    successDialog.dismiss();
                    finish();

                } else {
                    onFailure(resultData.getMsg(), url, actionId);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(String errorMsg, String url, int actionId) {
        // A cancellation that fails keeps this screen: the timer and the success dialog stop.
        if (actionId == 136) {
            mTimer.cancel();
            successDialog.dismiss();
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

}
