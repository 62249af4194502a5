/*
 * Shows the customer's account balance and a list of balance records, fetched from api/CAccountV2/
 * for the logged-in customer. initData sends the request under action 119 and attaches an empty
 * adapter; onRestart repeats the request, so coming back from another screen refreshes the
 * figures. onSuccess puts the balance in moneytv and the records in the adapter, or shows the
 * server's message. The recharge button opens MemberMealActivity.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.net.RequestParams;
import com.lordator.truck.custom.common.utils.JsonUtils;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.common.widget.ScrollListView;
import com.lordator.truck.custom.model.BlanceData;
import com.lordator.truck.custom.model.ListData;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.BlanceAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BlanceActivity extends BaseActivity {
    @Bind(R.id.blance_money)
    TextView moneytv;
    @Bind(R.id.header_title_tv)
    TextView headerTitleTv;
    @Bind(R.id.header_right_tv)
    TextView headerRightTv;
    @Bind(R.id.blance_listview)
    ScrollListView blanceLv;
    private List<BlanceData> list = new ArrayList<>();
    private BlanceData blanceData;
    private BlanceAdapter blanceAdapter;
    private String phone;

    @OnClick(R.id.header_back_tv)
    void back(){
        finish();
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_blance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerTitleTv.setText("账户余额");
        headerRightTv.setVisibility(View.INVISIBLE);
        phone=getIntent().getStringExtra("phone");
    }


    @Override
    protected void initData() {

        // The customer id sent as "id" comes from the account saved at login.
        LoginData loginData = PersistentUtil
                .loadAccount(mContext);//获取登陆实体
        RequestParams params=new RequestParams();
        params.put("id",loginData.getCustomId());
        RequestManager.getInstance().getObject("api/CAccountV2/",params,this,119);
        // The adapter starts with no data; the 119 reply fills it through setData.
        blanceAdapter = new BlanceAdapter();
        blanceLv.setAdapter(blanceAdapter);


    }



    /**
     * Runs when the user returns, for example after recharging through MemberMealActivity, so the
     * balance shown reflects any change.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        LoginData loginData = PersistentUtil
                .loadAccount(mContext);//获取登陆实体
        RequestParams params=new RequestParams();
        params.put("id",loginData.getCustomId());
        RequestManager.getInstance().getObject("api/CAccountV2/",params,this,119);

    }

    @Override
    public void onSuccess(String response, Map<String, String> headers, String url, int actionId) {


        // Only action 119 is handled; replies with other ids are ignored.
        switch (actionId){
            case 119:
                ResultData<ListData<BlanceData>> resultData = JsonUtils.fromJsonGeneric(response,new TypeReference<ResultData<ListData<BlanceData>>>() {});
                // The reply is used only with non-null data and a result of "1"; otherwise the
                // server's msg is shown as a short toast.
                if (resultData.getData()!=null&&resultData.getResult().equals("1")){
                    ListData<BlanceData> listData=resultData.getData();
                    String money=listData.getBalance();
                    List<BlanceData> blanceList = listData.getList();
                    // The balance string is shown as sent, prefixed with ￥; a balance "12.50"
                    // displays as "￥12.50".
                    moneytv.setText("￥"+money);
                    blanceAdapter.setData(blanceList);
                }else {

                    ViewUtils.showShortToast(resultData.getMsg().toString());

                }
                break;
        }
    }
    @OnClick(R.id.blance_btn)
    void recharge(){
        Intent intent=new Intent(this,MemberMealActivity.class);
        startActivity(intent);
    }
}
