/*
 * Renders a list of WayPointData stops as route rows: the first row as the start address, the last
 * as the end address, and any row between them as a pass-through stop. getView reuses a row's
 * ViewHolder through the view tag and writes each item's list position back into it with setIndex.
 * It then shows either the placeholder layout llone or the filled address layout lltwo, depending
 * on whether the item has a title. The contact sub-row llthree is hidden when both phone and name
 * are empty.
 */
package com.lordator.truck.custom.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.utils.StringUtils;
import com.lordator.truck.custom.model.WayPointData;
import com.lordator.truck.custom.ui.BaseListAdapter;

/**
 * 多目的地添加类
 */
public class AddOrderInfAdapter extends BaseListAdapter<WayPointData> {
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row is inflated and bound; a recycled convertView already carries its holder
		// in the tag set just below.
		if (convertView == null) {
			convertView = getLayoutInflater(mContext).inflate(
					R.layout.item_add_order, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		WayPointData data = mDatas.get(position);
		// Stores the current list position on the item each time the row is drawn, so the index
		// follows the list after items move or are removed and the list is redrawn.
		data.setIndex(position);
		// 根据位置的改变设置文本，图片的改变
		if (data.getType() == 1) {
			holder.rightIv.setVisibility(View.INVISIBLE);// INVISIBLE
		} else {
			holder.rightIv.setVisibility(View.VISIBLE);
		}
		// Position 0 is checked before the last-item test, so a list with one item shows only the
		// start label.
		if (position == 0) {
			holder.mNameTv.setText(R.string.start_address);
			holder.mIv.setImageResource(R.drawable.start);
			if (data.getTitle() != null) {
				holder.llone.setVisibility(View.GONE);
				holder.lltwo.setVisibility(View.VISIBLE);
				holder.mAddress.setText(data.getTitle());
				holder.mPhone.setText(data.getPhone());
				holder.mName.setText(data.getName());
				if (StringUtils.isEmpty(data.getPhone())
						&& StringUtils.isEmpty(data.getName())) {
					holder.llthree.setVisibility(View.GONE);
				} else {
					holder.llthree.setVisibility(View.VISIBLE);
				}
			} else {
				holder.llone.setVisibility(View.VISIBLE);
				holder.lltwo.setVisibility(View.GONE);
			}
		} else if (position == mDatas.size() - 1) {
			holder.mNameTv.setText(R.string.end_address);
			holder.mIv.setImageResource(R.drawable.end);
			if (data.getTitle() != null) {
				holder.llone.setVisibility(View.GONE);
				holder.lltwo.setVisibility(View.VISIBLE);
				holder.mAddress.setText(data.getTitle());
				holder.mPhone.setText(data.getPhone());
				holder.mName.setText(data.getName());
				if (StringUtils.isEmpty(data.getPhone())
						&& StringUtils.isEmpty(data.getName())) {
					holder.llthree.setVisibility(View.GONE);
				} else {
					holder.llthree.setVisibility(View.VISIBLE);
				}
			} else {
				holder.llone.setVisibility(View.VISIBLE);
				holder.lltwo.setVisibility(View.GONE);
			}
		} else {
			// Sets a default state first because a recycled view may come from a row in either
			// state; the title check below then overrides it.
			holder.llone.setVisibility(View.VISIBLE);
			holder.lltwo.setVisibility(View.GONE);
			holder.mNameTv.setText(R.string.between_address);
			holder.mIv.setImageResource(R.drawable.pass);
			if (data.getTitle() != null) {
				holder.llone.setVisibility(View.GONE);
				holder.lltwo.setVisibility(View.VISIBLE);
				holder.mAddress.setText(data.getTitle());
				holder.mPhone.setText(data.getPhone());
				holder.mName.setText(data.getName());
				if (StringUtils.isEmpty(data.getPhone())
						&& StringUtils.isEmpty(data.getName())) {
					holder.llthree.setVisibility(View.GONE);
				} else {
					holder.llthree.setVisibility(View.VISIBLE);
				}
			} else {
				holder.llone.setVisibility(View.VISIBLE);
				holder.lltwo.setVisibility(View.GONE);
			}
		}
		// The divider is hidden only on the last row, and only when that item's isLine flag is
		// set. For example, with 3 items, position 2 with isLine true hides it, while position 1
		// keeps it whatever its flag is.
		if (data.isLine() && mDatas.size() - 1 == position) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Holds the views of one row, bound by ButterKnife in the constructor, so getView does not
	 * repeat the lookups for a recycled row.
	 */
	static class ViewHolder {
		@Bind(R.id.add_order_inf_tv)
		TextView mNameTv;		//名称

		@Bind(R.id.right)
		ImageView rightIv;		//图片

		@Bind(R.id.address)
		TextView mAddress;		//地址

		@Bind(R.id.add_order_inf_pic)
		ImageView mIv;			//图片

		@Bind(R.id.line)
		View line;				//线

		@Bind(R.id.name)
		TextView mName;			//名称

		@Bind(R.id.linear_layout_one)
		LinearLayout llone;

		@Bind(R.id.linear_layout_two)
		LinearLayout lltwo;

		@Bind(R.id.phone)
		TextView mPhone;		//手机

		@Bind(R.id.linear_layout_three)
		LinearLayout llthree;   // 第三层布局

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
