/*
 * Shows a driver's evaluation page: photo, average score, rank, car, order count and the list of
 * evaluations. initView reads the driver id from the "diverId" extra, and loadData requests
 * api/deva/ with it under id 132. onSuccess parses that reply into ResultData<UserCenetrData>,
 * fills the header views and hands the evaluation list to a new EvaluateListAdapter. An empty list
 * swaps the ListView for the no_data view, and a failed reply shows its message as a toast.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.net.ImageManager;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.net.RequestParams;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.ListEvaluate;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.model.UserCenetrData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.EvaluateListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiverEvaluateList extends BaseActivity {
    public int mPage =1;
    @Bind(R.id.photo)
    ImageView photo;
    @Bind(R.id.avgintegral)
    TextView avgintegral;
    @Bind(R.id.rank)
    TextView rank;
    @Bind(R.id.car_info)
    TextView carInfo;
    @Bind(R.id.order_num)
    TextView orderNum;
    @Bind(R.id.no_data)
    LinearLayout nodata;

    @Bind(R.id.list)
    ListView mListview;

    /**
     * A new adapter replaces this one on every successful 132 reply.
     */
    private EvaluateListAdapter mAdapter;
    /**
     * 列表数据
     */
    private List<String> mDataList;
    /**
     * Set from the intent in initView and read by loadData to build the request path. It is null
     * until initView sets it.
     */
    String driverId;

    @Bind(R.id.header_title_tv)
    TextView tvTitle;
    @Bind(R.id.header_right_tv)
    TextView titleRight;
    @Bind(R.id.header_back_tv)
    LinearLayout tvBack;
	
	


    @Override
    protected int initLayout() {
        return R.layout.activity_driver_evaluate_list;
    }
    Intent intent = getIntent();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The padding is in pixels, between the score text and its compound drawable.
        avgintegral.setCompoundDrawablePadding(9);
        driverId = getIntent().getStringExtra("diverId");
        // Must come after driverId is assigned, because loadData appends driverId to the request
        // path.
        loadData();
        mDataList = new ArrayList<>();
        bindDoubleClickExit();
        //设置标题栏
        titleRight.setVisibility(View.GONE);
        tvTitle.setText("顾客评价");

    }
    /**
     * Builds the path from driverId; for example, driver id 42 gives api/deva/42. No parameters
     * are added to the RequestParams, and the reply returns to onSuccess with id 132.
     */
    private void loadData() {
        RequestParams orderParams = new RequestParams();
        RequestManager.getInstance().getObject("api/deva/"+driverId,
                orderParams, this, 132);
    }


    @OnClick(R.id.header_back_tv)
    void onBack(){
        finish();
    }

    @Override
    public void onSuccess(String json, Map<String, String> headers, String url, int id) {
        // The base class sees every reply first. The switch below then handles only id 132.
        super.onSuccess(json, headers, url, id);
        switch (id){
            case 132:

                // The TypeReference subclass keeps the generic type, so the data is built as
                // UserCenetrData rather than a plain map.
                ResultData<UserCenetrData> resultData = JsonUtils.fromJsonGeneric(json,
                        new TypeReference<ResultData<UserCenetrData>>() {
                        });
                // Writing "1".equals(...) means a null result does not throw; it falls to the
                // toast branch like any other failure.
                if(resultData.getData() != null && "1".equals(resultData.getResult())){
                         mAdapter = new EvaluateListAdapter();
                        List<ListEvaluate> evaluateList = resultData.getData().getList();
                        mAdapter.setData(evaluateList);
                    mListview.setAdapter(mAdapter);
                    //图片
                    ImageManager.loadImage(resultData.getData().getFaceUrl(),photo);
                    //车牌
                    carInfo.setText(resultData.getData().getCarLicense() + "  " + resultData.getData().getCarModelsTitle());
                    // Appending "" turns the value into text. If these getters return int, passing
                    // the value directly would pick setText(int), which expects a string resource
                    // id.
                    orderNum.setText(resultData.getData().getOrderNum()+"");
                    rank.setText(resultData.getData().getRank()+"");
                    // The score is followed by the suffix 分; for example, an average of 4.5 shows
                    // as 4.5分.
                    avgintegral.setText(resultData.getData().getAvgIntegral() + "分");

                    // An empty list hides the ListView and shows the no_data view instead. evaluateList
                    // must be non-null here, because size() is called on it.
                    if(evaluateList.size() == 0){
                        nodata.setVisibility(View.VISIBLE);
                        mListview.setVisibility(View.GONE);
                    }else{
                        nodata.setVisibility(View.GONE);
                        mListview.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Shown when the reply has no data or its result is anything other than "1".
                    ViewUtils.showShortToast(resultData.getMsg());
                }
                break;

            default:
                break;
        }
    }

}
