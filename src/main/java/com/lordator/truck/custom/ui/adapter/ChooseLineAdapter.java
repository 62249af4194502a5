/*
 * Lists ChooseLineData lines and ticks the chosen one. getView shows each line's title, its first
 * point and a count of the remaining points. It marks the row whose position equals the shared
 * chooseLine index. Each holder also keeps the context and its row's data, so the row's choose
 * button can open LookLineActivity for that line.
 */
package com.lordator.truck.custom.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.model.ChooseLineData;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseListAdapter;
import com.lordator.truck.custom.ui.activity.LookLineActivity;

public class ChooseLineAdapter extends BaseListAdapter<ChooseLineData> {
    /**
     * Static, so every ChooseLineAdapter instance shares one chosen index. It starts at 0, so the
     * first row is ticked until setLine is called.
     */
    static int chooseLine;
    public void setLine(int chooseLine){

        ChooseLineAdapter.chooseLine =chooseLine;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null){

            convertView = BaseListAdapter.getLayoutInflater(mContext).inflate(R.layout.item_line_choose,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ChooseLineData chooseLineData = mDatas.get(position);
        viewHolder.lineName.setText(chooseLineData.getTitle());
        if(chooseLineData.getUsualAddressDetailsList()!=null&&chooseLineData.getUsualAddressDetailsList().size()>0){
            int size = chooseLineData.getUsualAddressDetailsList().size();
            WayPointData wayPointData = chooseLineData.getUsualAddressDetailsList().get(0);
            // The first point is the start and the rest count as destinations. For example, three
            // points show "2个目的地", with point 0's title as the start address.
            viewHolder.lineNumber.setText(String.valueOf(size-1)+"个目的地");
            viewHolder.startAddress.setText(wayPointData.getTitle());
        } else {
            viewHolder.lineNumber.setText("");
            viewHolder.startAddress.setText("");
        }

        if(chooseLine == position){
            viewHolder.image.setImageResource(R.drawable.check);
        }else{
            viewHolder.image.setImageResource(R.drawable.unchecked);
        }
        // Context and data are refreshed on every bind, so a recycled holder's click opens the
        // line now in that row.
        viewHolder.setContext(mContext);
        viewHolder.setData(chooseLineData);
        return convertView;
    }

    static class ViewHolder{

        @Bind(R.id.item_choose_addressnub)
        TextView lineNumber;
        @Bind(R.id.item_choose_start_address)
        TextView startAddress;
        @Bind(R.id.item_choose_line)
        TextView lineName;
        @Bind(R.id.image)
        ImageView image;

        Context context;
        ChooseLineData chooseLineData;

        @OnClick(R.id.item_line_choose_btn)
        void  itemLineChoose(){

            Intent intent = new Intent(context, LookLineActivity.class);
            // The whole ChooseLineData goes in under "chooseLineName", so its type must be
            // Serializable or Parcelable for this putExtra overload to apply.
            intent.putExtra("chooseLineName",chooseLineData);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored context is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
        public ViewHolder(View convertView) {

            ButterKnife.bind(this,convertView);
        }

        public void setContext(Context context){

            this.context = context;
        }
        public void setData(ChooseLineData model){

            this.chooseLineData = model;

        }
    }
    @Bind(R.id.item_line_choose_btn)
    Button btn;
}
