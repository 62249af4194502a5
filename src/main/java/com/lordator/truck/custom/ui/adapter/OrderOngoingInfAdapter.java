/*
 * Fills each row with an ongoing order's driver and vehicle details from OrderOngoingInfData,
 * reusing rows through a holder stored in the view's tag. The star value is shown twice, as text
 * and as a rating bar. The order state and driver phone are copied onto the holder alongside the
 * widgets.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.OrderOngoingInfData;
import com.lordator.truck.custom.ui.BaseListAdapter;

public class OrderOngoingInfAdapter extends BaseListAdapter<OrderOngoingInfData> {

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;

        if (convertView == null) {
            // Each row inflates activity_order_ongoing. The holder is made once here, so later
            // binds of a recycled row only look it up.
            convertView = getLayoutInflater(mContext).inflate(R.layout.activity_order_ongoing, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final OrderOngoingInfData data = mDatas.get(position);
        viewHolder.carModelsTitleTv.setText(data.getCarModelsTitle());
        viewHolder.driverNameTv.setText(data.getDriverName());
        viewHolder.carLicenseTv.setText(data.getCarLicense());
        // String.valueOf makes sure setText receives text, since an int passed straight to setText
        // would be taken as a string resource id.
        viewHolder.orderNumTv.setText(String.valueOf(data.getOrderNum()));
        viewHolder.ScoreTv.setText(String.valueOf(data.getStar()));
        // setRating takes a float, so getStar must hold a Float here; any other type fails with
        // ClassCastException.
        viewHolder.Ratingbar.setRating((Float) data.getStar());
        // These two values live on the holder, not on any widget, so they follow the row through
        // recycling and are overwritten on each bind.
        viewHolder.orderState = data.getOrderState();
        viewHolder.driverPhone= data.getDriverPhone();

        return convertView;
    }

    static class ViewHolder {

        private int orderState;
        private String driverPhone;

        @Bind(R.id.phone_imgbtn) ImageButton driverPhoneImgbtn;

        @Bind(R.id.score_tv) TextView ScoreTv;
        @Bind(R.id.license_plate_number_tv) TextView carLicenseTv;
        @Bind(R.id.car_type_tv) TextView carModelsTitleTv;

        @Bind(R.id.order_num_tv) TextView orderNumTv;

        @Bind(R.id.ratingbar) RatingBar Ratingbar;

        @Bind(R.id.driver_name_tv) TextView driverNameTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
