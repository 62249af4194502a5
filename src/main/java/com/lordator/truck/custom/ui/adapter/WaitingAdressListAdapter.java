/*
 * Lists WayPointData entries as route stops, each row showing the stop's title and an icon chosen
 * by its position. Rows and their ViewHolder are reused through the view tag, so each call must
 * reset both the icon and the text.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseListAdapter;

public class WaitingAdressListAdapter extends BaseListAdapter<WayPointData> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater(mContext).inflate(R.layout.order_address_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WayPointData data = mDatas.get(position);
        // The first row gets the startingpoint icon, the last row the finishingpoint icon, and
        // every other row byaway. With three items that is 0 start, 1 byaway, 2 finish; a single
        // item takes the start icon because position 0 is checked first.
        if (position == 0) {
            holder.mImage.setImageResource(R.drawable.startingpoint);
        } else if (mDatas.size() - 1 == position) {
            holder.mImage.setImageResource(R.drawable.finishingpoint);
        } else {
            holder.mImage.setImageResource(R.drawable.byaway);
        }
        holder.mTextView.setText(data.getTitle());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.bespeak_connection_tv)
        TextView mTextView;
        @Bind(R.id.address_item_image)
        ImageView mImage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
