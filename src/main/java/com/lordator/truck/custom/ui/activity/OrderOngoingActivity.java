/*
 * Shows one ongoing order: the driver's details, the order's waypoints and the driver's live
 * position on a map. initView reads the order id and state from the Intent and sets up the map;
 * initData requests the order details (action 107), and onSuccess fills the views from them, then
 * starts a Timer that requests the driver's location (action 137) every five seconds. Each 137
 * response clears the map and draws one marker at the new position. The timer is cancelled in
 * onStop and onDestroy, and before it is replaced. Event-bus messages reload the order or close
 * the screen, and the cancel button leads through a confirm dialog to CancelOrderActivity.
 */
package com.lordator.truck.custom.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContant;
import com.lordator.truck.custom.common.net.ImageManager;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.widget.ScrollListView;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.common.widget.CircleImageView;
import com.lordator.truck.custom.model.DiverAddressData;
import com.lordator.truck.custom.model.OrderMessegeData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.model.WayPointListData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.OrderOngoingPwAdapter;
import com.lordator.truck.custom.ui.dialog.CustomDialog;
import com.lordator.truck.custom.ui.dialog.SuccessDialog;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;

/**
 * 订单
 * 进行中的
 * 详情的界面
 */
public class OrderOngoingActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {
    @Bind(R.id.car_type_tv)
    TextView car_type_tv;
    @Bind(R.id.drop_down_iv)
    ImageView dropDownIv;
    @Bind(R.id.spend_time_num_tv)
    TextView spendTimeNumTv;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    @Bind(R.id.total_time)
    LinearLayout totalTimeLl;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.license_plate_number_tv)
    TextView carLicenseTv;
    @Bind(R.id.header_title_tv)
    TextView title;
    @Bind(R.id.driver_name_tv)
    TextView driver_name_tv;
    @Bind(R.id.header_right_tv)
    TextView headerRightTv;
    @Bind(R.id.score_tv)
    TextView score_tv;
    @Bind(R.id.up_down_iv)
    ImageView upDownIv;
    @Bind(R.id.scroll_list_view)
    ScrollListView mOrderOngoingListView;
    @Bind(R.id.navi_mapview)
    MapView mapView;
    @Bind(R.id.order_num_tv)
    TextView order_num_tv;
    @Bind(R.id.driver_img)
    CircleImageView driverImg;
    @Bind(R.id.time_to_time_tv)
    TextView timeToTimeTv;
    /**
     * Waypoints from the latest order-details response, also handed to the list adapter.
     */
    private List<WayPointListData> mWayPointList;
    private RouteSearch routeSearch;
    private OrderOngoingPwAdapter orderOngoingPwAdapter;
    /**
     * Formats the driver's score with one decimal place, e.g. 4.56 becomes "4.6".
     */
    private DecimalFormat df = new DecimalFormat("######0.0");
    private String mReceiveOrderId;
    private UiSettings mUiSettings;
    private AMap aMap;
    private int drivingMode = 0;
    /**
     * Polling timer; a cancelled Timer cannot be scheduled again, so each new order-details
     * response builds a fresh one.
     */
    private Timer timer;
    private double lat;
    private double lng;
    /**
     * Driver id from the order details; it stays null until the first 107 response, and both the
     * location polling and the evaluation screen use it.
     */
    public String diverId;
    private ResultData<DiverAddressData> mData;
    private String mdriverPhone;
    private int uMengState;
    private DriveRouteResult driveRouteResult;

    /**
     * Opens the driver's evaluation list for diverId, which is null if tapped before the order
     * details arrive.
     */
    @OnClick(R.id.driver_img)
    void driverEvaluateList() {
        Intent intent = new Intent(this, DiverEvaluateList.class);
        intent.putExtra("diverId", diverId);
        startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_ongoing;
    }

    /**
     * 注册监听
     */
    private void registerMapListener() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only states 1 and 3 show the cancel-order button; a missing extra defaults to 0 and
        // hides it, and the 107 response may hide it later.
        int state = this.getIntent().getIntExtra("state", 0);
        if (state == 1 || state == 3) {
            headerRightTv.setVisibility(View.VISIBLE);
            headerRightTv.setText("取消订单");
        } else {
            headerRightTv.setVisibility(View.INVISIBLE);
        }
        Intent intent = getIntent();
        mReceiveOrderId = intent.getStringExtra("orderId");
        uMengState = intent.getIntExtra("uMengState", -1);
        title.setText("订单进行中");
        // The map view needs its onCreate call before init reads mapView.getMap().
        mapView.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        aMap = mapView.getMap();
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setScaleControlsEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        registerMapListener();
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    @Override
    protected void initData() {
        // Action id 107 routes the response to the matching case in onSuccess.
        RequestManager.getInstance().getObject("api/corderallinfo/" + mReceiveOrderId, null, this, 107);
    }

    @OnClick(R.id.header_back_tv)
    void back() {
        // Returns to HomeActivity on tab "2" instead of a plain finish.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("TabNum", "2");
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes this activity; HomeActivity is then opened on tab
        // "2", the same as the header back button.
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.putExtra("TabNum", "2");
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.phone_imgbtn)
    void phone() {
        // Without a phone number (still null before the order details load) a toast is shown
        // instead of calling.
        if (TextUtils.isEmpty(mdriverPhone)) {
            ViewUtils.showShortToast("该司机未设置电话！");
            return;
        }
        // ACTION_CALL dials at once with no confirm screen, which Android allows only with the
        // call-phone permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mdriverPhone));
        startActivity(intent);
    }

    @OnClick(R.id.drop_down_iv)
    void dropDown() {
        // Expands the details: shows the waypoint list, divider and total-time row and swaps the
        // down arrow for the up arrow; UpDown reverses each change.
        mOrderOngoingListView.setVisibility(View.VISIBLE);
        dropDownIv.setVisibility(View.GONE);
        upDownIv.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        totalTimeLl.setVisibility(View.VISIBLE);


    }

    @OnClick(R.id.up_down_iv)
    void UpDown() {
        mOrderOngoingListView.setVisibility(View.GONE);
        upDownIv.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        dropDownIv.setVisibility(View.VISIBLE);
        totalTimeLl.setVisibility(View.GONE);


    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    public void onSuccess(String response, Map<String, String> headers, String url, int actionId) {
        switch (actionId) {
            case 107:
                // Response parsing is generic, so the TypeReference keeps the nested
                // OrderMessegeData type.
                ResultData<OrderMessegeData> result = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<OrderMessegeData>>() {
                });
                // A result of "1" with non-null data is success; anything else only shows a
                // failure toast.
                if (result.getData() != null && "1".equals(result.getResult())) {
                    // The waypoint list must hold at least one entry. Once its first waypoint has
                    // an arrival time, the driver has arrived and the cancel button is hidden.
                    if (!"".equals(result.getData().getWayPointList().get(0).getArriveTime())) {
                        headerRightTv.setVisibility(View.INVISIBLE);
                    }


                    mWayPointList = result.getData().getWayPointList();

                    mWayPointList = result.getData().getWayPointList();
                    orderOngoingPwAdapter = new OrderOngoingPwAdapter();
                    orderOngoingPwAdapter.setData(mWayPointList);
                    mOrderOngoingListView.setAdapter(orderOngoingPwAdapter);
                    diverId = result.getData().getDriverID();
                    ImageManager.loadImage(AppContant.SERVER_HOST + result.getData().getDriverInformation().getFaceUrl(),driverImg);
                    driver_name_tv.setText(result.getData().getDriverInformation().getRealName());
                    spendTimeNumTv.setText(String.valueOf(result.getData().getStayTime()));
                       // With the first arrival time and the last leave time both set, the range
                       // runs from the first waypoint's leave time to the last one's, e.g.
                       // "10:00-12:30"; otherwise the first arrival time is followed by "--未到达".
                       if (!result.getData().getWayPointList().get(0).getArriveTime().equals("") && !result.getData().getWayPointList().get(result.getData().getWayPointList().size()-1).getLeaveTime().toString().equals("")){
                           timeToTimeTv.setText(String.valueOf(result.getData().getWayPointList().get(0).getLeaveTime())+"-"+
                                   String.valueOf(result.getData().getWayPointList().get(result.getData().getWayPointList().size()-1).getLeaveTime()));
                       }else {
                           timeToTimeTv.setText(String.valueOf(result.getData().getWayPointList().get(0).getArriveTime())+"--未到达");
                           Toast.makeText(mContext,result.getData().getWayPointList().get(0).getArriveTime(),Toast.LENGTH_LONG);
                       }
                    // Plates longer than two characters get positions 1 and 2 masked, e.g.
                    // "A123456" shows as "A**3456". Plates of one or two characters are shown
                    // unchanged. A plate that is not set (null, or the text "null") shows as such.
                    StringBuffer  carLicense = new StringBuffer(String.valueOf(result.getData().getDriverInformation().getCarLicense()));
                    StringBuffer  maskedLicense = new StringBuffer(String.valueOf(result.getData().getDriverInformation().getCarLicense()));
                    if (carLicense != null && carLicense.length() > 2 && !"null".equals(carLicense.toString())) {
                        maskedLicense.setCharAt(1, '*');
                        maskedLicense.setCharAt(2, '*');
                        carLicenseTv.setText(maskedLicense);
                    } else if ("null".equals(carLicense.toString())) {
                        carLicenseTv.setText("车牌号未设置");
                    } else if (TextUtils.isEmpty(carLicense)) {
                        carLicenseTv.setText("车牌号未设置");
                    } else {
                        carLicenseTv.setText(carLicense);
                    }

                    car_type_tv.setText(result.getData().getDriverInformation().getCarModelsTitle());

                    // The same average score drives the rating bar and the text, e.g. 4.56 gives
                    // "4.6分".
                    ratingbar.setRating((float) result.getData().getDriverInformation().getAvaIntegral());
                    score_tv.setText(df.format(result.getData().getDriverInformation().getAvaIntegral()) + "分");
                    order_num_tv.setText(result.getData().getDriverInformation().getOrderNumber() + "单");
                    mdriverPhone = result.getData().getDriverInformation().getPhone();
                    mWayPointList = result.getData().getWayPointList();
                    // A reload, for example from an update_order event, comes back through here,
                    // so the old timer is cancelled first and only one polling task runs.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // 每 5 秒刷新一次司机位置
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            getAddress();
                        }

                    };

                    // A delay of 0 asks for the location at once, then every 5000 ms; the task
                    // runs on the Timer's own thread, not the main thread.
                    timer.schedule(task, 0, 5000);
                } else {
                    ViewUtils.showShortToast("请求失败");
                }
                break;

            case 137:
                // The parsed location response is kept in mData.
                mData = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<DiverAddressData>>() {
                });


                if ("1".equals(mData.getResult()) && mData.getData() != null) {
                    lat = mData.getData().getLat();
                    lng = mData.getData().getLng();
                    // Clearing the map removes the previous marker, so only the newest position is
                    // drawn.
                    aMap.clear();
                    // The camera is centered on the driver first and then zoomed to level 18.
                    aMap.moveCamera(CameraUpdateFactory
                            .newLatLng(new LatLng(lat, lng)));//移动地图
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(18));//缩放地图

                    MarkerOptions mo = new MarkerOptions();  // 地图上的定位点
                    mo.icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.shishi));
                    mo.position(new LatLng(lat, lng));
                    aMap.addMarker(mo);
                } else {
                    // On failure the server's message is shown, so msg must be non-null here.
                    Toast.makeText(mContext, mData.getMsg().toString(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Called from the timer thread; action 137 sends the response to the location case in
     * onSuccess.
     */
    private void getAddress() {
        RequestManager.getInstance().getObject("api/cdriverlocation/" + diverId, null, this, 137);
    }


    @Override
    public View getInfoContents(Marker marker) {
        // Returning null from both info-window methods leaves the info window to the map's default
        // handling.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {

        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng arg0) {

    }

    @Override
    public boolean onMarkerClick(Marker arg0) {
        // Returning false lets the map go on with its default handling of a marker click.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view must receive the activity's lifecycle calls, so onResume, onPause,
        // onSaveInstanceState and onDestroy are each passed on to it.
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    protected void onStop() {
        // Polling stops once the screen is no longer visible; onResume does not restart it, and
        // only another order-details response does.
        if (timer != null) {
            timer.cancel();
        }
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled again in case onStop did not run first, then the map view is
        // destroyed after the activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        Log.v("devlog", "ordergoing - onDestroy");
        if (null != mapView) {
            mapView.onDestroy();
        }
    }

    /**
     * Reloads the order details only when the event names this screen's order id, which the Intent
     * must have supplied.
     */
    @Subscriber(tag = "update_order")
    void updataList(String orderId) {
        if (mReceiveOrderId.equals(orderId)) {
            initData();
        }
    }

    /**
     * Closes the screen on any pay_success event, whatever resultStatus holds.
     */
    @Subscriber(tag = "pay_success")
    void paySuccess(String resultStatus) {
        finish();
    }
    /**
     * Asks the user to confirm: the positive button only dismisses the dialog, and the negative
     * button opens CancelOrderActivity with this order id and closes this screen.
     */
    private void customDialog() {
        CustomDialog customDialog = new CustomDialog(OrderOngoingActivity.this);
        customDialog.setMessageText("客官不要再等等吗?");
        customDialog.setPositiveText("等一等");
        customDialog.setNegativeText("这就走");
        customDialog.setCancelable(true);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setOnDialogListener(new CustomDialog.OnDialogListener() {
            @Override
            public void onPositiveButton(Dialog customDialog) {
                customDialog.dismiss();
            }

            @Override
            public void onNegativeButton(Dialog customDialog) {
                Dialog successDialog = new SuccessDialog(OrderOngoingActivity.this);
                successDialog.setCancelable(false);
                successDialog.setCanceledOnTouchOutside(false);
                    Intent intent = new Intent(mContext, com.lordator.truck.custom.ui.activity.CancelOrderActivity.class);
                    intent.putExtra("orderID", mReceiveOrderId);
                    startActivity(intent);
                    finish();
            }
        });
        customDialog.show();
    }

    /**
     * Bound to the header's right-hand button, which initView labels "取消订单".
     */
    @OnClick(R.id.header_right_tv)
    void cancel() {
        customDialog();
    }
}
