/*
 * Lists an order's way points as address rows, each with an icon for its place in the route and
 * the point's title. Rows are recycled through a holder kept in the view's tag.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.WayPointListData;
import com.lordator.truck.custom.ui.BaseListAdapter;

/**
 * @title: 支付页面
 */
public class PayAddressAdapter extends BaseListAdapter<WayPointListData> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        if (convertView == null) {
            convertView = getLayoutInflater(mContext).inflate(R.layout.order_address_item, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final WayPointListData data = mDatas.get(position);
        // The first point gets startingpoint, the last gets finishingpoint and the rest get
        // byaway, so three points show start, byaway, finish. A one-point list gets only
        // startingpoint, because the position 0 test comes first.
        if (position == 0) {
            viewHolder.mImage.setImageResource(R.drawable.startingpoint);
        } else if (mDatas.size() - 1 == position) {
            viewHolder.mImage.setImageResource(R.drawable.finishingpoint);
        } else {
            viewHolder.mImage.setImageResource(R.drawable.byaway);
        }
        // Both the icon and the title are set on every bind, so a recycled row keeps nothing from
        // its earlier point.
        viewHolder.mTextView.setText(data.getTitle());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.address_item_image)
        ImageView mImage;

        @Bind(R.id.bespeak_connection_tv)
        TextView mTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
