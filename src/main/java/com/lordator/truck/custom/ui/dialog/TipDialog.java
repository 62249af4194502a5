/*
 * Shows a tip dialog from the dialog_version layout, with the title, message and button labels
 * held as strings and applied in onCreate. onCreate runs findView, then setListener to route the
 * three buttons to onClick, then initView. Mode 1 shows a progress area with the single done
 * button, mode 2 shows the message with the single button labelled by the positive text, and any
 * other mode shows the message with two buttons. Only the two-button positive click dismisses the
 * dialog; the negative and single-button clicks leave closing to the listener.
 */
package com.lordator.truck.custom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordator.truck.custom.R;

public class TipDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private Button  mNegativeButton;
	private Button  mPositiveButton;
	private Button  mDoneButton;
	private String  mTitle;
	private String  mMessage;
	private String  mPositive;
	private String  mNegative;
	private String  mDone;
	private OnDialogListener         mOnDialogListener;
	private OnOneButtonDialogListener mOneButtonListener;

	private TextView mTitleTextView;
	private TextView mMessageTextView;
	private TextView mMessageTextView1;

	private TextView    mProgressText;
	private ProgressBar mProgressBar;

	private View mProgressLayout;
	private int  mDialogMode;

	/**
	 * This constructor leaves the mode at 0, so initView picks the two-button layout.
	 */
	public TipDialog(Context context) {
		super(context, R.style.dialog);
	}

	public TipDialog(Context context, int mode) {
		super(context, R.style.dialog);
		this.mContext = context;
		this.mDialogMode = mode;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_version);
		// findView must run first, because setListener and initView both use the fields it fills.
		findView();
		setListener();
		initView();
	}

	private void findView() {
		mTitleTextView = (TextView) findViewById(R.id.dialog_title);
		mMessageTextView = (TextView) findViewById(R.id.dialog_content);
		mPositiveButton = (Button) findViewById(R.id.positive_button);
		mNegativeButton = (Button) findViewById(R.id.negative_button);
		mProgressLayout = findViewById(R.id.progress_layout);
		mDoneButton = (Button) findViewById(R.id.ok_button);
	}

	private void setListener() {
		mPositiveButton.setOnClickListener(this);
		mNegativeButton.setOnClickListener(this);
		mDoneButton.setOnClickListener(this);
	}

	private void initView() {
		View twoButton = findViewById(R.id.two_button);
		View oneButton = findViewById(R.id.one_button);

		// Unlike PromptDialog, the strings are applied unconditionally, so an unset (null) one
		// replaces the layout's text with empty text.
		mTitleTextView.setText(mTitle);
		mMessageTextView.setText(mMessage);

		if(mDialogMode == 1) {
			mMessageTextView.setVisibility(View.GONE);
			mProgressLayout.setVisibility(View.VISIBLE);
			// The progress views are looked up only in mode 1, so setProgressText and setProgress
			// work only in that mode and after the dialog has been shown.
			mProgressText = (TextView) findViewById(R.id.update_progresstext);
			mProgressBar = (ProgressBar) findViewById(R.id.update_progressbar);
			oneButton.setVisibility(View.VISIBLE);
			twoButton.setVisibility(View.GONE);
			mDoneButton.setText(mDone);

		} else if(mDialogMode == 2) {
			mMessageTextView.setVisibility(View.VISIBLE);
			mProgressLayout.setVisibility(View.GONE);
			oneButton.setVisibility(View.VISIBLE);
			twoButton.setVisibility(View.GONE);
			// In mode 2 the single button shows the positive text, while mDone is used only in
			// mode 1.
			mDoneButton.setText(mPositive);

		} else {
			mMessageTextView.setVisibility(View.VISIBLE);
			mProgressLayout.setVisibility(View.GONE);
			twoButton.setVisibility(View.VISIBLE);
			oneButton.setVisibility(View.GONE);
			mPositiveButton.setText(mPositive);
			mNegativeButton.setText(mNegative);
		}
	}

	public void setTitleText(String title) {
		this.mTitle = title;
	}

	public void setMessageText(String msg) {
		this.mMessage = msg;
	}

	public void setPositiveText(String positive) {
		this.mPositive = positive;
	}

	public void setNegativeText(String negative) {
		this.mNegative = negative;
	}

	public void setDoneText(String done) {
		this.mDone = done;
	}

	public void setProgressText(String message) {
		mProgressText.setText(message);
	}

	public void setProgress(int progress) {
		mProgressBar.setProgress(progress);
	}

	@Override
	public void onClick(View v) {
		// Each id corresponds to one listener. The two-button ids call OnDialogListener, and
		// ok_button calls OnOneButtonDialogListener, so the listener for the active mode must be
		// set before clicks arrive.
		switch(v.getId()) {
			case R.id.positive_button:
				mOnDialogListener.onPositiveButton();
				dismiss();
				break;
			case R.id.negative_button:
				// The dialog stays open here, so the listener must dismiss it if needed.
				mOnDialogListener.onNegativeButton();
				break;
			case R.id.ok_button:
				// The dialog stays open after this call, which leaves a mode-1 progress view on
				// screen until the caller closes it.
				mOneButtonListener.onPositiveButton();
				break;
		}
	}
	
	public interface OnDialogListener {
		public void onPositiveButton();

		public void onNegativeButton();
	}
	
	public void setOnDialogListener(OnDialogListener onDialogListener) {
		this.mOnDialogListener = onDialogListener;
	}

	public void setOnOneButtonDialogListener(OnOneButtonDialogListener onDialogListener) {
		this.mOneButtonListener = onDialogListener;
	}

	public interface OnDateTimeSetListener {

		void onDateTimeSet(int year, int monthOfYear, int dayOfMonth);
	}

	public interface OnOneButtonDialogListener {
		public void onPositiveButton();

	}
}
