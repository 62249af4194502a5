/*
 * Lets a customer complete a truck order: an editable list of route points, extra-service toggles,
 * a tip, an appointment time and a driver note, posted together as one order. Whenever every point
 * has an address, setRoute asks AMap RouteSearch for a driving route. onDriveRouteSearched turns
 * the route length into a price from the car type's per-km price, start price and night surcharge.
 * onSuccess handles replies by action id: 122 stores car types, 116 loads an earlier order to
 * repeat, 123 confirms the new order. Results from the address, saved-line, fare and note screens
 * return through onActivityResult and update the fields placeOrderBtn sends.
 */
package com.lordator.truck.custom.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.widget.ScrollListView;
import com.lordator.truck.custom.common.utils.StringUtils;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.AttachData;
import com.lordator.truck.custom.model.CarTypeData;
import com.lordator.truck.custom.model.CargoAddressData;
import com.lordator.truck.custom.model.ChooseLineData;
import com.lordator.truck.custom.model.DetailsData;
import com.lordator.truck.custom.model.LocationData;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.OrderInfoData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.model.ReturnData;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.AddOrderInfAdapter;
import com.lordator.truck.custom.ui.dialog.CustomDialog;
import com.lordator.truck.custom.ui.dialog.OrderEditDialog;
import com.lordator.truck.custom.ui.dialog.SuccessDialog;
import com.lordator.truck.custom.ui.popup.TimeSelectPopup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 添加订单信息
 */
public class AddOrderInfoActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    /**
     * Package-private because AddOrderInfoActivity$$ViewBinder assigns these fields directly;
     * every id here must exist in activity_add_order_info or binding fails.
     */
    @Bind(R.id.header_title_tv)
    TextView headerTitleTv;
    @Bind(R.id.header_right_tv)
    TextView headerRightTv;
    @Bind(R.id.add_order_inf_listview)
    ScrollListView listview;
    @Bind(R.id.add_order_inf_time)
    TextView addOrderInfTime;
    /**
     * Doubles as the pricing state. setRoute writes "正在估算价格" here and only a successful route
     * result replaces it with "约". gotocarfare and placeOrderBtn refuse to go on while the first
     * text is showing.
     */
    @Bind(R.id.waiting)
    TextView waiting;
    /**
     * Shows "￥" plus the computed price. It is hidden while a route is being priced, and
     * addAddress resets it to "￥" alone when the route grows.
     */
    @Bind(R.id.money)
    TextView money;
    /**
     * Arrow next to the price: invisible with the torightgray drawable while there is no price,
     * visible with torightorange once a price or tip is shown.
     */
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.plus)
    TextView plusTv;
    @Bind(R.id.tip)
    TextView tipTv;
    @Bind(R.id.small_price)
    TextView tipPriceTv;
    @Bind(R.id.root_view_ll)
    LinearLayout rootViewLl;
    /**
     * Panel for the 回单 details, shown while 回单 or 回款 is on. The method returnOrder() is a separate
     * member that only folds the inner returnLook part.
     */
    @Bind(R.id.inf_return_order)
    LinearLayout returnOrder;
    @Bind(R.id.order_return_inf)
    LinearLayout returnLook;
    @Bind(R.id.return_ordertv)
    TextView returntv;
    @Bind(R.id.return_orderiv)
    ImageView returniv;
    /**
     * The 回款 toggle is a layout, not a CheckBox, so its on and off look is drawn by swapping
     * add_order_inf_cbxt (orange text) and add_order_inf_cbxf (grey text); FLAG_THREE holds its
     * state.
     */
    @Bind(R.id.add_order_inf_cbox4)
    LinearLayout linearLayout;
    @Bind(R.id.add_order_inf_cbox1)
    CheckBox addOrderInfCbox1;
    @Bind(R.id.add_order_inf_cbox2)
    CheckBox addOrderInfCbox2;
    @Bind(R.id.add_order_inf_cbox3)
    CheckBox addOrderInfCbox3;
    @Bind(R.id.add_order_inf_cbox4_tvone)
    TextView returnCboxMoney;
    /**
     * While 回款 is on this shows the entered amount; cbox4 resets it to the free label when 回款 is
     * turned off.
     */
    @Bind(R.id.add_order_inf_cbox4_tvtwo)
    TextView returnCboxFree;
    @Bind(R.id.add_order_inf_ll)
    LinearLayout addOrderInfLl;

    // 小费金额
    private double tipPrice = 0;
    //车费的跳转标记用的
    public int code;
    //车费填完标记用的
    public int fare;
    /**
     * Tip handed in through the "fareNumber" extra. While it is non-zero, gotocarfare sends it
     * instead of tipPrice, and a 116 reply with fare 2 copies it into tipPrice. Any result from
     * the fare screen sets it back to 0.
     */
    private double fareNumber = 0;
    //“再下一单”订单id
    public String orderid;
    /**
     * Replaced wholesale by each successful 122 reply, which is requested from both initData and
     * initView; only the 116 handler reads it.
     */
    private List<CarTypeData> carTypeList = new ArrayList<>();
    // 当前时间
    private String timeNow;
    // 预约时间
    private String chooseTime;
    /**
     * Clock hour as a two-digit "HH" string, refreshed in each route result when no appointment is
     * set; for example "07" parses to 7.
     */
    private String timeHour;
    /**
     * Hour picked in the time popup; pricing uses it instead of the clock only while
     * mOrderInfoData has an appointment time.
     */
    private int chooseHour;
    /**
     * Night window bounds in hours, taken from the car type; onDriveRouteSearched treats a start
     * of 0 differently from any other start.
     */
    private int nightSTime;
    private int nightETime;
    /**
     * Flat surcharge added once to the price when the hour falls in the night window; it is not
     * multiplied by distance.
     */
    private double nightServicePrice;
    // 回款金额
    private String returnAmount;
    // 订单司机信息备注
    private String driverMessage;
    // 订单再来一单标示
    private int orderAgain = 0;
    // 输入地址请求Code
    private static final int CARGO_ADD_REQUEST_CODE = 1;
    // 返回请求车费
    private static final int CAR_FARE_REQUEST_CODE = 5;
    // 返回选择路线
    private static final int CHOOSE_LINE_REQUEST_CODE = 6;
    //获取跳转选择路线返回的intent
    private static final int CARGO_CHOOSE_REQUEST_CODE = 9;
    //回单、回单收起和回款的标志
    public int FLAG_ONE = 0, FLAG_TWO = 0, FLAG_THREE = 0;
    //记录小推车和搬运复选框是否被选中
    public int CBX_ONE = 0, CBX_THREE = 0;
    /**
     * Sent as "lineinfoflag" to the address input screen opened from a route row.
     */
    private static final int FLAG = 1;
    // 司机备注请求
    private static final int REQUEST_CODE = 2;
    private static final int RESULT_CODE = 3;
    /**
     * Request code for the login screen opened by placeOrderBtn; onActivityResult has no branch
     * for it, so returning from login updates nothing here.
     */
    private static final int NEXT_STEP_RESULT_CODE = 7;
    /**
     * Order being assembled. The time popup sets its appointment time and placeOrderBtn fills in
     * the rest. onDriveRouteSearched reads the appointment time to choose which hour prices the
     * trip.
     */
    private OrderInfoData mOrderInfoData;
    /**
     * Selected extras, sent as the list's string form. The ids used are 1 for 小推车, 2 for 搬运, 4 for
     * 回单 and 6 for 回款, and 回款 is the only one given an amount.
     */
    private List<AttachData> mAttachDataList;
    // 途经点
    private List<WayPointData> mWayPointList;
    // 车型数据
    private CarTypeData mCarTypeData;
    /**
     * Each holds the exact AttachData added for its toggle so that remove(...) can take that entry
     * out again; a new object is created on each selection.
     */
    private AttachData cbxData1, cbxData2, cbxData3, cbxData4;
    private AddOrderInfAdapter addOrderInfAdapter;
    /**
     * Car model title of the repeated order, passed to CarFareActivity; it stays null on a fresh
     * order.
     */
    private String carModels;
    /**
     * City code from the location data, appended to the "api/models/" path for the car-type
     * request.
     */
    private String mCityCode;
    // 起点-终点公里数
    private double mMileage;
    //价格
    private double price = 0;
    /**
     * Route length rounded up to whole kilometres; it drives the price and is sent as the order's
     * kilometres.
     */
    private double bdKilometer;
    //登陆界面参数state
    private int state = 5;
    // 夜间服务价格标示（CarFareActivity用）
    private static boolean isNightServicePrice = false;
    /**
     * Created anew right before setRoute in the 116 reply and in the address and saved-line
     * results; the delete dialog and the time popup reuse whichever instance was made last.
     */
    private RouteSearch routeSearch;
    /**
     * Driving strategy passed unchanged into every route query.
     */
    private int drivingMode = RouteSearch.DrivingDefault;
    public String month;
    /**
     * Id of the order just created, read by the timer task that opens WaitingActivity.
     */
    private String newOrderId;
    /**
     * Only the most recent custom toast is kept here; each new warning replaces it.
     */
    private Toast toast;


    @Override
    protected int initLayout() {
        return R.layout.activity_add_order_info;
    }

    /**
     * Takes the car type chosen earlier from the "CarTypeData" extra, along with its night window
     * and surcharge. Without that extra these stay 0 and mCarTypeData stays null until a 116 reply
     * builds one.
     */
    @Override
    protected void initData() {
        //获取传过来的车型数据
        mCarTypeData = (CarTypeData) getIntent().getSerializableExtra("CarTypeData");
        if (mCarTypeData != null) {
            nightServicePrice = mCarTypeData.getNightServicePrice();
            nightETime = mCarTypeData.getNightETime();
            nightSTime = mCarTypeData.getNightSTime();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());

        timeNow = formatter.format(curDate);

        // A fresh order and extras list for each creation; the 116 reply and the toggles all add
        // to this same list.
        mOrderInfoData = new OrderInfoData();
        mAttachDataList = new ArrayList<>();
        //通过AppContext获取cityCode
        if (AppContext.getInstance().getLocationData() != null) {
            // Car types are requested only when a location is known, otherwise carTypeList stays
            // empty. Action id 122 routes the reply to onSuccess.
            mCityCode = AppContext.getInstance().getLocationData().getCityCode();
            // 获取后台车辆类型
            RequestManager.getInstance().getData("api/models/" + mCityCode, null, this, 122);

        }
    }

    /**
     * Reads the entry extras, hides the tip display, sets up the two-point route list with its
     * listeners and, for a repeated order, requests that order's details.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 设置TitleBar标题、按钮等
        headerTitleTv.setText("完善订单信息");
        headerRightTv.setText("常用路线");
        //获取传入的code、fare等值
        Intent intent = getIntent();
        if (intent != null) {
            // code 1 and fare 2 both mean an earlier order is being repeated; missing extras read
            // as 0, which starts a new order.
            code = getIntent().getIntExtra("code", 0);
            fare = getIntent().getIntExtra("fare", 0);
            fareNumber = getIntent().getDoubleExtra("fareNumber", 0);
            orderid = intent.getStringExtra("orderId");

        }


        // Hides the tip row and price arrow while no tip is set; the 116 reply, a fare result or a
        // completed address with a tip shows them again.
        if (tipPrice == 0) {
            //如果没有小费隐藏小费(默认)
            plusTv.setVisibility(View.GONE);
            tipTv.setVisibility(View.GONE);
            tipPriceTv.setVisibility(View.GONE);
            right.setVisibility(View.INVISIBLE);
            right.setBackgroundResource(R.drawable.torightgray);

        }
        //通过AppContext获取cityCode
        if (AppContext.getInstance().getLocationData() != null) {
            // The same car-type request as in initData; whichever reply arrives replaces
            // carTypeList.
            mCityCode = AppContext.getInstance().getLocationData().getCityCode();
            // 获取后台车辆类型
            RequestManager.getInstance().getData("api/models/" + mCityCode, null, this, 122);

        }

        // Start and end placeholders with no address. Their empty titleBackup keeps every route
        // and order action waiting until both are filled.
        mWayPointList = new ArrayList<>();
        // 添加起/终点地址Item
        WayPointData datastart = new WayPointData();
        mWayPointList.add(datastart);
        WayPointData dataend = new WayPointData();
        mWayPointList.add(dataend);

        addOrderInfAdapter = new AddOrderInfAdapter();
        // The adapter is given mWayPointList, the list that the long-press, address-result and
        // route code all index into.
        addOrderInfAdapter.setData(mWayPointList);
        // 设置Adapter
        listview.setAdapter(addOrderInfAdapter);
        // 设置监听
        listview.setOnItemLongClickListener(longClickListener);
        listview.setOnItemClickListener(clickListener);
        //跳转“再下一单”请求的订单详情
        if (code == 1 || fare == 2) {
            // Action 116 fetches the earlier order named by the "orderId" extra.
            RequestManager.getInstance().getData("api/corderallinfo//" + orderid, null, this, 116);
        }
    }

    /**
     * Called with the reply body and the action id given when the request was sent; ids other than
     * 116, 122 and 123 fall through and are ignored.
     */
    @Override
    public void onSuccess(String response, Map<String, String> headers, String url, int actionId) {
        switch (actionId) {
            case 116:
                // 获取订单详情数据
                ResultData<DetailsData> resultData = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<DetailsData>>() {
                });
                // Title of the repeated order's car model, matched below against carTypeList and
                // later passed to CarFareActivity.
                carModels = resultData.getData().getCarModelsTitle().toString();

                // carTypeList is filled by the 122 response; if this reply comes first it is still
                // empty and the night values stay as they were. The night-service values come from
                // the car type whose title matches the repeated order's model.
                for (CarTypeData carType : carTypeList) {

                    // 根据条件变更车辆详情
                    if (carType.getTitle().equals(carModels)) {
                        // The loop does not stop at a match, so if several types share the title
                        // the last one's night values win.
                        nightETime = carType.getNightETime();
                        nightSTime = carType.getNightSTime();
                        nightServicePrice = carType.getNightServicePrice();
                    }
                }
                    if (resultData != null) {
                        // Only a result of "1" replaces the route and starts pricing; the tip, car
                        // type and extras below are applied either way.
                        if ("1".equals(resultData.getResult())) {
                            // 展示添加数据
                            mWayPointList = resultData.getData().getWayPointData();
                            addOrderInfAdapter.setData(mWayPointList);
                            //路线规划和路线返回时的回调接口
                            routeSearch = new RouteSearch(this);
                            //路线规划回调接口
                            routeSearch.setRouteSearchListener(this);
                            // setRoute only starts an asynchronous search; the price is shown when
                            // onDriveRouteSearched runs.
                            setRoute();
                        }

                        //再来一单来获取价格
                        resultData.getData().getOriginPrice();
                        // A non-zero tip on the earlier order shows the tip row with its amount;
                        // in both branches the price and orange arrow become visible.
                        if (resultData.getData().getTipPrice() != 0) {
                            plusTv.setVisibility(View.VISIBLE);
                            tipTv.setVisibility(View.VISIBLE);
                            tipPriceTv.setVisibility(View.VISIBLE);
                            money.setVisibility(View.VISIBLE);
                            right.setBackgroundResource(R.drawable.torightorange);
                            right.setVisibility(View.VISIBLE);
                            waiting.setVisibility(View.VISIBLE);
                            tipPriceTv.setText(String.valueOf(resultData.getData().getTipPrice()));
                        } else {
                            plusTv.setVisibility(View.GONE);
                            tipTv.setVisibility(View.GONE);
                            tipPriceTv.setVisibility(View.GONE);
                            money.setVisibility(View.VISIBLE);
                            right.setBackgroundResource(R.drawable.torightorange);
                            right.setVisibility(View.VISIBLE);
                        }

                        //设置小费
                        tipPrice = resultData.getData().getTipPrice();
                        // tipPrice takes the order's tip whichever branch ran above, and may be
                        // replaced just below by fareNumber.
                        tipPriceTv.setText(String.valueOf(tipPrice));
                        //设置车辆model
                        mCarTypeData = new CarTypeData();
                        // Only id, per-km price and start price are copied. These are the car-type
                        // values that pricing and placeOrderBtn read; the night values come from
                        // the fields set above.
                        mCarTypeData.setId(resultData.getData().getCarInformation().getId());
                        mCarTypeData.setPrice(resultData.getData().getCarInformation().getPrice());
                        mCarTypeData.setPricestart(resultData.getData().getCarInformation().getPricestart());
                        // A returned fare (fare 2) always shows the tip row and, if non-zero,
                        // takes fareNumber in place of the order's tip.
                        if (fare == 2) {
                            plusTv.setVisibility(View.VISIBLE);
                            tipTv.setVisibility(View.VISIBLE);
                            tipPriceTv.setVisibility(View.VISIBLE);
                            if (fareNumber != 0) {
                                tipPriceTv.setText(String.valueOf(fareNumber));
                                tipPrice = fareNumber;
                            }
                        }
                        orderAgain = 3;
                        // The earlier note is prefilled into SendMessageActivity and sent with the
                        // new order unless it is changed.
                        driverMessage = resultData.getData().getMessages();
                        // Restores the earlier order's extras. The number of entries picks a case:
                        // cases 1 to 3 switch on each entry's title, and case 4 ticks all three
                        // boxes and then looks for the entry with id 6. A count of 0 or above 4
                        // restores nothing. For example, two entries titled 搬运 and 回款 add ids 2
                        // and 6 and leave 小推车 and 回单 off.
                        switch (resultData.getData().getAddtionalServiceData().size()) {
                            case 1:
                                switch (resultData.getData().getAddtionalServiceData().get(0).getTitle()) {
                                    case "小推车":
                                        cbxData1 = new AttachData();
                                        cbxData1.setId(1);
                                        mAttachDataList.add(cbxData1);
                                        CBX_ONE = 1;
                                        // setChecked only changes the box and fires no click
                                        // handler, so the flag and list entry are set by hand next
                                        // to it.
                                        addOrderInfCbox1.setChecked(true);
                                        break;
                                    case "回单":
                                        returnOrder.setVisibility(View.VISIBLE);
                                        returnLook.setVisibility(View.VISIBLE);
                                        returntv.setText("收起");
                                        cbxData2 = new AttachData();
                                        cbxData2.setId(4);
                                        mAttachDataList.add(cbxData2);
                                        FLAG_ONE = 1;
                                        addOrderInfCbox2.setChecked(true);
                                        break;
                                    case "搬运":
                                        cbxData3 = new AttachData();
                                        cbxData3.setId(2);
                                        mAttachDataList.add(cbxData3);
                                        CBX_THREE = 1;
                                        addOrderInfCbox3.setChecked(true);
                                        break;
                                    case "回款":
                                        // The title written here is replaced a few lines later by
                                        // the rounded amount.
                                        returnCboxFree.setText(resultData.getData().getAddtionalServiceData().get(0).getTitle().toString());
                                        returnCboxMoney.setTextColor(getResources().getColor(R.color.orange));
                                        returnCboxFree.setTextColor(getResources().getColor(R.color.orange));
                                        linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxt));
                                        returnLook.setVisibility(View.VISIBLE);
                                        returnOrder.setVisibility(View.VISIBLE);
                                        cbxData4 = new AttachData();
                                        cbxData4.setId(6);
                                        cbxData4.setAmount(resultData.getData().getAddtionalServiceData().get(0).getAmout());
                                        // The label shows the amount rounded half up to a whole
                                        // number, while the stored amount keeps its decimals. For
                                        // example, 149.5 becomes BigDecimal 149.5, then scale 0
                                        // gives "150", which is shown as 150.
                                        double returnMoney = resultData.getData().getAddtionalServiceData().get(0).getAmout();
                                        BigDecimal bdReturnMoney = new BigDecimal(returnMoney);
                                        int IntReturnMoney = Integer.valueOf(String.valueOf(bdReturnMoney.setScale(0, bdReturnMoney.ROUND_HALF_UP)));
                                        returnCboxFree.setText(String.valueOf(IntReturnMoney));
                                        mAttachDataList.add(cbxData4);
                                        // Marks 回款 as on and shows the receipt panel; 回单's
                                        // FLAG_ONE is left as it was.
                                        FLAG_THREE = 1;
                                        break;
                                }
                                break;
                            case 2:
                                // Same handling as case 1, applied to entry 0 and then to entry 1.
                                switch (resultData.getData().getAddtionalServiceData().get(0).getTitle()) {
                                    case "小推车":
                                        cbxData1 = new AttachData();
                                        cbxData1.setId(1);
                                        mAttachDataList.add(cbxData1);
                                        CBX_ONE = 1;
                                        addOrderInfCbox1.setChecked(true);
                                        break;
                                    case "回单":
                                        returnOrder.setVisibility(View.VISIBLE);
                                        returnLook.setVisibility(View.VISIBLE);
                                        returntv.setText("收起");
                                        cbxData2 = new AttachData();
                                        cbxData2.setId(4);
                                        mAttachDataList.add(cbxData2);
                                        FLAG_ONE = 1;
                                        addOrderInfCbox2.setChecked(true);
                                        break;
                                    case "搬运":
                                        cbxData3 = new AttachData();
                                        cbxData3.setId(2);
                                        mAttachDataList.add(cbxData3);
                                        CBX_THREE = 1;
                                        addOrderInfCbox3.setChecked(true);
                                        break;
                                    case "回款":
                                        returnCboxFree.setText(resultData.getData().getAddtionalServiceData().get(0).getTitle().toString());
                                        returnCboxMoney.setTextColor(getResources().getColor(R.color.orange));
                                        returnCboxFree.setTextColor(getResources().getColor(R.color.orange));
                                        linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxt));
                                        returnLook.setVisibility(View.VISIBLE);
                                        returnOrder.setVisibility(View.VISIBLE);
                                        cbxData4 = new AttachData();
                                        cbxData4.setId(6);
                                        cbxData4.setAmount(resultData.getData().getAddtionalServiceData().get(0).getAmout());
                                        double returnMoney = resultData.getData().getAddtionalServiceData().get(0).getAmout();
                                        BigDecimal bdReturnMoney = new BigDecimal(returnMoney);
                                        int IntReturnMoney = Integer.valueOf(String.valueOf(bdReturnMoney.setScale(0, bdReturnMoney.ROUND_HALF_UP)));
                                        returnCboxFree.setText(String.valueOf(IntReturnMoney));
                                        mAttachDataList.add(cbxData4);
                                        FLAG_THREE = 1;
                                        break;

                                }
                                switch (resultData.getData().getAddtionalServiceData().get(1).getTitle()) {
                                    case "小推车":
                                        cbxData1 = new AttachData();
                                        cbxData1.setId(1);
                                        mAttachDataList.add(cbxData1);
                                        CBX_ONE = 1;
                                        addOrderInfCbox1.setChecked(true);
                                        break;
                                    case "回单":
                                        returnOrder.setVisibility(View.VISIBLE);
                                        returnLook.setVisibility(View.VISIBLE);
                                        returntv.setText("收起");
                                        cbxData2 = new AttachData();
                                        cbxData2.setId(4);
                                        mAttachDataList.add(cbxData2);
                                        FLAG_ONE = 1;
                                        addOrderInfCbox2.setChecked(true);
                                        break;
                                    case "搬运":
                                        cbxData3 = new AttachData();
                                        cbxData3.setId(2);
                                        mAttachDataList.add(cbxData3);
                                        CBX_THREE = 1;
                                        addOrderInfCbox3.setChecked(true);
                                        break;
                                    case "回款":
                                        returnCboxFree.setText(resultData.getData().getAddtionalServiceData().get(1).getTitle().toString());
                                        returnCboxMoney.setTextColor(getResources().getColor(R.color.orange));
                                        returnCboxFree.setTextColor(getResources().getColor(R.color.orange));
                                        linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxt));
                                        returnLook.setVisibility(View.VISIBLE);
                                        returnOrder.setVisibility(View.VISIBLE);
                                        cbxData4 = new AttachData();
                                        cbxData4.setId(6);
                                        cbxData4.setAmount(resultData.getData().getAddtionalServiceData().get(1).getAmout());
                                        double returnMoney = resultData.getData().getAddtionalServiceData().get(1).getAmout();
                                        BigDecimal bdReturnMoney = new BigDecimal(returnMoney);
                                        int IntReturnMoney = Integer.valueOf(String.valueOf(bdReturnMoney.setScale(0, bdReturnMoney.ROUND_HALF_UP)));
                                        returnCboxFree.setText(String.valueOf(IntReturnMoney));
                                        mAttachDataList.add(cbxData4);
                                        FLAG_THREE = 1;
                                        break;

                                }
                                break;
                            // Same handling, applied in turn to entries 0, 1 and 2.
                            case 3:
                                switch (resultData.getData().getAddtionalServiceData().get(0).getTitle()) {
                                    case "小推车":
                                        cbxData1 = new AttachData();
                                        cbxData1.setId(1);
                                        mAttachDataList.add(cbxData1);
                                        CBX_ONE = 1;
                                        addOrderInfCbox1.setChecked(true);
                                        break;
                                    case "回单":
                                        returnOrder.setVisibility(View.VISIBLE);
                                        returnLook.setVisibility(View.VISIBLE);
                                        returntv.setText("收起");
                                        cbxData2 = new AttachData();
                                        cbxData2.setId(4);
                                        mAttachDataList.add(cbxData2);
                                        FLAG_ONE = 1;
                                        addOrderInfCbox2.setChecked(true);
                                        break;
                                    case "搬运":
                                        cbxData3 = new AttachData();
                                        cbxData3.setId(2);
                                        mAttachDataList.add(cbxData3);
                                        CBX_THREE = 1;
                                        addOrderInfCbox3.setChecked(true);
                                        break;
                                    case "回款":
                                        returnCboxFree.setText(resultData.getData().getAddtionalServiceData().get(0).getTitle().toString());
                                        returnCboxMoney.setTextColor(getResources().getColor(R.color.orange));
                                        returnCboxFree.setTextColor(getResources().getColor(R.color.orange));
                                        linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxt));
                                        returnLook.setVisibility(View.VISIBLE);
                                        returnOrder.setVisibility(View.VISIBLE);
                                        cbxData4 = new AttachData();
                                        cbxData4.setId(6);
                                        cbxData4.setAmount(resultData.getData().getAddtionalServiceData().get(0).getAmout());
                                        double returnMoney = resultData.getData().getAddtionalServiceData().get(0).getAmout();
                                        BigDecimal bdReturnMoney = new BigDecimal(returnMoney);
                                        int IntReturnMoney = Integer.valueOf(String.valueOf(bdReturnMoney.setScale(0, bdReturnMoney.ROUND_HALF_UP)));
                                        returnCboxFree.setText(String.valueOf(IntReturnMoney));
                                        mAttachDataList.add(cbxData4);
                                        FLAG_THREE = 1;
                                        break;

                                }
                                switch (resultData.getData().getAddtionalServiceData().get(1).getTitle()) {
                                    case "小推车":
                                        cbxData1 = new AttachData();
                                        cbxData1.setId(1);
                                        mAttachDataList.add(cbxData1);
                                        CBX_ONE = 1;
                                        addOrderInfCbox1.setChecked(true);
                                        break;
                                    case "回单":
                                        returnOrder.setVisibility(View.VISIBLE);
                                        returnLook.setVisibility(View.VISIBLE);
                                        returntv.setText("收起");
                                        cbxData2 = new AttachData();
                                        cbxData2.setId(4);
                                        mAttachDataList.add(cbxData2);
                                        FLAG_ONE = 1;
                                        addOrderInfCbox2.setChecked(true);
                                        break;
                                    case "搬运":
                                        cbxData3 = new AttachData();
                                        cbxData3.setId(2);
                                        mAttachDataList.add(cbxData3);
                                        CBX_THREE = 1;
                                        addOrderInfCbox3.setChecked(true);
                                        break;
                                    case "回款":
                                        returnCboxFree.setText(resultData.getData().getAddtionalServiceData().get(1).getTitle().toString());
                                        returnCboxMoney.setTextColor(getResources().getColor(R.color.orange));
                                        returnCboxFree.setTextColor(getResources().getColor(R.color.orange));
                                        linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxt));
                                        returnLook.setVisibility(View.VISIBLE);
                                        returnOrder.setVisibility(View.VISIBLE);
                                        cbxData4 = new AttachData();
                                        cbxData4.setId(6);
                                        cbxData4.setAmount(resultData.getData().getAddtionalServiceData().get(1).getAmout());
                                        double returnMoney = resultData.getData().getAddtionalServiceData().get(1).getAmout();
                                        BigDecimal bdReturnMoney = new BigDecimal(returnMoney);
                                        int IntReturnMoney = Integer.valueOf(String.valueOf(bdReturnMoney.setScale(0, bdReturnMoney.ROUND_HALF_UP)));
                                        returnCboxFree.setText(String.valueOf(IntReturnMoney));
                                        mAttachDataList.add(cbxData4);
                                        FLAG_THREE = 1;
                                        break;

                                }
                                switch (resultData.getData().getAddtionalServiceData().get(2).getTitle()) {
                                    case "小推车":
                                        cbxData1 = new AttachData();
                                        cbxData1.setId(1);
                                        mAttachDataList.add(cbxData1);
                                        CBX_ONE = 1;
                                        addOrderInfCbox1.setChecked(true);
                                        break;
                                    case "回单":
                                        returnOrder.setVisibility(View.VISIBLE);
                                        returnLook.setVisibility(View.VISIBLE);
                                        returntv.setText("收起");
                                        cbxData2 = new AttachData();
                                        cbxData2.setId(4);
                                        mAttachDataList.add(cbxData2);
                                        FLAG_ONE = 1;
                                        addOrderInfCbox2.setChecked(true);
                                        break;
                                    case "搬运":
                                        cbxData3 = new AttachData();
                                        cbxData3.setId(2);
                                        mAttachDataList.add(cbxData3);
                                        CBX_THREE = 1;
                                        addOrderInfCbox3.setChecked(true);
                                        break;
                                    case "回款":
                                        returnCboxFree.setText(resultData.getData().getAddtionalServiceData().get(2).getTitle().toString());
                                        returnCboxMoney.setTextColor(getResources().getColor(R.color.orange));
                                        returnCboxFree.setTextColor(getResources().getColor(R.color.orange));
                                        linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxt));
                                        returnLook.setVisibility(View.VISIBLE);
                                        returnOrder.setVisibility(View.VISIBLE);
                                        cbxData4 = new AttachData();
                                        cbxData4.setId(6);
                                        cbxData4.setAmount(resultData.getData().getAddtionalServiceData().get(2).getAmout());
                                        double returnMoney = resultData.getData().getAddtionalServiceData().get(2).getAmout();
                                        BigDecimal bdReturnMoney = new BigDecimal(returnMoney);
                                        int IntReturnMoney = Integer.valueOf(String.valueOf(bdReturnMoney.setScale(0, bdReturnMoney.ROUND_HALF_UP)));
                                        returnCboxFree.setText(String.valueOf(IntReturnMoney));
                                        mAttachDataList.add(cbxData4);
                                        FLAG_THREE = 1;
                                        break;

                                }
                                break;
                            // Four entries are taken to be all four extras, so the three check
                            // boxes are ticked without reading titles.
                            case 4:
                                cbxData1 = new AttachData();
                                cbxData1.setId(1);
                                mAttachDataList.add(cbxData1);
                                CBX_ONE = 1;
                                addOrderInfCbox1.setChecked(true);
                                returnOrder.setVisibility(View.VISIBLE);
                                returnLook.setVisibility(View.VISIBLE);
                                returntv.setText("收起");
                                cbxData2 = new AttachData();
                                cbxData2.setId(4);
                                mAttachDataList.add(cbxData2);
                                FLAG_ONE = 1;
                                addOrderInfCbox2.setChecked(true);
                                cbxData3 = new AttachData();
                                cbxData3.setId(2);
                                mAttachDataList.add(cbxData3);
                                CBX_THREE = 1;
                                addOrderInfCbox3.setChecked(true);
                                // 回款 is found by id 6 rather than by title. Any of the four
                                // entries may carry it, and if none does, 回款 stays off.
                                if (resultData.getData().getAddtionalServiceData().get(0).getId() == 6) {
                                    returnCboxFree.setText(resultData.getData().getAddtionalServiceData().get(0).getTitle().toString());
                                    returnCboxMoney.setTextColor(getResources().getColor(R.color.orange));
                                    returnCboxFree.setTextColor(getResources().getColor(R.color.orange));
                                    linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxt));
                                    returnLook.setVisibility(View.VISIBLE);
                                    returnOrder.setVisibility(View.VISIBLE);
                                    cbxData4 = new AttachData();
                                    cbxData4.setId(6);
                                    cbxData4.setAmount(resultData.getData().getAddtionalServiceData().get(0).getAmout());
                                    double returnMoney = resultData.getData().getAddtionalServiceData().get(0).getAmout();
                                    BigDecimal bdReturnMoney = new BigDecimal(returnMoney);
                                    int IntReturnMoney = Integer.valueOf(String.valueOf(bdReturnMoney.setScale(0, bdReturnMoney.ROUND_HALF_UP)));
                                    returnCboxFree.setText(String.valueOf(IntReturnMoney));
                                    mAttachDataList.add(cbxData4);
                                    FLAG_THREE = 1;
                                }
                                if (resultData.getData().getAddtionalServiceData().get(1).getId() == 6) {
                                    returnCboxFree.setText(resultData.getData().getAddtionalServiceData().get(1).getTitle().toString());
                                    returnCboxMoney.setTextColor(getResources().getColor(R.color.orange));
                                    returnCboxFree.setTextColor(getResources().getColor(R.color.orange));
                                    linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxt));
                                    returnLook.setVisibility(View.VISIBLE);
                                    returnOrder.setVisibility(View.VISIBLE);
                                    cbxData4 = new AttachData();
                                    cbxData4.setId(6);
                                    cbxData4.setAmount(resultData.getData().getAddtionalServiceData().get(1).getAmout());
                                    double returnMoney = resultData.getData().getAddtionalServiceData().get(1).getAmout();
                                    BigDecimal bdReturnMoney = new BigDecimal(returnMoney);
                                    int IntReturnMoney = Integer.valueOf(String.valueOf(bdReturnMoney.setScale(0, bdReturnMoney.ROUND_HALF_UP)));
                                    returnCboxFree.setText(String.valueOf(IntReturnMoney));

                                    mAttachDataList.add(cbxData4);
                                    FLAG_THREE = 1;
                                }
                                if (resultData.getData().getAddtionalServiceData().get(2).getId() == 6) {
                                    returnCboxFree.setText(resultData.getData().getAddtionalServiceData().get(2).getTitle().toString());
                                    returnCboxMoney.setTextColor(getResources().getColor(R.color.orange));
                                    returnCboxFree.setTextColor(getResources().getColor(R.color.orange));
                                    linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxt));
                                    returnLook.setVisibility(View.VISIBLE);
                                    returnOrder.setVisibility(View.VISIBLE);
                                    cbxData4 = new AttachData();
                                    cbxData4.setId(6);
                                    cbxData4.setAmount(resultData.getData().getAddtionalServiceData().get(2).getAmout());
                                    double returnMoney = resultData.getData().getAddtionalServiceData().get(2).getAmout();
                                    BigDecimal bdReturnMoney = new BigDecimal(returnMoney);
                                    int IntReturnMoney = Integer.valueOf(String.valueOf(bdReturnMoney.setScale(0, bdReturnMoney.ROUND_HALF_UP)));
                                    returnCboxFree.setText(String.valueOf(IntReturnMoney));
                                    mAttachDataList.add(cbxData4);
                                    FLAG_THREE = 1;
                                }
                                if (resultData.getData().getAddtionalServiceData().get(3).getId() == 6) {
                                    returnCboxFree.setText(resultData.getData().getAddtionalServiceData().get(3).getTitle().toString());
                                    returnCboxMoney.setTextColor(getResources().getColor(R.color.orange));
                                    returnCboxFree.setTextColor(getResources().getColor(R.color.orange));
                                    linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxt));
                                    returnLook.setVisibility(View.VISIBLE);
                                    returnOrder.setVisibility(View.VISIBLE);
                                    cbxData4 = new AttachData();
                                    cbxData4.setId(6);
                                    cbxData4.setAmount(resultData.getData().getAddtionalServiceData().get(3).getAmout());
                                    double returnMoney = resultData.getData().getAddtionalServiceData().get(3).getAmout();
                                    BigDecimal bdReturnMoney = new BigDecimal(returnMoney);
                                    int IntReturnMoney = Integer.valueOf(String.valueOf(bdReturnMoney.setScale(0, bdReturnMoney.ROUND_HALF_UP)));
                                    returnCboxFree.setText(String.valueOf(IntReturnMoney));
                                    mAttachDataList.add(cbxData4);
                                    FLAG_THREE = 1;
                                }
                                break;
                        }
                    }
                break;

            case 122:
                ResultData<List<CarTypeData>> carType = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<List<CarTypeData>>>() {
                });
                // Only a non-null list with result "1" replaces carTypeList; any other reply keeps
                // the previous list.
                if (carType.getData() != null) {
                    if (carType.getResult().equals("1")) {
                        carTypeList = carType.getData();
                    }
                }
                break;
            case 123:
                // 获从后台返回创建订单成功的结果
                ResultData<ReturnData> type = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<ReturnData>>() {
                });
                // The success path needs result "1" and non-null data; any other reply leaves the
                // screen as it was.
                if (type.getResult().equals("1")) {
                    if (type.getData() != null) {
                        // Not cancellable, so the dialog stays up until the timer task below
                        // closes it together with this screen.
                        final SuccessDialog successDialog = new SuccessDialog(this);
                        successDialog.setCancelable(false);
                        successDialog.setCanceledOnTouchOutside(false);
                        successDialog.show();
                        newOrderId = type.getData().getOrderId().toString();
                        // After 2 s the task runs on the Timer's own thread, opens WaitingActivity
                        // with the new order id, closes this screen and ends the timer.
                        final Timer timer = new Timer();
                        TimerTask tt = new TimerTask() {
                            @Override
                            public void run() {
                                // 2秒后跳转到等待界面
                                Intent startIntent = new Intent(AddOrderInfoActivity.this, WaitingActivity.class);
                                startIntent.putExtra("orderId", newOrderId);
                                // Dismisses only a dialog that is still showing, so a dialog
                                // already closed is not dismissed again.
                                if (successDialog != null && successDialog.isShowing()) {
                                    successDialog.dismiss();
                                }
                                startActivity(startIntent);
                                finish();
                                timer.cancel();
                            }
                        };

                        //定时任务
                        timer.schedule(tt, 2000);
                    }
                }
                break;
        }
    }

    /**
     * 长按删除目标地
     */
    private AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
        // A long press offers deletion only for middle points: the row's id must be neither 0 nor
        // the last index, and the list must hold more than two points. With 4 points, rows 1 and 2
        // can be removed but 0 and 3 cannot. Returning true consumes the press, so no click
        // follows.
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            //获取点击条目
            long number = addOrderInfAdapter.getItemId(position);
            //获取Listview总条目
            final int count = addOrderInfAdapter.getCount();
            // 此方法可以获取某个条目对应的整个javabean
            final WayPointData pointData = mWayPointList.get(position);
            // 判断是不是第一项和最后一项
            if (number != 0 && count > 2 && number != mWayPointList.size() - 1) {
                // 删除选中条目
                showDeleteDialog(pointData, position);
            }
            return true;
        }
    };
    //设置WayPointList的点击事件
    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opens the address input for the tapped point, passing its index as cargoAddressType
            // and the point itself. The reply is applied in onActivityResult, which uses the
            // result code as the list position.
            WayPointData addressData = addOrderInfAdapter.getItem(position);
            Intent intent = new Intent(AddOrderInfoActivity.this, CargoAddInputActivity.class);
            intent.putExtra("lineinfoflag", FLAG);
            intent.putExtra("cargoAddressType", addressData.getIndex());
            WayPointData wayPointData = addOrderInfAdapter.getItem(position);
            intent.putExtra("wayPointData", wayPointData);
            startActivityForResult(intent, CARGO_ADD_REQUEST_CODE);
        }
    };


    /**
     * 删除途径点对话框
     */
    private void showDeleteDialog(final WayPointData pointData, final int position) {
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessageText("确定删除该目的地么？");
        customDialog.setPositiveText("确定");
        customDialog.setNegativeText("取消");
        customDialog.setCancelable(true);
        // The back key dismisses the dialog, but touches outside it do not.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setOnDialogListener(new CustomDialog.OnDialogListener() {

            @Override
            public void onPositiveButton(Dialog dialog) {
                // position is compared with the count taken before removal. The first branch
                // removes a middle point and reprices only if every remaining point has an
                // address. The second branch, for the last row, makes the new last point the end
                // by giving it index 3 and refreshes without repricing.
                if (position != addOrderInfAdapter.getCount() - 1) {
                    addOrderInfAdapter.removeItem(pointData);
                    boolean isNullWayPoint = false;
                    for (WayPointData wayPointData : mWayPointList) {
                        String address = wayPointData.getTitleBackup();
                        if (StringUtils.isEmpty(address)) {
                            isNullWayPoint = true;
                            break;
                        }
                    }
                    if (!isNullWayPoint) {
                        setRoute();
                    }
                }else {
                    addOrderInfAdapter.removeItem(pointData);
                    mWayPointList.get(mWayPointList.size() - 1).setIndex(3);
                    addOrderInfAdapter.notifyDataSetChanged();
                }
                dialog.dismiss();

            }

            @Override
            public void onNegativeButton(Dialog dialog) {
                dialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * 添加目的地
     */
    @OnClick(R.id.add_order_address)
    void addAddress() {
        // A fresh toast layout is inflated on every tap and used only if the limit is reached.
        View view = inflateView(R.layout.dialog_toast_layout);
        TextView textview = (TextView) view.findViewById(R.id.toast_text);
        if (mWayPointList != null) {
            // Caps the list at seven points, which is start and end plus five stops; the new empty
            // point goes after the current last one.
            if (mWayPointList.size() < 7) {
                WayPointData data = new WayPointData();
                addOrderInfAdapter.addItem(addOrderInfAdapter.getCount(), data);
                // The old price is cleared and the tip row hidden because the longer route is not
                // priced until the new point has an address; onActivityResult shows the tip row
                // again after repricing.
                money.setText("￥");
                plusTv.setVisibility(View.GONE);
                tipTv.setVisibility(View.GONE);
                tipPriceTv.setVisibility(View.GONE);
                right.setVisibility(View.INVISIBLE);
                right.setBackgroundResource(R.drawable.torightgray);
            } else {
                // The toast is built with null text and a custom view; textview belongs to that
                // view, so setting its text after setView still changes what is shown.
                toast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setView(view);
                textview.setText("最多只能添加五个途径点");
                toast.show();
            }
        } else {
            if (mWayPointList.size() < 5) {
                WayPointData data = new WayPointData();
                addOrderInfAdapter.addItem(addOrderInfAdapter.getCount(), data);
                money.setText("￥");
                plusTv.setVisibility(View.GONE);
                tipTv.setVisibility(View.GONE);
                tipPriceTv.setVisibility(View.GONE);
                right.setVisibility(View.INVISIBLE);
                right.setBackgroundResource(R.drawable.torightgray);
            } else {
                toast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setView(view);
                textview.setText("最多只能添加五个途径点");
                toast.show();
            }
        }

    }

    /**
     * 预约时间
     */
    @OnClick(R.id.use_car_time_ll)
    void userCarTime() {

        // 弹出时间选择
        ViewUtils.showWheelTimePopupWindow(AddOrderInfoActivity.this, rootViewLl, new TimeSelectPopup.OnTimeChangeListener() {
            // chooseTimeStr is what the user sees, time is stored as the appointment and hour
            // feeds the night-window check. When the display reads "现在" the appointment is
            // cleared, so pricing falls back to the clock hour.
            @Override
            public void onTimeChange(String time, int hour, String chooseTimeStr) {

                addOrderInfTime.setText(chooseTimeStr);
                chooseTime = time;
                chooseHour = hour;
                //如果选的是现在的情况不会添加预约时间，如果选现在以外的时间会添加预约时间
                mOrderInfoData.setAppointTime(addOrderInfTime.getText().equals("现在") ? null : chooseTime);

                // Reprices because the night surcharge depends on the hour; this is skipped while
                // any point lacks an address.
                boolean isNullWayPoint = false;
                for (WayPointData wayPointData : mWayPointList) {
                    String address = wayPointData.getTitleBackup();
                    if (StringUtils.isEmpty(address)) {
                        isNullWayPoint = true;
                        break;
                    }
                }
                if (!isNullWayPoint) {
                    setRoute();
                }
            }
        });
    }

    /**
     * 完善添加车辆乘车信息
     */
    @OnClick(R.id.carfare)
    void gotocarfare() {
        // Needs every point filled and no pricing in progress; otherwise the tap does nothing and
        // shows no message.
        boolean isNullWayPoint = false;
        for (WayPointData wayPointData : mWayPointList) {
            String address = wayPointData.getTitleBackup();
            if (StringUtils.isEmpty(address)) {
                isNullWayPoint = true;
                break;
            }
        }
        if (!isNullWayPoint) {
            if (!waiting.getText().toString().equals("正在估算价格")) {
                Intent startIntent = new Intent(AddOrderInfoActivity.this, CarFareActivity.class);
                // A non-zero fareNumber is the tip handed in at entry; once the fare screen has
                // returned it is 0 and tipPrice is sent instead.
                if (fareNumber != 0) {
                    startIntent.putExtra("tipPrice", fareNumber);
                } else {
                    startIntent.putExtra("tipPrice", tipPrice);
                }
                // Surcharge flag, kilometres and price all come from the last route result, so the
                // fare screen sees the same night decision as the price on screen.
                startIntent.putExtra("NightServicePrice", isNightServicePrice);
                startIntent.putExtra("kilometer", bdKilometer);
                startIntent.putExtra("price", price);
                startIntent.putExtra("carType", mCarTypeData);
                startIntent.putExtra("carModels", carModels);
                startIntent.putExtra("WayPointList", (Serializable) mWayPointList);
                // The fare screen replies under CAR_FARE_REQUEST_CODE with a "tipPrice" extra.
                startActivityForResult(startIntent, CAR_FARE_REQUEST_CODE);
            }
        }
    }

    /**
     * 立即下单
     */
    @OnClick(R.id.place_order_btn)
    void placeOrderBtn() {

        boolean isNullWayPoint = false;
        LoginData mLoginData;
        // For each point a toast view is inflated and the stored account is loaded. The
        // empty-address toast appears only for a logged-in user and stops at the first empty
        // point.
        for (WayPointData wayPointData : mWayPointList) {
            String address = wayPointData.getTitleBackup();
            View view = inflateView(R.layout.dialog_toast_layout);
            TextView textview = (TextView) view.findViewById(R.id.toast_text);
            mLoginData = PersistentUtil.loadAccount(mContext);
            if (mLoginData != null) {
                if (StringUtils.isEmpty(address)) {
                    isNullWayPoint = true;
                    toast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setView(view);
                    textview.setText("请您完善路线信息");
                    toast.show();
                    break;
                }
            }
        }
        // Without a stored account the login screen opens with state 5, whatever isNullWayPoint
        // holds.
        mLoginData = PersistentUtil.loadAccount(mContext);
        if (mLoginData == null) {
            Intent intent = new Intent(this, LoginVerifyActivity.class);
            intent.putExtra("state", state);
            startActivityForResult(intent, NEXT_STEP_RESULT_CODE);
        } else {
            if (!isNullWayPoint) {
                // An order is posted only when every point is filled, pricing is not pending and a
                // city is known.
                if (!waiting.getText().equals("正在估算价格")) {
                    LocationData locationData = AppContext.getInstance().getLocationData();
                    if (locationData == null) {
                        Toast.makeText(this, "请选择城市信息", Toast.LENGTH_SHORT).show();
                    } else {
                        // 城市ID
                        mOrderInfoData.setCityCode(locationData.getCityCode());
                        // 用户ID
                        mOrderInfoData.setCustomId(mLoginData.getCustomId());
                        // 车型
                        mOrderInfoData.setCarModelsId(mCarTypeData.getId());
                        // 公里数
                        mOrderInfoData.setKilometers(bdKilometer);
                        // 小费
                        mOrderInfoData.setTipPrice(tipPrice);
                        // 单价
                        mOrderInfoData.setAddPrice(mCarTypeData.getPrice());
                        // 起步价
                        mOrderInfoData.setStartPrice(mCarTypeData.getPricestart());
                        //原价 = 价格 + 小费
                        mOrderInfoData.setOriginPrice(price + tipPrice);
                        //司机备注
                        mOrderInfoData.setMessages(driverMessage);

                        // Extras and way points travel as the strings produced by each List's
                        // toString, which joins the elements' own toString output.
                        mOrderInfoData.setAddtionalServiceListStr(mAttachDataList.toString());

                        mOrderInfoData.setWayPointListStr(mWayPointList.toString());
                        Log.v("sohot", mWayPointList.toString());

                        // Action 123 sends the order; its reply opens the success dialog in
                        // onSuccess.
                        RequestManager.getInstance().postData("api/caskorder", mOrderInfoData, this, 123);
                    }
                }
            }
        }
    }

    /**
     * 点击小推车响应
     */
    @OnClick(R.id.add_order_inf_cbox1)
    void cbox1() {
        // CBX_ONE mirrors the 小推车 box. The same AttachData instance is kept so that
        // unticking can remove exactly that entry.
        if (CBX_ONE == 0) {
            cbxData1 = new AttachData();
            cbxData1.setId(1);
            mAttachDataList.add(cbxData1);
            CBX_ONE = 1;
        } else {
            mAttachDataList.remove(cbxData1);
            CBX_ONE = 0;
        }
    }

    /**
     * 点击搬运响应
     */
    @OnClick(R.id.add_order_inf_cbox3)
    void cbox3() {
        // Same toggle pattern as cbox1 for 搬运, id 2, with CBX_THREE tracking the state. The box's
        // checked mark changes by itself; this only keeps the list and flag matching it.
        if (CBX_THREE == 0) {
            cbxData3 = new AttachData();
            cbxData3.setId(2);
            mAttachDataList.add(cbxData3);
            CBX_THREE = 1;
        } else {
            mAttachDataList.remove(cbxData3);
            CBX_THREE = 0;
        }

    }

    /**
     * 点击回单响应
     */
    @OnClick(R.id.add_order_inf_cbox2)
    void cbox2() {
        //判断回款是不是选中的状态决定线性布局是否隐藏
        if (FLAG_THREE == 0) {
            // With 回款 off, 回单 alone controls the panel: selecting it shows the panel expanded, and
            // clearing it hides the panel and resets FLAG_TWO so it reopens expanded. With 回款 on,
            // the panel stays because 回款 uses it too, and only the list entry and FLAG_ONE change.
            if (FLAG_ONE == 0) {
                returnOrder.setVisibility(View.VISIBLE);
                returnLook.setVisibility(View.VISIBLE);
                returntv.setText("收起");
                cbxData2 = new AttachData();
                cbxData2.setId(4);
                mAttachDataList.add(cbxData2);
                FLAG_ONE = 1;
            } else {
                returnOrder.setVisibility(View.GONE);
                mAttachDataList.remove(cbxData2);
                FLAG_ONE = 0;
                FLAG_TWO = 0;
            }

        } else {
            if (FLAG_ONE == 1) {
                mAttachDataList.remove(cbxData2);
                FLAG_ONE = 0;
            } else {
                cbxData2 = new AttachData();
                cbxData2.setId(4);
                mAttachDataList.add(cbxData2);
                FLAG_ONE = 1;
            }
        }
    }

    /**
     * 回单中的查看或是收起点击响应
     */
    @OnClick(R.id.order_return)
    void returnOrder() {
        // FLAG_TWO 0 means expanded. One tap folds returnLook, shows "查看" and sets xuanzecheshi;
        // the next unfolds it with "收起" and totop.
        if (FLAG_TWO == 0) {
            returnLook.setVisibility(View.GONE);
            returntv.setText("查看");
            returniv.setImageResource(R.drawable.xuanzecheshi);
            FLAG_TWO = 1;
        } else {
            returnLook.setVisibility(View.VISIBLE);
            returntv.setText("收起");
            returniv.setImageResource(R.drawable.totop);
            FLAG_TWO = 0;
        }
    }

    /**
     * 回款点击响应
     */
    @OnClick(R.id.add_order_inf_cbox4)
    void cbox4() {
        // With 回款 off, a tap opens the amount dialog, and 回款 turns on only when a non-empty amount
        // is confirmed there. With it on, a tap resets the labels and background, removes cbxData4
        // and clears FLAG_THREE and FLAG_TWO. The receipt panel is hidden only in the branch where
        // 回单 is also off.
        if (FLAG_ONE == 0) {
            //未选回款时弹出金额输入框
            //再次点击回款，按钮恢复
            if (FLAG_THREE == 0) {
                orderEditDialog();
            } else {
                returnCboxMoney.setText("需带回款");
                returnCboxFree.setText("(免费)");
                returnCboxMoney.setTextColor(getResources().getColor(R.color.gray));
                returnCboxFree.setTextColor(getResources().getColor(R.color.gray));
                linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxf));
                returnLook.setVisibility(View.GONE);
                returnOrder.setVisibility(View.GONE);
                returntv.setText("收起");
                mAttachDataList.remove(cbxData4);
                FLAG_TWO = 0;
                FLAG_THREE = 0;

            }
        } else {
            if (FLAG_THREE == 0) {
                orderEditDialog();
            } else {
                returnCboxMoney.setText("需带回款");
                returnCboxFree.setText("(免费）");
                returnCboxMoney.setTextColor(getResources().getColor(R.color.gray));
                returnCboxFree.setTextColor(getResources().getColor(R.color.gray));
                linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxf));
                mAttachDataList.remove(cbxData4);
                FLAG_THREE = 0;
                FLAG_TWO = 0;

            }
        }
    }

    private void orderEditDialog() {
        // The back key closes this dialog but outside touches do not; closing it without
        // confirming leaves 回款 off.
        final OrderEditDialog orderEditDialog = new OrderEditDialog(this);
        orderEditDialog.setTitleText("司机需带回");
        orderEditDialog.setCancelable(true);
        orderEditDialog.setCanceledOnTouchOutside(false);
        OrderEditDialog.OnEditListener onEditListener = new OrderEditDialog.OnEditListener() {

            @Override
            public void onText(TextView moneyTv) {
                moneyTv.setText("金额");
            }

            @Override
            public void onPositiveButton(String str) {
                // A null str keeps the previous returnAmount; an empty one leaves 回款 off and drawn
                // grey.
                if (str != null) {
                    returnAmount = str;
                }
                if (returnAmount.equals("")) {
                    returnCboxMoney.setTextColor(getResources().getColor(R.color.gray));
                    returnCboxFree.setTextColor(getResources().getColor(R.color.gray));
                    linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxf));
                } else {
                    returnCboxFree.setText(returnAmount);
                    returnCboxMoney.setTextColor(getResources().getColor(R.color.orange));
                    returnCboxFree.setTextColor(getResources().getColor(R.color.orange));
                    linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_order_inf_cbxt));
                    returnLook.setVisibility(View.VISIBLE);
                    returnOrder.setVisibility(View.VISIBLE);
                    cbxData4 = new AttachData();
                    cbxData4.setId(6);
                    // The amount is parsed as a double, so "250" is stored as 250.0;
                    // onEditTextChanged has already limited the input to digits.
                    cbxData4.setAmount(Double.parseDouble(returnAmount));
                    mAttachDataList.add(cbxData4);
                    FLAG_THREE = 1;
                }
            }

            @Override
            public void onNegativeButton() {
            }

            // Runs on each edit. It limits the input to digits, caps the value at 10000 and clears
            // a lone "0" so the amount never starts with zero. For example, typing "12000" becomes
            // "10000" and typing "0" empties the field.
            @Override
            public void onEditTextChanged(EditText editText) {
                editText.setHint("最高10000元");
                String digits = "1234567890";
                editText.setKeyListener(DigitsKeyListener.getInstance(digits));
                if (!editText.getText().toString().equals("")) {
                    int money = Integer.valueOf(editText.getText().toString());
                    int len = editText.getText().toString().length();
                    if (money > 10000) {
                        editText.setText("10000");
                    }
                    if (len == 1) {
                        if (editText.getText().toString().equals("0")) {
                            editText.getText().clear();
                        }
                    }

                }
            }
        };
        orderEditDialog.setOnEditListener(onEditListener);
        orderEditDialog.show();
    }


    /**
     * 获取返回的intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on request code. resultCode is not compared with RESULT_OK, and in the
        // address branch it is used as data.
        if (requestCode == CARGO_ADD_REQUEST_CODE) {
            if (data != null) {
                // resultCode is the position of the point being edited, so a result code of 1
                // updates the second point in place.
                CargoAddressData cargoAddressData = (CargoAddressData) data.getSerializableExtra("poiItem");
                // 更新mWayPointList
                WayPointData wayPointData = mWayPointList.get(resultCode);
                wayPointData.setLat(cargoAddressData.getLatitude());
                wayPointData.setLng(cargoAddressData.getLongitude());
                wayPointData.setTitle(cargoAddressData.getTitle());
                // titleBackup gets the snippet. It is the field every route-complete check reads,
                // so a point counts as filled only once it is non-empty.
                wayPointData.setTitleBackup(cargoAddressData.getSnippet());

                wayPointData.setName(cargoAddressData.getName());
                wayPointData.setPhone(cargoAddressData.getPhone());
                addOrderInfAdapter.notifyDataSetChanged();
                // 增加后重新计算距离和价格
                boolean isNullWayPoint = false;
                for (WayPointData wayPointData1 : mWayPointList) {
                    String address = wayPointData1.getTitleBackup();
                    if (StringUtils.isEmpty(address)) {
                        isNullWayPoint = true;
                        break;
                    }
                }
                // Routes only when every point is filled; routeSearch is recreated so its listener
                // is this activity.
                if (!isNullWayPoint) {
                    //路线规划和路线返回时的回调接口
                    routeSearch = new RouteSearch(this);
                    //路线规划回调接口
                    routeSearch.setRouteSearchListener(this);
                    setRoute();
                    // Restores the tip row that addAddress hid, using the tip already stored.
                    if (tipPrice > 0) {
                        plusTv.setVisibility(View.VISIBLE);
                        tipTv.setVisibility(View.VISIBLE);
                        tipPriceTv.setVisibility(View.VISIBLE);
                        tipPriceTv.setText(String.valueOf(tipPrice));
                    }
                }
            }
        } else if (requestCode == CARGO_CHOOSE_REQUEST_CODE) {
            if (data != null) {
                ChooseLineData chooseLineData = (ChooseLineData) data.getSerializableExtra("chooseLineData");
                // The whole list is replaced by the saved line's points; if any lacks an address
                // the price shows "0" instead of routing.
                mWayPointList = chooseLineData.getUsualAddressDetailsList();
                // 刷新数据
                addOrderInfAdapter.setData(mWayPointList);
                // 刷新Adapter
                addOrderInfAdapter.notifyDataSetChanged();
                boolean isNullWayPoint = false;
                for (WayPointData wayPointData1 : mWayPointList) {
                    String address = wayPointData1.getTitleBackup();
                    if (StringUtils.isEmpty(address)) {
                        isNullWayPoint = true;
                        break;
                    }
                }
                if (!isNullWayPoint) {
                    //路线规划和路线返回时的回调接口
                    routeSearch = new RouteSearch(this);
                    //路线规划回调接口
                    routeSearch.setRouteSearchListener(this);
                    setRoute();  //设置线路
                }else {
                    money.setText("0");
                }

            }
        } else if (requestCode == REQUEST_CODE) {
            // Keeps the returned note; a null data intent leaves the previous note in place.
            if (data != null) {
                // 获取司机备注信息
                driverMessage = data.getStringExtra("resultIntent");
            }
        } else if (requestCode == CAR_FARE_REQUEST_CODE) {
            if (data != null) {
                // A positive tip is stored and shown, for example 5.0 displays as "5.0"; zero or a
                // missing extra clears it. Both branches reset fareNumber so later fare visits
                // send tipPrice, and both keep the price visible.
                if (data.getDoubleExtra("tipPrice", 0) > 0) {
                    plusTv.setVisibility(View.VISIBLE);
                    tipTv.setVisibility(View.VISIBLE);
                    tipPriceTv.setVisibility(View.VISIBLE);
                    money.setVisibility(View.VISIBLE);
                    right.setVisibility(View.VISIBLE);
                    right.setBackgroundResource(R.drawable.torightorange);
                    tipPrice = data.getDoubleExtra("tipPrice", 0);
                    tipPriceTv.setText("" + data.getDoubleExtra("tipPrice", 0));
                    fareNumber = 0;
                } else {
                    //没有小费
                    plusTv.setVisibility(View.GONE);
                    tipTv.setVisibility(View.GONE);
                    tipPriceTv.setVisibility(View.GONE);
                    money.setVisibility(View.VISIBLE);
                    right.setVisibility(View.VISIBLE);
                    right.setBackgroundResource(R.drawable.torightorange);
                    tipPrice = 0;
                    fareNumber = 0;
                }
            }
        }
    }

    /**
     * 发送司机备注
     */
    @OnClick(R.id.add_order_inf_ll)
    void sendMessage() {
        Intent intent = new Intent(AddOrderInfoActivity.this, SendMessageActivity.class);

        // The current note is passed so the note screen can show it for editing; its reply comes
        // back under REQUEST_CODE.
        intent.putExtra("message", driverMessage);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.header_right_tv)
    void gotochooseline() {
        // 获取用户数据
        LoginData mLoginData = PersistentUtil.loadAccount(mContext);
        // Without a stored account, login starts without a result, so the saved-line list opens
        // only on a later tap.
        if (mLoginData == null) {
            //需要登录
            Intent intent = new Intent(this, LoginVerifyActivity.class);
            intent.putExtra("state", state);
            startActivity(intent);
        } else {
            Intent startIntent = new Intent(this, ChooseLineActivity.class);
            startActivityForResult(startIntent, CARGO_CHOOSE_REQUEST_CODE);
        }
    }

    @OnClick(R.id.header_back_tv)
    void back() {
        // Closes the screen without sending anything; entered route and extras are dropped.
        finish();
    }

    /**
     * 开始搜索路径规划方案
     */
    private void setRoute() {
        // Marks pricing as pending and hides the price. Callers check beforehand that every point
        // has an address, because coordinates are read straight from the points.
        waiting.setText("正在估算价格");
        waiting.setTextColor(getResources().getColor(R.color.orange));
        money.setVisibility(View.GONE);
        right.setVisibility(View.INVISIBLE);
        // The first point is the start, the last is the end and the ones between, in order, are
        // stops. For example, with 4 points the start is index 0, the end is index 3 and the stops
        // are [1, 2]; with 2 points the stop list is empty.
        LatLonPoint mStartPoint = new LatLonPoint(mWayPointList.get(0).getLat(), mWayPointList.get(0).getLng());//起点
        LatLonPoint mEndPoint = new LatLonPoint(mWayPointList.get(mWayPointList.size() - 1).getLat(), mWayPointList.get(mWayPointList.size() - 1).getLng());//终点

        List<LatLonPoint> mList = new ArrayList<>();

        if (mWayPointList.size() > 2) {

            for (int i = 1; i < mWayPointList.size() - 1; i++) {
                LatLonPoint latLonPoint;
                latLonPoint = new LatLonPoint(mWayPointList.get(i).getLat(), mWayPointList.get(i).getLng());
                mList.add(latLonPoint);
            }

        }

        searchRouteResult(mStartPoint, mEndPoint, mList);
    }


    /**
     * 路线计算
     *
     * @param mStartPoint 起点，
     * @param mEndPoint    终点，
     * @param mList        途经点
     */
    public void searchRouteResult(LatLonPoint mStartPoint, LatLonPoint mEndPoint, List<LatLonPoint> mList) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        // Driving query with drivingMode and the stops, no avoid areas (null) and an empty
        // avoid-road string.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode, mList, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // Runs asynchronously; the result comes back to onDriveRouteSearched through the listener
        // set on routeSearch.
        routeSearch.calculateDriveRouteAsyn(query);//异步路径规划驾车模式查询
    }

    /**
     * 公交路线规划回调
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * 驾车路线计算回调
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // 0 表示查询成功
        if (rCode == 0) {
            // Only the first path of a successful search is priced, and rCode 27 shows a
            // network-error toast. Any other code changes nothing, so "正在估算价格" stays and fare and
            // order remain blocked.
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                DrivePath drivePath = result.getPaths().get(0);
                // Distance in metres divided by 1000 gives kilometres, which are rounded up. For
                // example, 12345 m gives 12.345, then 13 km; exactly 12000 m gives 12.
                mMileage = drivePath.getDistance() / 1000;
                bdKilometer = Double.parseDouble(String.valueOf(new BigDecimal(mMileage).setScale(0, BigDecimal.ROUND_UP)));//设置一个公里数的保留位数和保留格式
                //判断夜间服务开启时间是否为0点
                double money = 0;
                // A null appointment means "now", so the clock hour is used; otherwise the picked
                // chooseHour is.
                if (mOrderInfoData.getAppointTime() == null) {
                    SimpleDateFormat formatter1 = new SimpleDateFormat("HH");
                    Date curDate1 = new Date(System.currentTimeMillis());
                    timeHour = formatter1.format(curDate1);

                    // A start of 0 gives the window [0, end): with end 6, hours 0 to 5 are night
                    // and 6 is not. Any other start wraps past midnight: start 22 and end 6 make
                    // hours 22, 23 and 0 to 5 night, so 23 and 3 qualify and 12 does not.
                    if (nightSTime == 0) {
                        if (nightSTime <= Integer.parseInt(timeHour) && Integer.parseInt(timeHour) < nightETime) {
                            // For example, 13 km at per-km 3.0 with surcharge 20 and start price
                            // 30 gives 13 × 3.0 + 20 + 30 = 89.0; without the surcharge it is
                            // 69.0.
                            money = bdKilometer * mCarTypeData.getPrice() + nightServicePrice + mCarTypeData.getPricestart();
                            // isNightServicePrice is static, so it is shared by every instance of
                            // this screen, and it is handed to CarFareActivity.
                            isNightServicePrice = true;
                        } else {
                            money = bdKilometer * mCarTypeData.getPrice() + mCarTypeData.getPricestart();
                            isNightServicePrice = false;
                        }
                    } else {
                        if (nightSTime <= Integer.parseInt(timeHour) || Integer.parseInt(timeHour) < nightETime) {
                            money = bdKilometer * mCarTypeData.getPrice() + nightServicePrice + mCarTypeData.getPricestart();
                            isNightServicePrice = true;
                        } else {
                            money = bdKilometer * mCarTypeData.getPrice() + mCarTypeData.getPricestart();
                            isNightServicePrice = false;
                        }
                    }
                } else {
                    if (nightSTime == 0) {
                        if (nightSTime <= chooseHour && chooseHour < nightETime) {
                            money = bdKilometer * mCarTypeData.getPrice() + nightServicePrice + mCarTypeData.getPricestart();
                            //判断预约时间是否在夜间服务开启和关闭时间之间进行判断
                            isNightServicePrice = true;
                        } else {
                            money = bdKilometer * mCarTypeData.getPrice() + mCarTypeData.getPricestart();
                            isNightServicePrice = false;
                        }
                    } else {
                        //判断预约时间是否在夜间服务开启和关闭时间之间进行判断
                        if (nightSTime <= chooseHour || chooseHour < nightETime) {
                            money = bdKilometer * mCarTypeData.getPrice() + nightServicePrice + mCarTypeData.getPricestart();
                            isNightServicePrice = true;

                        } else {
                            money = bdKilometer * mCarTypeData.getPrice() + mCarTypeData.getPricestart();
                            isNightServicePrice = false;

                        }
                    }
                }
                //设置一个价格的保留位数和保留格式
                price = Double.parseDouble(String.valueOf(new BigDecimal(money).setScale(1, BigDecimal.ROUND_HALF_UP)));

                // price now holds money rounded to one decimal half up, so 88.25 becomes 88.3.
                // Writing "约" ends the pending state that gotocarfare and placeOrderBtn check.
                waiting.setText("约");
                waiting.setTextColor(getResources().getColor(R.color.black));
                // this.money names the TextView, because the local double money declared above
                // shadows the field.
                this.money.setVisibility(View.VISIBLE);
                right.setVisibility(View.VISIBLE);
                right.setBackgroundResource(R.drawable.torightorange);
                this.money.setText("￥" + price);
            } else {
                // Success code but no paths: a toast is shown and the pending text stays.
                ViewUtils.showShortToast(R.string.no_result);
            }
        } else if (rCode == 27) {
            ViewUtils.showShortToast(R.string.tip_network_error);
        }
    }

    /**
     * 步行路线规划回调
     */

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
