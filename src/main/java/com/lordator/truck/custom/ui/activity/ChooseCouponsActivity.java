/*
 * Shows the coupons that apply to one order and hands the user's choice back to the calling
 * screen. initData reads the "orderID" extra and the stored account, then requests the coupon list
 * under request id 131. onSuccess puts the response into a new CouponsAdapter and switches between
 * the list and the empty view. Tapping a row returns its price and ID with result code 2, the
 * no-coupon button returns the button's text as the price with result code 2, and back closes the
 * screen without setting a result.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.lordator.truck.custom.model.CouponsData;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.model.ResultData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.adapter.CouponsAdapter;

import java.util.List;
import java.util.Map;

public class ChooseCouponsActivity extends BaseActivity {

    @Bind(R.id.no_use_coupons)
    Button noUseCoupons;

    @Bind(R.id.header_right_tv)
    TextView mHeaderRightTv;

    @Bind(R.id.no_data)
    LinearLayout nodata;

    @Bind(R.id.header_title_tv)
    TextView mTitle;

    @Bind(R.id.coupons_listview)
    ListView listview;

    /**
     * Both return paths send 2 rather than RESULT_OK, so the caller has to test for this exact
     * value.
     */
    private static final int RESULT_CODE = 2;
    private CouponsData data;
    private CouponsData data1;
    private CouponsAdapter adapter;
    private List<CouponsData> list;
    /**
     * Set only inside onSuccess; the item click listener reads rows from it.
     */
    private CouponsAdapter mCouponsAdapter;
    private List<CouponsData> mCouponsList;

    private ProgressBar headerProgressBar;
    private TextView headerTextView;
    private ImageView headerImageView;

    @Override
    protected int initLayout() {
        return R.layout.activity_choose_coupons;
    }

    @Override
    protected void initData() {
        String orderId = getIntent().getStringExtra("orderID");
        mTitle.setText("选择优惠券");
        mHeaderRightTv.setVisibility(View.INVISIBLE);

        LoginData mLoginData = PersistentUtil.loadAccount(mContext);
        // The customer id and order id are concatenated straight into the query string; 131 is the
        // request id that onSuccess switches on, so the two values must stay equal.
        RequestManager.getInstance().getObject("api/CCouponList?id="+mLoginData.getCustomId()+"&orderid="+orderId, null, this, 131);
        listview.setOnItemClickListener(onItemClickListener);
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            data = mCouponsAdapter.getItem(position);
            Intent intent = new Intent();
            // The price goes through Double.valueOf and string concatenation, so a price of 5 is
            // returned as "5.0".
            intent.putExtra("couponsPrice","" + Double.valueOf(data.getPrice()));
            intent.putExtra("customCouponId",data.getID());
            // finish() right after setResult delivers the price and coupon ID to the caller's
            // onActivityResult.
            setResult(RESULT_CODE, intent);
            finish();
        }
    };

    @Override
    public void onSuccess(String content, Map<String, String> headers, String url, int id) {

        // Responses with any id other than 131 are ignored.
        switch (id) {
            case 131:
                ResultData<List<CouponsData>> resultData = JsonUtils.fromJsonGeneric(content, new TypeReference<ResultData<List<CouponsData>>>() {
                });

                // When data is null nothing changes and no message is shown; unlike
                // CouponsActivity, the result flag is not checked here.
                if (resultData.getData() != null) {
                    mCouponsList = resultData.getData();
                    // Every response builds a fresh adapter, which replaces whatever the list
                    // showed before.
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
                }
                break;
        }
    }

    @OnClick(R.id.no_use_coupons)
    void choose() {
        Intent i = new Intent();
        // Only the button's label is returned and no "customCouponId" extra is added, so the
        // caller sees no coupon ID on this path.
        i.putExtra("couponsPrice",noUseCoupons.getText());
        setResult(RESULT_CODE, i);
        finish();
    }

    /**
     * Finishing without setResult makes the caller receive RESULT_CANCELED with no data.
     */
    @OnClick(R.id.header_back_tv)
    void back() {
        finish();
    }
}
