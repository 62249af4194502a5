/*
 * Lets the user pick or confirm a loading or unloading address with a contact name and phone, and
 * returns it to the caller as a CargoAddressData result. Setup reads the address type and an
 * existing waypoint from the intent, then shows either a POI search list or the filled-in entry
 * panel. Typing in the search box starts an asynchronous POI search; its results arrive in
 * onPoiSearched and feed the list adapter, with the saved address history placed in front. Tapping
 * a row stores it in mPoiItem, and the enter button checks the fields before transInfo saves the
 * history record and finishes with the result.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.utils.CommUtils;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.utils.StringUtils;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.CargoAddressData;
import com.lordator.truck.custom.model.LocationData;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.CargoAddressAdapter;

import java.util.List;

import org.litepal.crud.DataSupport;

public class CargoAddInputActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @Bind(R.id.cargo_address_enter_ll)
    LinearLayout cargoAddressEnterLl;
    @Bind(R.id.cargo_address_phone_edt)
    EditText cargoAddressPhoneEdt; // 电话
    @Bind(R.id.cargo_address_search_edt)
    EditText cargoAddressSearchEdt; // 搜索框
    @Bind(R.id.cargo_address_contacts_edt)
    EditText cargoAddressContactsEdt; // 联系人
    @Bind(R.id.cargo_address_lv)
    ListView cargoAddressLv;
    @Bind(R.id.header_title_tv)
    TextView headerTitleTv;
    @Bind(R.id.header_right_tv)
    TextView headerRightTv;

    /**
     * Read from the cargoAddressType extra. A missing extra gives -1, which falls into the
     * receiving-address branches everywhere, because only 0 is tested.
     */
    private int mCargoAddressType; // 0为发货地址，其他为收货地址
    private CargoAddressAdapter mCargoAddressAdapter;
    /**
     * One object is reused for the result: the enter handler fills name and phone, transInfo fills
     * title, snippet and coordinates, and it is sent back under the poiItem key.
     */
    private CargoAddressData mAddressNew = new CargoAddressData();

    /**
     * Set only by a list tap; while it is null, transInfo takes the address from wayPointData
     * instead of a search result.
     */
    private PoiItem mPoiItem;
    private PoiSearch.Query mPoiSearchQuery;// Poi查询条件类
    private List<PoiItem> mPoiItemList;// poi数据
    private LocationData mLocationData;
    private WayPointData wayPointData;
    int mFlag;

    @Override
    protected int initLayout() {
        return R.layout.activity_cargo_add_input;
    }

    @Override
    protected void initData() {
        // This first search and the later searches in the text watcher both read the city code and
        // coordinates from this location object.
        mLocationData = AppContext.getInstance().getLocationData();
        mPoiSearchQuery = new PoiSearch.Query("", "商务住宅", mLocationData.getCityCode());// 第一个参数表示查询关键字，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域的编码
        mPoiSearchQuery.setPageNum(0);// 设置查询页码
        mPoiSearchQuery.setPageSize(20);// 设置每页最多返回多少条poiitem

        PoiSearch poiSearch = new PoiSearch(CargoAddInputActivity.this, mPoiSearchQuery);
        // The 1000 m radius around the current coordinates applies only when isChange is false;
        // otherwise the search covers the whole city code area.
        if (!mLocationData.isChange()) { // 是否搜索地理位置周边
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLocationData.getLatitude(), mLocationData.getLongitude()), 1000)); // 设置周边搜索的中心点以及区域
        }
        poiSearch.setOnPoiSearchListener(this); // 设置数据返回的监听器
        poiSearch.searchPOIAsyn(); // 开始搜索

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCargoAddressType = getIntent().getIntExtra("cargoAddressType", -1);
        mFlag = getIntent().getIntExtra("lineinfoflag",0);
        // wayPointData is dereferenced just below, so callers must pass the wayPointData extra; a
        // null title means no address has been chosen yet.
        wayPointData = (WayPointData) getIntent().getSerializableExtra("wayPointData");
        LoginData loginData = PersistentUtil.loadAccount(mContext); // 加载登陆账户信息
        if(wayPointData.getTitle() == null){
            // 尚无地址，显示搜索列表
            cargoAddressLv.setVisibility(View.VISIBLE);
            cargoAddressEnterLl.setVisibility(View.GONE);
        }else{
            // 已有地址，直接显示填写信息
            cargoAddressLv.setVisibility(View.GONE);
            cargoAddressEnterLl.setVisibility(View.VISIBLE);
            // These setText calls run before the TextWatcher is added further down, so prefilling
            // the search box does not switch the view back to the search list.
            cargoAddressSearchEdt.setText(wayPointData.getTitle());
            cargoAddressContactsEdt.setText(wayPointData.getName());
            cargoAddressPhoneEdt.setText(wayPointData.getPhone());
        }
        if (mCargoAddressType == 0) { // 发货地址
            headerTitleTv.setText(getResources().getString(R.string.shipping_information_title));

            if(loginData == null) {
                cargoAddressPhoneEdt.setText("");
            }else{
                // For shipping addresses this replaces any phone copied from wayPointData above
                // with the logged-in account phone, or empties the field when no account is
                // stored.
                cargoAddressPhoneEdt.setText(loginData.getPhone());
            }
            cargoAddressPhoneEdt.setHint(getResources().getString(R.string.receiving_information_phone_edt));
            cargoAddressContactsEdt.setHint(getResources().getString(R.string.shipping_information_name));
        } else { // 收货地址
            headerTitleTv.setText(getResources().getString(R.string.receiving_information_title));

            cargoAddressPhoneEdt.setHint(getResources().getString(R.string.receiving_information_not_phone_edt));

            cargoAddressContactsEdt.setHint(getResources().getString(R.string.receiving_information_not_contacts_edt));
        }

        headerRightTv.setVisibility(View.GONE);
        mCargoAddressAdapter = new CargoAddressAdapter();
        cargoAddressLv.setAdapter(mCargoAddressAdapter);
        cargoAddressLv.setOnItemClickListener(onItemClickListener);

        // beforeTextChanged switches from the entry panel back to the list on the first edit, so
        // afterTextChanged then sees the list visible and searches; while the list is hidden, no
        // search runs.
        cargoAddressSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (cargoAddressEnterLl.getVisibility() == View.VISIBLE) {
                    cargoAddressLv.setVisibility(View.VISIBLE);
                    cargoAddressEnterLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (cargoAddressLv.getVisibility() == View.VISIBLE) {
                    // The new query is assigned to the field before searching, so onPoiSearched
                    // can drop results from earlier keystrokes, which no longer equal
                    // mPoiSearchQuery.
                    mPoiSearchQuery = new PoiSearch.Query(editable.toString(), "商务住宅", mLocationData.getCityCode());// 第一个参数表示查询关键字，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域的编码
                    mPoiSearchQuery.setPageNum(0);// 设置查询页码
                    mPoiSearchQuery.setPageSize(20);// 设置每页最多返回多少条poiitem

                    PoiSearch poiSearch = new PoiSearch(CargoAddInputActivity.this, mPoiSearchQuery);
                    // Only an empty keyword is limited to the nearby radius; a typed keyword
                    // searches the whole city area.
                    if (StringUtils.isEmpty(editable.toString())) {
                        if (!mLocationData.isChange()) { // 是否搜索地理位置周边
                            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLocationData.getLatitude(), mLocationData.getLongitude()), 1000)); // 设置周边搜索的中心点以及区域
                        }
                    }
                    poiSearch.setOnPoiSearchListener(CargoAddInputActivity.this); // 设置数据返回的监听器
                    poiSearch.searchPOIAsyn(); // 开始搜索
                }
            }
        });
    }

    @OnClick(R.id.cargo_address_enter_btn)
    void cargoAddressEnterSure() {
        // Shipping needs both a contact and a phone that passes checkMobile. The name is stored
        // before the phone check, so a failing phone still leaves the name set on mAddressNew.
        if (mCargoAddressType == 0) { // 发货地址
            if (StringUtils.isNotEmpty(cargoAddressContactsEdt.getText().toString())) {
                if (StringUtils.isNotEmpty(cargoAddressPhoneEdt.getText().toString())) {
                    mAddressNew.setName(cargoAddressContactsEdt.getText().toString());
                    if (CommUtils.checkMobile(cargoAddressPhoneEdt.getText().toString())) {
                        mAddressNew.setPhone(cargoAddressPhoneEdt.getText().toString());
                        transInfo();
                    } else {
                        ViewUtils.showShortToast(getResources().getString(R.string.correct_phone));
                    }
                } else {
                    ViewUtils.showShortToast(getResources().getString(R.string.phone_not_empty));
                }
            } else {
                ViewUtils.showShortToast(getResources().getString(R.string.contact_not_empty));
            }
        } else { // 收货地址
            // Receiving addresses treat both fields as optional, but a non-empty phone must still
            // pass checkMobile before the result is returned.
            if (StringUtils.isNotEmpty(cargoAddressPhoneEdt.getText().toString())) {
                if (CommUtils.checkMobile(cargoAddressPhoneEdt.getText().toString())) {
                    mAddressNew.setPhone(cargoAddressPhoneEdt.getText().toString());
                    if (StringUtils.isNotEmpty(cargoAddressContactsEdt.getText().toString())) {
                        mAddressNew.setName(cargoAddressContactsEdt.getText().toString());
                    }
                    transInfo();
                } else {
                    ViewUtils.showShortToast(getResources().getString(R.string.correct_phone));
                }
            } else {
                if (StringUtils.isNotEmpty(cargoAddressContactsEdt.getText().toString())) {
                    mAddressNew.setName(cargoAddressContactsEdt.getText().toString());
                }
                transInfo();
            }

        }
    }

    private void transInfo() {
        // A tapped search row is saved into the local history table; without one, the prefilled
        // waypoint data is returned as is and nothing is saved.
        if (mPoiItem != null) {
            List<CargoAddressData> addressSelect = DataSupport.where("title = ?", mPoiItem.getTitle()).find(CargoAddressData.class);// 对数据库中保存的条件查询

            // A record with the same title is removed, so the new save takes its place at the end
            // instead of adding a duplicate.
            if (addressSelect.size() != 0) { // 已存在同名地址则删除旧记录
                CargoAddressData addressed = addressSelect.get(0);
                addressed.delete();
            } else {
                List<CargoAddressData> addressAll = DataSupport.findAll(CargoAddressData.class);
                // Example: with three records stored and a new title, the first record is deleted,
                // leaving two, and the save below brings the count back to three; with two stored,
                // nothing is deleted.
                if (addressAll.size() > 2) { // 最多保留三条历史地址
                    CargoAddressData firstData = DataSupport.findFirst(CargoAddressData.class);
                    firstData.delete();
                }
            }

            mAddressNew.setTitle(mPoiItem.getTitle());
            mAddressNew.setSnippet(mPoiItem.getSnippet());
            mAddressNew.setLatitude(mPoiItem.getLatLonPoint().getLatitude());
            mAddressNew.setLongitude(mPoiItem.getLatLonPoint().getLongitude());
            mAddressNew.save();

        } else {
            mAddressNew.setTitle(wayPointData.getTitle());
            mAddressNew.setSnippet(wayPointData.getTitleBackup());
            mAddressNew.setLatitude(wayPointData.getLat());
            mAddressNew.setLongitude(wayPointData.getLng());
        }

        Intent intent = new Intent();
        intent.putExtra("poiItem", mAddressNew);
        // The address type itself becomes the result code, so the caller can tell shipping (0)
        // from receiving results by resultCode.
        setResult(mCargoAddressType, intent);

        finish();
    }

    @OnClick(R.id.header_back_tv)
    void back() {
        finish();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Only a zero rCode is handled. Any other code, a missing query or an empty POI list
        // leaves the adapter showing its previous rows.
        if (rCode == 0) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                    if (poiResult.getQuery().equals(mPoiSearchQuery)) {// 是否是同一条

                        mPoiItemList = poiResult.getPois();// 取得搜索到的poiitems有分页数据
                        List<CargoAddressData> cargoAddressList = DataSupport.findAll(CargoAddressData.class);
                        if (cargoAddressList != null) {
                            for (CargoAddressData addressData : cargoAddressList) {
                                // History rows become PoiItems with an empty id and the saved
                                // coordinates, title and snippet, so the adapter and the list
                                // click treat them like search results.
                                PoiItem addressDate = new PoiItem("", new LatLonPoint(addressData.getLatitude(), addressData.getLongitude()), addressData.getTitle(), addressData.getSnippet());
                                // Inserting each one at index 0 reverses table order: saved A, B,
                                // C end up as C, B, A ahead of the search results.
                                mPoiItemList.add(0, addressDate); // 近三条收货地址
                            }
                        }
                        mCargoAddressAdapter.setData(mPoiItemList);
                    }
                }
            }
        }
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The position indexes mPoiItemList, which is the same list given to the adapter, so
            // both must stay one list.
            mPoiItem = mPoiItemList.get(position);
            // Hiding the list before setText matters. The watcher then finds the entry panel still
            // hidden and the list gone, so it neither switches back nor starts a new search; the
            // panel is shown only afterwards.
            cargoAddressLv.setVisibility(View.GONE);
            cargoAddressSearchEdt.setText(mPoiItem.getTitle());
            cargoAddressEnterLl.setVisibility(View.VISIBLE);
        }
    };
}
