/*
 * Login by SMS code. sendVerify checks the phone, starts a countdown on the send button and POSTs
 * to api/smservice/<phone> with actionId 106. login PUTs the phone, code, client type and push
 * token to api/clogin with actionId 100. onSuccess parses both replies. A successful login saves
 * the account, posts "login" and routes by the "state" extra, and headerRight hands that same
 * state on to the password screen.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import org.simple.eventbus.Subscriber;

/**
 * title:验证码登录
 */
public class LoginVerifyActivity extends BaseActivity {
    @Bind(R.id.username_cancel_iv)
    ImageView usernameCancelIv;
    @Bind(R.id.header_right_tv)
    TextView headerRightTv;
    @Bind(R.id.header_title_tv)
    TextView headerTitleTv;
    @Bind(R.id.verify_edt)
    EditText verifyEdt;
    @Bind(R.id.username_edt)
    EditText usernameEdt;

    /**
     * Here it only receives the server's LoginData; the login request itself is built from
     * RequestParams.
     */
    LoginData mLoginData = new LoginData();
    /**
     * Same meaning as in LoginActivity: 2 and 4 pick a HomeActivity tab, 5 just closes this
     * screen, and any other value opens HomeActivity with no tab extra.
     */
    private int state=0;

    @Override
    protected int initLayout() {
        return R.layout.activity_login_verify;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerTitleTv.setText(R.string.verify_login);
        headerRightTv.setText(R.string.password_login);
        if(getIntent() != null){
            state=getIntent().getIntExtra("state",0);
        }
    }
    @OnClick(R.id.gvrp_tv)
    void gvrp(){
        // Opens WebViewActivity, passing a title, a viewTitle2 flag and the page url as extras.
        Intent intent = new Intent();
        intent.putExtra("title1","注册协议");
        intent.putExtra("viewTitle2",1);
        intent.putExtra("url","http://www.truckapp.example/apph5/c/zcxy.html");
        intent.setClass(this,WebViewActivity.class);
        startActivity(intent);
    }
    @Override
    protected void initData() {
    }
    @OnClick(R.id.username_cancel_iv)
    void usernameCancel(){
        usernameEdt.setText("");
        verifyEdt.setText("");
    }
    @OnClick(R.id.header_right_tv)
    void headerRight(){
        Intent i = new Intent(mContext, LoginActivity.class);
        // Forwards state so password login ends at the same place. With state 5 it posts "finish",
        // which closeOnFinish receives.
        i.putExtra("state",state);
        startActivity(i);
    }
    @OnClick(R.id.header_back_tv)
    void back(){
        finish();
    }
    @Subscriber(tag = "finish")
    void closeOnFinish(String finish) {
        finish();
    }

    @OnClick(R.id.send_verify_btn)
    void sendVerify(Button button){
        // If either check fails, a toast is shown and neither the countdown nor the request
        // starts.
        if (StringUtils.isBlank(usernameEdt.getText().toString())) {
            ViewUtils.showShortToast(R.string.username_null);
        }else if (!CommUtils.checkMobile(usernameEdt.getText().toString())) {
            ViewUtils.showShortToast("手机号码格式错误");
        }else{
            // The countdown starts before the request goes out, so it runs whatever the server
            // replies.
            CountDownUtil countDownUtil = new CountDownUtil(button,60,1);
            countDownUtil.start();
            RequestParams request = new RequestParams();
            request.put("Phone", usernameEdt.getText().toString());
            // The phone goes both into the path and into the "Phone" body field; the reply arrives
            // as actionId 106.
            RequestManager.getInstance().postObject("api/smservice/"+usernameEdt.getText().toString(), request,  this, 106);
        }
    }
    @OnClick(R.id.login_submit_btn)
    void login(){
        // No local validation is done here; blank or malformed input is sent as-is, and the
        // server's msg is shown if it fails.
        showProgressBar("", true, false);
        String phone=usernameEdt.getText().toString();
        String verifyCode=verifyEdt.getText().toString();
        RequestParams requestParams=new RequestParams();
        requestParams.put("Phone",phone);
        requestParams.put("ValidateCode",verifyCode);
        requestParams.put("ClientType","Android");
        requestParams.put("DeviceToken",AppContext.UMtoken);
        RequestManager.getInstance().putObject("api/clogin", requestParams, this, 100);
    }
    /**
     * actionId 100：登录，106：发送验证码
     */
    @Override
    public void onSuccess(String response, Map<String, String> headers, String url, int actionId) {
        switch (actionId) {
            case 100:
                ResultData<LoginData> resultData = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<LoginData>>() {
                });
                // A failure shows the server's msg, with or without data.
                if (resultData.getData() != null || !"1".equals(resultData.getResult())) {
                    if ("1".equals(resultData.getResult())) {
                        AppContext.getInstance().setPushInfo();
                        AppContext.mPushAgent.setPushIntentServiceClass(UmengPushIntentService.class);
                        // The saved account keeps whatever phone the server returned; only the
                        // device token is overwritten from AppContext.UMtoken.
                        mLoginData=resultData.getData();
                        mLoginData.setDeviceToken(AppContext.UMtoken);
                        PersistentUtil.saveAccount(mContext, mLoginData);
                        hideProgressBar();
                        EventBus.getDefault().post("ok", "login");
                        if(state == 2){
                            Intent i = new Intent(this, HomeActivity.class);
                            i.putExtra("TabNum","2");
                            startActivity(i);
                        }else if(state == 4){
                            Intent i = new Intent(this, HomeActivity.class);
                            i.putExtra("TabNum","4");
                            startActivity(i);
                        }else if(state == 5){
                            // This branch only closes this screen; it posts no "finish" event.
                            finish();
                        } else{
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                        }
                        //点击登录隐藏虚拟键盘
                        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                    } else {
                        hideProgressBar();
                        Toast.makeText(this, resultData.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 106://发送验证码
                // The code-request reply is parsed only to read msg, which is shown as a long
                // toast whether the result is success or failure.
                ResultData<LoginData> verify = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<LoginData>>() {
                });
                Toast.makeText(mContext, verify.getMsg(), Toast.LENGTH_LONG).show();
                break;
        }
    }
}
