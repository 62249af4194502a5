/*
 * Renders member package rows: each row shows the package price and bonus amount and embeds a
 * GridView whose own adapter lists that package's coupons. getView reuses recycled rows through
 * the ViewHolder tag but gives the grid a new MemberGvAdapater on every call.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.MemberMealData;
import com.lordator.truck.custom.ui.BaseListAdapter;

/**会员套餐的列表适配器
 */
public class MemberMealAdapater extends BaseListAdapter<MemberMealData> {
    /**
     * Holds the grid adapter made by the latest getView call; earlier rows keep their own adapter
     * through their GridView.
     */
    private MemberGvAdapater memberGvAdapater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getLayoutInflater(mContext).inflate(R.layout.item_member_setmeal, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MemberMealData memberMealData = mDatas.get(position);
        holder.numTitleTv.setText(String.valueOf(memberMealData.getPrice()));
        holder.sumNumberTv.setText(String.valueOf(memberMealData.getLargessPrice()));

        // A fresh grid adapter for each call keeps a recycled row from showing the previous
        // package's coupons.
        memberGvAdapater = new MemberGvAdapater();
        memberGvAdapater.setData(memberMealData.getCouponlist());
        holder.memberGv.setAdapter(memberGvAdapater);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.member_gv)
        GridView memberGv;
        @Bind(R.id.sumnumber_tv)
        TextView sumNumberTv;
        @Bind(R.id.num_title_tv)
        TextView numTitleTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
