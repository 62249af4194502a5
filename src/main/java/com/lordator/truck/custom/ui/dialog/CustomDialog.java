/*
 * Shows a styled dialog with a title, a message and two buttons whose texts the caller sets
 * beforehand. onCreate inflates the layout, looks up the views, attaches this dialog as their
 * click listener and copies the stored strings in. A button click is forwarded to
 * OnDialogListener, and the dialog is then dismissed.
 */
package com.lordator.truck.custom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lordator.truck.custom.R;

public class CustomDialog extends Dialog implements View.OnClickListener{
    private TextView mTitleTextView, mMessageTextView;
    private Button mPositiveButton, mNegativeButton;

    private String mTitle, mMessage;
    private String mPositive, mNegative;
    private OnDialogListener mOnDialogListener;

    /**
     * 上下文
     */
    private Context mContext;

    public CustomDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_custom_dialog);
        findView();
        setListener();
        initView();
    }

    private void findView() {
        mTitleTextView = (TextView) findViewById(R.id.dialog_title);
        mMessageTextView = (TextView) findViewById(R.id.dialog_message);
        mPositiveButton = (Button) findViewById(R.id.positive_button);
        mNegativeButton = (Button) findViewById(R.id.negative_button);
    }

    private void setListener() {
        mPositiveButton.setOnClickListener(this);
        mNegativeButton.setOnClickListener(this);
    }

    /**
     * This runs once from onCreate, so the setters take effect only when called before the dialog
     * is first shown. Later calls update the fields but not the views.
     */
    private void initView() {
        mTitleTextView.setText(mTitle);
        mMessageTextView.setText(mMessage);
        mPositiveButton.setText(mPositive);
        mNegativeButton.setText(mNegative);
    }

    public void setTitleText(String title) {
        mTitle = title;
    }

    public void setMessageText(String msg) {
        mMessage = msg;
    }

    public void setPositiveText(String text) {
        mPositive = text;
    }

    public void setNegativeText(String text) {
        mNegative = text;
    }

    @Override
    public void onClick(View v) {
        // A listener must be set before either button is pressed, because both cases call it
        // without a check. The callback runs before dismiss, so the listener sees the dialog still
        // open.
        switch (v.getId()) {
        case R.id.positive_button:
            mOnDialogListener.onPositiveButton(CustomDialog.this);
            dismiss();
            break;
        case R.id.negative_button:
            mOnDialogListener.onNegativeButton(CustomDialog.this);
            dismiss();
            break;
        default:
            break;
        }
    }

    public void setOnDialogListener(OnDialogListener listener) {
        mOnDialogListener = listener;
    }

    /**
     * The dialog itself is passed so that one listener serving several dialogs can tell which one
     * fired.
     */
    public interface OnDialogListener {
        void onPositiveButton(Dialog dialog);

        void onNegativeButton(Dialog dialog);
    }

}
