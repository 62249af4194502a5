/*
 * Shows the personal-centre screen for a logged-in or logged-out customer and runs the app-update
 * flow. initView, onStart, the login event and the coupon-screen result each choose the layout
 * from the stored account. When an account exists, they request the centre data with action id
 * 112, which onSuccess turns into avatar, balance and coupon text. Updates go from updateVersion
 * to onSuccess with id 130, then showUpdateDialog and downloadProgress, then doInstall once the
 * downloaded package passes isSignedAsThisApp. URL, newVersion and mTipProgressDialog carry state
 * between those steps, so each must be set before the next step reads it.
 */
package com.lordator.truck.custom.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.net.DownloadsManager;
import com.lordator.truck.custom.common.net.ImageManager;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.CommUtils;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.GetVersion;
import com.lordator.truck.custom.model.IndividalCentreData;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseFragment;
import com.lordator.truck.custom.ui.activity.BlanceActivity;
import com.lordator.truck.custom.ui.activity.CouponsActivity;
import com.lordator.truck.custom.ui.activity.LoginActivity;
import com.lordator.truck.custom.ui.activity.LoginVerifyActivity;
import com.lordator.truck.custom.ui.activity.ManageLineActivity;
import com.lordator.truck.custom.ui.activity.WebViewActivity;
import com.lordator.truck.custom.ui.dialog.TipDialog;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class PersonalFragment extends BaseFragment {

    @Bind(R.id.header_back_tv)
    LinearLayout backBtn;
    @Bind(R.id.phone)
    TextView phone;
	@Bind(R.id.header_title_tv)
    TextView title;
    @Bind(R.id.header_right_tv)
    TextView headerRightTv;
    @Bind(R.id.logined_ll)
    LinearLayout loginedLl;
    @Bind(R.id.logout_ll)
    LinearLayout logoutLl;
    @Bind(R.id.individ_preferential_number)
    LinearLayout individalPreferentialNum;
    @Bind(R.id.not_login_ll)
    LinearLayout notLoginLl;
    @Bind(R.id.imageView1)
    ImageView avatar;
    @Bind(R.id.individ_tv1)
    TextView balanceTv;
    @Bind(R.id.individ_tv2)
    TextView couponNumTv;
    @Bind(R.id.individ_tv3)
    TextView individTv3;
    @Bind(R.id.individ_centre_money)
    LinearLayout individCentreMoney;


    /**
     * Download address of the new package; set only by the id-130 reply in onSuccess and read when
     * the user confirms the update.
     */
    public String URL;
    /**
     * Request code used by couponJump; onActivityResult reacts only to this value.
     */
    private static final int REQUEST_CODE_COUPON = 1;
    /**
     * Holds the last successful centre reply from action 112; it is replaced on each successful
     * reply.
     */
    private IndividalCentreData mData;
    public Handler handler = new Handler();
    private PushAgent mPushAgent;
    /**
     * Passed unchanged as the "state" extra whenever a verification screen is opened from here, by
     * phoneLogin and by the three guarded jumps.
     */
    private int state = 4;

    @Override
    protected int initLayout() {
        return R.layout.fragment_individal_centre;
    }

    @Override
    protected void initView(View view) {
        bindDoubleClickExit();
        title.setText("个人中心");
        // The header's right and back views are hidden with INVISIBLE, which keeps their space so
        // the title does not shift.
        headerRightTv.setVisibility(View.INVISIBLE);
        backBtn.setVisibility(View.INVISIBLE);
        // The same two-way layout switch recurs in onStart, onLogin and logout. The logged-in
        // branch shows loginedLl and logoutLl and hides notLoginLl with GONE. The logged-out
        // branch hides the money and coupon rows with INVISIBLE so they keep their space.
        // individTv3 is made visible in both branches. A change to one copy needs the same change
        // in the others.
        LoginData mLoginData = PersistentUtil.loadAccount(mContext);
        if (mLoginData != null) {

            // Action id 112 routes the reply to the first case of onSuccess; the path ends with
            // the stored customId.
            RequestManager.getInstance().getObject("api/Ccenterv2/" + mLoginData.getCustomId(), null, this, 112);

            phone.setText(mLoginData.getPhone());
            notLoginLl.setVisibility(View.GONE);
            loginedLl.setVisibility(View.VISIBLE);
            individCentreMoney.setVisibility(View.VISIBLE);
            individalPreferentialNum.setVisibility(View.VISIBLE);
            individTv3.setVisibility(View.VISIBLE);
            logoutLl.setVisibility(View.VISIBLE);
        } else {
            notLoginLl.setVisibility(View.VISIBLE);
            loginedLl.setVisibility(View.GONE);
            individCentreMoney.setVisibility(View.INVISIBLE);
            individalPreferentialNum.setVisibility(View.INVISIBLE);
            individTv3.setVisibility(View.VISIBLE);
            logoutLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onSuccess(String result, Map<String, String> headers, String url, int actionId) {
        // Replies from RequestManager arrive here keyed by the action id given at request time:
        // 112 is centre data, 130 is the version check, and any other id is ignored.
        ResultData<IndividalCentreData> resultData;
        switch (actionId) {
            case 112:
                resultData = JsonUtils.fromJsonGeneric(result, new TypeReference<ResultData<IndividalCentreData>>() {
                });
                // Only the result codes "1" and "-1" are handled: "1" fills the views, "-1" shows
                // the server message in a long toast, and any other code leaves the screen
                // unchanged.
                String code = resultData.getResult();
                if (code.equals("1")) {
                    mData = resultData.getData();
                    ImageManager.loadImage(mData.getUrl(), avatar);
                    // Balance and coupon count are shown as the raw reply values with a fixed
                    // suffix appended; no number formatting is applied here.
                    balanceTv.setText(mData.getBalance() + "元");
                    couponNumTv.setText(mData.getCouponNum() + "张可用");
                } else if (code.equals("-1")) {
                    Toast.makeText(getActivity(), resultData.getMsg(), Toast.LENGTH_LONG).show();
                }

                break;
            case 130:
                ResultData<GetVersion> mVersion;
                mVersion = JsonUtils.fromJsonGeneric(result, new TypeReference<ResultData<GetVersion>>() {
                });

                // A null parse result is dropped silently; a result other than "1" shows the
                // server message as a short toast instead of the update dialog.
                if (mVersion != null) {
                    if ("1".equals(mVersion.getResult())) {
                        // URL and newVersion must be set before showUpdateDialog runs, because the
                        // dialog text and the download both read these fields.
                        URL = mVersion.getData().getUrl();
                        newVersion = mVersion.getData().getNewVersion();
                        showUpdateDialog();

                    } else {
                        ViewUtils.showShortToast(mVersion.getMsg());
                    }
                }
                break;
        }
    }

    @OnClick(R.id.phone_login_btn)
    void phoneLogin() {
        Intent intent = new Intent(getActivity(), LoginVerifyActivity.class);
        intent.putExtra("state", state);
        startActivity(intent);
    }

    /**
     * 账户余额点击跳转
     */
    @OnClick(R.id.account_balance_ll)
    void accountBalanceJump() {
        // Each guarded jump reloads the stored account at click time rather than caching it, so a
        // login or logout since the screen was built is respected. Without an account the user
        // goes to the verification screen instead.
        LoginData mLoginData = PersistentUtil.loadAccount(mContext);
        String phone;
        if (mLoginData == null) {
            Intent intent = new Intent(getActivity(), LoginVerifyActivity.class);
            intent.putExtra("state", state);
            startActivity(intent);
        } else {
            phone = mLoginData.getPhone();
            Intent intent = new Intent(getActivity(), BlanceActivity.class);
            intent.putExtra("phone", phone);
            startActivity(intent);
        }

    }

    /**
     * 优惠券点击跳转
     */
    @OnClick(R.id.coupon_ll)
    void couponJump() {
        LoginData mLoginData = PersistentUtil.loadAccount(mContext);
        if (mLoginData == null) {
            Intent intent = new Intent(getActivity(), LoginVerifyActivity.class);
            intent.putExtra("state", state);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), CouponsActivity.class);
            // Started for a result so that onActivityResult can refresh the coupon count when the
            // coupon screen closes.
            startActivityForResult(intent, REQUEST_CODE_COUPON);
        }
    }

    /**
     * 常用路线点击跳转
     */
    @OnClick(R.id.common_route_ll)
    void commonRouteJump() {
        LoginData mLoginData = PersistentUtil.loadAccount(mContext);
        if (mLoginData == null) {
            Intent intent = new Intent(getActivity(), LoginVerifyActivity.class);
            intent.putExtra("state", state);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ManageLineActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 关于我们
     */
    @OnClick(R.id.about_us)
    void aboutUs() {
        Intent intent = new Intent();
        intent.putExtra("title1", "关于我们");
        intent.putExtra("viewTitle2", 1);
        String url ="http://www.truckapp.example/apph5/c/about_us.html";
        intent.putExtra("url", url);
        intent.setClass(getActivity(), WebViewActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.check_updates_ll)
    void updateVersion() {
        // Builds the relative path api/AppUpdate?type=Android-C&Version= followed by the installed
        // version name from CommUtils. It sends the path as action 130 so onSuccess can open the
        // update dialog.
        StringBuffer mBuffer = new StringBuffer("api/AppUpdate");
        mBuffer.append("?type=Android-C&Version=" + (CommUtils.getAppVersionName(getActivity())));
        RequestManager.getInstance().getObject(mBuffer.toString(), null, this, 130);

    }

    @OnClick(R.id.logout_btn)
    void logout() {
        // Logout clears the stored account and switches to the logged-out layout. It then disables
        // push delivery through the push agent with mUnregisterCallback. Finally it opens
        // LoginActivity and finishes the host activity, so Back does not return to this screen.
        PersistentUtil.loginOut(mContext);
        notLoginLl.setVisibility(View.VISIBLE);
        loginedLl.setVisibility(View.GONE);
        individCentreMoney.setVisibility(View.INVISIBLE);
        individalPreferentialNum.setVisibility(View.INVISIBLE);
        individTv3.setVisibility(View.VISIBLE);
        logoutLl.setVisibility(View.GONE);
        mPushAgent = PushAgent.getInstance(getActivity());
        mPushAgent.disable(mUnregisterCallback);
        PersistentUtil.loginOut(mContext);

        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }


    /**
     * Handed to the push agent's disable call in logout; its callback posts onto handler, the
     * Handler created along with this fragment.
     */
    public IUmengUnregisterCallback mUnregisterCallback = new IUmengUnregisterCallback() {
        @Override
        public void onUnregistered(String s) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                }
            });
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the coupon request is handled and resultCode is not checked, so the centre data is
        // re-requested whenever the coupon screen returns, as long as an account is still stored.
        if (requestCode == REQUEST_CODE_COUPON) {
            LoginData mLoginData = PersistentUtil.loadAccount(mContext);
            if (mLoginData != null) {
                RequestManager.getInstance().getObject("api/Ccenterv2/" + mLoginData.getCustomId(), null, this, 112);
            }
        }
    }

    /**
     * Receives event-bus posts tagged "login". The logged-in layout and the refresh need both the
     * result test against "ok" and a stored account; otherwise the logged-out layout is shown.
     */
    @Subscriber(tag = "login")
    void onLogin(String result) {
        LoginData mLoginData = PersistentUtil.loadAccount(mContext);
        if (result == "ok" && mLoginData != null) {
            RequestManager.getInstance().getObject("api/Ccenterv2/" + mLoginData.getCustomId(), null, this, 112);

            phone.setText(mLoginData.getPhone());
            notLoginLl.setVisibility(View.GONE);
            loginedLl.setVisibility(View.VISIBLE);
            individCentreMoney.setVisibility(View.VISIBLE);
            individalPreferentialNum.setVisibility(View.VISIBLE);
            individTv3.setVisibility(View.VISIBLE);
            logoutLl.setVisibility(View.VISIBLE);
        } else {
            notLoginLl.setVisibility(View.VISIBLE);
            loginedLl.setVisibility(View.GONE);
            individCentreMoney.setVisibility(View.INVISIBLE);
            individalPreferentialNum.setVisibility(View.INVISIBLE);
            individTv3.setVisibility(View.VISIBLE);
            logoutLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        // Runs on every start, including when the user comes back from screens opened here, so
        // login state and centre data are rebuilt each time; super.onStart is called only after
        // the views are updated.
        LoginData mLoginData = PersistentUtil.loadAccount(mContext);
        if (mLoginData != null) {
            RequestManager.getInstance().getObject("api/Ccenterv2/" + mLoginData.getCustomId(), null, this, 112);
            phone.setText(mLoginData.getPhone());
            notLoginLl.setVisibility(View.GONE);
            loginedLl.setVisibility(View.VISIBLE);
            individCentreMoney.setVisibility(View.VISIBLE);
            individalPreferentialNum.setVisibility(View.VISIBLE);
            individTv3.setVisibility(View.VISIBLE);
            logoutLl.setVisibility(View.VISIBLE);
        } else {
            notLoginLl.setVisibility(View.VISIBLE);
            loginedLl.setVisibility(View.GONE);
            individCentreMoney.setVisibility(View.INVISIBLE);
            individalPreferentialNum.setVisibility(View.INVISIBLE);
            individTv3.setVisibility(View.VISIBLE);
            logoutLl.setVisibility(View.GONE);
        }
        super.onStart();
    }


    /****************
     * 更新版本
     ***************
     */
    public String newVersion;
    /**
     * Progress dialog of the running download. It is created in downloadProgress before the
     * download starts, updated by onProgress, and dismissed on finish or on cancel.
     */
    private TipDialog mTipProgressDialog;

    public void showUpdateDialog() {
        final TipDialog mTipDialog = new TipDialog(getActivity());

        // All three dialogs share mKeyDialogListener and disable outside-touch cancel, so they
        // close only through their buttons.
        mTipDialog.setOnKeyListener(mKeyDialogListener);

        mTipDialog.setTitleText("发现新版本");
        mTipDialog.setMessageText("版本号:" + newVersion + "\n更新说明:");
        mTipDialog.setPositiveText("立即更新");
        mTipDialog.setNegativeText("下次再说");


        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setOnDialogListener(new TipDialog.OnDialogListener() {
            @Override
            public void onPositiveButton() {
                mTipDialog.dismiss();

                // downloadProgress must run before downLoadApk so that mTipProgressDialog exists
                // when the first progress callback arrives.
                downloadProgress(); //弹出更新进度框
                DownloadsManager.getInstance().downLoadApk(new Handler(), URL,
                        "",
                        new DownloadsManager.ProgressListener() {

                            @Override
                            public void onProgress(long transferredBytes,
                                                   long totalSize) {
                                // A zero total would divide by zero, so it becomes -1; the percent
                                // then comes out zero or negative and is clamped to 0 below. For
                                // 512 of 1024 bytes, 512*100/1024 = 50, so the bar shows 50.
                                if (totalSize == 0) {
                                    totalSize = -1;
                                }
                                double percent = (float) (transferredBytes * 100)
                                        / totalSize;
                                if (percent < 0) {
                                    percent = 0;
                                }
                                // Both values are cast to int for setProgress and getPercent, and
                                // the -1 substitute for an unknown total is passed to getPercent
                                // as well.
                                mTipProgressDialog.setProgress((int) percent);
                                mTipProgressDialog.setProgressText(CommUtils.getPercent((int) transferredBytes,
                                        (int) totalSize));
                            }

                            @Override
                            public void downloadFinish(String fileName) {
                                Log.d("appdev", "下载完成 fileName = " + fileName);
                                // A finished file is offered for install only when its package
                                // name and signatures equal those of the installed app; otherwise
                                // downloadFailure runs, which only logs. The progress dialog is
                                // dismissed in both cases.
                                if (isSignedAsThisApp(fileName)) {
                                    doInstall(fileName);
                                } else {
                                    downloadFailure();
                                }
                                mTipProgressDialog.dismiss();
                            }

                            @Override
                            public void downloadFailure() {
                                Log.d("appdev", "下载失败");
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

    //下载更新进度
    public void downloadProgress() {
        mTipProgressDialog = new TipDialog(getActivity(), 1);

        mTipProgressDialog.setOnKeyListener(mKeyDialogListener);

        mTipProgressDialog.setTitleText("正在下载");

        mTipProgressDialog.setDoneText("取消下载");

        mTipProgressDialog.setCanceledOnTouchOutside(false);

        mTipProgressDialog.setOnOneButtonDialogListener(new TipDialog.OnOneButtonDialogListener() {
            @Override
            public void onPositiveButton() {
                // Cancel calls removeUpLoad on the download manager before closing the dialog.
                DownloadsManager.getInstance().removeUpLoad();
                mTipProgressDialog.dismiss();
            }
        });

        mTipProgressDialog.show();
    }

    // 屏蔽BACK按键功能
    DialogInterface.OnKeyListener mKeyDialogListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // 屏蔽BACK按键功能
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                return true;
            } else {
                return false;
            }
        }

    };

    /**
     * Reads the archive's signatures with getPackageArchiveInfo; returns false when the file
     * cannot be parsed or carries no signatures.
     */
    private boolean isSignedAsThisApp(String fileName) {
        PackageManager pm = getActivity().getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(fileName, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element in order, so the
            // archive must match the installed package name and every signing certificate; if the
            // app's own package is not found, the result is false.
            return installed.packageName.equals(archive.packageName)
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void doInstall(final String fileName) {
        final TipDialog mTipDialog = new TipDialog(getActivity());

        mTipDialog.setOnKeyListener(mKeyDialogListener);

        mTipDialog.setTitleText("提示");
        mTipDialog.setMessageText("开始安装");
        mTipDialog.setPositiveText("安装");
        mTipDialog.setNegativeText("放弃");

        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setOnDialogListener(new TipDialog.OnDialogListener() {
            @Override
            public void onPositiveButton() {
                //发起安装意图
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the downloaded file through a file Uri with the package-archive MIME type,
                // so the system installer handles it; the dialog is closed after the intent is
                // started.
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

}
