/*
 * Renders vehicle type rows: getView inflates or reuses a row through its ViewHolder tag. It fills
 * picture, title, starting price, weight, volume and price from the CarTypeData at that position
 * in mDatas. The picture is fetched by URL through the mImageLoader taken from BaseListAdapter.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.CarTypeData;
import com.lordator.truck.custom.ui.BaseListAdapter;

public class OrderAdapter extends BaseListAdapter<CarTypeData> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // Only a null convertView is inflated; a recycled one is expected to carry the ViewHolder
        // tag set here.
        if (convertView == null) {
            convertView = getLayoutInflater(mContext).inflate(R.layout.item_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CarTypeData carTypeData = mDatas.get(position);

        // NetworkImageView loads the URL asynchronously through the Volley ImageLoader. When the
        // view is recycled with a different URL, it cancels the earlier row's request in favour of
        // this one.
        holder.mImage.setImageUrl(carTypeData.getPicture(),mImageLoader);
        holder.mtitle.setText(carTypeData.getTitle());
        holder.pricestart.setText(String.valueOf(carTypeData.getPricestart()));
        holder.weight.setText(String.valueOf(carTypeData.getWeight()));
        holder.volume.setText(carTypeData.getVolume());
        holder.price.setText(String.valueOf(carTypeData.getPrice()));
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.order_item_title)
        TextView mtitle;
        @Bind(R.id.order_item_input1)
        TextView weight;
        @Bind(R.id.order_activity_item_iv)
        NetworkImageView mImage;
        @Bind(R.id.order_item_input3)
        TextView price;
        @Bind(R.id.order_item_input2)
        TextView volume;
        @Bind(R.id.order_item_input4)
        TextView pricestart;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
