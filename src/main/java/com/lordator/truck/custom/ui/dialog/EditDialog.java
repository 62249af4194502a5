/*
 * Shows a dialog with a title and two prefilled edit fields, mMerchEdit and mAddressEdit, and
 * hands their edited text back to the caller. The caller sets the title resource and the starting
 * texts, then shows the dialog. onCreate binds the views through ButterKnife and copies those
 * values in. The positive button reports both texts through OnEditListener and dismisses; the
 * negative button only dismisses.
 */
package com.lordator.truck.custom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordator.truck.custom.R;

public class EditDialog extends Dialog {
    @Bind(R.id.dialog_title_tv)
    TextView mDialogTitleTv;
    @Bind(R.id.merch_edt)
    EditText mMerchEdit;
    @Bind(R.id.address_edt)
    EditText mAddressEdit;
    @Bind(R.id.positive_button)
    Button mPositiveButton;
    @Bind(R.id.negative_button)
    Button mNegativeButton;

    /**
     * This is held as an int and passed to setText(int), so it must be a string resource id set
     * before the dialog is shown.
     */
    private int mTitle;
    private String mMerchText;
    private String mAddressText;
    private Context mContext;
    private OnEditListener mOnEditListener;

    public EditDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mDialogTitleTv.setText(mTitle);
        mMerchEdit.setText(mMerchText);
        mAddressEdit.setText(mAddressText);
    }

    public void setTitleText(int title) {
        mTitle = title;
    }

    public void setEditText(String merchText, String addressText) {
        mMerchText = merchText;
        mAddressText = addressText;
    }


    @Override
    public void dismiss() {
        // The keyboard is hidden through the focused view's window token before super.dismiss,
        // while that window still exists. With no focused view, nothing is hidden.
        final InputMethodManager inputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        super.dismiss();
    }

    @OnClick({R.id.positive_button, R.id.negative_button})
    void onButtonClick(Button v) {
        switch (v.getId()) {
        case R.id.positive_button:
            String merchText = mMerchEdit.getText().toString();
            String addressText = mAddressEdit.getText().toString();
            // A listener must be set beforehand. The texts are read at click time, so they include
            // any edits.
            mOnEditListener.onPositiveButton(merchText, addressText);
            dismiss();
            break;
        case R.id.negative_button:
            dismiss();
            break;
        }
    }

    public void setOnEditListener(OnEditListener listener) {
        mOnEditListener = listener;
    }

    public interface OnEditListener {
        void onPositiveButton(String merchText, String addressText);
    }


}
