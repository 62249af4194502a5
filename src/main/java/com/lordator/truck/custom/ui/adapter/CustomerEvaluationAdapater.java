/*
 * Renders customer evaluation rows: getView inflates the item layout only when no recycled view is
 * passed, and keeps a ViewHolder in the view's tag. It fills date, message and a star rating from
 * the CcustomdriverevaListData at that position in mDatas.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.CcustomdriverevaListData;
import com.lordator.truck.custom.ui.BaseListAdapter;

/**获得客户评价的列表适配器
 */
public class CustomerEvaluationAdapater extends BaseListAdapter<CcustomdriverevaListData> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled convertView is taken to carry the ViewHolder set below in its tag, since each
        // view this method creates gets one.
        if (convertView == null) {
            convertView = getLayoutInflater(mContext).inflate(R.layout.customer_evaluation_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CcustomdriverevaListData ccustomdriverevaListData = mDatas.get(position);
        holder.customerItemDateTv.setText(String.valueOf(ccustomdriverevaListData.getAddTime()));
        holder.customerItemEvaluateTv.setText(String.valueOf(ccustomdriverevaListData.getMessage()));
        // The integral value is shown directly as the number of stars filled on the RatingBar.
        holder.customerEvaluationRtBar.setRating(ccustomdriverevaListData.getIntegral());
        return convertView;
    }

    static class ViewHolder {


        @Bind(R.id.customer_evaluation_rtbar)
        RatingBar customerEvaluationRtBar;
        @Bind(R.id.customer_item_date_tv)
        TextView customerItemDateTv;
        @Bind(R.id.customer_item_evaluate_tv)
        TextView customerItemEvaluateTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
