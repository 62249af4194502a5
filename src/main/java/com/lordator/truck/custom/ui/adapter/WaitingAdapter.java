/*
 * Supplies rows for a list of WaitingData items, each showing one rounded image. getView reuses a
 * recycled row and its ViewHolder through the view tag. It then loads the item's path through
 * ImageManager and shows or hides the image according to the item's visible flag.
 */
package com.lordator.truck.custom.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.net.ImageManager;
import com.lordator.truck.custom.common.widget.XCRoundRectImageView;
import com.lordator.truck.custom.model.WaitingData;
import com.lordator.truck.custom.ui.BaseListAdapter;

public class WaitingAdapter extends BaseListAdapter<WaitingData> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only new rows are inflated and bound; a recycled convertView already carries its holder
        // in the tag.
        if (convertView == null) {
            convertView = getLayoutInflater(mContext).inflate(R.layout.waiting_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WaitingData data = mDatas.get(position);
        String imageurl = data.getPath().toString();
        ImageManager.loadImage(imageurl,holder.mIv);
        // Both branches set visibility because a recycled row keeps the previous item's state.
        // INVISIBLE keeps the cell's space, so the layout does not shift.
        if(mDatas.get(position).getVisible()){
            holder.mIv.setVisibility(View.VISIBLE);
        }else {
            holder.mIv.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private Bitmap getHttpBitmap(String imageurl) {

        return null;
    }

    static class ViewHolder {
        @Bind(R.id.waiting_gv_im)
        XCRoundRectImageView mIv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
