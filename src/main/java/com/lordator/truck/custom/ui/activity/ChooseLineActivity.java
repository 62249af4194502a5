/*
 * Lists the user's saved routes for the current city and returns the one tapped. loadData sends
 * request 128 with the customer id and the city code, and only when a location is known. onSuccess
 * fills the adapter and switches between the list and the empty view. A row tap saves its position
 * under "chooseLine" and returns the row with result code 1. The manage and add buttons open other
 * screens for a result, and onActivityResult either replaces the list with the one those screens
 * return or fetches it again.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.net.RequestParams;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.common.widget.ScrollListView;
import com.lordator.truck.custom.model.ChooseLineData;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.ChooseLineAdapter;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ChooseLineActivity extends BaseActivity {

    /**
     * These codes tell onActivityResult which child screen has returned.
     */
    private static final int MANAGE_LINE_REQUEST_CODE = 0X01;
    private static final int ADD_LINE_REQUEST_CODE = 2;
    @Bind(R.id.choose_text)
    TextView chooseText;

    @Bind(R.id.add_line)
    Button addLine;

    @Bind(R.id.header_right_tv)
    TextView headerRightTv;

    @Bind(R.id.data)
    LinearLayout data;

    @Bind(R.id.no_data_view)
    LinearLayout nodata;

    @Bind(R.id.header_title_tv)
    TextView title;

    @Bind(R.id.choose_listView)
    ScrollListView sListview;

    private ChooseLineAdapter chooseAdapter;
    private List<ChooseLineData> chooseLineList;
    private ChooseLineData chooseData;
    private List<WayPointData> wayPointData;


    private WayPointData mAddressNew =new WayPointData();
    @Override
    protected int initLayout() {
        return R.layout.activity_choose_line;
    }

    @OnClick(R.id.header_back_tv)
    void back() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // loadData sends nothing when no location is known, so this call has an effect only when
        // one is.
        loadData();
        title.setText("选择常用路线");
        headerRightTv.setText("管理");
        headerRightTv.setTextColor(getResources().getColor(R.color.orange));
        if (AppContext.getInstance().getLocationData() != null) {
            loadData();
        }
        chooseAdapter = new ChooseLineAdapter();
        sListview.setAdapter(chooseAdapter);

        sListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row index is saved, not an ID, so on a later visit it marks whichever route
                // sits at that index.
                mSharePref.edit().putInt("chooseLine", position).commit();
                Intent intent = new Intent();
                ChooseLineData chooseLineData = chooseAdapter.getItem(position);
                intent.putExtra("chooseLineData", chooseLineData);
                // The caller receives the route under "chooseLineData" with result code 1.
                setResult(1, intent);
                finish();

            }
        });
        // -1 is the value when no row has been saved yet; the adapter receives it as the marked
        // line.
        int chooseLine = mSharePref.getInt("chooseLine", -1);
        chooseAdapter.setLine(chooseLine);
    }

    @Override
    public void onResume() {
        // Runs every time the screen returns to the foreground, including after the manage and add
        // screens close, so the list is fetched again from the server.
        loadData();
        super.onResume();
    }

    public void loadData() {
        LoginData loginData = PersistentUtil.loadAccount(mContext);
        RequestParams params = new RequestParams();
        params.put("id", loginData.getCustomId());
        // Without location data the request is skipped, and the views keep their current
        // visibility.
        if (AppContext.getInstance().getLocationData() != null) {
            params.put("citycode", AppContext.getInstance().getLocationData().getCityCode());
            RequestManager.getInstance().getObject("api/CUsualAddress", params, this, 128);
        }
    }

    @Override
    public void onSuccess(String content, Map<String, String> headers, String url, int id) {
        switch (id) {
            case 128:
                ResultData<List<ChooseLineData>> resultData = JsonUtils.fromJsonGeneric(content, new TypeReference<ResultData<List<ChooseLineData>>>() {
                });

                // The list is used only when the result flag is "1" and data is present; otherwise
                // the server message is shown as a toast.
                if (resultData.getResult().equals("1") && resultData.getData() != null) {
                    chooseLineList = resultData.getData();
                    chooseAdapter.setData(chooseLineList);
                    if (chooseLineList != null && chooseLineList.size() > 0) {
                        data.setVisibility(View.VISIBLE);
                        addLine.setVisibility(View.VISIBLE);
                        sListview.setVisibility(View.VISIBLE);
                        chooseText.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.GONE);
                    } else {
                        // The add button's visibility is not changed here, so it keeps its
                        // previous state.
                        data.setVisibility(View.GONE);
                        sListview.setVisibility(View.GONE);
                        nodata.setVisibility(View.VISIBLE);
                        chooseText.setVisibility(View.GONE);

                    }
                } else {
                    ViewUtils.showShortToast(resultData.getMsg().toString());
                }
                break;
        }
    }

    @OnClick(R.id.header_right_tv)
    void manageLine() {
        Intent intent = new Intent(this, ManageLineActivity.class);
        // The current list is passed as a Serializable extra, so the List object passed here must
        // be serializable.
        intent.putExtra("lineName",(Serializable)chooseLineList);

        startActivityForResult(intent, MANAGE_LINE_REQUEST_CODE);
    }

    @OnClick(R.id.add_line)
    void addLine() {
        Intent intent = new Intent(this, AddLineActivity.class);
        startActivityForResult(intent, ADD_LINE_REQUEST_CODE);
    }

    @OnClick(R.id.choose_text)
    void text() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // resultCode is not checked; any returned intent counts.
        if (requestCode == MANAGE_LINE_REQUEST_CODE) {
            if (intent != null) {
                // Only the adapter gets the returned list; the list and empty views are not
                // toggled again.
                chooseLineList = (List<ChooseLineData>) intent.getSerializableExtra("chooseLineData");
                chooseAdapter.setData(chooseLineList);
            }
        }else if (requestCode == ADD_LINE_REQUEST_CODE){
            if (intent != null){
                // The returned way points are read, but the screen refreshes by fetching from the
                // server through loadData.
                List<WayPointData> serializableExtra = (List<WayPointData>) intent.getSerializableExtra("wayPointList");
                loadData();
            }
        }
    }
}
