/*
 * Shows one CancelData per row using item_cancel_view. getView reuses the ViewHolder tagged on a
 * recycled row, or inflates and tags a new row. It then copies the item's title, address and phone
 * into the three text views.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.CancelData;
import com.lordator.truck.custom.ui.BaseListAdapter;

/**
 * @Description:取消订单seach
 * @see: CancelOrderAdapter
 */
public class CancelAdapter extends BaseListAdapter<CancelData> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){

            convertView = BaseListAdapter.getLayoutInflater(mContext).inflate(R.layout.item_cancel_view,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CancelData data =mDatas.get(position);
        // All three texts are written on every call, so a reused row never shows the previous
        // item's values.
        viewHolder.startTv.setText(data.getTitle());
        viewHolder.addressTv.setText(data.getAddress());
        viewHolder.numTv.setText(data.getPhone());
        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.cancel_start_address)
        TextView addressTv;
        @Bind(R.id.cancel_start)
        TextView startTv;

        @Bind(R.id.cancel_num)
        TextView numTv;
        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
