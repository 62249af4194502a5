/*
 * Password login screen. initView reads the "state" extra from the launching intent. loginSubmit
 * validates the phone and password, fills mLoginData and sends a PUT to api/clogin with actionId
 * 100. onSuccess handles that reply: on success it saves the account, posts "login" on EventBus
 * and uses state to choose where to go next. The views are filled by LoginActivity$$ViewBinder, so
 * they are usable only after binding.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.lordator.truck.custom.common.utils.CommUtils;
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
 * title:密码登录
 */
public class LoginActivity extends BaseActivity {
    @Bind(R.id.password_edt)
    EditText passwordEdt;
    @Bind(R.id.new_user_tv)
    TextView newUserTv;
    @Bind(R.id.header_right_tv)
    TextView headerRightTv;
    @Bind(R.id.header_title_tv)
    TextView headerTitleTv;
    @Bind(R.id.username_edt)
    EditText usernameEdt;
    @Bind(R.id.root_view)
    View rootView;
    @Bind(R.id.username_cancel_iv)
    ImageView usernameCancelIv;

    /**
     * Used as the request body before login; after a successful reply it is replaced by the
     * server's LoginData.
     */
    LoginData mLoginData = new LoginData();
    /**
     * 2 and 4 open HomeActivity with that TabNum, 5 closes this screen and posts "finish", and any
     * other value opens HomeActivity with no tab extra.
     */
    private int state=0;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerTitleTv.setText(R.string.password_login);
        headerRightTv.setVisibility(View.GONE);
        if(getIntent() != null){
            // getIntExtra returns 0 when the extra is absent, so a plain launch takes the default
            // HomeActivity route.
            state=getIntent().getIntExtra("state",0);
        }
    }

    @Override
    protected void initData() {
    }
    @OnClick(R.id.username_cancel_iv)
    void usernameCancel(){
        // The username clear icon empties the password too, so no stale password stays paired with
        // a new number.
        usernameEdt.setText("");
        passwordEdt.setText("");
    }
    @OnClick(R.id.login_submit_btn)
    void loginSubmit(){
        // The checks run in order and the first failure shows its toast and sends nothing, for
        // example a valid phone with password "12345" stops at the length check.
        if (StringUtils.isBlank(usernameEdt.getText().toString())) {
            ViewUtils.showShortToast(R.string.username_null);
        } else if (!CommUtils.checkMobile(usernameEdt.getText().toString())) {
            ViewUtils.showShortToast(R.string.phone_not_correct);
        }else if (StringUtils.isBlank(passwordEdt.getText().toString())) {
            ViewUtils.showShortToast(R.string.new_password_null);
        } else if (passwordEdt.getText().toString().length()<6||passwordEdt.getText().toString().length()>16) {
            ViewUtils.showShortToast(R.string.password_illegal);
        }else{
            // The progress bar stays up until onSuccess hides it in one of its reply branches.
            showProgressBar("", true, false);
            mLoginData.setPhone(usernameEdt.getText().toString());
            mLoginData.setPwd(passwordEdt.getText().toString());
            mLoginData.setCustomId(mLoginData.getCustomId());
            mLoginData.setClientType("Android");
            // The push token held in AppContext.UMtoken is sent along with the login.
            mLoginData.setDeviceToken(AppContext.UMtoken);
            // actionId 100 is what routes the reply to case 100 in onSuccess.
            RequestManager.getInstance().putData("api/clogin", mLoginData, this, 100);
        }
    }
    @OnClick(R.id.header_back_tv)
    void back(){
        finish();
    }

    @OnClick(R.id.forget_password_tv)
    void forgetPassword(){
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.new_user_tv)
    void newUser(){
        Intent intent = new Intent(this, RegistActivity.class);
        startActivity(intent);
    }

    /**
     * actionId 100:登录
     */
    @Override
    public void onSuccess(String response, Map<String, String> headers, String url, int actionId) {
        switch (actionId) {
            case 100:
                // A result of "1" with data means success. Any other result shows the server's msg,
                // with or without data, and stays on this screen.
                ResultData<LoginData> resultData = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<LoginData>>() {
                });
                if (resultData.getData() != null || !"1".equals(resultData.getResult())) {
                    if ("1".equals(resultData.getResult())) {
                        hideProgressBar();
                        AppContext.getInstance().setPushInfo();
                        AppContext.mPushAgent.setPushIntentServiceClass(UmengPushIntentService.class);
                        // The server's object replaces the request object. The phone is then
                        // re-taken from the input field and the device token restored, so the
                        // saved account carries both.
                        mLoginData=resultData.getData();
                        mLoginData.setPhone(usernameEdt.getText().toString());
                        mLoginData.setDeviceToken(AppContext.UMtoken);
                        PersistentUtil.saveAccount(mContext, mLoginData);
                        // Posts the string "ok" under the tag "login" for any EventBus subscriber
                        // to that tag.
                        EventBus.getDefault().post("ok", "login");
                        // For example, state 4 starts HomeActivity with TabNum "4", passed as a
                        // String extra rather than an int.
                        if(state == 2){
                            Intent i = new Intent(mContext, HomeActivity.class);
                            i.putExtra("TabNum","2");
                            startActivity(i);
                        }else if(state == 4){
                            Intent i = new Intent(mContext, HomeActivity.class);
                            i.putExtra("TabNum","4");
                            startActivity(i);
                        }else if(state == 5){
                            // This branch starts no new screen; LoginVerifyActivity subscribes to
                            // "finish" and closes as well.
                            finish();
                            EventBus.getDefault().post("ok", "finish");
                        } else{
                            Intent intent = new Intent(this, HomeActivity.class);
                            startActivity(intent);
                        }
                        //点击登录隐藏虚拟键盘
                        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                    } else {
                        hideProgressBar();
                        // On failure the server's msg is shown and the user stays on this screen
                        // to retry.
                        Toast.makeText(this, resultData.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
