/*
 * Renders coupon rows for a list: getView inflates the coupon layout and binds its views through
 * ViewHolder. It fills title, end time, price and description from the CouponsData at that
 * position, then posts the price to the default EventBus. The data list mDatas, the context and
 * the inflater helper come from BaseListAdapter.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.CouponsData;
import com.lordator.truck.custom.ui.BaseListAdapter;

import org.simple.eventbus.EventBus;

public class CouponsAdapter extends BaseListAdapter<CouponsData> {


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder = null;
        // Each row is always inflated anew; recycled views are not reused
        if (true) {
            convertView = getLayoutInflater(mContext).inflate(R.layout.itme_coupons, null);
            viewholder = new ViewHolder(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        CouponsData couponsData = mDatas.get(position);
        viewholder.couponsTv.setText(couponsData.getTitle());
        viewholder.couponsTv2.setText(couponsData.getEndTime());
        // The price is prefixed with the yuan sign, so a price of 20 shows as ￥20.
        viewholder.couponsTv4.setText(String.valueOf("￥" + couponsData.getPrice()));
        viewholder.descriptionTv.setText(couponsData.getDescription());

        // Every call posts this row's price as an Integer under the tag "price", so subscribers
        // registered for that tag receive one event each time a row is drawn, redraws included.
        EventBus.getDefault().post(Integer.valueOf(couponsData.getPrice()), "price");
        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.coupons_tv4)
        TextView couponsTv4;
        @Bind(R.id.coupons_tv2)
        TextView couponsTv2;
        @Bind(R.id.description_tv)
        TextView descriptionTv;
        @Bind(R.id.coupons_tv)
        TextView couponsTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
