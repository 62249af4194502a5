/*
 * Shows the details of a cancelled order. initView sets the header, takes the order id from the
 * launching intent and requests that order's full info under request id 116. onSuccess matches
 * that id, parses the reply into ResultData<DetailsData>, and fills in the departure time, car
 * model, message text and a list of the order's way points. The again button opens
 * AddOrderInfoActivity with this order id and code 1, while the back button simply closes the
 * screen.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.CancelData;
import com.lordator.truck.custom.model.DetailsData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.AddOrderInfAdapter;
import com.lordator.truck.custom.ui.adapter.CancelODAdapter;

import java.util.List;
import java.util.Map;

/**
 * 已取消订单详情
 */
public class CancelViewActivity extends BaseActivity {
    //标题
    @Bind(R.id.header_title_tv)
    TextView title;
    /**
     * Right-hand header view; this screen only hides it.
     */
    @Bind(R.id.header_right_tv)
    TextView headerRightTv;
    //预计出发时间
    @Bind(R.id.cancel_time_date)
    TextView cancelTimeDate;
    @Bind(R.id.cancel_no)
    TextView cancelNo;
    @Bind(R.id.cancel_boring)
    TextView cancelBoring;
    private AddOrderInfAdapter addOrderInfAdapter;
    private CancelODAdapter cancelOrderAdapter;
    @Bind(R.id.cancel_listview)
    ListView cancelLv;
    private List<CancelData> cancelList;
    private List<WayPointData> list;
    private CancelData cancelData;
    private String orderid;
    private DetailsData detailsData;

    @Override
    protected int initLayout() {
        return R.layout.activity_cancel_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        title.setText("已取消");
        // INVISIBLE still reserves the view's space in the header, unlike GONE.
        headerRightTv.setVisibility(View.INVISIBLE);

        if (getIntent() != null) {
            orderid = getIntent().getStringExtra("orderId");
            // The 116 passed here is the request id that onSuccess switches on. A null orderId
            // extra is concatenated as the text "null" in the path.
            RequestManager.getInstance().get("api/corderallinfo/" + orderid, null, this, 116);
        }

    }

    //返回
    @OnClick(R.id.header_back_tv)
    void back() {
        finish();
    }

    //再来一单
    @OnClick(R.id.button1)
    void again() {
        // The order id is passed on with code 1, and this screen then finishes, so backing out of
        // the new screen does not return here.
        Intent intent = new Intent(this, AddOrderInfoActivity.class);
        intent.putExtra("orderId", orderid);
        intent.putExtra("code",1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccess(String result, Map<String, String> map, final String url, int id) {
        switch (id) {
            case 116: {
                // The anonymous TypeReference subclass keeps the full generic type, so fastjson
                // parses the data block as DetailsData and not as a plain map.
                ResultData<DetailsData> reObject = JsonUtils.fromJsonGeneric(result, new TypeReference<ResultData<DetailsData>>() {
                });
                // Only result "1" with a non-null data block counts as success; any other reply
                // shows the server's msg as a short toast.
                if (reObject.getResult().equals("1") && reObject.getData() != null) {
                    detailsData = reObject.getData();
                    cancelTimeDate.setText(detailsData.getDepartTime().toString());
                    cancelBoring.setText(detailsData.getCarModelsTitle());
                    cancelNo.setText(detailsData.getMessages());
                    list = detailsData.getWayPointData();
                    // A fresh adapter is built for each successful reply and fed the way-point
                    // list from the details before being attached to the list view.
                    cancelOrderAdapter = new CancelODAdapter();
                    cancelOrderAdapter.setData(list);
                    cancelLv.setAdapter(cancelOrderAdapter);
                    cancelOrderAdapter.notifyDataSetChanged();
                } else {
                    ViewUtils.showShortToast(reObject.getMsg().toString());
                }
                break;
            }
        }

    }
}
