/*
 * Shows a modal prompt whose title, body and button labels are stored as string resource ids
 * through setters and applied once, in onCreate. The int mode passed to the constructor picks the
 * layout. Mode 1 shows the content with positive and negative buttons, mode 2 shows a progress
 * area with a single confirm button, and any other value shows the content with the confirm
 * button. The text setters therefore only take effect if called before the dialog is first shown.
 * Clicks reach onButtonClick through the generated view binder, which forwards them to the
 * OnPromptListener.
 */
package com.lordator.truck.custom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordator.truck.custom.R;

public class PromptDialog extends Dialog {
	@Bind(R.id.dialog_content_tv)
	TextView    mDialogContentTv;
	@Bind(R.id.positive_btn)
	Button      mPositiveBtn;
	@Bind(R.id.negative_btn)
	Button      mNegativeBtn;
	@Bind(R.id.confirm_btn)
	Button      mConfirmBtn;
	@Bind(R.id.progress_tv)
	TextView    mProgressTv;
	@Bind(R.id.dialog_title_tv)
	TextView    mDialogTitleTv;
	@Bind(R.id.progressbar)
	ProgressBar mProgressBar;
	@Bind(R.id.progress_ll)
	View        mProgressLl;
	@Bind(R.id.choice_btn_ll)
	View        mChoiceBtnLl;
	@Bind(R.id.confirm_btn_ll)
	View        mConfirmBtnLl;

	private Context         mContext;
	private int             mDialogMode;
	/**
	 * These hold string resource ids, and 0 means unset. Resource ids are nonzero, so 0 can't
	 * clash with a real string.
	 */
	private int             mTitle;
	private int             mContent;
	private int             mPositive;
	private int             mNegative;
	private int             mConfirm;
	private OnPromptListener mOnPromptListener;

	public PromptDialog(Context context) {
		super(context, R.style.dialog);
		this.mContext = context;
	}

	/**
	 * The one-argument constructor leaves the mode at 0, which selects the content-plus-confirm
	 * layout.
	 */
	public PromptDialog(Context context, int mode) {
		super(context, R.style.dialog);
		this.mContext = context;
		this.mDialogMode = mode;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_prompt_layout);
		// bind must follow setContentView, since it looks up the fields in the content just set.
		ButterKnife.bind(this);
		initView();
	}


	private void initView() {
		// A zero id keeps whatever text the layout itself defines.
		if(mTitle != 0) {
			mDialogTitleTv.setText(mTitle);
		}
		if(mContent != 0) {
			mDialogContentTv.setText(mContent);
		}

		// Example: with mode 2, the content text is hidden and the progress and confirm areas are
		// shown. In mode 1, mConfirmBtnLl keeps the layout's own visibility.
		if(mDialogMode == 1) {
			mDialogContentTv.setVisibility(View.VISIBLE);
			mProgressLl.setVisibility(View.GONE);
			mChoiceBtnLl.setVisibility(View.VISIBLE);

			if(mPositive != 0) {
				mPositiveBtn.setText(mPositive);
			}
			if(mNegative != 0) {
				mNegativeBtn.setText(mNegative);
			}
		} else if(mDialogMode == 2) {
			mDialogContentTv.setVisibility(View.GONE);
			mProgressLl.setVisibility(View.VISIBLE);
			mConfirmBtnLl.setVisibility(View.VISIBLE);
			mChoiceBtnLl.setVisibility(View.GONE);
			if(mConfirm != 0) {
				mConfirmBtn.setText(mConfirm);
			}
		} else {
			mDialogContentTv.setVisibility(View.VISIBLE);
			mProgressLl.setVisibility(View.GONE);
			mConfirmBtnLl.setVisibility(View.VISIBLE);
			mChoiceBtnLl.setVisibility(View.GONE);
			if(mConfirm != 0) {
				mConfirmBtn.setText(mConfirm);
			}
		}
	}

	public void setTitleText(int title) {
		this.mTitle = title;
	}

	public void setContentText(int content) {
		this.mContent = content;
	}

	public void setPositiveText(int positive) {
		this.mPositive = positive;
	}

	public void setNegativeText(int negative) {
		this.mNegative = negative;
	}

	public void setConfirmText(int confirm) {
		this.mConfirm = confirm;
	}

	/**
	 * mProgressTv is only assigned once onCreate has bound views, so this and setProgress work
	 * only after the dialog has been shown.
	 */
	public void setProgressText(String text) {
		mProgressTv.setText(text);
	}

	public void setProgress(int progress) {
		mProgressBar.setProgress(progress);
	}

	/**
	 * A listener must be set before any click, because every branch calls it first and only then
	 * dismisses the dialog. The confirm and positive buttons both report onPositiveButton.
	 */
	@OnClick({R.id.confirm_btn, R.id.positive_btn, R.id.negative_btn})
	void onButtonClick(Button button) {
		switch(button.getId()) {
			case R.id.confirm_btn:
				mOnPromptListener.onPositiveButton();
				dismiss();
				break;
			case R.id.positive_btn:
				mOnPromptListener.onPositiveButton();
				dismiss();
				break;
			case R.id.negative_btn:
				mOnPromptListener.onNegativeButton();
				dismiss();
				break;
		}
	}

	public void setOnPromptListener(OnPromptListener onPromptListener) {
		this.mOnPromptListener = onPromptListener;
	}

	public interface OnPromptListener {
		public void onPositiveButton();

		public void onNegativeButton();
	}
}
