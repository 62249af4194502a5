/*
 * Fills each balance-history row from a BlanceData. getView inflates item_blance only when no
 * recycled row is given, and keeps the ViewHolder in the row's tag. On every call it then rewrites
 * each text and colour from the item at that position. Rows whose consume type is "In" show as
 * orange credits with a masked phone number; all other rows show as green debits with a fixed
 * account label.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.BlanceData;
import com.lordator.truck.custom.ui.BaseListAdapter;

/**
 * @Description:余额
 * @see: BlanceAdapter
 */
public class BlanceAdapter extends BaseListAdapter<BlanceData> {




    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){

            convertView = BaseListAdapter.getLayoutInflater(mContext).inflate(R.layout.item_blance,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BlanceData blanceData = mDatas.get(position);
        viewHolder.timeTv.setText(blanceData.getBlanceTime().toString());
        // Only the exact string "In" selects the credit branch; any other value falls to the debit
        // branch. Both branches set topupTv, moneyTv and phoneTv, so a recycled row keeps nothing
        // from its previous item.
        if (blanceData.getConsume().equals("In")) {
            viewHolder.topupTv.setText("充值");
            // A pay price of 50 shows as "+50" here and as "- 50" (with a space) in the debit
            // branch.
            viewHolder.moneyTv.setText(String.valueOf("+"+(blanceData.getPayPrice())));
            viewHolder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.orange));
            if(null!=blanceData.getPhone()) {
                // mask the middle digits of the phone number
                StringBuffer maskedPhone = new StringBuffer(blanceData.getPhone().toString());
                // Indexes 4 to 7 are replaced, so the phone text needs at least eight characters;
                // 12345678901 becomes 1234****901.
                maskedPhone.setCharAt(7, '*');
                maskedPhone.setCharAt(4, '*');
                maskedPhone.setCharAt(5, '*');
                maskedPhone.setCharAt(6, '*');
                viewHolder.phoneTv.setText(maskedPhone);
            } else {
                viewHolder.phoneTv.setText("");
            }
        } else {
            viewHolder.topupTv.setText("消费");
            viewHolder.moneyTv.setText(String.valueOf("- "+(blanceData.getPayPrice())));
            viewHolder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.green));
            viewHolder.phoneTv.setText("个人账户");
        }
        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.blance_add_money)
        TextView moneyTv;
        @Bind(R.id.item_blance_time)
        TextView timeTv;
        @Bind(R.id.item_blance_topup)
        TextView topupTv;
        @Bind(R.id.blance_phone)
        TextView phoneTv;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this,convertView);
        }
    }

}
