/*
 * Shows a message and an image in a dialog, taking them from values recorded by setText and
 * setImg. Those values are applied only when onCreate inflates the layout, so they must be set
 * before the dialog is first shown. Empty text or a zero image id leaves the layout's own content
 * in place.
 */
package com.lordator.truck.custom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordator.truck.custom.R;

public class SuccessDialog extends Dialog {
	TextView  successTv;
	ImageView successIv;

	private Context mContext;
	private String  text  = "";
	private int     imgId = 0;

	public SuccessDialog(Context context) {
		super(context, R.style.dialog);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_success_layout, null);
		setContentView(view);
		successTv = (TextView) view.findViewById(R.id.success_tv);
		successIv = (ImageView) view.findViewById(R.id.success_iv);
		// TextUtils.isEmpty treats null and "" alike, so setText(null) also keeps the layout's
		// text.
		if(!TextUtils.isEmpty(text)) {
			successTv.setText(text);
		}
		if(imgId != 0) {
			successIv.setImageResource(imgId);
		}
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImg(int imgId) {
		this.imgId = imgId;
	}
}
