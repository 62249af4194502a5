/*
 * Shows the launch screen, starts LocationService, and after a short delay checks the network to
 * decide where to go. With a connection and a stored account, the account is sent to the login
 * endpoint again, and the reply chooses between the home and login screens. With a connection but
 * no stored account, the home screen opens directly. Without a connection, wireless settings open
 * and the splash closes. The delay runs through splashHandler, whose pending messages are cleared
 * in onDestroy, and the login reply arrives in onSuccess under action id 100.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Window;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.net.RequestParams;
import com.lordator.truck.custom.common.utils.CommUtils;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.service.LocationService;
import com.lordator.truck.custom.ui.BaseActivity;
import com.umeng.message.PushAgent;

import java.util.Map;

public class SplashActivity extends BaseActivity {

    /**
     * The what code of the delayed message that triggers the network check.
     */
    private static final int SPLASH_MSG_WAIT = 100;

    private Handler handler = new Handler();

    private PushAgent mPushAgent;
    private Context mContext;
    @Override
    protected int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = AppContext.getInstance().getContext();
        // These fields are not declared here, so they are inherited; they are filled with the
        // shared application instances before any request is made.
        mSharePref = AppContext.getInstance().getSharePref();
        mConnectManager = AppContext.getInstance().getConnectManager();
        Intent intent = new Intent(this,LocationService.class);
        startService(intent);
        // The 10 ms post plus the 800 ms message in initSplash give about 810 ms of splash before
        // the check runs.
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initSplash();
            }
        }, 10);
    }
    public void initSplash() {
        splashHandler.sendEmptyMessageDelayed(SPLASH_MSG_WAIT,
                800);
    }

    /**
     * Created during construction on the main thread with no looper argument, so it uses the main
     * looper and handleMessage runs on the UI thread, where starting activities is allowed.
     */
    private Handler splashHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SPLASH_MSG_WAIT:
                    if (CommUtils.isNetworkAvailable(mContext)) {
                        checkAccount();
                    } else {
                        ViewUtils.showShortToast(R.string.net_status_fail);
                        Intent settingsIntent = new Intent(
                                Settings.ACTION_WIRELESS_SETTINGS);
                        // The splash finishes right after opening settings, so coming back from
                        // settings does not rerun the check; the app has to be launched again.
                        startActivity(settingsIntent);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onSuccess(String result, Map<String, String> headers,
                          String url, int actionId) {
        super.onSuccess(result, headers, url, actionId);
        switch (actionId) {
            // 100 matches the action id passed in checkAccount, so only the login reply is
            // handled; other ids fall through unhandled.
            case 100:
                ResultData<LoginData> resultData = JsonUtils.fromJsonGeneric(result,
                        new TypeReference<ResultData<LoginData>>(){});
                // Success needs a non-null parse result, a result field equal to the string "1"
                // and non-null data. Anything else clears the stored login and opens the login
                // screen.
                if (resultData != null && "1".equals(resultData.getResult()) && resultData.getData() != null) {
                    LoginData loginData = resultData.getData();
                    // Only phone, customer id and the LogBill value from the reply overwrite the
                    // stored account, so the saved password and device token survive for the next
                    // launch.
                    LoginData savedAccount = PersistentUtil.loadAccount(mContext);
                    savedAccount.setPhone(loginData.getPhone());
                    savedAccount.setCustomId(loginData.getCustomId());
                    savedAccount.setLogBill(loginData.getLogBill());
                    PersistentUtil.saveAccount(mContext, savedAccount);
                    toMain();
                } else {
                    ViewUtils.showShortToast(R.string.login_fail);
                    PersistentUtil.loginOut(mContext);
                    toLogin();
                }
                break;
        }
    }


    private void checkAccount() {
        LoginData loginData = PersistentUtil.loadAccount(mContext);
        if (loginData != null) {
            RequestParams params = new RequestParams();
            params.put("Phone", loginData.getPhone());
            params.put("Pwd",loginData.getPwd());
            params.put("DeviceToken", loginData.getDeviceToken());
            // The stored phone, password and device token are sent as a fresh login, and the reply
            // reaches this activity's onSuccess as action 100.
            params.put("ClientType","Android");
            RequestManager.getInstance().putObject("api/clogin",
                    params, this, 100);
        } else {
            // With no stored account the home screen still opens, without any login request.
            toMain();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving during the delay drops the pending check, so no screen opens after that.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void toMain() {
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }

    private void toLogin(){
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
