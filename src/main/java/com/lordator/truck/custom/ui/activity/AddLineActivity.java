/*
 * Screen for creating a named, frequently used route made of way points. The list starts with two
 * empty points. Tapping a row opens CargoAddInputActivity, and the returned address fills the
 * WayPointData at the position given by the result code. Long-pressing a row asks for confirmation
 * before deleting it, and at least two rows always remain. Saving checks the name and each point's
 * backup title, posts the route with action id 125 and sets the activity result for the caller;
 * onSuccess finishes the screen once the server answers "1".
 */
package com.lordator.truck.custom.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.widget.ScrollListView;
import com.lordator.truck.custom.common.utils.StringUtils;
import com.lordator.truck.custom.model.AmendLineData;
import com.lordator.truck.custom.model.CargoAddressData;
import com.lordator.truck.custom.model.LocationData;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.AddOrderInfAdapter;
import com.lordator.truck.custom.ui.dialog.CustomDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddLineActivity extends BaseActivity {
    /**
     * Result code returned to the calling screen with the saved route's title and points.
     */
    private final static int ADD_LINE_RESULT_CODE = 3;

    /**
     * Request code for the address input screen; onActivityResult matches only on this value.
     */
    private final static int CARGO_ADD_REQUEST_CODE = 1;

    /**
     * Sent to CargoAddInputActivity as lineinfoflag.
     */
    private final static int FLAG = 2;

    private AddOrderInfAdapter mAdapter;

    /**
     * Handed to mAdapter through setData; lookups in this class read this list by adapter
     * position.
     */
    private List<WayPointData> mWayPointList;

    private WayPointData data;

    /**
     * Point chosen by the last long press, removed when the delete dialog is confirmed.
     */
    private WayPointData touch;

    private int count;

    /**
     * Adapter position of the last long press, used to tell whether the deleted row was the last
     * one.
     */
    private int click;

    private LoginData mLoginData;

    /**
     * Reused for every hint shown on this screen.
     */
    private Toast toast;

    @Bind(R.id.header_right_tv)
    TextView headerRightTv;

    @Bind(R.id.add_line_listview)
    ScrollListView listview;

    @Bind(R.id.add_edit)
    EditText edit;

    @Bind(R.id.header_title_tv)
    TextView title;

    @OnClick(R.id.header_back_tv)
    void back() {
        finish();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_add_line;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增常用路线");
        headerRightTv.setVisibility(View.INVISIBLE);
        mLoginData = PersistentUtil.loadAccount(mContext);
        mWayPointList = new ArrayList<>();
        // The two initial points; preserve refuses to save until both have an address.
        WayPointData datastart = new WayPointData();
        mWayPointList.add(datastart);
        WayPointData dataend = new WayPointData();
        mWayPointList.add(dataend);
        mAdapter = new AddOrderInfAdapter();
        mAdapter.setData(mWayPointList);
        listview.setAdapter(mAdapter);
        listview.setOnItemLongClickListener(longClickListener);
        listview.setOnItemClickListener(clickListener);
    }


    @OnClick(R.id.add_line_btn)
    void preserve() {
        // A fresh custom toast view is inflated on each call, and its text is set for the message
        // shown.
        View view = inflateView(R.layout.dialog_toast_layout);
        TextView textview = (TextView) view.findViewById(R.id.toast_text);
        // An empty route name shows a hint and sends nothing.
        if (!edit.getText().toString().equals("")) {
            boolean isNullWayPoint = false;
            for (WayPointData data : mWayPointList) {
                String address = data.getTitleBackup();
                // Points are judged by getTitleBackup, which onActivityResult fills from the
                // chosen address's snippet. The first empty point shows a prompt and stops the
                // loop.
                if (!StringUtils.isEmpty(address)) continue;
                else {
                    toast = Toast.makeText(this, null, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setView(view);
                    textview.setText("请您完善路线信息");
                    toast.show();
                    isNullWayPoint = true;
                    break;
                }
            }
            if (!isNullWayPoint) {
                LocationData location = AppContext.getInstance().getLocationData();
                // Without a current location or a saved login, the save returns without any
                // message.
                if (location == null || mLoginData == null)
                    return;
                AmendLineData addData = new AmendLineData();
                String t = edit.getText().toString();
                addData.setTitle(t);
                addData.setCustomId(mLoginData.getCustomId());
                addData.setCityCode(location.getCityCode());
                // The list goes out as its toString text, so the request body depends on the List
                // and WayPointData toString output.
                addData.setWayPointList(mWayPointList.toString());
                // Action id 125 ties this request to the matching case in onSuccess.
                RequestManager.getInstance().postData("api/CUsualAddress", addData, this, 125);
                //把新增的常用路线返回给上一个页面
                Intent intent = new Intent();
                intent.putExtra("title", t);
                intent.putExtra("wayPointList", (Serializable) mWayPointList);
                // The result is set before the server replies; the caller receives it when
                // onSuccess finishes the activity.
                setResult(ADD_LINE_RESULT_CODE, intent);
                // The keyboard is hidden only if some view currently holds focus.
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null && getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
        } else {
            toast = Toast.makeText(this, null, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setView(view);
            textview.setText("输入路线名称能够方便记忆哦！");
            toast.show();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onSuccess(String response, Map<String, String> headers, String url, int actionId) {
        super.onSuccess(response, headers, url, actionId);
        switch (actionId) {
            case 125:
                ResultData<Object> resultData = JsonUtils.fromJsonGeneric(response, new TypeReference<ResultData<Object>>() {
                });
                // Only a result of "1" closes the screen; any other result leaves it open with no
                // message.
                if (resultData.getResult().equals("1")) {
                    finish();
                }
                break;
        }
    }

    @OnClick(R.id.add_address)
    void addAddress() {
        final View view = inflateView(R.layout.dialog_toast_layout);
        TextView textview = (TextView) view.findViewById(R.id.toast_text);
        if (mWayPointList != null) {
            // With the two endpoint rows, a limit of 7 rows allows 2 + 5, which is the five way
            // points named in the message.
            if (mWayPointList.size() < 7) {
                WayPointData data = new WayPointData();
                final int deliveryPosition = 1;
                // This index value is what the row later passes as cargoAddressType when tapped.
                data.setIndex(deliveryPosition);
                mAdapter.addItem(mAdapter.getCount(), data);
            } else {
                toast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setView(view);
                textview.setText("最多只能添加五个途径点");
                toast.show();
            }
        } else {
            if (mWayPointList.size() < 5) {
                WayPointData data = new WayPointData();
                final int deliveryPosition = 1;
                data.setIndex(deliveryPosition);
                mAdapter.addItem(mAdapter.getCount(), data);
                toast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setView(view);
                textview.setText("最多只能添加五个途径点");
                toast.show();
            }
        }
    }

    private void customDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitleText("(●'◡'●)");
        customDialog.setMessageText("确定删除该目的地么？");
        customDialog.setPositiveText("确定");
        customDialog.setNegativeText("取消");
        customDialog.setCancelable(true);
        // The back key can cancel the dialog, but a touch outside it does not.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setOnDialogListener(new CustomDialog.OnDialogListener() {
            @Override
            public void onPositiveButton(Dialog dialog) {
                // When the deleted row was the last one, the point that becomes last is given
                // index 3, which is the value it then passes as cargoAddressType.
                if (click == (mAdapter.getCount() - 1)) {
                    mAdapter.removeItem(touch);
                    mWayPointList.get(mWayPointList.size() - 1).setIndex(3);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.removeItem(touch);
                }
                dialog.dismiss();
            }

            @Override
            public void onNegativeButton(Dialog dialog) {
                dialog.dismiss();
            }
        });
        customDialog.show();
    }

    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
            WayPointData touch = mAdapter.getItem(index);
            Intent intent = new Intent(AddLineActivity.this, CargoAddInputActivity.class);
            // The input screen receives the point's index value and the point itself but not its
            // position; onActivityResult uses the returned result code as that position.
            intent.putExtra("cargoAddressType", touch.getIndex());
            intent.putExtra("lineinfoflag", FLAG);
            WayPointData wayPointData = mAdapter.getItem(index);
            intent.putExtra("wayPointData", wayPointData);
            startActivityForResult(intent, CARGO_ADD_REQUEST_CODE);
        }
    };

    private AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> arg0, View v, int index, long arg3) {
            long number = mAdapter.getItemId(index);
            count = mAdapter.getCount();
            touch = mWayPointList.get(index);
            click = index;
            // Rows whose item id is 0 cannot be deleted, and nothing is deleted while only two
            // rows exist, so at least two always remain.
            if (number != 0) {
                if (mAdapter.getCount() > 2) {
                    customDialog();
                }
            }
            // Returning true consumes the long press, so no item click follows it.
            return true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked. The result code is used directly as the list position,
        // so a result code of 1 updates the second point.
        if (requestCode == CARGO_ADD_REQUEST_CODE && data != null) {
            CargoAddressData cargoAddressData = (CargoAddressData) data.getSerializableExtra("poiItem");
            WayPointData wayPointData = mWayPointList.get(resultCode);
            wayPointData.setLat(cargoAddressData.getLatitude());
            wayPointData.setLng(cargoAddressData.getLongitude());
            wayPointData.setTitle(cargoAddressData.getTitle());
            // The snippet is stored as titleBackup, which is the field preserve checks before
            // saving.
            wayPointData.setTitleBackup(cargoAddressData.getSnippet());
            wayPointData.setPhone(cargoAddressData.getPhone());
            wayPointData.setName(cargoAddressData.getName());
            mAdapter.notifyDataSetChanged();
        }
    }
}
