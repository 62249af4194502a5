/*
 * Binds a PromptDialog's annotated view fields to the views in its content view and attaches its
 * three button click handlers. ButterKnife.bind in PromptDialog.onCreate reaches bind after
 * setContentView, so every lookup searches the inflated prompt layout. Each view is found by id
 * and, when its field has a narrower type, cast to that type. unbind nulls the same ten fields
 * that bind assigns.
 */
package com.lordator.truck.custom.ui.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordator.truck.custom.R;

/**
 * Binds the dialog's fields to views in the content view and routes the confirm, positive and
 * negative clicks to onButtonClick.
 */
public class PromptDialog$$ViewBinder<T extends PromptDialog> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws instead of returning null when the id is absent from the layout,
		// and the quoted text names the field in that error.
		view = finder.findRequiredView(source, R.id.progress_ll, "field 'mProgressLl'");
		// The container fields are declared as plain View, so the found view is stored without a
		// cast.
		target.mProgressLl = view;
		view = finder.findRequiredView(source, R.id.choice_btn_ll, "field 'mChoiceBtnLl'");
		target.mChoiceBtnLl = view;
		view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
		// castView returns the view it is given, cast to the field's declared type, and reports
		// the same description if the cast fails.
		target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
		view = finder.findRequiredView(source, R.id.dialog_title_tv, "field 'mDialogTitleTv'");
		target.mDialogTitleTv = finder.castView(view, R.id.dialog_title_tv, "field 'mDialogTitleTv'");
		view = finder.findRequiredView(source, R.id.confirm_btn_ll, "field 'mConfirmBtnLl'");
		target.mConfirmBtnLl = view;
		view = finder.findRequiredView(source, R.id.dialog_content_tv, "field 'mDialogContentTv'");
		target.mDialogContentTv = finder.castView(view, R.id.dialog_content_tv, "field 'mDialogContentTv'");
		// The description names both the field and the method, because this view feeds a field and
		// the click handler.
		view = finder.findRequiredView(source, R.id.positive_btn, "field 'mPositiveBtn' and method 'onButtonClick'");
		target.mPositiveBtn = finder.castView(view, R.id.positive_btn, "field 'mPositiveBtn'");
		// The debouncing listener drops clicks that arrive before the previous one has been
		// handled, so a quick double tap calls onButtonClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				// castParam casts the clicked view to Button to match onButtonClick's parameter type.
				target.onButtonClick(finder.<Button> castParam(view, "doClick", 0, "onButtonClick", 0));
			}
		});
		// The positive, negative and confirm buttons all share onButtonClick, which tells them
		// apart by the button's id.
		view = finder.findRequiredView(source, R.id.negative_btn, "field 'mNegativeBtn' and method 'onButtonClick'");
		target.mNegativeBtn = finder.castView(view, R.id.negative_btn, "field 'mNegativeBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onButtonClick(finder.<Button> castParam(view, "doClick", 0, "onButtonClick", 0));
			}
		});
		view = finder.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onButtonClick'");
		target.mConfirmBtn = finder.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onButtonClick(finder.<Button> castParam(view, "doClick", 0, "onButtonClick", 0));
			}
		});
		view = finder.findRequiredView(source, R.id.progress_tv, "field 'mProgressTv'");
		target.mProgressTv = finder.castView(view, R.id.progress_tv, "field 'mProgressTv'");
	}

	@Override
	public void unbind(T target) {
		// After unbind, any PromptDialog method that touches these views throws a
		// NullPointerException until bind runs again.
		target.mProgressLl = null;
		target.mChoiceBtnLl = null;
		target.mProgressBar = null;
		target.mDialogTitleTv = null;
		target.mConfirmBtnLl = null;
		target.mDialogContentTv = null;
		target.mPositiveBtn = null;
		target.mNegativeBtn = null;
		target.mConfirmBtn = null;
		target.mProgressTv = null;
	}
}
