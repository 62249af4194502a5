/*
 * Shows one driver's evaluation summary and the list of that driver's evaluations. Request replies
 * arrive as JSON in onSuccess. The reply with id 111 is parsed into a ResultData wrapping a
 * CustomerEvaluationData; its fields fill the header views and its list feeds a new
 * CustomerEvaluationAdapater on the ListView. A reply with no data, or with a result other than
 * "1", is shown as a short toast of its message instead, and replies with any other id change
 * nothing.
 */
package com.lordator.truck.custom.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.CcustomdriverevaListData;
import com.lordator.truck.custom.model.CustomerEvaluationData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.CustomerEvaluationAdapater;

import java.util.List;
import java.util.Map;

public class CustomerActivity extends BaseActivity {

	/**
	 * Filled with the car model title from a successful 111 reply.
	 */
	@Bind(R.id.CarModelTitle_tv)
	TextView carModelTitleTv;
	
	/**
	 * Shows the evaluations. Its adapter is replaced on every successful 111 reply.
	 */
	@Bind(R.id.customer_evaluation_lv)
	ListView customerEvaluationLv;
	// 车牌号
    @Bind(R.id.customer_evaluation_title_tv)
    TextView customerEvaluationTitleTv;
	// 评价总数
	@Bind(R.id.customer_evaluation_quantity_tv)
	TextView customerEvaluationQuantityTv;
    //标题
    @Bind(R.id.header_title_tv)
    TextView headerTitleTv;
    //平均的分数
    @Bind(R.id.customer_evaluation_title_btn)
    Button customerEvaluationTitleBtn;
    //排名
    @Bind(R.id.customer_evaluation_ranking_num_tv)
    TextView customerEvaluationRankingNumTv;
    @Bind(R.id.header_right_tv)
    TextView headerRightTv;

	/**
	 * A new instance is made for each successful 111 reply, so rows from an earlier reply are not
	 * carried over.
	 */
	private CustomerEvaluationAdapater customerEvaluationAdapater;
	/**
	 * 评价
	 */
	private List<CustomerEvaluationData> customerEvaluationData;

	/**
	 * Holds the list from the last successful reply, which is the same list passed to the adapter.
	 */
	private List<CcustomdriverevaListData> ccustomdriverevaListData;

	/**
	 * Returns the layout resource for this screen. It must contain every id bound above, or
	 * binding fails.
	 */
	@Override
	protected int initLayout() {
		return R.layout.layout_customer_evaluation;
	}

	/**
	 * Sends two requests. Replies come back through onSuccess, told apart by the ids 111 and 121.
	 * The driver is the one the "diverId" extra names, as for DiverEvaluateList.
	 */
	@Override
	protected void initView(Bundle savedInstanceState) {

		// The id is appended to the path as it stands. For example, an id of abc gives
		// api/ccustomdrivereva/abc.
		String driverid = getIntent().getStringExtra("diverId");
		RequestManager.getInstance().getData("api/ccustomdrivereva/" + driverid,
                null, this, 111);

		//订单图片
		String orderid = "97b1441a-1c24-4621-b035-ac746cb06998";
		RequestManager.getInstance().getData("api/CCustomImageList/" + orderid,
				null, this, 121);

	}

	@OnClick(R.id.header_back_tv)
	void back() {
		finish();
	}
 
	@Override
	public void onSuccess(String json, Map<String, String> headers, String url, int id) {
		switch (id) {
			
			case 111:
				// The anonymous TypeReference subclass captures the full generic type, so fastjson
				// can build the nested ResultData, CustomerEvaluationData and
				// CcustomdriverevaListData objects rather than plain maps.
				ResultData<CustomerEvaluationData<CcustomdriverevaListData>> resultData = JsonUtils
						.fromJsonGeneric(json,
								new TypeReference<ResultData<CustomerEvaluationData<CcustomdriverevaListData>>>() {
								});
				// getData() is tested first because every setter below reads from it. The result
				// must equal the string "1"; any other value takes the toast branch.
				if (resultData.getData() != null && resultData.getResult().equals("1")) {
					
					// Each field is turned into text with toString(). The average integral uses
					// String.valueOf, which also accepts a primitive.
					carModelTitleTv.setText(resultData.getData().getCarModelTitle().toString());
					customerEvaluationTitleBtn.setText(String.valueOf(resultData.getData().getAvgIntegral()));
					customerEvaluationQuantityTv.setText(resultData.getData().getOrderNm().toString());
                    customerEvaluationRankingNumTv.setText(resultData.getData().getRank().toString());
                    customerEvaluationTitleTv.setText(resultData.getData().getCarLicence().toString());

                    CustomerEvaluationData<CcustomdriverevaListData> evaluationData = resultData.getData();

                    ccustomdriverevaListData = evaluationData.getList();

                    // The adapter is given the list before it is set on the ListView, so the
                    // list's first layout already includes the evaluations.
                    customerEvaluationAdapater = new CustomerEvaluationAdapater();
                    customerEvaluationAdapater.setData(ccustomdriverevaListData);

                    customerEvaluationLv.setAdapter(customerEvaluationAdapater);

				} else {
					// The server's message is shown as it stands.
					ViewUtils.showShortToast(resultData.getMsg().toString());
				}
				break;

			// Any other id is ignored.
			default:
				break;
		}
	}

}
