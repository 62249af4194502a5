/*
 * Read-only view of a chosen line. initView sets the header, shows the line title from the
 * ChooseLineData passed in the "chooseLineName" extra, and lists the line's way points through
 * AddOrderInfAdapter. The activity fields are filled by LookLineActivity$$ViewBinder before
 * initView uses them.
 */
package com.lordator.truck.custom.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.utils.CommUtils;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.model.ChooseLineData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.AddOrderInfAdapter;

import java.util.List;

public class LookLineActivity extends BaseActivity {
    @Bind(R.id.header_title_tv)
    TextView title;
    @Bind(R.id.header_right_tv)
    TextView headerRightTv;
    @Bind(R.id.look_line)
    TextView mLine;
    @Bind(R.id.look_line_listView)
    ListView listview;
    private ChooseLineData chooseLineData;
    private List<WayPointData> list;
    private WayPointData data;
    private List<WayPointData> addressList;
    private AddOrderInfAdapter mAdapter;
    @OnClick(R.id.header_back_tv)
    void back(){
      finish();
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_look_line;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("查看路线详情");
        headerRightTv.setVisibility(View.INVISIBLE);
        // borrow.json from the app's assets is parsed into list as ResultData of way points.
        String accountstr = CommUtils.readAssets(this, "borrow.json");
        ResultData<List<WayPointData>> user = JsonUtils.fromJsonGeneric(accountstr, new TypeReference<ResultData<List<WayPointData>>>() {});
        list = user.getData();
        // The "chooseLineName" extra must be present and must be a ChooseLineData; when it is
        // absent this gives null and the getTitle call throws.
        chooseLineData=(ChooseLineData) getIntent().getSerializableExtra("chooseLineName");
        mLine.setText(chooseLineData.getTitle().toString())
;        addressList=chooseLineData.getUsualAddressDetailsList();
        // Each way point from the extra is changed in place to type 1 with line set to true before
        // it reaches the adapter.
        for (WayPointData addressData:addressList) {
            addressData.setType(1);
            addressData.setLine(true);
        }
        // The adapter gets its data before it is attached, so the list fills on its first layout.
        mAdapter = new AddOrderInfAdapter();
        mAdapter.setData(addressList);
        listview.setAdapter(mAdapter);
    }
}
