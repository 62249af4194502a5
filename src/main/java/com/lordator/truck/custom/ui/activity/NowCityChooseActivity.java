/*
 * Lets the user pick a city and hands the choice back to the caller as an activity result. The
 * city can be the device's located city or one picked from a grid that a server request fills.
 * initView shows the located city and the currently chosen city from AppContext, then requests the
 * city list under id 124; onSuccess fills the grid when that reply arrives. Both pick paths read
 * the launching intent's state extra. With "charge" they only return result code 2; otherwise they
 * also store the city in AppContext's location data and return result code 1.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.model.LocationData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseActivity;

import java.util.List;
import java.util.Map;

/**
 * 城市界面
 */
public class NowCityChooseActivity extends BaseActivity {

    @Bind(R.id.city_name)
    TextView cityname;
    @Bind(R.id.header_title)
    TextView cityTitle;
    @Bind(R.id.shi_bai)
    TextView locationTipTv;
    @Bind(R.id.grid_gv)
    GridView gridview;

    /**
     * A new adapter is created on each successful list reply; the grid click handler reads items
     * from it by position.
     */
    private cityAdapter mAdapter;
    private List<cityData> list;
    private cityData data;

    @OnClick(R.id.header_back_tv)
    void back() {
        finish();
    }

    /**
     * Only id 124, the city list request sent from initView, is handled; replies under other ids
     * are ignored.
     */
    @Override
    public void onSuccess(String json, Map<String, String> headers, String url, int actionId) {
        switch (actionId) {
            case 124:
                ResultData<List<cityData>> cityResult = JsonUtils.fromJsonGeneric(json,
                        new TypeReference<ResultData<List<cityData>>>() {
                        });
                // The grid is filled only when the reply has data and a result of "1". Otherwise
                // the grid keeps its previous adapter, if it has one.
                if (cityResult.getData() != null && cityResult.getResult().equals("1")) {
                    list = cityResult.getData();
                    mAdapter = new cityAdapter();
                    mAdapter.setData(list);
                    gridview.setAdapter(mAdapter);

                }
                break;

        }
    }

    /**
     * Returns the device's located city, not the stored choice. It can only be reached when a
     * located city existed at initView, because cityname is hidden otherwise.
     */
    @OnClick(R.id.city_name)
    void currentCity() {
        if (getIntent() != null) {
            // "charge" mode returns result 2 with the city code and name and leaves AppContext
            // untouched.
            if ("charge".equals(getIntent().getStringExtra("state"))) {
                LocationData data = AppContext.getInstance().getCurrentLocationData();
                if (data != null) {
                    Intent startIntent = new Intent();
                    startIntent.putExtra("cityCode", data.getCityCode());
                    startIntent.putExtra("cityName", data.getCity());
                    setResult(2, startIntent);
                }
                // Finishes even when no located city is available; in that case no result is set,
                // and the caller gets the default cancelled result.
                finish();
            } else {
                LocationData data = AppContext.getInstance().getCurrentLocationData();
                if (data != null) {
                    cityTitle.setText(data.getCity());
                    Intent startIntent = new Intent();
                    startIntent.putExtra("cityCode", data.getCityCode());
                    startIntent.putExtra("cityName", data.getCity());
                    // The stored chosen-city record is reused, or created if absent, then
                    // overwritten with the located city and flagged as changed before it is stored
                    // back.
                    LocationData locationData = AppContext.getInstance().getLocationData();
                    if (locationData == null) {
                        locationData = new LocationData();
                    }
                    locationData.setCityCode(data.getCityCode());
                    locationData.setCity(data.getCity());
                    locationData.setChange(true);
                    AppContext.getInstance().setLocationData(locationData);
                    setResult(1, startIntent);
                }
                finish();
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_choose_city_now;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getCurrentLocationData holds the located city and getLocationData holds the chosen one.
        // Without a located city the tap target is hidden and a prompt to choose manually is shown
        // instead.
        if (AppContext.getInstance().getCurrentLocationData() == null) {
            locationTipTv.setText("定位失败，请手动选择！");
            cityname.setVisibility(View.GONE);
        } else {
            locationTipTv.setText("当前定位城市");
            cityname.setText(AppContext.getInstance().getCurrentLocationData().getCity());
        }

        if (AppContext.getInstance().getLocationData() == null) {
            cityTitle.setText("请选择城市");
        } else {
            cityTitle.setText(AppContext.getInstance().getLocationData().getCity());
        }

        // The grid stays empty until onSuccess handles reply 124.
        RequestManager.getInstance().getData("api/city", null, NowCityChooseActivity.this, 124);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getIntent() != null) {
                    if ("charge".equals(getIntent().getStringExtra("state"))) {
                        // The item comes from mAdapter, so it matches the tapped cell; the
                        // cityName extra carries the item's title.
                        cityData data = mAdapter.getItem(position);
                        Intent startIntent = new Intent();
                        startIntent.putExtra("cityCode", data.getCityCode());
                        startIntent.putExtra("cityName", data.getTitle());
                        setResult(2, startIntent);
                        finish();
                    } else {
                        cityData data = mAdapter.getItem(position);
                        cityTitle.setText(data.getTitle());
                        Intent startIntent = new Intent();
                        startIntent.putExtra("cityCode", data.getCityCode());
                        startIntent.putExtra("cityName", data.getTitle());
                        // Follows currentCity's non-charge branch, but uses the tapped item's code
                        // and title.
                        LocationData locationData = AppContext.getInstance().getLocationData();
                        if (locationData == null) {
                            locationData = new LocationData();
                        }
                        locationData.setCityCode(data.getCityCode());
                        locationData.setCity(data.getTitle());
                        locationData.setChange(true);
                        AppContext.getInstance().setLocationData(locationData);
                        setResult(1, startIntent);
                        finish();
                    }
                }
            }
        });

    }

}
