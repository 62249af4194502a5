/*
 * Shows the announcement list for the stored city and keeps it current. A load sends code=city
 * code to api/CAnnouncement under action id 127. It is started by initData on later resumes or by
 * pull-to-refresh. onSuccess then swaps between the list and the no-data view and ends the refresh
 * animation. The swipe header's three widgets are created once and rewritten by the refresh
 * callbacks as the user pulls, releases and waits. A tapped row opens the detail screen with the
 * matching entry of mDataList, the same list the adapter shows.
 */
package com.lordator.truck.custom.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.net.RequestParams;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.StringUtils;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.common.widget.SwipeRefreshLayout;
import com.lordator.truck.custom.model.LocationData;
import com.lordator.truck.custom.model.NoticeData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseFragment;
import com.lordator.truck.custom.ui.activity.NoticeDetailActivity;
import com.lordator.truck.custom.ui.adapter.NoticeSubAdapter;

import java.util.List;
import java.util.Map;

/**
 * 公告
 */
public class NoticeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.notice_lv)
    ListView mNoticeLv;
    @Bind(R.id.header_title_tv)
    TextView mHeaderTitleTv;
    @Bind(R.id.header_back_tv)
    LinearLayout mHeaderBackTv;
    @Bind(R.id.no_data_view)
    View mNoDataView;
    @Bind(R.id.header_right_tv)
    TextView mHeaderRightTv;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * These header widgets are assigned in createHeaderView during initView, and the refresh
     * callbacks below use them, so those callbacks must not run before initView.
     */
    private ProgressBar headerProgressBar;
    private TextView headerTextView;
    private ImageView headerImageView;

    /**
     * Reset in initView, so the first onResume after each view creation does not reload, while
     * every later resume does.
     */
    private boolean isFirst = true;

    /**
     * Holds the last non-empty reply and is null until one arrives. An empty or rejected reply
     * leaves it as it was while the list is hidden.
     */
    public List<NoticeData> mDataList;
    public NoticeSubAdapter mNoticeAdapter;

    @Override
    protected int initLayout() {
        return R.layout.fragment_notice;
    }

    @Override
    public void initView(View view) {
        bindDoubleClickExit();
        isFirst = true;
        mHeaderTitleTv.setText(getText(R.string.tab_notice));
        mHeaderBackTv.setVisibility(View.GONE);
        mHeaderRightTv.setVisibility(View.GONE);
        // The header is set before the listener, so its widgets exist when the first pull callback
        // fires.
        swipeRefreshLayout.setHeaderView(createHeaderView());
        swipeRefreshLayout.setTargetScrollWithLayout(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        mNoticeAdapter = new NoticeSubAdapter();
        mNoticeLv.setAdapter(mNoticeAdapter);
    }

    private View createHeaderView() {
        View view = inflateView(R.layout.layout_list_header);
        headerProgressBar = (ProgressBar) view.findViewById(R.id.header_progressbar);
        headerTextView = (TextView) view.findViewById(R.id.header_hint_textview);
        // Starts in the idle state with the arrow hidden and the spinner shown, and
        // onRefreshEnable shows the arrow once the user pulls.
        headerTextView.setText("下拉刷新");
        headerImageView = (ImageView) view.findViewById(R.id.header_arrow_iv);
        headerImageView.setVisibility(View.GONE);
        headerProgressBar.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            initData();
        }
    }

    @Override
    protected void initData() {
        loadNoticeData();
    }

    /**
     * Requests notices for the stored city with action id 127, with the progress bar shown.
     * Without location data or with an empty city code nothing is sent.
     */
    public void loadNoticeData() {
        LocationData locationData = AppContext.getInstance().getLocationData();
        if (locationData != null) {
            if (StringUtils.isNotEmpty(locationData.getCityCode())) {
                showProgressBar("", true, false);
                RequestParams params = new RequestParams();
                params.put("code", locationData.getCityCode());
                RequestManager.getInstance().getObject("api/CAnnouncement", params, this, 127);
            }
        }
    }

    @Override
    public void onSuccess(String content, Map<String, String> headers, String url, int actionId) {
        // Parsed before the switch, so content for any action id goes through this list type.
        ResultData<List<NoticeData>> result = JsonUtils.fromJsonGeneric(content, new TypeReference<ResultData<List<NoticeData>>>() {
        });
        super.onSuccess(content, headers, url, actionId);
        hideProgressBar();
        switch (actionId) {
            case 127:
                // Only result "1" counts as success. A reply that does not parse or carries
                // another code shows the no-data view, the same as an empty list.
                if (result != null && result.getResult().equals("1")) {
                    List<NoticeData> dataList = result.getData();
                    if (dataList != null && dataList.size() > 0) {
                        mDataList = dataList;
                        mNoticeLv.setVisibility(View.VISIBLE);
                        mNoDataView.setVisibility(View.GONE);
                        mNoticeAdapter.setData(mDataList);
                    } else {
                        mNoDataView.setVisibility(View.VISIBLE);
                        mNoticeLv.setVisibility(View.GONE);
                    }
                } else {
                    mNoDataView.setVisibility(View.VISIBLE);
                    mNoticeLv.setVisibility(View.GONE);
                }
                // Runs after either branch, so the pull header always closes once a 127 reply is
                // handled.
                swipeRefreshLayout.setRefresh(false);
                break;
        }
    }

    @Override
    public void onFailure(String error, String url, int actionId) {
        // Failure ends both the progress dialog and the refresh for any action id, and the toast
        // shows the error text joined to the URL with "--".
        hideProgressBar();
        swipeRefreshLayout.setRefresh(false);
        ViewUtils.showShortToast(error + "--" + url);
    }

    @OnItemClick(R.id.notice_lv)
    void onItemClick(int position) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), NoticeDetailActivity.class);
        // The position indexes mDataList, which is also the list the adapter was given, so rows
        // and entries match. putExtra needs NoticeData to be Serializable or Parcelable.
        intent.putExtra("noticeData", mDataList.get(position));
        startActivity(intent);
    }

    @Override
    public void onRefreshDistance(int distance) {

    }

    @Override
    public void onRefreshEnable(boolean enable) {
        // enable is true once a release would start a refresh. The arrow then turns 180 degrees to
        // show this, and goes back to 0 otherwise.
        headerTextView.setText(enable ? "松开刷新" : "下拉刷新");
        headerImageView.setVisibility(View.VISIBLE);
        headerImageView.setRotation(enable ? 180 : 0);
    }

    @Override
    public void onRefresh() {
        // The spinner replaces the arrow while the request runs.
        headerTextView.setText("正在刷新");
        headerImageView.setVisibility(View.GONE);
        headerProgressBar.setVisibility(View.VISIBLE);
        // Same request and action id as loadNoticeData, so the reply is handled by case 127,
        // which also ends the refresh. No progress dialog is shown here.
        LocationData locationData = AppContext.getInstance().getLocationData();
        if (locationData != null) {
            if (StringUtils.isNotEmpty(locationData.getCityCode())) {
                RequestParams params = new RequestParams();
                params.put("code", locationData.getCityCode());
                RequestManager.getInstance().getObject("api/CAnnouncement", params, this, 127);
            }
        }
    }
}
