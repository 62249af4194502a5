/*
 * Shows assessment labels as a grid of checkable text cells followed by one add-label button cell.
 * getCount reports one more than the data size, and getItemViewType gives that extra last position
 * the type ADD_LABEL. Every getView call inflates a new cell without using convertView, and the
 * shared fields assessCktv, data and checkText hold whichever cell was bound or clicked most
 * recently. Tapping a label toggles its checked state and icon and copies that state into the
 * item; the add button opens a dialog whose entered text becomes a new item. setCheckedFlag and
 * setFlag take effect on the next redraw, and the dialog is built with the context passed to
 * setmContext.
 */
package com.lordator.truck.custom.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.model.AssessGridViewItemData;
import com.lordator.truck.custom.ui.BaseListAdapter;
import com.lordator.truck.custom.ui.dialog.OrderEditDialog;

public class AssessGridViewItemAdapter extends BaseListAdapter<AssessGridViewItemData> {
	private AssessGridViewItemData assessData;
	private String newLabel;
	private Context context;
	private CheckedTextView checkText;
	/**
	 * View type of the add-button cell, which sits at position mDatas.size().
	 */
	private static final int ADD_LABEL = 1;
	private static final int CKTV_ITEM = 2;
	private boolean editable = true;
	CheckedTextView assessCktv = null;
	Button assessAddLabelBtn = null;
	private boolean addLabelHidden;
	private AssessGridViewItemData data;

	public void setmContext(Context context) {
		this.context = context;
	}

	@Override
	public int getItemViewType(int position) {
		// With 3 labels, positions 0 to 2 are CKTV_ITEM and position 3, the extra position counted
		// by getCount, is ADD_LABEL.
		return mDatas.size() == position ? ADD_LABEL : CKTV_ITEM;
	}

	@Override
	public int getCount() {
		// The +1 reserves the last cell for the add button, so an empty list still shows one cell.
		return mDatas.size() + 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new instance is made on every getView call and is given no title or state here, so the
		// later isChecked checks on it read only its default value.
		assessData = new AssessGridViewItemData();
		if (getItemViewType(position) == CKTV_ITEM) {
			// Inflates a new view every time instead of reusing convertView, so no check state or
			// icon carries over from a recycled cell.
			convertView = getLayoutInflater(mContext).inflate(
					R.layout.assess_gridview_cktv_item, null);
			assessCktv = (CheckedTextView) convertView
					.findViewById(R.id.assess_cktv);
			Log.v("Jean", "cktv_item--" + position);
			data = mDatas.get(position);
			assessCktv.setText(data.getTitle());
			// When editable is true, the checked icon is drawn only for items whose data
			// is checked. Otherwise (read-only), every label is disabled, shown as checked, and
			// marked checked in the data.
			if (editable) {
				if (data.isChecked()) {
					Drawable handRight = assessCktv.getResources().getDrawable(
							R.drawable.hand_click);
					handRight.setBounds(0, 0, handRight.getMinimumWidth(),
							handRight.getMinimumHeight());
					assessCktv.setCompoundDrawables(null, null, handRight, null);
					assessCktv.setChecked(true);
				}
			} else {
				assessCktv.setEnabled(false);
				assessCktv.setChecked(true);
				if (assessCktv.isChecked()) {
					Log.v("Jean", assessCktv.isChecked() + "");
					Drawable handRight = assessCktv.getResources().getDrawable(
							R.drawable.hand_click);
					handRight.setBounds(0, 0, handRight.getMinimumWidth(),
							handRight.getMinimumHeight());
					assessCktv.setCompoundDrawables(null, null, handRight, null);
					// In read-only mode the item itself is marked checked, so its data matches the
					// state on screen.
					data.setChecked(true);
				} else {
					Log.v("Jean", checkText.isChecked() + "");
					Drawable handRight = checkText.getResources().getDrawable(
							R.drawable.hand_not_click);
					handRight.setBounds(0, 0, handRight.getMinimumWidth(),
							handRight.getMinimumHeight());
					checkText.setCompoundDrawables(null, null, handRight, null);
					data.setChecked(false);
				}
			}
			// The listener captures position, not the item, and reads mDatas again at click time;
			// this also points the shared data field at the clicked item.
			assessCktv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					checkText = (CheckedTextView) v;
					// Toggles first and then branches on the new state: a checked cell gets the
					// hand_click icon and its item is marked checked, while an unchecked cell gets
					// hand_not_click and its item is cleared.
					checkText.setChecked(!checkText.isChecked());
					if (checkText.isChecked()) {
						Log.v("Jean", checkText.isChecked() + "");
						Drawable handRight = checkText.getResources()
								.getDrawable(R.drawable.hand_click);
						handRight.setBounds(0, 0,
								handRight.getMinimumWidth(),
								handRight.getMinimumHeight());
						checkText.setCompoundDrawables(null, null, handRight,
								null);
						data = mDatas.get(position);
						data.setChecked(true);
					} else {
						Log.v("Jean", checkText.isChecked() + "");
						Drawable handRight = checkText.getResources()
								.getDrawable(R.drawable.hand_not_click);
						handRight.setBounds(0, 0,
								handRight.getMinimumWidth(),
								handRight.getMinimumHeight());
						checkText.setCompoundDrawables(null, null, handRight,
								null);
						data = mDatas.get(position);
						data.setChecked(false);
					}
				}
			});
		} else if (getItemViewType(position) == ADD_LABEL) {

			convertView = getLayoutInflater(mContext).inflate(
					R.layout.assess_add_label, null);
			assessAddLabelBtn = (Button) convertView
					.findViewById(R.id.assess_add_label_btn);

			// Only when a label was bound before this cell; an empty list has none.
			if (!editable && assessCktv != null) {
				assessCktv.setEnabled(false);
				assessCktv.setChecked(true);
				if (assessCktv.isChecked()) {
					Log.v("Jean", assessCktv.isChecked() + "");
					Drawable handRight = assessCktv.getResources().getDrawable(
							R.drawable.hand_click);
					handRight.setBounds(0, 0, handRight.getMinimumWidth(),
							handRight.getMinimumHeight());
					assessCktv.setCompoundDrawables(null, null, handRight, null);
				} else {
					Log.v("Jean", checkText.isChecked() + "");
					Drawable handRight = checkText.getResources().getDrawable(
							R.drawable.hand_not_click);
					handRight.setBounds(0, 0, handRight.getMinimumWidth(),
							handRight.getMinimumHeight());
					checkText.setCompoundDrawables(null, null, handRight, null);
				}
			}
			Log.v("Jean", "add_label--" + position);
			// No branch sets the button back to VISIBLE; because each call inflates a new button,
			// setting the flag to false shows it again on the next redraw.
			if (addLabelHidden)
				assessAddLabelBtn.setVisibility(View.GONE);
			assessAddLabelBtn.setText(mContext.getResources().getString(
					R.string.assess_label));
			if (assessData.isChecked()) {
				Drawable handRight = checkText.getResources().getDrawable(
						R.drawable.hand_click);
				handRight.setBounds(0, 0, handRight.getMinimumWidth(), handRight.getMinimumHeight());
				checkText.setCompoundDrawables(null, null, handRight,null);
			}
			assessAddLabelBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					addItemDialog();
					if(assessData.isChecked()){
						Drawable handRight = checkText.getResources()
								.getDrawable(R.drawable.hand_click);
						handRight.setBounds(0, 0,
								handRight.getMinimumWidth(),
								handRight.getMinimumHeight());
						checkText.setCompoundDrawables(null, null, handRight,
								null);
					}
				}
			});
		}

		return convertView;
	}


	private void addItemDialog() {
		// Uses the context passed to setmContext, not the base adapter's mContext.
		OrderEditDialog orderEditDialog = new OrderEditDialog(context);
		orderEditDialog.setTitleText("增加一个评价");
		orderEditDialog.setCancelable(true);
		orderEditDialog.setCanceledOnTouchOutside(false);
		OrderEditDialog.OnEditListener onEditListener = new OrderEditDialog.OnEditListener() {

			@Override
			public void onEditTextChanged(EditText editText) {
				editText.setHint("请输入评价:");
				// The selection is read before trimming, so the character just typed, at editStart
				// - 1, is the one removed. For example, typing a sixth character at the end gives
				// start = end = 6, and delete(5, 6) removes it, leaving 5 characters.
				int editStart = editText.getSelectionStart();
				int editEnd = editText.getSelectionEnd();
				// 评价最多5个字
				if (editText.getText().length() > 5) {
					editText.getText().delete(editStart - 1, editEnd);
					Toast.makeText(mContext, "您最多可以输入5个字", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onPositiveButton(String text) {
				newLabel = text;
				// Only an exactly empty string is refused; text made only of spaces is accepted.
				if (newLabel.equals("")) {
					ViewUtils.showShortToast("评价不能为空，请输入评价");
				} else {
					AssessGridViewItemData addData = new AssessGridViewItemData();
					// getCount includes the add cell, so with 3 labels the new item gets id 4 and
					// the inherited addItem inserts it at index 3, after the last label.
					addData.setId(getCount());
					Log.v("Jean", getCount() + "---id");
					addData.setTitle(newLabel);
					addItem(getCount() - 1, addData);
				}
			}

			@Override
			public void onNegativeButton() {
			}

			@Override
			public void onText(TextView moneyTv) {

			}
		};
		orderEditDialog.setOnEditListener(onEditListener);
		orderEditDialog.show();
	}

	/**
	 * Stores the flag and returns the value just assigned; getView reads it when drawing the add
	 * cell.
	 */
	public boolean setFlag(boolean addLabelHidden) {
		return this.addLabelHidden = addLabelHidden;
	}

	/**
	 * With false, getView draws the read-only form, where every label is disabled and shown
	 * checked.
	 */
	public void setCheckedFlag(boolean editable) {
		this.editable = editable;
	}

}
