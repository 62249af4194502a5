/*
 * Shows a fare estimate and the planned driving route for an order. initView reads the way points,
 * base price, tip, distance, car type and night flag from the launching intent and fills the fare
 * breakdown. It then calls init(), which prepares the map and the route search. initData turns the
 * way points into start, end and via points and starts an asynchronous drive search, whose
 * callback onDriveRouteSearched draws the first returned path. The tip picker updates the shown
 * tip and total, and leaving through either back path returns any shown tip to the caller as
 * result code 4 or 5.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.utils.MyDrivingRouteOverlay;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.CarTypeData;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.popup.DataSelectPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 费用详情
 */
public class CarFareActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {
    //标题1
    @Bind(R.id.header_title_tv)
    TextView mTitle;
    //标题2
    @Bind(R.id.header_right_tv)
    TextView mHeaderRightTv;
    //高德地图
    @Bind(R.id.navi_mapview)
    MapView mapView;
    //高德地图 变量
    private AMap aMap;
    //根布局
    @Bind(R.id.root_view)
    LinearLayout rootview;
    //滚动视图
    @Bind(R.id.car_scrollview)
    ScrollView scrollview;

    @Bind(R.id.car_fare_ll)
    LinearLayout carFareLl;
    //里程数
    @Bind(R.id.mileage_num_tv)
    TextView mileageNumTv;
    //里程费用
    @Bind(R.id.mileage_fee_tv)
    TextView mileageFeeTv;
    //起步价格
    @Bind(R.id.starting_fare_num_tv)
    TextView startingFarenumTv;
    //夜里服务临费
    @Bind(R.id.Service_charge_night_num_tv)
    TextView serviceChargeNightNumTv;
    @Bind(R.id.night_service)
    RelativeLayout night_service;
    @Bind(R.id.add_up_money_tv)
    TextView addUpMoneyTv;
    @Bind(R.id.add_tip_price)
    TextView addTipPrice;
    @Bind(R.id.tip_ll)
    LinearLayout tipLl;
    /**
     * Current tip amount: starts from the intent's tipPrice and is replaced by each pick in tip().
     */
    private double tipPrice = 0;
    /**
     * Created in init(), with this activity as its listener; null until then.
     */
    private RouteSearch routeSearch;
    private UiSettings mUiSettings;
    /**
     * Way points in travel order: the first is the start, the last is the destination, and any in
     * between become via points.
     */
    private List<WayPointData> mWayPointList;
    /**
     * Last successful drive result; only its first path is drawn.
     */
    private DriveRouteResult driveRouteResult;
    private int drivingMode = RouteSearch.DrivingDefault; // 驾车模式
    @Bind(R.id.type_car_tv)
    TextView typeCarTv;
    private String carModels;
    private CarTypeData mCarTypeData;
    /**
     * Whether the night-surcharge row is shown; false hides the whole row.
     */
    private boolean nightPrice;

    @Override
    protected int initLayout() {
        return R.layout.activity_car_fare;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Fallback car name, shown only when the carType extra has no usable title.
        carModels = getIntent().getStringExtra("carModels");

        mTitle.setText("车费预估");

        mHeaderRightTv.setText("收费标准");

        // The SDK storage directory is assigned before mapView.onCreate creates the map; it is an
        // empty string when external storage is not mounted.
        MapsInitializer.sdcardDir = getSdCacheDir(this);

        // MapView needs the activity lifecycle forwarded to it. This call creates the map, and
        // onResume, onPause, onSaveInstanceState and onDestroy pass on the rest.
        mapView.onCreate(savedInstanceState);

        //添加过的地点
        if (getIntent().getSerializableExtra("WayPointList") != null) {
            mWayPointList = (List<WayPointData>) getIntent().getSerializableExtra("WayPointList");
            addUpMoneyTv.setText(String.valueOf(getIntent().getDoubleExtra("price", 0.0)));

            tipPrice = getIntent().getDoubleExtra("tipPrice", 0.0);
            // Total = price + tip. For example, price 120.0 and tip 10.0 show "130.0" and "10.0元".
            // A zero tip leaves the tip label empty, which back() and onBackPressed() read as "no
            // tip".
            if (tipPrice != 0.0) {
                double price = getIntent().getDoubleExtra("price", 0.0);
                addTipPrice.setText(String.valueOf(tipPrice) + "元");
                addUpMoneyTv.setText(String.valueOf(tipPrice + price));
            } else {
                addUpMoneyTv.setText(String.valueOf(getIntent().getDoubleExtra("price", 0.0)));
            }
            //②车型
            mCarTypeData = (CarTypeData) getIntent().getSerializableExtra("carType");
            // The carType extra is read without a null check, so it must accompany WayPointList. A
            // null or empty title falls back to the carModels extra.
            if (mCarTypeData.getTitle() != null && !mCarTypeData.getTitle().equals("")) {
                typeCarTv.setText(mCarTypeData.getTitle());
            } else {
                typeCarTv.setText(carModels);
            }
            //④公里数
            mileageNumTv.setText(String.valueOf(getIntent().getDoubleExtra("kilometer", 0.0)));
            //③起步价
            startingFarenumTv.setText(String.valueOf(mCarTypeData.getPricestart()));
            //⑤里程费
            mileageFeeTv.setText(String.valueOf(mCarTypeData.getPrice() * getIntent().getDoubleExtra("kilometer", 0.0)));
            //是否夜间加价
            nightPrice = getIntent().getBooleanExtra("NightServicePrice",false);
            // By this point, the mileage fee shown above is the per-kilometre price times the
            // kilometer extra; for example, 3.0 × 12.5 gives 37.5. The night flag then either
            // fills the surcharge or collapses its row with GONE, so no gap is left.
            if (nightPrice) {
                //⑥夜间服务费
                serviceChargeNightNumTv.setText(String.valueOf(mCarTypeData.getNightServicePrice()));
            } else {
                night_service.setVisibility(View.GONE);
            }
        }

        // init() runs after the extras are read and creates routeSearch, which searchRouteResult
        // needs.
        init();
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        // A missing intent only shows a toast; mWayPointList then keeps whatever initView stored.
        if (null == intent) {
            ViewUtils.showShortToast(R.string.no_points);
        } else {
            mWayPointList = (List<WayPointData>) intent
                    .getSerializableExtra("WayPointList");

        }
        // The list must hold at least one point, because the first entry is the start and the last
        // entry the end. A one-point list therefore searches from a place to itself.
        if (mWayPointList != null) {
            LatLonPoint start = new LatLonPoint(mWayPointList.get(0).getLat(), mWayPointList.get(0).getLng());
            LatLonPoint end = new LatLonPoint(mWayPointList.get(mWayPointList.size() - 1).getLat(), mWayPointList.get(mWayPointList.size() - 1).getLng());
            List<LatLonPoint> listPoint = new ArrayList<LatLonPoint>();
            // Only inner points become via points. With four points, indices 1 and 2 are sent;
            // with two or fewer, the via list stays empty.
            if (mWayPointList.size() > 2) {
                for (int i = 1; i < mWayPointList.size() - 1; i++) {
                    LatLonPoint latLonPoint = new LatLonPoint(mWayPointList.get(i).getLat(), mWayPointList.get(i).getLng());
                    listPoint.add(latLonPoint);
                }

            }

            searchRouteResult(start, end, listPoint);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(LatLonPoint startPoint, LatLonPoint endPoint, List<LatLonPoint> listPoint) {

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);

        final RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode, listPoint, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路

        // The answer arrives later in onDriveRouteSearched, the listener registered in init().
        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    private void init() {
        aMap = mapView.getMap();
        // Scale bar, zoom buttons, compass and location button are all switched off, leaving only
        // the map and the route.
        mUiSettings = aMap.getUiSettings();
        // 设置比例尺
        mUiSettings.setScaleControlsEnabled(false);
        //缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
        /// 设置指南针是否显示
        mUiSettings.setCompassEnabled(false);
        //定位按钮
        mUiSettings.setMyLocationButtonEnabled(false);

        // Every listener is this activity, which implements each of the AMap callback interfaces.
        registerMapListener();
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

    }

    private void registerMapListener() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    //收费标准

    @OnClick(R.id.header_right_tv)
    void charges() {
        Intent intent = new Intent(mContext, ChargeActivity.class);
        startActivity(intent);


    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

        // Only errorCode 0 is treated as success. Code 27 shows the network-error toast, and any
        // other code shows nothing.
        if (errorCode == 0) {

            if (result != null && result.getPaths() != null) {

                // An empty path list shows the no-result toast, as does a null result or a null
                // path list.
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    List<LatLonPoint> amongPoints = new ArrayList<LatLonPoint>();
                    // Via points are rebuilt from mWayPointList rather than read from the result,
                    // so the overlay receives the same inner stops that were sent in the query.
                    for (int i = 1; i < mWayPointList.size() - 1; i++) {
                        LatLonPoint latLonPoint = new LatLonPoint(mWayPointList.get(i).getLat(), mWayPointList.get(i).getLng());
                        amongPoints.add(latLonPoint);
                    }

                    // Only the first path is drawn, even when the search returns several.
                    final DrivePath drivePath = driveRouteResult.getPaths()

                            .get(0);

                    // Clearing first removes everything an earlier result drew, so only this route
                    // remains on the map.
                    aMap.clear();// 清理地图上的所有覆盖物

                    MyDrivingRouteOverlay drivingRouteOverlay = new
                            MyDrivingRouteOverlay(

                            this, aMap, drivePath,

                            driveRouteResult.getStartPos(),

                            driveRouteResult.getTargetPos(), amongPoints);

                    drivingRouteOverlay.removeFromMap();

                    drivingRouteOverlay.addToMap();

                    drivingRouteOverlay.zoomToSpan();

                    drivingRouteOverlay.removeStationMarkersFromMap();

                } else {

                    ViewUtils.showShortToast(R.string.no_result);

                }

            } else {

                ViewUtils.showShortToast(R.string.no_result);

            }

        } else if (errorCode == 27) {

            ViewUtils.showShortToast(R.string.tip_network_error);

        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }


    @Override
    public View getInfoContents(Marker marker) {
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
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Each tap on a marker toggles its info window between shown and hidden.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        // Returning true consumes the click, so the map's default handling does not show the
        // window again.
        return true;
    }

    /**
     * 设置离线地图存储目录，在下载离线地图或初始化地图设置参数时需要
     *
     * @param context 上下文
     * @return 地图存储目录
     */
    public String getSdCacheDir(Context context) {
        // Returns an empty string when external storage is not mounted. Otherwise it makes sure
        // amapsdk/offlineMap exists under the storage root and returns that path with a trailing
        // slash.
        String fileName = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File f = Environment.getExternalStorageDirectory();
            File autonaviDir = new File(f, "amapsdk");
            if (!autonaviDir.exists()) {
                autonaviDir.mkdir();
            }
            File ff = new File(autonaviDir, "offlineMap");
            if (!ff.exists()) {
                ff.mkdir();

            }
            fileName = ff.toString() + "/";
        }
        return fileName;
    }

    //小费
    @OnClick(R.id.tip_ll)
    void tip() {
        //上移
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                // Runs from post() on the view's queue rather than inside the click handler, and
                // jumps the page to its top.
                scrollview.fullScroll(View.FOCUS_UP);
            }
        });
        // Tip choices come from the tipDataArray resource and are shown in a wheel popup anchored
        // on the root layout.
        List<String> datas = Arrays.asList(getResources().getStringArray(R.array.tipDataArray));
        ViewUtils.showWheelDataPopupWindow(this, rootview, datas, new DataSelectPopup.OnDataSelectListener() {
            @Override
            public void onPositiveButton(int position, String label) {
                //确定
                StringBuffer strNum = new StringBuffer(label);
                // The label's last character is dropped before parsing, so a label such as "10元"
                // becomes 10.0. A label that is not a number followed by one trailing character
                // makes Double.valueOf throw.
                tipPrice = Double.valueOf(strNum.substring(0, label.length() - 1));
                // The total is rebuilt from the intent's price each time, so picking 5 and then 10
                // on a price of 120 shows 130.0, not 135.0.
                addUpMoneyTv.setText(String.valueOf(getIntent().getDoubleExtra("price", 0.0) + tipPrice));
                addTipPrice.setText(String.valueOf(tipPrice) + "元");

            }

            @Override
            public void onDataSelect(int position) {
                //点击内容
            }
        });

    }

    @OnClick(R.id.header_back_tv)
    void back() {
        // An empty tip label means there is no tip to report, so the screen closes without setting
        // a result.
        if (addTipPrice.getText().toString().equals("")) {
            finish();
        }else{
            StringBuffer strNum = new StringBuffer(addTipPrice.getText().toString());
            // This intent only carries result data; setResult does not start AddOrderInfoActivity.
            Intent intent = new Intent(this, AddOrderInfoActivity.class);
            // The shown tip loses its trailing unit character and is parsed back, so "10.0元"
            // yields 10.0, returned under tipPrice with result code 4.
            Double tip=Double.valueOf(strNum.substring(0, strNum.length() - 1));
            intent.putExtra("tipPrice",tip);
            setResult(4, intent);
            finish();
        }
    }
    /**
     * Hardware back works like back(), but returns the same tip under result code 5 instead of 4.
     * With no tip shown, it finishes without a result.
     */
    @Override
    public void onBackPressed(){
        //如果点击物理按钮的
        if (addTipPrice.getText().toString().equals("")) {
            finish();
        }else{
            Intent intent = new Intent(this, AddOrderInfoActivity.class);
            StringBuffer strNum = new StringBuffer(addTipPrice.getText().toString());
            Double tip=Double.valueOf(strNum.substring(0, strNum.length() - 1));
            intent.putExtra("tipPrice",tip);
            setResult(5, intent);
            // super.onBackPressed() closes the screen after setResult, so the result set above is
            // what the caller receives.
            super.onBackPressed();
        }
    }
}
