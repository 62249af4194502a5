/*
 * Renders saved route rows: getView inflates or reuses a row, then shows the ChooseLineData title.
 * When the line's address list has entries, it also shows a destination count and the first
 * address as the origin. The count excludes that origin, so the row summarises one start point and
 * the remaining stops.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.ChooseLineData;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseListAdapter;

public class ManageLineAdapter extends BaseListAdapter<ChooseLineData> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A recycled view carries the ViewHolder set when it was created, so only new rows pay for
        // inflating and binding.
        if (convertView == null) {
            convertView = getLayoutInflater(mContext).inflate(
                    R.layout.item_line_manage, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChooseLineData manageLine = mDatas.get(position);
        holder.line.setText(manageLine.getTitle());
        // The count and the start address are set only when the address list is non-empty.
        // Otherwise both TextViews are cleared, so a reused row shows nothing of its last line.
        if(manageLine.getUsualAddressDetailsList()!=null && manageLine.getUsualAddressDetailsList().size()>0){
            int size = manageLine.getUsualAddressDetailsList().size();
            // The first entry is taken as the origin.
            WayPointData data = manageLine.getUsualAddressDetailsList().get(0);
            // Subtraction happens before string concatenation, so three addresses give the text
            // 2个目的地, and a list of exactly one address shows 0.
            holder.number.setText(String.valueOf(size-1+"个目的地"));
            // The origin label is prefixed to the title of the first WayPointData.
            holder.startAddress.setText("始发地："+data.getTitle());
        } else {
            holder.number.setText("");
            holder.startAddress.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_manage_line)
        TextView line;
        @Bind(R.id.item_manage_addressnub)
        TextView number;
        @Bind(R.id.item_manage_start_address)
        TextView startAddress;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
