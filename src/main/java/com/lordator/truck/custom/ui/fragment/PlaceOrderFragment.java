/*
 * Shows the order screen: a city label, a banner carousel, a nearby-driver count and a list of
 * vehicle types whose rows open the order form. Requests go through RequestManager, each tagged
 * with an action id (117 announcements, 120 nearby drivers, 122 vehicle models), and onSuccess
 * routes each response by that id to its widget. When no stored location exists yet, initData
 * registers a LocationReceiver instead, and its broadcast handler retries initData. A city picked
 * in the chooser reloads the vehicle list for that code, and onStop removes any receiver still
 * waiting.
 */
package com.lordator.truck.custom.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.net.RequestParams;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.widget.ScrollListView;
import com.lordator.truck.custom.common.widget.viewflow.CircleFlowIndicator;
import com.lordator.truck.custom.common.widget.viewflow.ViewFlow;
import com.lordator.truck.custom.model.CarTypeData;
import com.lordator.truck.custom.model.ImageViewData;
import com.lordator.truck.custom.model.LocationData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseFragment;
import com.lordator.truck.custom.ui.activity.AddOrderInfoActivity;
import com.lordator.truck.custom.ui.activity.NowCityChooseActivity;
import com.lordator.truck.custom.ui.adapter.ImagePagerAdapter;
import com.lordator.truck.custom.ui.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlaceOrderFragment extends BaseFragment {
	@Bind(R.id.order_activity_listview)
	ScrollListView listview;
	@Bind(R.id.viewflowindic)
	CircleFlowIndicator mFlowIndicator;
	@Bind(R.id.scrollview)
	ScrollView myScrollView;
	@Bind(R.id.driver_num)
	TextView driverNum;
	@Bind(R.id.city)
	TextView cityOrder;
	@Bind(R.id.framelayout)
	FrameLayout framelayout;
	private OrderAdapter orderAdapter;
	/**
	 * Set from the stored location in initData and sent to the order form; a city picked in the
	 * chooser changes only the label and list, not this value.
	 */
	private String mCityCode;
	private String cityName;
	private LocationReceiver mLocationReceiver;
	private List<CarTypeData> carTypeList = new ArrayList<CarTypeData>();
	private List<String> imageUrls;
	private List<String> links;
	private List<String> titleList;
	private boolean isFirst = true;
	@Bind(R.id.viewflow)
	ViewFlow mViewFlow;

	@Override
	protected int initLayout() {
		return R.layout.fragment_order;
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		bindDoubleClickExit();
		isFirst = true;
		// The label falls back to a fixed failure text when no location is stored; onResume and
		// the receiver repeat the same check.
		if (AppContext.getInstance().getLocationData() != null) {
			cityOrder.setText(AppContext.getInstance().getLocationData()
					.getCity());
		} else {
			cityOrder.setText("定位失败");
		}
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The banner height scales with screen width, e.g. 1080 px wide gives 1080 × 0.546875 =
		// 590.625, which is truncated to 590 px.
		framelayout.getLayoutParams().height = (int) (dm.widthPixels * 0.546875);
	}

	@Override
	public void onResume() {
		super.onResume();
		// initView sets the flag, so the first resume after the view is built only clears it;
		// every later resume refreshes the label and reloads all data.
		if (isFirst) {
			isFirst = false;
		} else {
			if (AppContext.getInstance().getLocationData() != null) {
				cityOrder.setText(AppContext.getInstance().getLocationData()
						.getCity());
			} else {
				cityOrder.setText("定位失败");
			}
			initData();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode and resultCode are not checked; any non-null result intent updates the
		// label.
		if (data != null) {
			String cityCode;
			cityCode = data.getStringExtra("cityCode");
			cityName = data.getStringExtra("cityName");
			cityOrder.setText(cityName);
			// A code of "0" changes only the label; any other code requests models under action
			// 122, so the response refills the list through the same onSuccess branch.
			if (!cityCode.equals("0")) {
				RequestManager.getInstance().getData(
						"api/models/" + cityCode, null, this,
						122);
			}
		}
	}

	protected void initView(Bundle savedInstanceState) {

	}

	@Override
	protected void initData() {
		if (AppContext.getInstance().getLocationData() != null) {
			// The bar is hidden on the first response of any action, so it can close before all
			// three requests have answered.
			showProgressBar("", true, false);
			mCityCode = AppContext.getInstance().getLocationData()
					.getCityCode();
			RequestManager.getInstance().getData(
					"api/models/" + mCityCode, null, this,
					122);
			String num = "3";
			RequestParams params = new RequestParams();
			params.put("num", num);
			params.put("citycode", mCityCode);
			RequestManager.getInstance().getObject("api/CAnnouncement", params,
					this, 117);

			RequestParams paramDriver = new RequestParams();
			LocationData locationData = AppContext.getInstance()
					.getCurrentLocationData();
			// The driver count needs current coordinates from getCurrentLocationData, separate
			// from the stored city location; without them no request is sent and driverNum keeps
			// its text.
			if (locationData != null) {
				paramDriver
						.put("lat",
								String.valueOf(AppContext.getInstance()
										.getCurrentLocationData().getLatitude()));
				paramDriver.put("lng", String.valueOf(AppContext.getInstance()
						.getCurrentLocationData().getLongitude()));
				RequestManager.getInstance().getObject("api/cnearbydrivers",
						paramDriver, this, 120);
			}

			// A new adapter replaces the old one on every call; its rows appear once the 122
			// response calls setData.
			orderAdapter = new OrderAdapter();
			listview.setAdapter(orderAdapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The tapped row's vehicle type and the current mCityCode go to the order form
					// as extras.
					CarTypeData data = orderAdapter
							.getItem(position);
					Intent intent = new Intent(getActivity(),
							AddOrderInfoActivity.class);
					intent.putExtra("CityCode", mCityCode);
					intent.putExtra("CarTypeData", data);
					startActivity(intent);
				}

			});
		} else if (mLocationReceiver == null) {
			// Wait for the location broadcast before loading data, with one receiver at a time
			mLocationReceiver = new LocationReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("intent_location_action");
			mContext.registerReceiver(mLocationReceiver, filter);
		}
	}

	@Override
	public void onSuccess(String response, Map<String, String> headers,
			String url, int actionId) {
		super.onSuccess(response, headers, url, actionId);
		hideProgressBar();

		switch (actionId) {
		case 117:
			ResultData<List<ImageViewData>> ivData = JsonUtils.fromJsonGeneric(
					response,
					new TypeReference<ResultData<List<ImageViewData>>>() {
					});
			// Every branch parses into ResultData and acts only when data is non-null and result
			// equals "1"; any other response leaves the screen as it was.
			if (ivData.getData() != null) {
				if (ivData.getResult().equals("1")) {
					List<ImageViewData> ivList = ivData.getData();
					// An empty announcement list hides the whole banner frame.
					if (ivList.size() > 0) {
						framelayout.setVisibility(View.VISIBLE);
						imageUrls = new ArrayList<String>();
						links = new ArrayList<String>();
						titleList = new ArrayList<String>();
						for (ImageViewData imageViewData : ivList) {
							String urlData = imageViewData.getUrl();
							String linkData = imageViewData.getLink();
							Log.v("ssss", urlData);
							imageUrls.add(urlData);
							links.add(linkData);
							// One empty title per image keeps the three lists the same length for
							// ImagePagerAdapter.
							titleList.add("");
						}
						mViewFlow
								.setAdapter(
										new ImagePagerAdapter(getActivity(),
												imageUrls,
												links,
												titleList)
												.setInfiniteLoop(true));
						mViewFlow.setmSideBuffer(imageUrls.size());
						// DEFAULT_NUM is static, so this count is shared by every
						// CircleFlowIndicator; the layout request that follows lets the indicator
						// pick up the new count.
						CircleFlowIndicator.DEFAULT_NUM = imageUrls.size();
						mFlowIndicator.requestLayout();
						mViewFlow.setFlowIndicator(mFlowIndicator);
						mViewFlow.setTimeSpan(4500);
						// The start index is a large multiple of the image count, e.g. 3 images
						// gives 3000, so the looping carousel can scroll back from its start.
						mViewFlow.setSelection(imageUrls.size() * 1000);
						mViewFlow.startAutoFlowTimer();
					} else {
						framelayout.setVisibility(View.GONE);
					}
				}
			}
			break;
		case 120:
			ResultData<JSONObject> driver = JsonUtils.fromJsonGeneric(response,
					new TypeReference<ResultData<JSONObject>>() {
					});
			if (driver.getData() != null) {
				if (driver.getResult().equals("1")) {
					// The count is read from the "Num" key and shown as plain text.
					int number = driver.getData().getInteger("Num");
					driverNum.setText(number + "");
				}
			}
			break;
		case 122:
			ResultData<List<CarTypeData>> type = JsonUtils.fromJsonGeneric(
					response,
					new TypeReference<ResultData<List<CarTypeData>>>() {
					});
			if (type.getData() != null) {
				if (type.getResult().equals("1")) {
					carTypeList = type.getData();
					orderAdapter.setData(carTypeList);
					// Posting the scroll delays it until after the queued layout pass for the new
					// rows, so the view returns to the top instead of keeping its old offset.
					myScrollView.post(new Runnable() {
						@Override
						public void run() {
							myScrollView.fullScroll(ScrollView.FOCUS_UP);
						}
					});
				}
			}
			break;
		}
	}

	@OnClick(R.id.city)
	void city() {
		Intent intent = new Intent(getActivity(), NowCityChooseActivity.class);
		// Results come back through onActivityResult, which handles them no matter what request
		// code was used.
		startActivityForResult(intent, 1);
	}

	@Override
	public void onStop() {
		// The receiver is removed before the fragment stops, so no broadcast reaches a stopped
		// fragment; clearing the field lets initData register again later.
		if (mLocationReceiver != null) {
			mContext.unregisterReceiver(mLocationReceiver);
			mLocationReceiver = null;
		}
		super.onStop();
	}

	public class LocationReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				if ("intent_location_action".equals(action)) {
					if (AppContext.getInstance().getLocationData() != null) {
						cityOrder.setText(AppContext.getInstance()
								.getLocationData().getCity());
					} else {
						cityOrder.setText("定位失败");
					}
					// Data loads and the receiver is removed only once current coordinates exist;
					// until then it stays registered for the next broadcast.
					if (AppContext.getInstance().getCurrentLocationData() != null) {
						initData();
						if (mLocationReceiver != null) {
							mContext.unregisterReceiver(mLocationReceiver);
							mLocationReceiver = null;
						}
					}
				}
			}

		}

	}
}
