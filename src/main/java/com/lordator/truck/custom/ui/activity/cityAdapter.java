/*
 * Fills each grid cell with the title of the cityData at its position. A cell is inflated from
 * item_gridview_city once, and later uses get it back with its ViewHolder from the view's tag.
 */
package com.lordator.truck.custom.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.ui.BaseListAdapter;

/**
 * Cells of the city grid: the city name.
 */
public class cityAdapter extends BaseListAdapter<cityData> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled cell already carries its holder, so findViewById runs only when a cell is
        // first inflated.
        if (convertView == null) {
            convertView = getLayoutInflater(mContext).inflate(R.layout.item_gridview_city, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.cityTv.setText(mDatas.get(position).getTitle());
        return convertView;
    }

    static class ViewHolder {
        TextView cityTv;

        public ViewHolder(View view) {
            cityTv = (TextView) view.findViewById(R.id.city_gridview);
        }
    }
}
