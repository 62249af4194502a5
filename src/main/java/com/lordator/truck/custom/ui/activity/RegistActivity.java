/*
 * Registers an account from a phone number, SMS code and password. sendVerify checks only that the
 * phone field is filled, starts a countdown on the pressed button and posts the SMS request as
 * action 106. registSubmit validates all three fields and posts to api/clogin as action 102.
 * onSuccess, the network callback, routes each reply by that action id. A 102 reply whose result
 * is "1" opens LoginActivity; otherwise its message is toasted. A 106 reply toasts its message for
 * a long duration.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.net.RequestParams;
import com.lordator.truck.custom.common.utils.CommUtils;
import com.lordator.truck.custom.common.utils.CountDownUtil;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.StringUtils;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseActivity;

import java.util.Map;

/**
 * 注册
 */
public class RegistActivity extends BaseActivity {
	@Bind(R.id.regist_submit_btn)
	Button registSubmitBtn;
	@Bind(R.id.header_back_tv)
	LinearLayout backTv;
	@Bind(R.id.new_password_edt)
	EditText newPasswordEdt;
	@Bind(R.id.send_verify_btn)
	Button sendVerifyBtn;
	@Bind(R.id.verify_edt)
	EditText verifyEdt;
	@Bind(R.id.header_right_tv)
	TextView headerRightTv;
	@Bind(R.id.username_cancel_iv)
	ImageView usernameCancelIv;
	@Bind(R.id.username_edt)
	EditText userNameEdt;
	@Bind(R.id.header_title_tv)
	TextView headerTitleTv;

	@Override
	protected int initLayout() {
		return R.layout.activity_regist;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		headerTitleTv.setText(R.string.regist);
		// Blanks the shared header's right-hand label, which this screen does not use.
		headerRightTv.setText("");
	}

	@Override
	protected void initData() {

	}

	@OnClick(R.id.regist_submit_btn)
	void registSubmit() {
		// Checks run in order and stop at the first failure: blank phone, malformed phone, blank
		// code, blank password. A request is sent only when all of them pass.
		if (StringUtils.isBlank(userNameEdt.getText().toString())) {
			ViewUtils.showShortToast(R.string.username_null);
		} else if (!CommUtils.checkMobile(userNameEdt.getText().toString())) {
			ViewUtils.showShortToast("手机号码格式错误");
		} else if (StringUtils.isBlank(verifyEdt.getText().toString())) {
			ViewUtils.showShortToast(R.string.verify_null);
		} else if (StringUtils.isBlank(newPasswordEdt.getText().toString())) {
			ViewUtils.showShortToast(R.string.new_password_null);
		} else {
			RequestParams request = new RequestParams();
			request.put("Phone", userNameEdt.getText().toString());
			request.put("ValidateCode", verifyEdt.getText().toString());
			request.put("Pwd", newPasswordEdt.getText().toString());
			// A fixed city code is sent with every registration; this screen has no field for it.
			request.put("CityCode", "G0001");
			// Action id 102 ties the response to the registration branch in onSuccess.
			RequestManager.getInstance().postObject("api/clogin", request, this, 102);
		}
	}

	@OnClick(R.id.header_back_tv)
	void back() {
		finish();
	}

	@OnClick(R.id.username_cancel_iv)
	void usernameCancel() {
		userNameEdt.setText("");
		// The cancel icon clears all three inputs, not just the phone number.
		newPasswordEdt.setText("");
		verifyEdt.setText("");

	}

	@Override
	public void onSuccess(String content, Map<String, String> headers, String url, int actionId) {
		switch (actionId) {
			case 102:
				ResultData<LoginData> resultData = JsonUtils.fromJsonGeneric(content, new TypeReference<ResultData<LoginData>>() {
				});
				if (resultData != null) {

					// Opening LoginActivity leaves this screen on the back stack, since finish()
					// is not called here.
					if (resultData.getResult().equals("1")) {
						startActivity(new Intent(RegistActivity.this, LoginActivity.class));
					} else {
						ViewUtils.showShortToast(resultData.getMsg());
					}
				}
				break;
			case 106:
				ResultData<LoginData> verify = JsonUtils.fromJsonGeneric(content,
						new TypeReference<ResultData<LoginData>>() {
						});
				if (verify != null) {
					Toast.makeText(mContext, verify.getMsg(), Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
		}
	}

	@OnClick(R.id.regist_tv)
	void regist() {
		// Opens the registration agreement page in WebViewActivity with its title and a fixed page
		// address.
		Intent intent = new Intent();
		intent.putExtra("title1", "注册协议");
		intent.putExtra("viewTitle2", 1);
		intent.putExtra("url", "http://www.host.example/apph5/c/zcxy.html");
		intent.setClass(RegistActivity.this, WebViewActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.send_verify_btn)
	void sendVerify(Button button) {
		if (StringUtils.isBlank(userNameEdt.getText().toString())) {
			ViewUtils.showShortToast(R.string.username_null);
		} else {
			// The countdown starts before the request is sent, so it runs whether or not the SMS
			// call succeeds.
			CountDownUtil countDownUtil = new CountDownUtil(button, 60, 1);
			countDownUtil.start();
			RequestParams request = new RequestParams();
			request.put("Phone", userNameEdt.getText().toString());
			// The phone number goes both into the path and into the body parameters. The reply
			// returns through onSuccess as action 106.
			RequestManager.getInstance().postObject("api/smservice/" + userNameEdt.getText().toString(), request, this,
					106);
		}

	}

}
