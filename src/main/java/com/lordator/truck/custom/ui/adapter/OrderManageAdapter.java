/*
 * Builds each row of the order-management list from an OrderManageData2: time, start and
 * destination, price, state title, order-type label and a multi-stop marker. It then picks which
 * action buttons show from the state title. Rows are recycled through a ViewHolder kept in the
 * view's tag, so every bind must set each varying property again. The pay and next buttons start
 * PayOrderActivity or AddOrderInfoActivity with the order id. The assess button, wired once by the
 * holder, posts the order on the default EventBus under the "gotopingjia" tag.
 */
package com.lordator.truck.custom.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.model.OrderManageData2;
import com.lordator.truck.custom.ui.BaseListAdapter;
import com.lordator.truck.custom.ui.activity.AddOrderInfoActivity;
import com.lordator.truck.custom.ui.activity.PayOrderActivity;

import org.simple.eventbus.EventBus;

public class OrderManageAdapter extends BaseListAdapter<OrderManageData2> {

    /**
     * mContext and mDatas are inherited from BaseListAdapter, and position indexes mDatas
     * directly.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;

        // A null view means there is no row to recycle, so a fresh row is inflated and its holder
        // is created once and stored in the tag. A recycled row just reads that holder back.
        if (view == null) {
            view = getLayoutInflater(mContext).inflate(R.layout.item_order_manage, null);

            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final OrderManageData2 data = mDatas.get(position);
        viewHolder.timeTv.setText(data.getStartTime());
        viewHolder.startTv.setText(data.getFrom());
        viewHolder.stopTv.setText(data.getTo());
        String payPrice = String.valueOf(data.getPayPrice());
        // The price is prefixed with the yuan sign and shown in whatever form String.valueOf gives
        // it.
        viewHolder.moneyTv.setText("￥" + payPrice);
        viewHolder.btnTv.setText(data.getOrderStateTitle());
        // assess reads the order back from this tag, so it must be set on every bind. Otherwise a
        // recycled row would post the previous order.
        viewHolder.assessBtn.setTag(data);
        // Type "1" shows 实时 (real-time) in orange and "2" shows 预约 (booked) in green. orderType
        // must not be null, since equals is called on it.
        String orderType = data.getOrderType();
        if (orderType.equals("1")) {
            viewHolder.manageRealtimeTv.setText("实时");
            viewHolder.manageRealtimeTv.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else if (orderType.equals("2")) {
            viewHolder.manageRealtimeTv.setText("预约");
            viewHolder.manageRealtimeTv.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        // Two way points means only start and destination, so no multi-stop marker
        if (data.getWayPointCount().toString().equals("2")) {
            viewHolder.multiPointTv.setVisibility(View.INVISIBLE);

        } else
            viewHolder.multiPointTv.setVisibility(View.VISIBLE);

        // The five state titles are 已完成 (completed), 等待付款 (awaiting payment), 已取消 (cancelled), 已付款
        // (paid) and 自动取消 (auto-cancelled). Each sets the visibility of all three buttons, because
        // a recycled row keeps whatever the last order left. For example, 等待付款 shows only the pay
        // button, while 已付款 shows assess and next. Any other title hides assess and next with
        // INVISIBLE, which keeps their space, and removes pay with GONE.
        if ((data.getOrderStateTitle().toString().equals("已完成"))) {
            viewHolder.payBtn.setVisibility(View.GONE);
            viewHolder.assessBtn.setVisibility(View.GONE);
            viewHolder.nextBtn.setVisibility(View.VISIBLE);
            // The listener is replaced on every bind, so it captures this position's data rather
            // than the data of the order the recycled row showed before.
            viewHolder.nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(mContext, AddOrderInfoActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an
                    // Activity, such as an application context.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The same code 1 and orderId extras are sent from every next and pay button
                    // in this adapter.
                    it.putExtra("code", 1);
                    it.putExtra("orderId", data.getId());
                    mContext.startActivity(it);
                }
            });
        } else if ((data.getOrderStateTitle().toString().equals("等待付款"))) {
            viewHolder.payBtn.setVisibility(View.VISIBLE);
            viewHolder.assessBtn.setVisibility(View.GONE);
            viewHolder.nextBtn.setVisibility(View.GONE);
            viewHolder.payBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Payment opens PayOrderActivity with the same extras the next button sends to
                    // AddOrderInfoActivity.
                    Intent it = new Intent(mContext, PayOrderActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.putExtra("code", 1);
                    it.putExtra("orderId", data.getId());
                    mContext.startActivity(it);
                }
            });
        } else if ((data.getOrderStateTitle().toString().equals("已取消"))) {
            viewHolder.payBtn.setVisibility(View.GONE);
            // INVISIBLE hides the assess button but keeps its space in the layout, unlike the GONE
            // used for the completed state.
            viewHolder.assessBtn.setVisibility(View.INVISIBLE);
            viewHolder.nextBtn.setVisibility(View.VISIBLE);
            viewHolder.nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(mContext, AddOrderInfoActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.putExtra("code", 1);
                    it.putExtra("orderId", data.getId());
                    mContext.startActivity(it);
                }
            });
        } else if ((data.getOrderStateTitle().toString().equals("已付款"))) {
            viewHolder.payBtn.setVisibility(View.GONE);
            viewHolder.assessBtn.setVisibility(View.VISIBLE);
            viewHolder.nextBtn.setVisibility(View.VISIBLE);
            viewHolder.nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(mContext, AddOrderInfoActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.putExtra("code", 1);
                    it.putExtra("orderId", data.getId());
                    mContext.startActivity(it);
                }
            });
        } else if ((data.getOrderStateTitle().toString().equals("自动取消"))) {
            viewHolder.payBtn.setVisibility(View.GONE);
            viewHolder.assessBtn.setVisibility(View.INVISIBLE);
            viewHolder.nextBtn.setVisibility(View.VISIBLE);
            viewHolder.nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(mContext, AddOrderInfoActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    it.putExtra("code", 1);
                    it.putExtra("orderId", data.getId());
                    mContext.startActivity(it);
                }
            });
        } else {
            viewHolder.assessBtn.setVisibility(View.INVISIBLE);
            viewHolder.nextBtn.setVisibility(View.INVISIBLE);
            viewHolder.payBtn.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Holds the row's widgets, found once by ButterKnife.bind in the constructor, plus the assess
     * click handler.
     */
    static class ViewHolder {

        @Bind(R.id.stop_image)
        ImageView stopImage;
        @Bind(R.id.manage_time)
        TextView timeTv;
        @Bind(R.id.manage_btn1)
        TextView btnTv;
        @Bind(R.id.manage_money_tv)
        TextView moneyTv;
        @Bind(R.id.manage_p_tv)
        Button assessBtn;
        @Bind(R.id.manage_start_address)
        TextView startTv;
        @Bind(R.id.manage_stop_address)
        TextView stopTv;
        @Bind(R.id.start_image)
        ImageView startImage;
        @Bind(R.id.text_duo)
        TextView multiPointTv;
        @Bind(R.id.manage_next_tv)
        Button nextBtn;
        @Bind(R.id.manage_f_tv)
        Button payBtn;
        @Bind(R.id.manage_realtime)
        TextView manageRealtimeTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Runs through the debounced listener set on manage_p_tv. Without location data in
         * AppContext it only shows a long 请选择城市 (please select a city) toast. Otherwise it reads
         * the order that getView set as the button's tag and posts it on the default EventBus with
         * the "gotopingjia" tag.
         */
        @OnClick(value = {R.id.manage_p_tv})
        void assess(View view) {
            if (AppContext.getInstance().getLocationData() == null) {
                Toast.makeText(AppContext.getInstance().getApplicationContext(), "请选择城市"
                        , Toast.LENGTH_LONG).show();
            } else {
                // view is the assess button, so the tag holds the OrderManageData2 of the row it
                // was last bound to.
                OrderManageData2 data = (OrderManageData2) view.getTag();
                EventBus.getDefault().post(data, "gotopingjia");
            }
        }
    }
}
