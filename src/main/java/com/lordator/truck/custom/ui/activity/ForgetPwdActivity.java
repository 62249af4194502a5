/*
 * Runs the forgotten-password screen: the user enters a phone number, requests an SMS code, and
 * then submits the code with a new password typed twice. Each button handler checks the fields in
 * a fixed order and shows a toast for the first failure. Only when every check passes does it send
 * a request through RequestManager, tagged with a numeric request type, and onSuccess switches on
 * that number. A successful reset (101) leads straight into a login request (100). A successful
 * login saves the account, posts a login event and opens HomeActivity.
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
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.net.RequestParams;
import com.lordator.truck.custom.common.utils.CommUtils;
import com.lordator.truck.custom.common.utils.CountDownUtil;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.utils.StringUtils;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.service.UmengPushIntentService;
import com.lordator.truck.custom.ui.BaseActivity;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {

	@Bind(R.id.header_right_tv)
	TextView headerRightTv;
	@Bind(R.id.verify_edt)
	EditText verifyEdt;
	@Bind(R.id.repeat_password_edt)
	EditText repeatPasswordEdt;
	@Bind(R.id.username_edt)
	EditText userNameEdt;
	@Bind(R.id.new_password_edt)
	EditText newPasswordEdt;
	@Bind(R.id.send_verify_btn)
	Button sendVerifyBtn;
	@Bind(R.id.header_title_tv)
	TextView headerTitleTv;
	@Bind(R.id.header_back_tv)
	LinearLayout backTv;
	@Bind(R.id.username_cancel_iv)
	ImageView usernameCancelIv;
	/**
	 * Holds the login request body built when the reset reply arrives, and is then replaced by the
	 * server's login data, which is what gets saved. resetLogin declares its own local with the
	 * same name and never touches this field.
	 */
	private LoginData data;

	@Override
	protected int initLayout() {
		return R.layout.activity_forget_password;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		headerTitleTv.setText(R.string.forget_password);
		// Leaves the right-hand header slot blank on this screen.
		headerRightTv.setText("");
	}

	@Override
	protected void initData() {

	}

	@OnClick(R.id.username_cancel_iv)
	void usernameCancel() {
		userNameEdt.setText("");
	}

	@OnClick(R.id.header_back_tv)
	void back() {
		finish();
	}

	/**
	 * The blank check comes before the format check, so an empty field gets username_null rather
	 * than phone_not_correct. The countdown on the clicked button starts before the request is
	 * sent and runs whatever the server replies. The phone number goes both into the URL path and
	 * into the Phone parameter, and the reply returns as request type 106.
	 */
	@OnClick(R.id.send_verify_btn)
	void sendVerify(Button button) {
		if (StringUtils.isBlank(userNameEdt.getText().toString())) {
			ViewUtils.showShortToast(R.string.username_null);
		} else if (!CommUtils.checkMobile(userNameEdt.getText().toString())) {
			ViewUtils.showShortToast(R.string.phone_not_correct);
		} else {
			CountDownUtil countDownUtil = new CountDownUtil(button, 60,
					1);
			countDownUtil.start();
			RequestParams requestParams = new RequestParams();
			requestParams.put("Phone", userNameEdt.getText().toString());
			RequestManager.getInstance().postObject(
					"api/smservice/" + userNameEdt.getText().toString(),
					requestParams, this, 106);
		}
	}

	@OnClick(R.id.reset_login_btn)
	void resetLogin() {
		// This local LoginData shadows the field and is filled in only after every check below has
		// passed.
		LoginData data = new LoginData();
		String newPassword = newPasswordEdt.getText().toString();
		String newPasswordAgain = repeatPasswordEdt.getText().toString();
		String phoneNumber = userNameEdt.getText().toString();
		String verifyCode = verifyEdt.getText().toString();

		// The checks run in this order: phone present, phone format, code present, new password
		// present, both entries equal, length. Only the first failure is shown. For example, "abc"
		// typed into both password boxes passes the equality check and then fails the length
		// check.
		if (StringUtils.isBlank(userNameEdt.getText().toString())) {
			ViewUtils.showShortToast(R.string.username_null);
		} else if (!CommUtils.checkMobile(userNameEdt.getText().toString())) {
			ViewUtils.showShortToast(R.string.phone_not_correct);
		} else if (StringUtils.isBlank(verifyEdt.getText().toString())) {
			ViewUtils.showShortToast(R.string.verify_null);
		} else if (StringUtils.isBlank(newPasswordEdt.getText().toString())) {
			ViewUtils.showShortToast(R.string.new_password_null);
		} else if (!newPassword.equals(newPasswordAgain)) {
			ViewUtils.showShortToast("前后密码不一致");
		} else if (newPasswordEdt.getText().toString().length() < 6
				|| newPasswordEdt.getText().toString().length() > 16) {
			ViewUtils.showShortToast(R.string.password_illegal);
		} else {
			data.setPhone(phoneNumber);
			data.setPwd(newPassword);
			data.setValidateCode(verifyCode);
			// Sends a PUT to the reset endpoint with the phone, new password and code. The answer
			// returns as request type 101.
			RequestManager.getInstance().putData("api/CForgetPassword", data,
					this, 101);
		}
	}

	@Override
	public void onSuccess(String content, Map<String, String> headers,
						  String url, int requestType) {
		// The request types match the numbers passed to RequestManager: 106 comes from sendVerify,
		// 101 from resetLogin, and 100 from the login chained below. Any other type is ignored.
		switch (requestType) {
			case 106:
				ResultData<LoginData> verify = JsonUtils.fromJsonGeneric(
						content, new TypeReference<ResultData<LoginData>>() {
						});
				// The server's message is shown as is, whatever the result code.
				Toast.makeText(mContext, verify.getMsg(), Toast.LENGTH_LONG).show();
				break;
			case 101:
				// The login body is read from the EditTexts when the reply arrives, not taken from
				// what resetLogin submitted, and it carries client type Android.
				data = new LoginData();
				data.setPhone(userNameEdt.getText().toString());
				data.setPwd(newPasswordEdt.getText().toString());
				data.setClientType("Android");
				ResultData<LoginData> responseData = JsonUtils.fromJsonGeneric(
						content, new TypeReference<ResultData<LoginData>>() {
						});
				// A failure shows the server's message, with or without data. A success with no
				// data shows nothing, and no login follows.
				if (responseData.getData() != null || !"1".equals(responseData.getResult())) {
					if (responseData.getResult().equals("1")) {
						// Logs in with the new credentials right away; the reply returns as
						// request type 100.
						RequestManager.getInstance().putData("api/clogin", data, this,
								100);
					} else {
						Toast.makeText(this, responseData.getMsg(),
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case 100:
				ResultData<LoginData> loginResult = JsonUtils.fromJsonGeneric(
						content, new TypeReference<ResultData<LoginData>>() {
						});
				// Both a non-null data object and result "1" are required. Otherwise the server's
				// message is shown and the user stays on this screen.
				if (loginResult.getData() != null
						&& loginResult.getResult().equals("1")) {
					// Push info is registered, and push intents are routed to
					// UmengPushIntentService, only once the login is confirmed.
					AppContext.getInstance().setPushInfo();
					AppContext.mPushAgent
							.setPushIntentServiceClass(UmengPushIntentService.class);
					hideProgressBar();

					// The server's LoginData is kept, but its phone and password are overwritten
					// with the field values and the push token is added. The stored account
					// therefore holds the credentials the user typed.
					data = loginResult.getData();
					data.setPhone(userNameEdt.getText().toString());
					data.setPwd(newPasswordEdt.getText().toString());
					data.setDeviceToken(AppContext.UMtoken);
					PersistentUtil.saveAccount(mContext, data);

					// Posts "ok" under tag "login" to EventBus subscribers and then opens
					// HomeActivity. This activity is not finished here.
					EventBus.getDefault().post("ok", "login");
					Intent mainIntent = new Intent(this, HomeActivity.class);
					startActivity(mainIntent);
					Toast.makeText(this, loginResult.getMsg(),
							Toast.LENGTH_SHORT).show();
				} else {
					ViewUtils.showShortToast(loginResult.getMsg().toString());
				}
				break;
			default:
				break;
		}

	}

}
