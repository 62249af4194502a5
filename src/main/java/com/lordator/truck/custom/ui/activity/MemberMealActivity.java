/*
 * Shows the membership recharge packages offered for the current city. initView requests
 * api/CRechargePackage/<cityCode> with tag 110 when location data exists, and onSuccess fills a
 * fresh adapter and switches between the list and the empty-state layout. Tapping a package opens
 * PayPromptlyActivity with that package. The right header button opens an explanation page in
 * WebViewActivity.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.model.LocationData;
import com.lordator.truck.custom.model.MemberMealData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.MemberMealAdapater;

import java.util.List;
import java.util.Map;

public class MemberMealActivity extends BaseActivity {

	@Bind(R.id.header_right_tv)
	TextView headerRightTv;
	@Bind(R.id.header_title_tv)
	TextView headerTitleTv;
	@Bind(R.id.listview_member_setmeal)
	ListView listviewMemberSetmeal;
	@Bind(R.id.no_data)
	LinearLayout nodata;
	@Bind(R.id.data)
	LinearLayout data;
	private List<MemberMealData> memberList;
	private MemberMealAdapater memberMealAdapater;

	@OnClick(R.id.header_back_tv)
	void back() {
		finish();
	}

	@Override
	protected int initLayout() {
		return R.layout.activity_member;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		headerRightTv.setText("会员说明");
		headerRightTv.setTextColor(getResources().getColor(R.color.orange));
		headerTitleTv.setText("会员套餐");
		// hideProgressBar is called only from onSuccess, so the bar is shown only when a request
		// is sent. Without location data none is.
		if (AppContext.getInstance().getLocationData() != null) {
			showProgressBar("", true, false);
			LocationData location = AppContext.getInstance().getLocationData();
			String cityCode = location.getCityCode();
			// The city code is appended to the path rather than sent as a parameter, and tag 110
			// selects the branch in onSuccess.
			RequestManager.getInstance().get("api/CRechargePackage/" + cityCode, null, this, 110);
		}
	}

	@OnItemClick(R.id.listview_member_setmeal)
	void onItemMemberClick(int position) {
		// memberList stays null until a successful 110 response arrives, and taps before that are
		// ignored.
		if (memberList != null) {
			MemberMealData memberMealData = memberList.get(position);
			Intent intent = new Intent(mContext, PayPromptlyActivity.class);
			intent.putExtra("memberMealData", memberMealData);
			startActivity(intent);
		}
	}

	@OnClick(R.id.header_right_tv)
	void headerRight() {
		Intent intent = new Intent(this, WebViewActivity.class);
		// The header label is passed as the page title, so the web page's title matches the button
		// text.
		intent.putExtra("title1", headerRightTv.getText());
		intent.putExtra("url","http://www.freight-app.example/apph5/c/hysm.html");
		startActivity(intent);
	}

	@Override
	public void onSuccess(String result, Map<String, String> headers, String url, int actionId) {
		super.onSuccess(result, headers, url, actionId);
		// The progress bar is hidden for every response, before the tag is checked.
		hideProgressBar();
		switch (actionId) {
			case 110:
				ResultData<List<MemberMealData>> packagesData = JsonUtils.fromJsonGeneric(result, new TypeReference<ResultData<List<MemberMealData>>>() {});
				if (packagesData != null) {
					// With the constant first, a null result takes the toast branch instead of
					// throwing.
					if ("1".equals(packagesData.getResult())) {
						memberList = packagesData.getData();
						// A new adapter is built for each accepted response and replaces the old
						// one on the list.
						memberMealAdapater = new MemberMealAdapater();
						memberMealAdapater.setData(memberList);
						listviewMemberSetmeal.setAdapter(memberMealAdapater);
						// An empty or null package list shows the no_data layout in place of the
						// list.
						if ((memberList != null) && (memberList.size() > 0)) {
							data.setVisibility(View.VISIBLE);
							nodata.setVisibility(View.GONE);
						} else {
							data.setVisibility(View.GONE);
							nodata.setVisibility(View.VISIBLE);
						}
					} else {
						// Any result other than "1" shows the server's msg as a short toast and
						// leaves the list as it was.
						Toast.makeText(this, packagesData.getMsg(), Toast.LENGTH_SHORT).show();
					}
				}
				break;
		}
	}
}
