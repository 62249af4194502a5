/*
 * Lists saved addresses, each row with a name, an address, a default-address radio button and edit
 * and delete actions. getView tags the edit, delete and radio views with the row's AddressData so
 * the click handlers in ViewHolder know which item was tapped. Edit and delete post that item to
 * EventBus under the tags "update_address" and "delete_address" for a subscriber to handle.
 * Tapping the radio button updates the default status locally and redraws the list.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.AddressData;
import com.lordator.truck.custom.ui.BaseListAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;

public class AddressAdapter extends BaseListAdapter<AddressData> {
    /**
     * Static, so it points at the data of whichever AddressAdapter instance drew a row most
     * recently; getView reassigns it on every call.
     */
    static List<AddressData> mAddressList;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A recycled view without a tag is not reused, and a new row is inflated instead.
        if (convertView == null || convertView.getTag() == null) {
            view = getLayoutInflater(mContext).inflate(R.layout.item_address,
                    null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        mAddressList = mDatas;
        AddressData address = mAddressList.get(position);
        holder.merchNameTv.setText(address.getCustomerName());
        holder.merchAddressTv.setText(address.getCustomerAddress());
        // Status 1 marks the default address; any other value unchecks the button, which also
        // clears a check left over on a recycled row.
        if (address.getCustomerAddressStatus() == 1) {
            holder.addressRbtn.setChecked(true);
        } else {
            holder.addressRbtn.setChecked(false);
        }
        holder.addressEditTv.setTag(address);
        holder.addressDeleteTv.setTag(address);
        holder.addressRbtn.setTag(address);
        // defaultAddress needs the owning adapter to reach its data and to trigger the redraw.
        holder.setAdapter(this);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.merch_address_tv)
        TextView merchAddressTv;

        @Bind(R.id.address_delete_tv)
        TextView addressDeleteTv;

        @Bind(R.id.address_edit_tv)
        TextView addressEditTv;

        @Bind(R.id.default_address_rbtn)
        RadioButton addressRbtn;

        @Bind(R.id.merch_name_tv)
        TextView merchNameTv;

        @OnClick(R.id.address_edit_tv)
        void addressEdit(View v) {
            final AddressData address = (AddressData) v.getTag();
            // Posts the tagged item under the tag "update_address", so only subscribers registered
            // for that tag receive it.
            EventBus.getDefault().post(address, "update_address");
        }

        @OnClick(R.id.address_delete_tv)
        void addressDelete(View v) {
            final AddressData address = (AddressData) v.getTag();
            // Posts under "delete_address"; the item is not removed from this adapter's data here.
            EventBus.getDefault().post(address, "delete_address");
        }

        AddressAdapter adapter;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setAdapter(AddressAdapter adapter) {
            this.adapter = adapter;
        }

        @OnClick(R.id.default_address_rbtn)
        void defaultAddress(View v) {
            // Matching by equals, exactly one item of this row's adapter gets status 1 and every
            // other item is reset to 0. The refresh then redraws all the radio buttons from that
            // state.
            if (v.getTag() != null) {
                AddressData address = (AddressData) v.getTag();
                for (AddressData bean : adapter.mDatas) {
                    if (bean.equals(address)) {
                        bean.setCustomerAddressStatus(1);
                    } else {
                        bean.setCustomerAddressStatus(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
