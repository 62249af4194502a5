/*
 * Lists the logged-in customer's orders from api/CCenterOrder in windows of ten, all under action
 * id 118. A first-page request (startindex 1, endindex 10) comes from initData, which runs on
 * later resumes, pull-to-refresh and the refresh broadcast, and also from a successful login
 * event. onLoadMore reuses mParams with the window moved past the rows already shown. onSuccess
 * reads mIsLoadMore to choose append or replace, and reads mOrderSize to decide what an empty
 * reply means. Tapping a row opens a screen chosen by the order's state title, and onStart and
 * onStop pair the receiver's registration with the shared AppContext.isOrderManage flag.
 */
package com.lordator.truck.custom.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.net.RequestParams;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.common.widget.SwipeRefreshLayout;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.OrderManageData2;
import com.lordator.truck.custom.model.ResultData2;
import com.lordator.truck.custom.ui.BaseFragment;
import com.lordator.truck.custom.ui.activity.AssessActivity;
import com.lordator.truck.custom.ui.activity.CancelViewActivity;
import com.lordator.truck.custom.ui.activity.OrderDetailsActivity;
import com.lordator.truck.custom.ui.activity.OrderOngoingActivity;
import com.lordator.truck.custom.ui.activity.WaitingActivity;
import com.lordator.truck.custom.ui.adapter.OrderManageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 我的订单的管理界面
 *
 */
public class OrderManageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshLayout.OnLoadMoreListener {

    /**
     * Starts empty in initView. It is replaced by the reply on a first-page load and grown on load
     * more, and its size sets the next window.
     */
    private List<OrderManageData2> mOrderList;

    @Bind(R.id.order_manage_lv)
    ListView orderManageLv;
    @Bind(R.id.empty_view)
    View mEmptyView;
    @Bind(R.id.no_data)
    LinearLayout nodata;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private boolean isFirst = true;
    /**
     * Set by onLoadMore and cleared on its reply or on refresh. It chooses append or
     * replace in onSuccess.
     */
    private boolean mIsLoadMore;
    private OrderManageAdapter orderManageAdapter;
    private RequestParams mParams;
    /**
     * Holds the row count from when the last onLoadMore started. It is set nowhere else and is
     * read by onSuccess when a reply is empty.
     */
    private int mOrderSize;

    private RefreshReceiver mRefreshReceiver;

    private ProgressBar headerProgressBar;
    private TextView headerTextView;
    private ImageView headerImageView;

    private ProgressBar footerProgressBar;
    private TextView footerTextView;
    /**
     * Id of the last tapped order.
     */
    private String orderId;

    /**
     * Routes by exact state title. "已付款" and any unmatched title open OrderDetailsActivity, "已取消"
     * or "自动取消" open CancelViewActivity, and "正在预约" opens WaitingActivity. The remaining titles
     * open OrderOngoingActivity with state 0, except "已接单", which passes state 1. Each screen gets
     * the id under "orderId".
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter holds the list last given to setData, so the position maps straight to
            // an order.
            OrderManageData2 data = orderManageAdapter.getItem(position);
            orderId = data.getId();
            String orderState = data.getOrderStateTitle();
            if (orderState.equals("已付款")) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            } else if (orderState.equals("已取消") || orderState.equals("自动取消")) {
                Intent intent = new Intent(getActivity(), CancelViewActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            } else if (orderState.equals("进行中") || orderState.equals("已接驾")) {
                Intent intent = new Intent(getActivity(), OrderOngoingActivity.class);
                intent.putExtra("state", 0);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }else if (orderState.equals("正在预约")) {
                Intent intent = new Intent(getActivity(), WaitingActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);

            }else if (orderState.equals("等待付款")) {
                Intent intent = new Intent(getActivity(), OrderOngoingActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("state",0);
                startActivity(intent);

            } else if (orderState.equals("已接单")) {
                    Intent intent = new Intent(getActivity(), OrderOngoingActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("state",1);
                    startActivity(intent);
            }else {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);

            }

        }
    };

    /**
     * Event-bus handler for the "gotopingjia" tag. It opens AssessActivity with the order id under
     * the key "orderID", which is spelled differently from the "orderId" key used above.
     */
    @Subscriber(tag = "gotopingjia")
    void jump(OrderManageData2 object) {
        Intent intent = new Intent(mContext, AssessActivity.class);
        intent.putExtra("orderID", object.getId());
        if (object.getId() == null) {
            ViewUtils.showShortToast("订单状态异常！");

        }

        startActivity(intent);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_manage;
    }

    @Override
    protected void initView(View view) {
        bindDoubleClickExit();
        isFirst = true;
        // The dialog stays up until onSuccess hides it.
        showProgressBar("", true, false);
        swipeRefreshLayout.setHeaderView(createHeaderView());
        // The header and footer inflate the same layout, but the footer keeps its arrow hidden and
        // shows only the spinner and loading text.
        swipeRefreshLayout.setFooterView(createFooterView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        mOrderList = new ArrayList<>();
        orderManageAdapter = new OrderManageAdapter();
        orderManageLv.setAdapter(orderManageAdapter);
        orderManageLv.setOnItemClickListener(onItemClickListener);
    }

    private View createFooterView() {
        View view = inflateView(R.layout.layout_list_header);
        footerProgressBar = (ProgressBar) view.findViewById(R.id.header_progressbar);
        footerTextView = (TextView) view.findViewById(R.id.header_hint_textview);
        footerTextView.setText("正在加载...");
        view.findViewById(R.id.header_arrow_iv).setVisibility(View.GONE);
        footerProgressBar.setVisibility(View.VISIBLE);
        return view;
    }

    private View createHeaderView() {
        View view = inflateView(R.layout.layout_list_header);
        headerProgressBar = (ProgressBar) view.findViewById(R.id.header_progressbar);
        headerTextView = (TextView) view.findViewById(R.id.header_hint_textview);
        headerTextView.setText("下拉刷新");
        headerImageView = (ImageView) view.findViewById(R.id.header_arrow_iv);
        headerImageView.setVisibility(View.GONE);
        headerProgressBar.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * A request is sent only for the result "ok" with a stored account, and any other value is
     * ignored. The request matches initData's first page.
     */
    @Subscriber(tag = "login")
    void onLogin(String result) {
        LoginData data = PersistentUtil.loadAccount(mContext);
        if ("ok".equals(result)) {
            if (data != null) {
                mParams = new RequestParams();
                mParams.put("id", data.getCustomId());
                mParams.put("startindex", "1");
                mParams.put("endindex", "10");
                RequestManager.getInstance().getObject("api/CCenterOrder", mParams, this, 118);
            }
        }

    }

    @Override
    protected void initData() {
        LoginData data = PersistentUtil.loadAccount(mContext);
        // Without a stored account no request is sent.
        if (data != null) {
            // Fresh params are built each time, so a window moved by onLoadMore falls back to the
            // first page.
            mParams = new RequestParams();
            mParams.put("id", data.getCustomId());
            mParams.put("startindex", "1");
            mParams.put("endindex", "10");
            RequestManager.getInstance().getObject("api/CCenterOrder", mParams, this, 118);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after initView is skipped, and later resumes reload with the dialog
        // shown.
        if (isFirst) {
            isFirst = false;
        } else {
            showProgressBar("", true, false);
            initData();
        }
    }

    @Override
    public void onSuccess(String content, Map<String, String> headers, String url, int actionId) {

        // Progress is hidden for any action id before the switch.
        super.onSuccess(content, headers, url, actionId);
        hideProgressBar();
        switch (actionId) {
            case 118:
                // The data field is turned back into text and parsed again as a list of
                // OrderManageData2.
                ResultData2<OrderManageData2> result = JsonUtils.fromJsonGeneric(content,
                        new TypeReference<ResultData2<OrderManageData2>>() {
                        });
                // A reply that does not parse or has no data counts as an empty list.
                List<OrderManageData2> orderManageDatas = result == null || result.getData() == null ? null
                        : JsonUtils.fromJsonList(result.getData().toString(), OrderManageData2.class);
                if (orderManageDatas != null && orderManageDatas.size() > 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    orderManageLv.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    // A load-more reply is appended and only the footer is closed. A first-page
                    // reply replaces the list, closes the header and scrolls back to row 0.
                    if (mIsLoadMore) {
                        mOrderList.addAll(orderManageDatas);
                        swipeRefreshLayout.setLoadMore(false);
                        mIsLoadMore = false;
                        orderManageAdapter.setData(mOrderList);
                    } else {
                        mOrderList = orderManageDatas;
                        swipeRefreshLayout.setRefresh(false);
                        orderManageAdapter.setData(mOrderList);
                        orderManageLv.setSelection(0);
                    }
                } else {
                    // The header closes for an empty reply in either case.
                    swipeRefreshLayout.setRefresh(false);
                    // mOrderSize above 0 means earlier pages are shown, so an empty reply only
                    // ends load more. Otherwise the whole list area is hidden and the no-data view
                    // shown.
                    if (mOrderSize > 0) {
                        swipeRefreshLayout.setLoadMore(false);
                        mIsLoadMore = false;
                    } else {
                        swipeRefreshLayout.setVisibility(View.GONE);

                        orderManageLv.setVisibility(View.GONE);
                        nodata.setVisibility(View.VISIBLE);
                    }
                }
        }

    }

    @Override
    public void onLoadMoreDistance(int distance) {

    }

    @Override
    public void onLoadMoreEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        footerTextView.setText("正在加载...");
        footerProgressBar.setVisibility(View.VISIBLE);
        mIsLoadMore = true;
        // Example: with 10 orders shown, the next request asks for startindex 11 and endindex 20.
        // The count is kept in mOrderSize for handling the reply.
        mOrderSize = mOrderList != null ? mOrderList.size() : 0;
        mParams.put("startindex", String.valueOf(mOrderSize + 1));
        mParams.put("endindex", String.valueOf(mOrderSize + 10));
        RequestManager.getInstance().getObject("api/CCenterOrder", mParams, this, 118);
    }

    @Override
    public void onRefreshDistance(int distance) {

    }

    @Override
    public void onRefreshEnable(boolean enable) {
        // The text and the arrow angle follow whether a release would refresh, as in the notice
        // list.
        headerTextView.setText(enable ? "松开刷新" : "下拉刷新");
        headerImageView.setVisibility(View.VISIBLE);
        headerImageView.setRotation(enable ? 180 : 0);
    }

    @Override
    public void onRefresh() {
        headerTextView.setText("正在刷新");
        headerImageView.setVisibility(View.GONE);
        headerProgressBar.setVisibility(View.VISIBLE);
        // Cleared so the reply replaces the list, even if a load more was still pending.
        mIsLoadMore = false;

        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        /** 注册自定义的广播接收者 **/
        mRefreshReceiver = new RefreshReceiver();
        /** 要注册action，否则无法响应 **/
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("intent_order_manager_action");
        // Registered on every start and unregistered in onStop. The field is nulled there so a
        // later onStop skips a second unregister.
        mContext.registerReceiver(mRefreshReceiver, intentFilter);

        // false while this screen is shown, set to true in onStop.
        AppContext.isOrderManage = false;
    }

    @Override
    public void onStop() {
        // Set before unregistering, so the flag is true whenever this screen is stopped.
        AppContext.isOrderManage = true;
        if (mRefreshReceiver != null) {
            mContext.unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
        super.onStop();
    }

    /**
     * 自定义的BroadcastReceiver，接收到广播后重新加载订单列表。
     */
    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the first page without showing the progress dialog, and whether the reply
            // replaces or appends still depends on mIsLoadMore.
            initData();

        }
    }
}
