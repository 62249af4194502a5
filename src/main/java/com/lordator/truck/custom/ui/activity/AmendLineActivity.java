/*
 * Screen for editing a saved route: its name and an ordered list of way points. initView reads the
 * route passed in the "addressList" extra and hands its way-point list to the adapter. The add
 * button appends way points, and tapping a row opens CargoAddInputActivity; onActivityResult
 * writes the chosen place back into that list element. A long press offers deletion. Saving checks
 * the name and every way point, submits the route with action id 125, and onSuccess returns the
 * edited route as result code 1 before finishing.
 */
package com.lordator.truck.custom.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.widget.ScrollListView;
import com.lordator.truck.custom.common.utils.StringUtils;
import com.lordator.truck.custom.model.AmendLineData;
import com.lordator.truck.custom.model.CargoAddressData;
import com.lordator.truck.custom.model.ChooseLineData;
import com.lordator.truck.custom.model.LocationData;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.AddOrderInfAdapter;
import com.lordator.truck.custom.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 修改路线信息
 * Modify the route information
 * */
public class AmendLineActivity extends BaseActivity {

    /**
     * Passed to startActivityForResult for row taps and checked in onActivityResult to recognise
     * the address picker's reply.
     */
    private static final int CARGO_ADD_REQUEST_CODE = 0x01;
    /**
     * Sent as the "lineinfoflag" extra to CargoAddInputActivity.
     */
    private static final int FLAG = 2;

    @Bind(R.id.header_title_tv)
    TextView title;

    @Bind(R.id.header_right_tv)
    TextView headerRightTv;

    @OnClick(R.id.header_back_tv)
    void back(){
        finish();
    }
    @Bind(R.id.image_wrong)
    ImageButton image;

    /**
     * The image_wrong button clears the route name, which then blocks saving until a new name is
     * typed.
     */
    @OnClick(R.id.image_wrong)
    void wrong(){
        lineName.setText("");
    }

    @Bind(R.id.add_order_inf_listview)
    ScrollListView listview;

    @Bind(R.id.amend_edit)
    EditText lineName;

    private AddOrderInfAdapter mAdapter;

    private List<WayPointData> addressList;

    private List<ChooseLineData> chooseLineList;

    private ChooseLineData chooseLineData;

    private WayPointData data;

    private String lineId;
    private LoginData mLoginData;

    private Toast toast;

    @Override
    protected int initLayout() {
        return R.layout.activity_amend_line;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("修改常用路线");
        headerRightTv.setVisibility(View.INVISIBLE);
        // Loaded once here; if it is null, preserve returns without sending anything.
        mLoginData = PersistentUtil.loadAccount(mContext);
        // Requires the "addressList" extra to be a ChooseLineData; every later line dereferences
        // it. Its detail list (an empty one when the route has none) becomes the adapter data,
        // and its id is sent back on save.
        chooseLineData = (ChooseLineData) getIntent().getSerializableExtra("addressList");
        lineName.setText(chooseLineData.getTitle());
        // A missing detail list becomes an empty list, so the later size checks and loops over
        // addressList still run.
        addressList = chooseLineData.getUsualAddressDetailsList() != null
                ? chooseLineData.getUsualAddressDetailsList() : new ArrayList<WayPointData>();
        lineId = chooseLineData.getId();

        mAdapter = new AddOrderInfAdapter();
        mAdapter.setData(addressList);
        listview.setAdapter(mAdapter);

        listview.setOnItemLongClickListener(longClickListener);
        listview.setOnItemClickListener(clickListener);
    }

    @Override
    protected void initData() {
        super.initData();
    }
    @OnClick(R.id.add_order_address)
    void addAddress(){

        View view = inflateView(R.layout.dialog_toast_layout);
        TextView textview = (TextView) view.findViewById(R.id.toast_text);
        if(addressList != null){

            // Appends only while addressList has fewer than 7 entries. For example, with 6 entries
            // a seventh is added at the end with index 1; at 7 the toast is shown instead.
            if(addressList.size() < 7){
                WayPointData data = new WayPointData();
                data.setIndex(1);
                mAdapter.addItem(mAdapter.getCount() , data);
            }
            else {
                // The toast is created with no text and given the inflated layout, so the message
                // goes into that layout's TextView rather than the toast itself.
                toast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setView(view);
                textview.setText("最多只能添加五个途径点");
                toast.show();
            }
        }else{
            if(addressList.size() < 5){
                WayPointData data = new WayPointData();
                data.setIndex(1);
                mAdapter.addItem(mAdapter.getCount() , data);

                toast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setView(view);
                textview.setText("最多只能添加五个途径点");
                toast.show();
            }

        }

    }


    /**
     * A tap sends the row's index as "cargoAddressType", FLAG, and the row object itself, then
     * waits for the reply in onActivityResult.
     */
    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            WayPointData data = mAdapter.getItem(position);
            Intent intent = new Intent(AmendLineActivity.this, CargoAddInputActivity.class);
            intent.putExtra("cargoAddressType", data.getIndex());
            intent.putExtra("lineinfoflag",FLAG);
            WayPointData mData = mAdapter.getItem(position);
            intent.putExtra("wayPointData", mData);
            startActivityForResult(intent, CARGO_ADD_REQUEST_CODE);

        }
    };

    /**
     * The long-press listener stores the pressed row and its position here so the dialog's confirm
     * callback, which runs later, knows what to remove.
     */
    private WayPointData touch;
    private int count;
    private int click;


    private AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

            // Deletion is offered only when the adapter's item id is non-zero and there are more
            // than two rows. Returning true consumes the long press, so the tap listener does not
            // also fire.
            long number = mAdapter.getItemId(position);
            count = mAdapter.getCount();
            touch = addressList.get(position);
            click = position;
            if(number != 0){
                if(mAdapter.getCount() > 2){
                    customDialog();
                }
            }
            return true;
        }
    };

    private void customDialog() {

        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitleText("(●'◡'●)");
        customDialog.setMessageText("确定删除该目的地么？");
        customDialog.setPositiveText("确定");
        customDialog.setNegativeText("取消");
        customDialog.setCancelable(true);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setOnDialogListener(new CustomDialog.OnDialogListener() {
            @Override
            public void onPositiveButton(Dialog dialog) {
                // Compared against the current count when the user confirms. If the removed row
                // was the last one, the new last element of addressList is set to index 3 and the
                // list is refreshed. For example, with 4 rows, deleting position 3 makes the row
                // at position 2 index 3.
                if (click == mAdapter.getCount() - 1) {
                    mAdapter.removeItem(touch);
                    addressList.get(addressList.size() - 1).setIndex(3);
                    mAdapter.notifyDataSetChanged();
                }else {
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


    @OnClick(R.id.amend_btn)
    void preserve(){

        View view = inflateView(R.layout.dialog_toast_layout);
        TextView textview = (TextView) view.findViewById(R.id.toast_text);
        // An empty name skips all checks and shows the name hint instead.
        if(!lineName.getText().toString().equals("")){
            boolean isNullWayPoint = false;
            // Stops at the first way point whose titleBackup is empty, shows the "complete the
            // route" toast and aborts the save. titleBackup is only filled in onActivityResult, so
            // a newly added point that was never edited blocks saving.
            outside: for(WayPointData wayPointData : addressList){
                String address = wayPointData.getTitleBackup();
                if(!StringUtils.isEmpty(address)){
                    continue;
                }

                toast = Toast.makeText(this, null, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setView(view);
                textview.setText("请您完善路线信息");
                toast.show();
                isNullWayPoint = true;
                break outside;
            }

            if (isNullWayPoint){
                return;
            }

            LocationData location = AppContext.getInstance().getLocationData();

            // Without a current location or a stored login, the method returns silently with no
            // toast.
            if(location == null || mLoginData == null) return;

                AmendLineData amendData = new AmendLineData();
                String title = lineName.getText().toString();
                amendData.setTitle(title);
                amendData.setCustomId(mLoginData.getCustomId());
                amendData.setCityCode(location.getCityCode());
                // The way points are sent as the list's toString() text, so the server sees
                // whatever the list and WayPointData string forms produce.
                amendData.setWayPointList(addressList.toString());
                amendData.setId(lineId);


                // Action id 125 is how onSuccess recognises the reply to this request.
                RequestManager.getInstance().putData("api/CUsualAddress", amendData, this, 125);

        }else{
            toast = Toast.makeText(this, null, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setView(view);
            textview.setText("输入路线名称能够方便记忆哦！");
            toast.show();
        }
    }


    @Override
    public void onSuccess(String response, Map<String, String> headers, String url, int actionId) {
        super.onSuccess(response, headers, url, actionId);
        switch(actionId){
            case 125:

                // Rebuilds the route from the current name, the stored id, the location as read
                // now and the edited list, instead of using the AmendLineData that was sent.
                LocationData location = AppContext.getInstance().getLocationData();
                ChooseLineData addData = new ChooseLineData();
                String title = lineName.getText().toString();
                addData.setTitle(title);
                addData.setCustomId(mLoginData.getCustomId());
                addData.setCityCode(location.getCityCode());
                addData.setId(lineId);
                addData.setUsualAddressDetailsList(addressList);

                Intent intent = new Intent();
                intent.putExtra("resultIntent", addData);
                // The caller receives the rebuilt route under "resultIntent" with result code 1.
                setResult(1 , intent);
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Runs only for the address picker's request code when reply data is present. The place's
        // snippet is stored as titleBackup, which is the field preserve checks.
        if (requestCode == CARGO_ADD_REQUEST_CODE && intent != null) {
            CargoAddressData cargoAddressData = (CargoAddressData) intent.getSerializableExtra("poiItem");
            // the result code carries the index of the edited way point
            WayPointData wayPointData = addressList.get(resultCode);
            wayPointData.setLat(cargoAddressData.getLatitude());
            wayPointData.setLng(cargoAddressData.getLongitude());
            wayPointData.setTitle(cargoAddressData.getTitle());
            wayPointData.setTitleBackup(cargoAddressData.getSnippet());
            wayPointData.setPhone(cargoAddressData.getPhone());
            wayPointData.setName(cargoAddressData.getName());
            mAdapter.notifyDataSetChanged();
        }

    }
}
