/*
 * Shows all of the user's coupons and supports pull-to-refresh. initData installs a custom refresh
 * header, registers this activity as the refresh listener and requests the coupon list under
 * request id 131. onRefresh sends the request again with an empty orderid parameter. onSuccess
 * handles both responses: it rebuilds the adapter, switches between the list and the empty view,
 * and stops the refresh indicator whether or not the result succeeded. While the user drags,
 * onRefreshEnable updates the header's text and arrow.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.common.widget.SwipeRefreshLayout;
import com.lordator.truck.custom.model.CouponsData;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.CouponsAdapter;

import java.util.List;
import java.util.Map;

public class CouponsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.header_right_tv)
    TextView mHeaderRightTv;

    @Bind(R.id.no_data)
    LinearLayout nodata;

    @Bind(R.id.header_title_tv)
    TextView mHeaderTitleTv;

    @Bind(R.id.coupons_listview)
    ListView listview;

    /**
     * back sends this code with no data; leaving through the system back key skips it, so the
     * caller then receives RESULT_CANCELED.
     */
    private static final int COUPON_RESULT_CODE = 2;
    private CouponsData data;
    private CouponsData data1;
    private CouponsAdapter adapter;
    private List<CouponsData> list;
    private CouponsAdapter mCouponsAdapter;
    private List<CouponsData> mCouponsList;

    private ProgressBar headerProgressBar;
    private TextView headerTextView;
    private ImageView headerImageView;

    @Override
    protected int initLayout() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void initData() {
        mHeaderTitleTv.setText("我的优惠券");
        mHeaderRightTv.setVisibility(View.INVISIBLE);

       // createHeaderView assigns the three header fields that the refresh callbacks use, so it
       // has to run before any pull can start.
       swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        LoginData mLoginData = PersistentUtil.loadAccount(mContext);
        RequestManager.getInstance().getObject("api/CCouponList?id="+mLoginData.getCustomId(), null, this, 131);
    }

    private View createHeaderView() {
        View headerView = inflateView(R.layout.layout_list_header);
        headerProgressBar = (ProgressBar) headerView.findViewById(R.id.header_progressbar);
        headerTextView = (TextView) headerView.findViewById(R.id.header_hint_textview);
        headerTextView.setText("下拉刷新");
        headerImageView = (ImageView) headerView.findViewById(R.id.header_arrow_iv);
        // The header starts with the arrow hidden and the progress bar shown.
        headerImageView.setVisibility(View.GONE);
        headerProgressBar.setVisibility(View.VISIBLE);
        return headerView;
    }

    @Override
    public void onSuccess(String content, Map<String, String> headers, String url, int id) {

        switch (id) {
            case 131:
                ResultData<List<CouponsData>> resultData = JsonUtils.fromJsonGeneric(content, new TypeReference<ResultData<List<CouponsData>>>() {
                });

                // Unlike ChooseCouponsActivity, this also requires the result flag "1"; any
                // failure shows the server message instead.
                if (resultData.getData() != null && resultData.getResult().equals("1")) {
                    mCouponsList = resultData.getData();
                    mCouponsAdapter = new CouponsAdapter();
                    listview.setAdapter(mCouponsAdapter);
                    mCouponsAdapter.setData(mCouponsList);
                    if (mCouponsList != null && mCouponsList.size() > 0) {
                        listview.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.GONE);
                    } else {
                        listview.setVisibility(View.GONE);
                        nodata.setVisibility(View.VISIBLE);
                    }
                    // Refreshing is turned off in both branches so the indicator stops whatever
                    // the outcome.
                    swipeRefreshLayout.setRefresh(false);
                }else{
                    ViewUtils.showShortToast(resultData.getMsg().toString());
                    swipeRefreshLayout.setRefresh(false);
                }
                break;
        }
    }

    @OnClick(R.id.header_back_tv)
    void back(){
        setResult(COUPON_RESULT_CODE);
        finish();
    }

    /**
     * The drag distance is ignored; only the refresh-enable state changes the header.
     */
    @Override
    public void onRefreshDistance(int distance) {

    }

    @Override
    public void onRefreshEnable(boolean refreshEnable) {
        // true means releasing will start a refresh, so the text changes and the arrow turns 180
        // degrees; false turns it back to 0.
        headerTextView.setText(refreshEnable ? "松开刷新" : "下拉刷新");
        headerImageView.setVisibility(View.VISIBLE);
        headerImageView.setRotation(refreshEnable ? 180 : 0);
    }

    /**
     * The progress bar shows while the request runs; onSuccess ends the refresh when the response
     * arrives.
     */
    @Override
    public void onRefresh() {
        headerTextView.setText("正在刷新");
        headerImageView.setVisibility(View.GONE);
        headerProgressBar.setVisibility(View.VISIBLE);
        LoginData mLoginData = PersistentUtil.loadAccount(mContext);
        // The response comes back under the same id 131, so onSuccess handles a refresh exactly
        // like the first load.
        RequestManager.getInstance().getObject("api/CCouponList?id="+mLoginData.getCustomId()+"&orderid="+"", null, this, 131);

    }
}
