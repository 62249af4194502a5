/*
 * Shows a pending order fetched by its id and lets the customer cancel it. initView reads the
 * orderId extra and sends two GET requests whose answers come back through onSuccess. Action 116
 * fills departure time, price and waypoints and starts a CountTimer; action 121 fills a grid and
 * starts a one-second Timer whose ticks pass through the Handler to reveal one grid item at a
 * time. The header's cancel entry opens a dialog whose negative button sends a delete request
 * answered as action 105. Every exit stops both timers and clears the AppContext entry set in
 * initData.
 */
package com.lordator.truck.custom.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.CountTimer;
import com.lordator.truck.custom.common.utils.DateUtils;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.widget.ScrollListView;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.model.WaitingData;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.WaitingAdapter;
import com.lordator.truck.custom.ui.adapter.WaitingAdressListAdapter;
import com.lordator.truck.custom.ui.dialog.CustomDialog;
import com.lordator.truck.custom.ui.dialog.SuccessDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @ClassName: WaitingActivity
 * @Description: 订单待抢中
 */
public class WaitingActivity extends BaseActivity {

    @Bind(R.id.bespeak_connection_being_notified_tv)
    TextView bespeakConnectionBeingNotifiedTv;
    @Bind(R.id.bespeak_connection_gv)
    GridView bespeakConnectionGv;
    /**
     * Built only when the 121 answer arrives, which is why the Handler checks it for null.
     */
    private WaitingAdapter waitingAdapter;
    @Bind(R.id.when_long_tv)
    TextView whenLongTv;
    /**
     * 总共花费金额
     */
    @Bind(R.id.bespeak_connection_journey_price_tv)
    TextView bespeakConnectionJourneyPriceTv;
    @Bind(R.id.sendagain_rl)
    RelativeLayout sendagainRL;

    @Bind(R.id.header_title_tv)
    TextView title;
    @Bind(R.id.bespeak_connection_journey_tv)
    TextView bespeakConnectionJourneyTv;
    @Bind(R.id.bespeak_connection_notify_tv)
    TextView bespeakConnectionNotifyTv;
    @Bind(R.id.waiting_rl)
    RelativeLayout waitingRL;

    @Bind(R.id.header_right_tv)
    TextView headerRightTv;

    @Bind(R.id.bespeak_connection_time_tv)
    TextView bespeakConnectionTimeTv;
    /**
     * 信息列表
     */
    @Bind(R.id.address_listview)
    ScrollListView mAddressListView;
    /**
     * Order details from the 116 answer, read again when the 2-second redirect task builds the
     * price extra.
     */
    private WaitingData waitingData;
    private WaitingAdressListAdapter mWaitingAdapter;
    /**
     * Items from the 121 answer whose visible flags the Handler switches on one by one.
     */
    private List<WaitingData> waitingDataList;
    private List<WayPointData> addressList;
    private String orderid;
    /**
     * Drives the grid reveal and is cancelled by back(), onBackPressed(), onDestroy(), the Handler
     * after the last item, and the redirect task. A cancelled java.util.Timer rejects further
     * schedule calls, so this instance serves one reveal only.
     */
    private Timer timer = new Timer();
    /**
     * Index of the next grid item to reveal, advanced once per tick.
     */
    private int count = 0;
    private final static int UPDATE = 1;
    private CountTimer countTimer;
    /**
     * Prices get one decimal place: 12.34 gives "12.3" and 8 gives "8.0"; the leading # signs add
     * no padding.
     */
    private DecimalFormat df=new DecimalFormat("######0.0");

    @OnClick(R.id.header_back_tv)
    void back() {
        // Clearing the listener as well as stopping means the failure dialog and redirect set up
        // in case 116 can no longer be reached through this CountTimer.
        if (countTimer != null) {
            countTimer.stop();
            countTimer.setOnFinishListener(null);
        }
        if (timer != null) {
            timer.cancel();
        }
        AppContext.setWaittingActivity(null);
        finish();
    }

    @OnClick(R.id.header_right_tv)
    void dialog() {
        customDialog();
    }

    private SuccessDialog successDialog;

    /**
     * The positive button only dismisses; the negative one sends the delete request tagged 105 and
     * prepares successDialog without showing it, since it is shown only when the 105 answer
     * reports success.
     */
    private void customDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        // 设置提示信息
        customDialog.setMessageText("客官不要再等等吗?");
        // 设置按钮内容
        customDialog.setPositiveText("等一等");
        customDialog.setNegativeText("这就走");
        customDialog.setCancelable(true);
        customDialog.setCanceledOnTouchOutside(false);

        customDialog.setOnDialogListener((new CustomDialog.OnDialogListener() {

            // 确定
            @Override
            public void onPositiveButton(Dialog dialog) {
                dialog.dismiss();
            }

            // 取消
            @Override
            public void onNegativeButton(Dialog dialog) {
                RequestManager.getInstance().deleteObject("api/cappointorder//" + orderid, null, WaitingActivity.this, 105);
                successDialog = new SuccessDialog(WaitingActivity.this);
                successDialog.setCancelable(false);
                successDialog.setCanceledOnTouchOutside(false);
                successDialog.setText("订单取消成功");
            }
        }));
        customDialog.show();
    }

    @Override
    protected int initLayout() {
        return R.layout.layout_waiting_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registers this screen in AppContext; onDestroy and the other exits set it back to null.
        AppContext.setWaittingActivity(this);
        // Case 116 fills this adapter later, so it must exist before that answer arrives; divider
        // height 0 removes row separators.
        mWaitingAdapter = new WaitingAdressListAdapter();
        mAddressListView.setDividerHeight(0);
        mAddressListView.setAdapter(mWaitingAdapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A ColorDrawable of 0 is fully transparent, so tapping a grid cell shows no highlight.
        bespeakConnectionGv.setSelector(new ColorDrawable(0));
        title.setText("正在为您预约51货滴");
        headerRightTv.setText("取消订单");
        super.initView(savedInstanceState);
        // Both requests use the same orderid; the two answers touch separate views, so they may
        // arrive in either order.
        if (getIntent() != null) {
            orderid = getIntent().getStringExtra("orderId");
            RequestManager.getInstance().get("api/corderallinfo/" + orderid, null, this, 116);
            RequestManager.getInstance().get("api/CCustomImageList/" + orderid, null, this, 121);
        }
    }

    @Override
    public void onSuccess(String response, Map<String, String> headers, String url, int actionId) {
        // An answer that comes after the screen was left is dropped: back() and onDestroy() have
        // cancelled the timers it would start.
        if (isFinishing()) {
            return;
        }
        switch (actionId) {
            case 121:
                // Only result "1" with non-null data is used; any other answer leaves the grid
                // empty and the reveal timer unscheduled.
                ResultData<List<WaitingData>> resultData = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<List<WaitingData>>>() {
                });
                if (resultData.getResult().equals("1") && resultData.getData() != null) {
                    waitingDataList = resultData.getData();
                    waitingAdapter = new WaitingAdapter();
                    bespeakConnectionGv.setAdapter(waitingAdapter);
                    waitingAdapter.setData(waitingDataList);

                    if (waitingDataList.size() > 0) {
                        // Ticks run on the Timer's background thread, so they only post UPDATE to
                        // the Handler, which changes views on the thread that created it; first
                        // tick after 1 s, then every 1 s.
                        timer.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                Message message = handler.obtainMessage();
                                message.what = UPDATE;
                                handler.sendMessage(message);
                            }
                        }, 1000, 1000);
                    }

                }
                break;
            case 116:
                ResultData<WaitingData> waitingResult = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<WaitingData>>() {
                });
                // Any answer other than result "1" with data leaves time, price, waypoints and
                // CountTimer unset.
                if (waitingResult.getResult().equals("1") && waitingResult.getData() != null) {
                    waitingData = waitingResult.getData();
                    try {
                        // If DateUtils cannot parse departTime, the raw string is shown, and
                        // whichever text is shown is later passed on as the DepartTime extra.
                        bespeakConnectionTimeTv.setText(DateUtils.formatDateTime(waitingData.getDepartTime().toString()));
                    } catch (ParseException e) {
                        bespeakConnectionTimeTv.setText(waitingData.getDepartTime().toString());
                        e.printStackTrace();
                    }
                    bespeakConnectionJourneyPriceTv.setText("¥" + df.format(Double.parseDouble(waitingData.getPayPrice().toString())));
                    this.addressList = waitingData.getWayPointList();
                    mWaitingAdapter.setData(addressList);
                    countTimer = new CountTimer(whenLongTv, Integer.parseInt(waitingData.getLeftTime()), 1);
                    countTimer.setOnFinishListener(new CountTimer.OnFinishListener() {
                        @Override
                        public void finish() {
                            whenLongTv.setText("00:00");
                            successDialog = new SuccessDialog(WaitingActivity.this);
                            successDialog.setCancelable(false);
                            successDialog.setCanceledOnTouchOutside(false);
                            successDialog.setText("预约失败");
                            successDialog.setImg(R.drawable.ic_dialog_tebu);
                            successDialog.show();
                            // Two seconds after the failure dialog appears, this opens
                            // BespeakAgainActivity with the order id, waypoints, from=1, the shown
                            // depart time and the price formatted as on this screen; the cast
                            // requires the waypoint list object to be Serializable.
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(WaitingActivity.this, BespeakAgainActivity.class);
                                    intent.putExtra("orderId", orderid.toString());
                                    intent.putExtra("addressList", (Serializable) addressList);
                                    intent.putExtra("from", 1);
                                    intent.putExtra("DepartTime", bespeakConnectionTimeTv.getText().toString().trim());
                                    intent.putExtra("PayPrice","¥" + df.format(Double.parseDouble(waitingData.getPayPrice().toString())));
                                    // This timer is the field, not the local declared below, so
                                    // the grid reveal is cancelled before leaving.
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    if (successDialog != null && successDialog.isShowing()) {
                                        successDialog.dismiss();
                                    }
                                    AppContext.setCanCountdown(true);
                                    startActivity(intent);
                                    WaitingActivity.this.finish();
                                }
                            };
                            Timer timer = new Timer();
                            timer.schedule(task, 2000);
                        }
                    });
                    countTimer.start();
                }
                break;
            case 105:

                ResultData<Object> cancelResult = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<Object>>() {
                });
                // A null result or null data counts as refusal and shows the toast.
                if ("1".equals(cancelResult.getResult()) && cancelResult.getData() != null) {
                    // The negative button created successDialog before the request was sent, so it
                    // exists here.
                    successDialog.show();
                    // Two seconds after the success dialog appears, CancelViewActivity opens with
                    // orderid, and this screen unregisters itself and closes.
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(WaitingActivity.this, CancelViewActivity.class);
                            intent.putExtra("orderId", orderid);
                            startActivity(intent);
                            AppContext.setWaittingActivity(null);
                            successDialog.dismiss();
                            finish();
                        }
                    };
                    Timer timer = new Timer();
                    timer.schedule(task, 2000);
                } else {
                    Toast toast = Toast.makeText(this, "订单状态不允许取消", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
        }
    }

    /**
     * Each UPDATE reveals item count and refreshes the adapter. With 3 items, ticks at 1 s, 2 s
     * and 3 s reveal items 0, 1 and 2; count then equals 3, the size, and the timer is cancelled
     * so no fourth tick reads past the list.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case UPDATE:
                    if (waitingDataList != null && waitingDataList.size() > 0) {
                        waitingDataList.get(count).setVisible(true);
                        if (waitingAdapter != null) {
                            waitingAdapter.setData(waitingDataList);
                        }
                    }
                    count++;
                    if (count == waitingDataList.size()) {
                        if (timer != null) {
                            timer.cancel();
                        }
                    }

                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Same teardown as back() before the default back handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (countTimer != null) {
            countTimer.stop();
            countTimer.setOnFinishListener(null);
        }
        if (timer != null) {
            timer.cancel();
        }
        AppContext.setWaittingActivity(null);
        super.onBackPressed();
    }

    /**
     * Repeats the teardown so that leaving by any route stops both timers and drops the AppContext
     * reference.
     */
    @Override
    protected void onDestroy() {
        if (countTimer != null) {
            countTimer.stop();
            countTimer.setOnFinishListener(null);
        }
        if (timer != null) {
            timer.cancel();
        }
        AppContext.setWaittingActivity(null);
        super.onDestroy();
    }
}
