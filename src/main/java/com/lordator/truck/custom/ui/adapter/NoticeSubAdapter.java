package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.NoticeData;
import com.lordator.truck.custom.ui.BaseListAdapter;

/**
 * Rows of the notice list: title, date and the first line of the text.
 */
public class NoticeSubAdapter extends BaseListAdapter<NoticeData> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater(mContext).inflate(R.layout.item_notice, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoticeData noticeData = mDatas.get(position);
        holder.titleTv.setText(noticeData.getTitle());
        // AddTime is "yyyy-MM-dd HH:mm:ss"; the row shows the date part, as the detail screen does.
        holder.timeTv.setText(noticeData.getAddTime().substring(0, 10));
        holder.contentTv.setText(noticeData.getContents());
        return convertView;
    }

    static class ViewHolder {
        TextView titleTv;
        TextView timeTv;
        TextView contentTv;

        public ViewHolder(View view) {
            titleTv = (TextView) view.findViewById(R.id.tv_title);
            timeTv = (TextView) view.findViewById(R.id.tv_time);
            contentTv = (TextView) view.findViewById(R.id.content_tv);
        }
    }
}
