package com.lordator.truck.custom.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.AppManager;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.PackUtils;
import com.lordator.truck.custom.common.utils.ViewUtils;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Base for the app's activities, the counterpart of BaseFragment. onCreate sets the layout from
 * initLayout() (0 = none, the subclass sets its own), binds the views, registers for EventBus
 * and then calls initView and initData. Every activity is on AppManager's stack from onCreate to
 * onDestroy.
 */
public class BaseActivity extends FragmentActivity implements RequestManager.RequestListener {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected SharedPreferences mSharePref;
    protected ConnectivityManager mConnectManager;
    protected Dialog mProgressDialog;
    protected PackUtils mPackTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        mContext = this;
        mInflater = getLayoutInflater();
        mSharePref = AppContext.getInstance().getSharePref();
        // Window features (e.g. no title) must be requested before the content is set.
        onBeforeSetContentLayout();
        if (initLayout() != 0) {
            setContentView(initLayout());
            ButterKnife.bind(this);
        }
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppManager.getInstance().activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppManager.getInstance().activityPaused();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        AppManager.getInstance().removeActivity(this);
    }

    protected int initLayout() {
        return 0;
    }

    protected void onBeforeSetContentLayout() {

    }

    protected void initView(Bundle savedInstanceState) {

    }

    protected void initData() {

    }

    /**
     * 用该方法创建带资源layout的视图
     */
    protected View inflateView(int resId) {
        return mInflater.inflate(resId, null);
    }

    @Override
    public void onSuccess(String response, Map<String, String> headers, String url, int actionId) {
    }

    @Override
    public void onFailure(String errorMsg, String url, int actionId) {
    }

    @Override
    public void onRequest() {

    }

    protected void showProgressBar(String messageStr, boolean isCancel, boolean isTransparent) {
        // As in BaseFragment: each call makes a new dialog, and hideProgressBar closes the latest.
        mProgressDialog = ViewUtils.showProgressDialog(this, isCancel, isTransparent, messageStr);
        mProgressDialog.show();
    }

    protected void hideProgressBar() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 要双击点击两次退出需要调用这个方法：之后返回键第一次只提示，短时间内再按一次退出整个应用
     */
    public final void bindDoubleClickExit() {
        mPackTip = new PackUtils(this);
    }

    @Override
    public void onBackPressed() {
        if (mPackTip == null || !mPackTip.doubleClickExit()) {
            super.onBackPressed();
        }
    }
}
