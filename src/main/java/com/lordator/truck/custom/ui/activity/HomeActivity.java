/*
 * Hosts the main screen: a FragmentTabHost with four tabs (place order, order management, notices,
 * personal centre), each indicator carrying a red spot kept in mSpotList. On creation it asks the
 * server for an app update. When one is reported, it offers a download, shows progress, checks the
 * downloaded package's signature against the installed app and then offers installation. Tab
 * selection can be requested through the launching intent, onNewIntent or the pay_success event;
 * all three go through pendingTabTag and are applied in onResume. Back presses go first to the
 * fragment registered through setSelectedFragment, then to the fragment back stack.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.DownloadsManager;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.CommUtils;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.GetVersion;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.service.LocationService;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.BaseFragment;
import com.lordator.truck.custom.ui.dialog.TipDialog;
import com.lordator.truck.custom.ui.fragment.NoticeFragment;
import com.lordator.truck.custom.ui.fragment.OrderManageFragment;
import com.lordator.truck.custom.ui.fragment.PersonalFragment;
import com.lordator.truck.custom.ui.fragment.PlaceOrderFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 主界面
 */
public class HomeActivity extends BaseActivity implements BaseFragment.BackHandleInterface{

    private int state = 2;
    /**
     * newVersion and URL are filled from the update reply (type 130). showUpdateDialog and the
     * download it starts read them later.
     */
    public String newVersion;
    public String URL;
    /**
     * The fragment that takes the first look at back presses, set through setSelectedFragment. It
     * stays null until a fragment registers.
     */
    private BaseFragment mBaseFragment;

    /**
     * Holds one spot per tab, appended by buildTabSpec in the order the tabs are added, so index 1
     * is the order-management tab's spot.
     */
    private List<ImageView> mSpotList = new ArrayList<ImageView>();//小红点

    @Bind(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    @Bind(android.R.id.tabs)
    TabWidget mTabWidget;
    private FragmentManager mFragmentManager;

    /**
     * Tab tag ("1" to "4") to select on the next resume; an empty or null value means nothing is
     * pending.
     */
    String pendingTabTag;

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new intent's TabNum extra is stored here rather than applied. onResume then selects
        // it in its else branch and clears it. A missing extra stores null, which sends onResume
        // back to the launching intent.
        if (intent != null) {
            pendingTabTag = intent.getStringExtra("TabNum");
        }
    }

    @Override
    protected void onResume() {
        // 首页开启定位
        if (TextUtils.isEmpty(pendingTabTag)) {
            // Read from the launching intent only when nothing is pending. pendingTabTag is left set
            // here, so the next resume takes the else branch and clears it.
            pendingTabTag = getIntent().getStringExtra("TabNum");
            if (!TextUtils.isEmpty(pendingTabTag)) {
                // 选择指定的Tab
                mTabHost.setCurrentTabByTag(pendingTabTag);
                // 开启定位
                if (AppContext.getInstance().getCurrentLocationData() == null) {
                    // The location service starts only when no location is cached yet, and only on
                    // this path, where the launching intent named a tab.
                    Intent start = new Intent(this, LocationService.class);
                    startService(start);
                }
            }

        } else {
            mTabHost.setCurrentTabByTag(pendingTabTag);
            pendingTabTag = "";
        }
        super.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The update check is sent before the tabs are built; its reply arrives later in onSuccess
        // as request type 130.
        loadata();
        mFragmentManager = getSupportFragmentManager();
        // setup must come before addTab; tab content is placed in android.R.id.tabcontent.
        mTabHost.setup(this, mFragmentManager, android.R.id.tabcontent);

        // Tags "1" to "4" are the values that TabNum extras and pendingTabTag use; for example,
        // TabNum "2" opens order management.
        mTabHost.addTab(
                buildTabSpec("1", R.string.tab_place_order, R.drawable.tab_place_order_icon),
                PlaceOrderFragment.class, null);
        mTabHost.addTab(
                buildTabSpec("2", R.string.tab_order_manage, R.drawable.tab_order_manage_icon),
                OrderManageFragment.class, null);
        mTabHost.addTab(
                buildTabSpec("3", R.string.tab_system_notice, R.drawable.tab_system_notice_icon),
                NoticeFragment.class, null);
        mTabHost.addTab(
                buildTabSpec("4", R.string.tab_person_center, R.drawable.tab_person_center_icon),
                PersonalFragment.class, null);

        // 给底部tab增加事件，如果是订单管理需要判断是否登录
        mTabHost.getTabWidget().getChildAt(1)
                .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // 消除订单管理的红点
                        mSpotList.get(1).setVisibility(View.GONE);
                        LoginData mLoginData = PersistentUtil.loadAccount(mContext);
                        if (null == mLoginData) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_UP:
                                    Intent intent = new Intent(HomeActivity.this, LoginVerifyActivity.class);
                                    intent.putExtra("state", 2);
                                    startActivity(intent);
                            }
                            return true;
                        }
                        return false;
                    }
                });

    }

    /**
     * Queries the update endpoint with type Android-C and the current version name; this activity
     * receives the reply.
     */
    public void loadata() {

        RequestManager.getInstance()
                .getObject(
                        "api/AppUpdate?type=Android-C&Version="
                                + CommUtils.getAppVersionName(this), null, this,
                        130);

    }

    @Override
    public void onSuccess(String content, Map<String, String> headers,
                          String url, int requestType) {
        switch (requestType) {

            // The update offer appears only when data is present and the result is "1"; any other
            // reply's message is shown as a toast.
            case 130:

                ResultData<GetVersion> mVersion = JsonUtils.fromJsonGeneric(
                        content, new TypeReference<ResultData<GetVersion>>() {
                        });
                if (mVersion.getData() != null && "1".equals(mVersion.getResult())) {
                    URL = mVersion.getData().getUrl();
                    newVersion = mVersion.getData().getNewVersion();
                    showUpdateDialog();
                } else {
                    ViewUtils.showShortToast(mVersion.getMsg());
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    public Fragment getCurrentFragment() {
        // FragmentTabHost tags each tab's fragment with its tab tag, so the current tab tag finds
        // the current fragment.
        return getSupportFragmentManager().findFragmentByTag(
                mTabHost.getCurrentTabTag());
    }

    private TabHost.TabSpec buildTabSpec(String tag, int title, int icon) {
        // The indicator is inflated without a parent because setIndicator attaches it. Its spot is
        // appended to mSpotList so that list indices follow tab order.
        View indicator = mInflater.inflate(R.layout.layout_tab_indicator_bottom, null);
        TextView titleTv = (TextView) indicator.findViewById(R.id.tab_title);
        ImageView iconIv = (ImageView) indicator.findViewById(R.id.tab_icon);
        ImageView redSpot = (ImageView) indicator.findViewById(R.id.tab_spot);
        mSpotList.add(redSpot);
        titleTv.setText(getString(title));
        iconIv.setImageDrawable(getResources().getDrawable(icon));
        return mTabHost.newTabSpec(tag).setIndicator(indicator);
    }

    @Override
    public void onBackPressed() {
        // A registered fragment that returns true from onBackPressed consumes the press. Otherwise
        // the fragment back stack is popped, and only when that stack is empty does the activity
        // handle back itself.
        if (mBaseFragment == null || !mBaseFragment.onBackPressed()) {
            if (mFragmentManager.getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                mFragmentManager.popBackStack();
            }
        }
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        // Fragments call this through BaseFragment.BackHandleInterface so that they see back
        // presses before the activity does.
        this.mBaseFragment = selectedFragment;
    }


    /**
     * showUpdateDialog：提示发现新版本，确认后下载安装包
     */
    public void showUpdateDialog() {
        final TipDialog mTipDialog = new TipDialog(HomeActivity.this);
        mTipDialog.setOnKeyListener(mKeyDialogListener);
        mTipDialog.setTitleText("发现新版本");
        mTipDialog.setMessageText("版本号:" + newVersion + "\n" + "更新说明:");
        mTipDialog.setPositiveText("立即更新");
        mTipDialog.setNegativeText("下次再说");
        // The back key is swallowed by mKeyDialogListener and outside touches are ignored, so only
        // the two buttons close this dialog.
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setOnDialogListener(new TipDialog.OnDialogListener() {

            @Override
            public void onPositiveButton() {

                mTipDialog.dismiss();
                // The progress dialog is created before the download starts because the listener
                // below writes to mTipProgressDialog.
                downloadProgress();

                // The file name is fixed, and downloadFinish receives the resulting path, which
                // doInstall checks before offering installation.
                DownloadsManager.getInstance().downLoadApk(new Handler(),
                        URL, "51truckUser.apk",
                        new DownloadsManager.ProgressListener() {
                            @Override
                            public void onProgress(long progress, long total) {
                                // A zero total is replaced with -1 so the division is never by
                                // zero, and the resulting negative percent is clamped to 0. For
                                // example, 512 of 2048 bytes gives 51200 / 2048 = 25, so the bar
                                // shows 25.
                                if (total == 0) {
                                    total = -1;
                                }

                                double percent = (float) (progress * 100)
                                        / total;

                                if (percent < 0) {
                                    percent = 0;
                                }
                                mTipProgressDialog
                                        .setProgress((int) percent);
                                // The text comes from CommUtils.getPercent, given progress and
                                // total cast to int.
                                mTipProgressDialog.setProgressText(CommUtils
                                        .getPercent((int) progress, (int) total));
                            }

                            @Override
                            public void downloadFinish(String fileName) {
                                Log.d("devlog", "下载完成 fileName = " + fileName);
                                // Installation is offered before the progress dialog is closed.
                                doInstall(fileName);
                                mTipProgressDialog.dismiss();
                            }

                            @Override
                            public void downloadFailure() {
                                // A failure is only logged; the progress dialog stays open until
                                // its cancel button is tapped.
                                Log.d("devlog", "下载失败");
                            }
                        });

            }

            @Override
            public void onNegativeButton() {
                mTipDialog.dismiss();
            }
        });
        mTipDialog.show();

    }

    /**
     * mKeyDialogListener：按键监听
     */
    DialogInterface.OnKeyListener mKeyDialogListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Consumes the first back event (repeat count 0), so a dialog using this listener
            // cannot be closed with back. Other keys and repeated events pass through.
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

    /**
     * Set by downloadProgress and used by the download listener and by its own cancel button; it
     * stays null before the first download.
     */
    private TipDialog mTipProgressDialog;

    /**
     * downloadProgress：进度条
     */
    public void downloadProgress() {
        mTipProgressDialog = new TipDialog(HomeActivity.this,
                1);
        mTipProgressDialog.setOnKeyListener(mKeyDialogListener);
        mTipProgressDialog.setTitleText("正在下载");
        mTipProgressDialog.setDoneText("取消下载");
        mTipProgressDialog.setCanceledOnTouchOutside(false);
        mTipProgressDialog
                .setOnOneButtonDialogListener(new TipDialog.OnOneButtonDialogListener() {

                    @Override
                    public void onPositiveButton() {
                        // The cancel button calls DownloadsManager.removeUpLoad and then closes
                        // the dialog.
                        DownloadsManager.getInstance().removeUpLoad();
                        mTipProgressDialog.dismiss();
                    }
                });
        mTipProgressDialog.show();

    }

    /**
     * doInstall：安装下载的最新版本
     */
    private void doInstall(final String fileName) {

        // A package that fails the signature check is never offered for installation; the user
        // sees only a toast.
        if (!isSignedLikeThisApp(fileName)) {
            ViewUtils.showShortToast("安装包校验失败");
            return;
        }

        final TipDialog mTipDialog = new TipDialog(HomeActivity.this);
        mTipDialog.setOnKeyListener(mKeyDialogListener);
        mTipDialog.setTitleText("提示");
        mTipDialog.setMessageText("开始安装");
        mTipDialog.setPositiveText("安装");
        mTipDialog.setNegativeText("放弃");
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setOnDialogListener(new TipDialog.OnDialogListener() {
            @Override
            public void onPositiveButton() {
                // Hands the archive to the system installer through a file Uri with the APK MIME
                // type.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(fileName)),
                        "application/vnd.android.package-archive");
                startActivity(intent);
                mTipDialog.dismiss();
            }

            @Override
            public void onNegativeButton() {
                mTipDialog.dismiss();
            }
        });
        mTipDialog.show();
    }

    private boolean isSignedLikeThisApp(String fileName) {
        PackageManager pm = getPackageManager();
        // getPackageArchiveInfo returns null when the file cannot be parsed. A null result,
        // missing signatures or a different package name each reject the file.
        PackageInfo archive = pm.getPackageArchiveInfo(fileName, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element, so both must list
            // the same signatures in the same order.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    //支付成功后，若当前不在第4个Tab，则恢复时切换到订单管理
    @Subscriber(tag = "pay_success")
    void paySuccess(String resultStatus) {
        // Index 3 is the fourth (personal) tab. From any other tab, tag "2" is queued so the next
        // onResume switches to order management; on the fourth tab nothing changes.
        if (mTabHost.getCurrentTab() != 3) {
            pendingTabTag = "2";
        }
    }

    //收到推送时刷新订单列表或显示红点
    @Subscriber(tag = "uMengService")
    void updataList(String resultCode) {
        // When isOrderManage is false, a broadcast with action intent_order_manager_action is
        // sent. Otherwise the order-management spot is shown and stays until that tab is touched.
        if (!AppContext.isOrderManage) {
            Intent filterIntent = new Intent();
            filterIntent.setAction("intent_order_manager_action");
            sendBroadcast(filterIntent);
        } else {
            mSpotList.get(1).setVisibility(View.VISIBLE);//消息提醒
        }
    }
}
