/*
 * Shows the way points of an ongoing order, one row per WayPointListData, with the point's title,
 * its stay time and an arrival status. The status has three cases, chosen by which of the arrive
 * and leave times are empty strings. Each case sets the visibility of all three status views,
 * because rows are recycled.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.WayPointListData;
import com.lordator.truck.custom.ui.BaseListAdapter;

public class OrderOngoingPwAdapter extends BaseListAdapter<WayPointListData> {

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;

        if(convertView == null) {
            convertView = getLayoutInflater(mContext).inflate(R.layout.item_order_ongoing, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final WayPointListData data = mDatas.get(position);
        // With no arrival time, only 未到达 (not arrived) shows. If arrive is 10:00 and the leave
        // time is empty, the row shows 始 10:00 and 未离开 (not left). With both set, it shows 始 plus
        // the arrive time and 末 plus the leave time. The arrive time must be non-null, and so must
        // the leave time once the arrive time is non-empty, since toString is called on them.
        if (data.getArriveTime().toString().equals("")) {
            viewHolder.notArriveTv.setVisibility(View.VISIBLE);
            viewHolder.arriveTimeTv.setVisibility(View.GONE);
            viewHolder.leaveTimeTv.setVisibility(View.GONE);
            viewHolder.notArriveTv.setText("未到达");
        } else if (data.getLeaveTime().toString().equals("")) {
            viewHolder.arriveTimeTv.setText("始 " + data.getArriveTime());
            viewHolder.arriveTimeTv.setVisibility(View.VISIBLE);
            viewHolder.leaveTimeTv.setVisibility(View.VISIBLE);
            viewHolder.leaveTimeTv.setText("未离开");
            viewHolder.notArriveTv.setVisibility(View.GONE);
        } else {
            viewHolder.arriveTimeTv.setText("始 " + data.getArriveTime());
            viewHolder.leaveTimeTv.setText("末 " + data.getLeaveTime());
            viewHolder.leaveTimeTv.setVisibility(View.VISIBLE);
            viewHolder.arriveTimeTv.setVisibility(View.VISIBLE);
            viewHolder.notArriveTv.setVisibility(View.GONE);
        }

        // Title and stay time are set outside the branches because every case shows them.
        viewHolder.titleTv.setText(data.getTitle());
        viewHolder.stayTimeTv.setText(data.getStayTime());

        return convertView;
    }

    /**
     * Holds the five text views, found once by ButterKnife.bind when the row is first inflated.
     */
    static class ViewHolder {

        private String titleBackup;
        private Number lng;
        private Number lat;
        private Number index;
        private Number state;

        @Bind(R.id.stay_time_tv) TextView stayTimeTv;
        @Bind(R.id.arrive_time_tv) TextView arriveTimeTv;
        @Bind(R.id.leave_time_tv) TextView leaveTimeTv;
        @Bind(R.id.not_arrive) TextView notArriveTv;
        @Bind(R.id.title_tv) TextView titleTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
