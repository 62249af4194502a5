/*
 * Lists the points of one order, one WayPointData per row. The first row gets the origin label,
 * the last gets the destination label and the rows between get the intermediate label. Each row
 * shows the point's title as its address. The phone block and the two line views are shown or
 * hidden per row, based on the row's position and on whether the point has a phone.
 */
package com.lordator.truck.custom.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseListAdapter;

/**
 * @Description:订单多个地点
 * @see: CancelODAdapter
 */
public class CancelODAdapter extends BaseListAdapter<WayPointData> {

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {

            convertView = BaseListAdapter.getLayoutInflater(mContext).inflate(R.layout.item_cancel_view, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        WayPointData data = mDatas.get(position);

        // Position 0 is checked first, so a single-item list labels its only row as origin. Three
        // items are labelled origin, intermediate, destination.
        if (position == 0) {

            viewHolder.startTv.setText("始 发 地 ：");

        } else {
            if (mDatas.size() - 1 == position) {

                viewHolder.startTv.setText("目 的 地 ：");
            } else {

                viewHolder.startTv.setText("途 径 地 ：");
            }
        }

        // view_line is hidden only on the last row. The phone branch below turns it back on, so a
        // last point that has a phone still shows it.
        if (mDatas.size() - 1 == position) {
            viewHolder.view_line.setVisibility(View.GONE);

        } else {
            viewHolder.view_line.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats null as empty. Both branches set phoneLayout and view_line2, so
        // view_line2 is visible exactly when there is no phone, and a recycled row keeps no stale
        // visibility.
        if (TextUtils.isEmpty(data.getPhone())) {
            viewHolder.phoneLayout.setVisibility(View.GONE);
            viewHolder.view_line2.setVisibility(View.VISIBLE);

        } else {
            viewHolder.view_line2.setVisibility(View.GONE);
            viewHolder.phoneLayout.setVisibility(View.VISIBLE);
            viewHolder.view_line.setVisibility(View.VISIBLE);
            viewHolder.numTv.setText(data.getPhone());
        }
        viewHolder.addressTv.setText(data.getTitle());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.cancel_start_address)
        TextView addressTv;
        @Bind(R.id.lil_phone)
        LinearLayout phoneLayout;
        @Bind(R.id.view_line)
        View view_line;
        @Bind(R.id.view_line2)
        View view_line2;
        @Bind(R.id.cancel_start)
        TextView startTv;

        @Bind(R.id.cancel_num)
        TextView numTv;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

    }
}
