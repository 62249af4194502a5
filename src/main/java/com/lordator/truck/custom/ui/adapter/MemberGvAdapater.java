/*
 * Binds each coupon JSONObject in mDatas to a grid cell inflated from member_gv_item; the cell and
 * its ViewHolder are created once and reused through the view's tag.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.ui.BaseListAdapter;

/**
 * The coupons that come with a member package, one grid cell each: the coupon's value ("Price")
 * and its title ("Title").
 */
public class MemberGvAdapater extends BaseListAdapter<JSONObject> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater(mContext).inflate(R.layout.member_gv_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JSONObject coupon = mDatas.get(position);
        // getIntValue truncates and defaults to 0, so a Price of 10.5 shows "￥10" and a missing
        // Price shows "￥0".
        holder.priceTv.setText("￥" + coupon.getIntValue("Price"));
        // The title is shown as given; a missing "Title" leaves the text empty.
        holder.titleTv.setText(coupon.getString("Title"));
        return convertView;
    }

    static class ViewHolder {
        TextView priceTv;
        TextView titleTv;

        public ViewHolder(View view) {
            priceTv = (TextView) view.findViewById(R.id.preferential_price_tv);
            titleTv = (TextView) view.findViewById(R.id.yjx_tv);
        }
    }
}
