/*
 * Shows AMap PoiItem results as address rows. Each row shows the POI title, or a formatted
 * local-address title, on the first line and its snippet on the second. A recycled row's tagged
 * ViewHolder is reused when one is given.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.utils.StringUtils;
import com.lordator.truck.custom.ui.BaseListAdapter;

/**
 * 本地货运地址
 */
public class CargoAddressAdapter extends BaseListAdapter<PoiItem>{

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null){
            convertView = BaseListAdapter.getLayoutInflater(mContext).inflate(R.layout.item_cargo_address,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PoiItem poiItem = mDatas.get(position);
        String title = poiItem.getTitle();

        // A POI whose id is empty by StringUtils.isEmpty is passed as the format argument to the
        // local_cargo_address string resource. POIs that have an id show their bare title.
        if (StringUtils.isEmpty(poiItem.getPoiId())) {
            title = mContext.getString(R.string.local_cargo_address,title);
        }
        viewHolder.streetTv.setText(title);

        viewHolder.addressTv.setText(poiItem.getSnippet());
        return convertView;
    }



    static class ViewHolder{
        @Bind(R.id.street_tv)
        TextView streetTv;

        @Bind(R.id.address_tv)
        TextView addressTv;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this,convertView);
        }
    }
}
