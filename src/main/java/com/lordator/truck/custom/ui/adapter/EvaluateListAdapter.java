/*
 * Renders evaluation rows: getView reuses a recycled view only when it carries a ViewHolder tag,
 * and otherwise inflates the item layout. It then fills time, message and rating from the
 * ListEvaluate at that position in mDatas.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.ListEvaluate;
import com.lordator.truck.custom.ui.BaseListAdapter;

public class EvaluateListAdapter extends BaseListAdapter<ListEvaluate> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A recycled view without a tag gets a fresh layout, so the cast below only runs on views
        // whose tag was set.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(mContext).inflate(
                    R.layout.item_evaluate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ListEvaluate evaluate = mDatas.get(position);
        holder.AddTime.setText(evaluate.getAddTime());
        // An empty message shows the fixed placeholder text instead, so the row is not left blank.
        if(evaluate.getMessage().isEmpty()){
            holder.Messages.setText("暂无评价");
        }else {
            holder.Messages.setText(evaluate.getMessage());
        }

        holder.mRatingBar.setRating(evaluate.getIntegral());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.evaluate_time)
        TextView AddTime;
        @Bind(R.id.customratingbar)
        RatingBar mRatingBar;
        @Bind(R.id.evaluate_user)
        TextView Messages;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
