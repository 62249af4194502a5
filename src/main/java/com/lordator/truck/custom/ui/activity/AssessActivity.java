/*
 * Screen for rating a driver anonymously after an order. On start it requests the order details
 * (action 107) and the city's list of rating tags (action 115); onSuccess fills the driver card
 * and the tag grid from those responses. Picking a star rating reveals the comment box, tag grid
 * and commit button. commit checks that a tag is selected and that the comment is within the
 * length limit, then posts the evaluation (action 114). On success the screen switches to a fixed
 * view that shows only the chosen tags, with orderId, diverId, num and the tag list carrying state
 * between these steps.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContant;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.ImageManager;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.net.RequestParams;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.common.widget.CircleImageView;
import com.lordator.truck.custom.model.AssessGridViewItemData;
import com.lordator.truck.custom.model.OrderMessegeData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.AssessGridViewItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 匿名评价 */
public class AssessActivity extends BaseActivity {
	@Bind(R.id.assess_num_tv)
	TextView assessNumTv;
	@Bind(R.id.assess_ll)
	LinearLayout assessLl;
	@Bind(R.id.assess_edt)
	EditText assessEdt;
	@Bind(R.id.assess_cartype_tv)
	TextView assessCarTypeTv;
	@Bind(R.id.assess_degree_tv)
	TextView assessDegreeTv;
	@Bind(R.id.assess_photo_iv)
	CircleImageView assessPhotoIv;
	@Bind(R.id.assess_iassess_tv)
	TextView assessIassessTv;
	@Bind(R.id.assess_gv)
	GridView assessGv;
	@Bind(R.id.assess_init_tv)
	TextView assessInitTv;
	@Bind(R.id.header_right_tv)
	TextView headerRightTv;
	@Bind(R.id.header_title_tv)
	TextView headerTitleTv;// 标题
	@Bind(R.id.assess_unknow_rtbar)
	RatingBar assessUnknowRtBar;
	/**
	 * Set on every rating change. commit reads the rating bar directly rather than this field.
	 */
	private float mRating;
	@Bind(R.id.assess_redpackage_tv)
	TextView assessRedpackageTv;
	@Bind(R.id.divide)
	LinearLayout divide;
	@Bind(R.id.assess_name_tv)
	TextView assessNameTv;// 司机姓名
	@Bind(R.id.assess_unknow_rtbar2)
	RatingBar assessUnknowRtBar2;
	@Bind(R.id.assess_rl)
	RelativeLayout assessRl;
	@Bind(R.id.assess_phone_iv)
	ImageView assessPhoneIv;
	@Bind(R.id.assess_rtbar)
	RatingBar assessRtBar;
	@Bind(R.id.assess_total_num_tv)
	TextView assessTotalNumTv;
	@Bind(R.id.assess_total_tv)
	TextView assessTotalTv;
	@Bind(R.id.assess_money_tv)
	TextView assessMoneyTv;
	@Bind(R.id.assess_commit_btn)
	Button assessCommitBtn;
	@Bind(R.id.assess_score_tv)
	TextView assessScoreTv;

	AssessGridViewItemAdapter assessGridViewItemAdapter;
	List<AssessGridViewItemData> assessList;
	AssessGridViewItemData assessGridViewItemData;// gridview内容
	private String orderId;// 订单号
	String diverId;
	List<AssessGridViewItemData> assessGridViewItemList = new ArrayList<AssessGridViewItemData>();// 评价类型
	private ResultData<OrderMessegeData> mData;// 定单详情
	@Bind(R.id.assess_share_iv)
	ImageView assessShareIv;
	private String cityPath;// 请求路径
	private int num;// 已输入字数（非ASCII字符计2）

	@Override
	protected int initLayout() {
		return R.layout.activity_assess;
	}

	@OnClick(R.id.header_back_tv)
	void back() {
		finish();
	}

	@OnClick(R.id.assess_share_iv)
	void setShare() {
		Intent intent = new Intent(AssessActivity.this, ShareActivity.class);
		startActivity(intent);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Initial state before any rating: the divider and share icon are shown, and the editing
		// panel stays hidden until the rating listener reveals it.
		headerTitleTv.setText("匿名评价");
		headerRightTv.setText("");
		divide.setVisibility(View.VISIBLE);
		assessShareIv.setVisibility(View.VISIBLE);
		// orderId has to be read before loadData(), which puts it in the order-details request
		// path.
		orderId = getIntent().getStringExtra("orderID");
		loadData();

		// Any rating change, including the first, reveals the editing panel (comment box, tag
		// grid, degree text, commit button) and hides the share icon and red-package text.
		assessUnknowRtBar
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					@Override
					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {

						mRating = rating;
						divide.setVisibility(View.GONE);
						assessRl.setVisibility(View.VISIBLE);
						assessLl.setVisibility(View.VISIBLE);
						assessShareIv.setVisibility(View.GONE);
						assessDegreeTv.setVisibility(View.VISIBLE);
						assessCommitBtn.setVisibility(View.VISIBLE);
						assessGv.setVisibility(View.VISIBLE);

						assessRedpackageTv.setVisibility(View.GONE);
						// 评价对应的程度显示
						if (rating > 0 && rating < 1.1) {
							assessDegreeTv.setText("差");
						} else if (rating < 2.1 && rating > 1.1) {
							assessDegreeTv.setText("一般");
						} else if (2.1 < rating && rating < 3.1) {
							assessDegreeTv.setText("满意");
						} else if (rating > 3.1 && rating < 4.1) {
							assessDegreeTv.setText("比较满意");
						} else if (rating > 4.1) {
							assessDegreeTv.setText("非常满意");
						}
					}
				});

		// The second bar stays invisible but keeps its layout space. After a successful submit it
		// takes over to show the fixed rating.
		assessUnknowRtBar.setVisibility(View.VISIBLE);
		assessUnknowRtBar2.setVisibility(View.INVISIBLE);
		// 编辑框

		assessEdt.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				temp = s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The count is rebuilt from the whole text each time, so it also stays right after
				// deletions and pastes.
				num = 0;// 每次都刷新num的值
				selectionStart = assessEdt.getSelectionStart();
				selectionEnd = assessEdt.getSelectionEnd();

				String editable = s.toString();
				char[] chars = editable.toCharArray();

				if (chars.length != 0) {
					for (char c : chars) {
						// Any char above 0x7F counts 2 and ASCII counts 1. For example, "ab好"
						// gives 1+1+2 = 4 units and displays 4/2 = 2. Integer division truncates,
						// so "abc" (3 units) displays 1.
						if (c > 0x7F) {
							num += 2;
						} else {
							num += 1;
						}
					}
					// 121 units is the limit: at 122 the counter turns red, and commit refuses to
					// post while num stays above 121.
					if (num > 121) {
						assessInitTv.setTextColor(getResources().getColor(
								R.color.red));
					} else {
						assessInitTv.setTextColor(getResources().getColor(
								R.color.gray));
					}
					assessInitTv.setText(num / 2 + "");
				} else {
					// Empty text skips the loop, so the counter shows 0.
					assessInitTv.setText(num + "");// 当num=0时，赋值（当编辑框内内容清空时）
				}
			}
		});
	}

	/** 加载数据 */
	private void loadData() {
		// Both requests share one empty params object. Their responses come back through
		// onSuccess, told apart by the action ids 107 and 115.
		RequestParams params = new RequestParams();
		RequestManager.getInstance().getObject("api/corderallinfo/" + orderId,
				params, this, 107);

		// The tag list is requested per city code. Its response (id 115) assigns
		// assessGridViewItemList, which stays empty until then, and commit() reads that list.
		cityPath = "/"
				+ AppContext.getInstance().getLocationData().getCityCode()
						.toString();
		RequestManager.getInstance().getObject(
				"api/COrderEvaluate" + cityPath, params, this, 115);

	}

	/** 查看点评 */
	@OnClick(R.id.assess_photo_iv)
	void evaluateList() {
		// diverId is still null if the photo is tapped before the order-details response arrives.
		Intent intent = new Intent(AssessActivity.this, DiverEvaluateList.class);
		intent.putExtra("diverId", diverId);
		startActivity(intent);
	}

	/** 提交 */
	@OnClick(R.id.assess_commit_btn)
	void commit() {

		// Only checked, non-null tags are collected. Before the tag response arrives the list is
		// empty, so the "select at least one tag" toast shows.
		assessList = new ArrayList<AssessGridViewItemData>();
		for (AssessGridViewItemData s : assessGridViewItemList) {
			if (s != null) {// 当数据不为空时
				if (s.isChecked()) {// 当该item被选中时
					assessList.add(s);
				}
			}
		}
		if (assessList.size() == 0) {
			ViewUtils.showShortToast("请至少选择一个标签！");
		} else if (num > 121) {
			Toast.makeText(mContext, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT)
					.show();
		} else {
			RequestParams params = new RequestParams();
			params.put("OrderID", orderId);
			// Sends the rating's float text, e.g. four stars gives "4.0".
			params.put("Integral",
					new StringBuilder(String.valueOf(assessUnknowRtBar
							.getRating())).toString());
			params.put("Messages", assessEdt.getText().toString());
			// The tag list is sent as ArrayList.toString(): a bracketed, comma-separated list
			// whose entries depend on AssessGridViewItemData.toString().
			params.put("EveluationLabelIDListStr", assessList.toString());
			RequestManager.getInstance().postObject("api/COrderEvaluate",
					params, this, 114);
		}
	}

	@Override
	public void onSuccess(String responseString, Map<String, String> headers,
			String requestUrl, int actionId) {
		// Dispatches on the action id given to getObject or postObject. Ids other than these three
		// are ignored.
		switch (actionId) {
		case 107:// 订单详情
			mData = JsonUtils.fromJsonGeneric(responseString,
					new TypeReference<ResultData<OrderMessegeData>>() {
					});

			// Kept for evaluateList, which opens the driver's review list.
			diverId = mData.getData().getDriverID();
			assessNameTv.setText(mData.getData().getDriverInformation()
					.getRealName().toString());
			StringBuffer license = new StringBuffer(String.valueOf(mData.getData()
					.getDriverInformation().getCarLicense()));

			// Characters at index 1 and 2 are masked when the plate is longer than 2, e.g.
			// "ABC1234" shows "A**1234". Shorter plates are shown unmasked, and a plate that is
			// not set (null, or the text "null") shows as such.
			if (license != null && license.length() > 2 && !"null".equals(license.toString())) {
				license.setCharAt(1, '*');
				license.setCharAt(2, '*');
				assessNumTv.setText(license);
			} else if ("null".equals(license.toString())) {
				assessNumTv.setText("车牌号未设置");
			} else if (TextUtils.isEmpty(license)) {
				assessNumTv.setText("车牌号未设置");
			} else {
				assessNumTv.setText(license);
			}
			// 评分等级显示
			assessRtBar.setRating((float) mData.getData()
					.getDriverInformation().getAvaIntegral());
			assessScoreTv.setText(mData.getData().getDriverInformation()
					.getAvaIntegral()
					+ "分");

			// The order count gets the 单 suffix. A null or empty count shows 0单.
			if (mData.getData().getDriverInformation().getOrderNumber() != null
					&& !((mData.getData().getDriverInformation()
							.getOrderNumber()).toString()).equals("")) {
				assessTotalTv.setText(mData.getData().getDriverInformation()
						.getOrderNumber()
						+ "单");
			} else {
				assessTotalTv.setText("0单");
			}
			assessCarTypeTv.setText(mData.getData().getDriverInformation()
					.getCarModelsTitle());

			// A face URL containing "http" is used as given. Otherwise it is treated as a path and
			// prefixed with SERVER_HOST.
			if (mData.getData().getDriverInformation().getFaceUrl().toString()
					.trim().contains("http")) {
				ImageManager.loadImage(mData.getData().getDriverInformation()
						.getFaceUrl().toString().trim(), assessPhotoIv);
			} else {
				ImageManager.loadImage(AppContant.SERVER_HOST
						+ mData.getData().getDriverInformation().getFaceUrl()
								.toString().trim(), assessPhotoIv);
			}
			// The phone number is read from mData at click time. ACTION_DIAL opens the dialer with
			// the number filled in without placing the call.
			assessPhoneIv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent dialIntent = new Intent(
							"android.intent.action.DIAL",
							Uri.parse("tel:"
									+ mData.getData().getDriverInformation()
											.getPhone()));
					dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(dialIntent);
				}
			});
			// 订单费用显示
			assessMoneyTv
					.setText("￥ " + mData.getData().getPayPrice() + "元");

			break;
		case 114:// 匿名评价结果
			ResultData<?> nData = JsonUtils.fromJsonGeneric(responseString,
					new TypeReference<ResultData<?>>() {
					});

			// A result of "1" means the evaluation was accepted.
			if ("1".equals(nData.getResult())) {
				divide.setVisibility(View.VISIBLE);
				assessCommitBtn.setVisibility(View.GONE);
				assessShareIv.setVisibility(View.VISIBLE);
				assessRedpackageTv.setVisibility(View.VISIBLE);

				assessLl.setVisibility(View.GONE);
				// Copies the submitted rating to the second bar and disables the first, so the
				// shown score can no longer change.
				assessUnknowRtBar2.setRating(assessUnknowRtBar.getRating());
				assessUnknowRtBar2.setVisibility(View.VISIBLE);
				assessUnknowRtBar.setVisibility(View.INVISIBLE);
				assessUnknowRtBar.setEnabled(false);

				// Rebuilds the checked tags from assessGridViewItemList at response time. The grid
				// below then shows only these tags instead of the full list.
				assessList = new ArrayList<AssessGridViewItemData>();
				for (AssessGridViewItemData s : assessGridViewItemList) {
					if (s != null) {// 当数据不为空时
						if (s.isChecked()) {// 当该item被选中时
							assessList.add(s);
						}
					}
				}

				assessGridViewItemAdapter = new AssessGridViewItemAdapter();
				assessGridViewItemAdapter.setCheckedFlag(false);
				assessGridViewItemAdapter.setData(assessList);
				assessGridViewItemAdapter.setFlag(true);
				assessGv.setAdapter(assessGridViewItemAdapter);
				assessGridViewItemAdapter.setmContext(this);
			} else {
				// On failure the server's message is shown and the editing panel stays open, so
				// the user can submit again.
				Toast.makeText(mContext, nData.getMsg(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 115:// 评价类型获取
			ResultData<List<AssessGridViewItemData>> assessGVItemData = JsonUtils
					.fromJsonGeneric(
							responseString,
							new TypeReference<ResultData<List<AssessGridViewItemData>>>() {
							});
			// Replaces the empty default list; commit later scans this list for checked tags. A
			// fresh adapter is bound so the grid shows the city's tags.
			assessGridViewItemList = assessGVItemData.getData();

			assessGridViewItemAdapter = new AssessGridViewItemAdapter();
			assessGridViewItemAdapter.setData(assessGridViewItemList);
			assessGv.setAdapter(assessGridViewItemAdapter);
			assessGridViewItemAdapter.setmContext(this);
			break;
		}

	}

}
