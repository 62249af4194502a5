/*
 * Draws each CancelOrderData as a row with a title, a marker image and four surrounding text
 * views. getView sets which of the top and bottom views show, based on the row's position, the
 * item's top-line value and its selection. Selected items get an orange tint and the choosround
 * marker; others get gray with the round marker.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.CancelOrderData;
import com.lordator.truck.custom.ui.BaseListAdapter;

public class CancelOrderAdapter extends BaseListAdapter<CancelOrderData> {
    /**
     * Holds the holder of the row being bound. It is reset and reassigned at the start of every
     * getView call, so it never carries a row over between calls.
     */
    private ViewHolder holder = null;




    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = null;
        if (convertView == null) {
            convertView = BaseListAdapter.getLayoutInflater(mContext).inflate(R.layout.cancel_listview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CancelOrderData data = mDatas.get(position);
        // The bottom view shows only on the last row, unless the selected branch below forces it
        // visible. For example, with three items and index 1 selected, rows 1 and 2 show it.
        if (mDatas.size() - 1 != position) {
            holder.bottomTv.setVisibility(View.GONE);
        } else {
            holder.bottomTv.setVisibility(View.VISIBLE);
        }

        // A top-line value of 1 hides the top view; any other value shows it.
        if (data.getTopLine() == 1) {
            holder.topTv.setVisibility(View.GONE);
        } else {
            holder.topTv.setVisibility(View.VISIBLE);
        }

        // Both branches set the image, all four backgrounds and the text colour, so a recycled row
        // never keeps the previous item's selection look.
        if (data.getSeletedStatus()) {

            holder.bottomTv.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.choosround);
            holder.topTv.setBackgroundResource(R.color.orange);
            holder.bottomTv.setBackgroundResource(R.color.orange);
            holder.leftTv.setBackgroundResource(R.color.orange);
            holder.rightTv.setBackgroundResource(R.color.orange);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else {
            holder.imageView.setImageResource(R.drawable.round);
            holder.topTv.setBackgroundResource(R.color.gray);
            holder.bottomTv.setBackgroundResource(R.color.gray);
            holder.leftTv.setBackgroundResource(R.color.gray);
            holder.rightTv.setBackgroundResource(R.color.gray);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.black));

        }


        holder.textView.setText(String.valueOf(mDatas.get(position).getTitle()));
        return convertView;
    }


    class ViewHolder {
        @Bind(R.id.left_tv)
        TextView leftTv;
        @Bind(R.id.text_view)
        TextView textView;
        @Bind(R.id.top_tv)
        TextView topTv;
        @Bind(R.id.right_tv)
        TextView rightTv;
        @Bind(R.id.image_view)
        ImageView imageView;
        @Bind(R.id.bottom_tv)
        TextView bottomTv;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }


}
