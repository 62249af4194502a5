/*
 * Lists the customer's saved routes for the current city and lets them be edited, added or
 * deleted. loadData sends a request tagged 128 to api/CUsualAddress when location data exists, and
 * onSuccess replaces chooseLineList, feeds the adapter and switches between the list and the
 * empty-state views. Tapping a row opens AmendLineActivity and the add button opens
 * AddLineActivity; returning from either triggers a reload. A long press asks for confirmation,
 * then sends a delete tagged 129 and removes the row locally. Leaving by the header or the back
 * key hands the current list to the caller with result code 3 or 5.
 */
package com.lordator.truck.custom.ui.activity;

import android.app.Dialog;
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
import com.lordator.truck.custom.common.widget.ScrollListView;
import com.lordator.truck.custom.model.ChooseLineData;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.ManageLineAdapter;
import com.lordator.truck.custom.ui.dialog.CustomDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ManageLineActivity extends BaseActivity {
	@Bind(R.id.manage_add_line)
	Button manageAddLine;
	@Bind(R.id.header_title_tv)
	TextView title;
	@Bind(R.id.no_data)
	LinearLayout nodata;
	@Bind(R.id.header_right_tv)
	TextView headerRightTv;
	@Bind(R.id.manage_line_listView)
	ScrollListView scrolllistview;
	@Bind(R.id.manage_text)
	TextView managetext;
	@Bind(R.id.data)
	LinearLayout data;
	/**
	 * Request codes let onActivityResult tell a return from AmendLineActivity (1) apart from one
	 * from AddLineActivity (3).
	 */
	private static final int AMEND_LINE_REQUEST_CODE = 1;
	/**
	 * Replaced as a whole by each accepted 128 response; the click handlers index straight into it
	 * by row position.
	 */
	private List<ChooseLineData> chooseLineList;
	private ManageLineAdapter managerLineAdapter;
	private static final int ADD_LINE_REQUEST_CODE = 3;
	/**
	 * Route chosen by the most recent long press, read later when the delete is confirmed.
	 */
	private ChooseLineData touch;
	/**
	 * Static, so the last tapped row index is shared by every instance of this activity.
	 */
	private static int change;

	@Override
	protected int initLayout() {
		return R.layout.activity_manage_line;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		title.setText("管理常用路线");
		headerRightTv.setVisibility(View.INVISIBLE);
		// The request needs a city code from location data, so without it nothing is requested
		// here.
		if (AppContext.getInstance().getLocationData() != null) {
			loadData();
		}
		// The adapter starts with whatever chooseLineList holds now; the 128 response later calls
		// setData again with the fetched list.
		managerLineAdapter = new ManageLineAdapter();
		managerLineAdapter.setData(chooseLineList);
		scrolllistview.setAdapter(managerLineAdapter);
		scrolllistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				change = position;
				// The tapped route goes out as the addressList extra, and a non-null result Intent
				// from that screen leads to a reload.
				ChooseLineData addressList = chooseLineList.get(position);
				Intent intent = new Intent(ManageLineActivity.this, AmendLineActivity.class);
				intent.putExtra("addressList", addressList);
				startActivityForResult(intent, AMEND_LINE_REQUEST_CODE);
			}
		});
		scrolllistview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				touch = chooseLineList.get(position);
				customDialog();
				// Returning true consumes the long press so no item click is delivered for the
				// same touch.
				return true;
			}

		});

	}

	private void customDialog() {
		final CustomDialog customDialog = new CustomDialog(this);
		customDialog.setTitleText("(●'◡'●)");
		customDialog.setMessageText("确定删除该目的地么？");
		customDialog.setPositiveText("确定");
		customDialog.setNegativeText("取消");
		customDialog.setCancelable(true);
		// The back key can dismiss the dialog, but a touch outside it cannot.
		customDialog.setCanceledOnTouchOutside(false);
		customDialog.setOnDialogListener(new CustomDialog.OnDialogListener() {
			@Override
			public void onPositiveButton(Dialog dialog) {
				// The delete is sent without waiting for its response; the views and adapter below
				// change immediately, as if it had succeeded.
				RequestManager.getInstance().deleteObject("api/CUsualAddress/" + touch.getId(), null, ManageLineActivity.this, 129);
				// The size is read before removeItem, so a size of 1 means the row being removed
				// is the last one and the empty state is shown.
				if (chooseLineList.size() == 1) {
					data.setVisibility(View.GONE);
					scrolllistview.setVisibility(View.GONE);
					nodata.setVisibility(View.VISIBLE);
				} else {
					data.setVisibility(View.VISIBLE);
					manageAddLine.setVisibility(View.VISIBLE);
					nodata.setVisibility(View.GONE);
					managetext.setVisibility(View.VISIBLE);
					scrolllistview.setVisibility(View.VISIBLE);
				}
				managerLineAdapter.removeItem(touch);
				dialog.dismiss();
			}

			@Override
			public void onNegativeButton(Dialog dialog) {
				dialog.dismiss();
			}
		});
		customDialog.show();
	}

	private void loadData() {
		LoginData loginData = PersistentUtil.loadAccount(mContext);
		RequestParams params = new RequestParams();
		// The stored account's customId selects whose saved addresses are returned.
		params.put("id", loginData.getCustomId());
		if (AppContext.getInstance().getLocationData() != null) {
			params.put("citycode", AppContext.getInstance().getLocationData().getCityCode());
			// Tag 128 routes the reply to the matching branch of onSuccess.
			RequestManager.getInstance().getObject("api/CUsualAddress", params, this, 128);
		}
	}

	@Override
	public void onResume() {
		loadData();
		super.onResume();
	}

	@Override
	public void onSuccess(String result, Map<String, String> headers, String method, int actionId) {
		switch (actionId) {
			case 105:
				ResultData data = JsonUtils.fromJsonGeneric(result, new TypeReference<ResultData<Object>>() {});
				break;
			case 128:
				ResultData<List<ChooseLineData>> resultData = JsonUtils.fromJsonGeneric(result, new TypeReference<ResultData<List<ChooseLineData>>>() {});
				// A reply is used only when its data is non-null and its result is "1"; for
				// example, result "0" leaves the previously shown routes untouched.
				if (resultData.getData() != null && resultData.getResult().equals("1")) {
					chooseLineList = resultData.getData();
					managerLineAdapter.setData(chooseLineList);
					// A non-empty list shows the list area, add button and label; an empty or null
					// list hides the list and shows the no_data layout.
					if ((chooseLineList != null) && (chooseLineList.size() > 0)) {
						this.data.setVisibility(View.VISIBLE);
						manageAddLine.setVisibility(View.VISIBLE);
						nodata.setVisibility(View.GONE);
						managetext.setVisibility(View.VISIBLE);
						scrolllistview.setVisibility(View.VISIBLE);
					} else {
						this.data.setVisibility(View.GONE);
						scrolllistview.setVisibility(View.GONE);
						nodata.setVisibility(View.VISIBLE);
					}
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A non-null Intent from the edit screen repeats the same 128 request, so the list
		// reflects the server's copy after the edit; a null Intent skips the reload.
		if (requestCode == AMEND_LINE_REQUEST_CODE) {
			if (data != null) {
				LoginData loginData = PersistentUtil.loadAccount(mContext);
				RequestParams params = new RequestParams();
				params.put("id", loginData.getCustomId());
				if (AppContext.getInstance().getLocationData() != null) {
					params.put("citycode", AppContext.getInstance().getLocationData().getCityCode());
					RequestManager.getInstance().getObject("api/CUsualAddress", params, this, 128);
				}
			}
		} else if (requestCode == ADD_LINE_REQUEST_CODE) {
			if (data != null) {
				// The list extra is read, but the screen still reloads from the server through
				// loadData.
				List<ChooseLineData> wayPointList = (List<ChooseLineData>) data.getSerializableExtra("wayPointList");
				loadData();
			}
		}
	}

	@OnClick(R.id.header_back_tv)
	void back() {
		Intent intent = new Intent();
		// Holds the list from the last accepted 128 response, or null if none has arrived yet.
		intent.putExtra("chooseLineData", (Serializable) chooseLineList);
		// Code 3 here and 5 in onBackPressed let the caller tell the header back button from the
		// system back key.
		setResult(3, intent);
		finish();
	}

	@OnClick(R.id.manage_add_line)
	void addLine() {
		Intent intent = new Intent(this, AddLineActivity.class);
		startActivityForResult(intent, ADD_LINE_REQUEST_CODE);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("chooseLineData", (Serializable) chooseLineList);
		setResult(5, intent);
		super.onBackPressed();
	}

}
