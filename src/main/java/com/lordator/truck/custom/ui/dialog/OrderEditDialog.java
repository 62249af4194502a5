/*
 * Runs an amount-entry dialog whose behaviour the caller supplies through OnEditListener. onCreate
 * binds the views, fills the title and starting text, focuses the field and toggles the keyboard
 * after a 300 ms delay. It then hands the label and field to the listener and watches the field
 * for changes. The buttons report the text or a cancel and then dismiss, and dismiss first tries
 * to hide the keyboard.
 */
package com.lordator.truck.custom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordator.truck.custom.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Dialog for entering a short text, such as an amount or a rating tag. The listener receives the
 * text on positive, the cancel, every change to the field, and the label TextView.
 */
public class OrderEditDialog extends Dialog {
    @Bind(R.id.order_edit_dialog_title_tv)
    TextView mEditDialogtv;
    @Bind(R.id.positive_button)
    Button mPositiveButton;
    @Bind(R.id.negative_button)
    Button mNegativeButton;
    @Bind(R.id.order_edit_dialog_money)
    EditText moneyEdit;
    @Bind(R.id.edit_money)
    TextView moneyTv;
    private  int money;
    private String mTitle;
    private String mText;
    private Context mContext;
    private OnEditListener mOnEditListener;
    public OrderEditDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_layout_order);
        ButterKnife.bind(this);
        initView();
        // Focus must be on the field before the delayed toggle so that the keyboard targets it.
        moneyEdit.requestFocus();
        // Open the soft keyboard shortly after the dialog is shown
        Timer timer = new Timer();
        // The Timer runs this task on its own background thread 300 ms later, giving the window
        // time to appear. toggleSoftInput flips the keyboard's state rather than forcing it open.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) moneyEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
        // A listener must be set before show, since these calls have no null check. initView set
        // the field's starting text before the watcher was added, so this direct call is what
        // reports that first value.
        mOnEditListener.onText(moneyTv);
        mOnEditListener.onEditTextChanged(moneyEdit);
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mOnEditListener.onEditTextChanged(moneyEdit);
            }
        });
    }

    private void initView() {
        mEditDialogtv.setText(mTitle);
        moneyEdit.setText(mText);
    }

    public void setTitleText(String title) {
        mTitle = title;
    }

    public void setEditText(String text) {
        mText = text;
    }


    @Override
    public void dismiss() {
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
                //获取费用
                String text = moneyEdit.getText().toString();
                // The text is passed as entered, with no parsing, so the listener must handle
                // empty or non-numeric input.
                mOnEditListener.onPositiveButton(text);
                dismiss();
                break;
            case R.id.negative_button:
                mOnEditListener.onNegativeButton();
                dismiss();
                break;
        }
    }

    public void setOnEditListener(OnEditListener listener) {
        mOnEditListener = listener;
    }

    public interface OnEditListener {
        void onPositiveButton(String text);
        void onNegativeButton();
        void onEditTextChanged(EditText editText);
        void onText(TextView moneyTv);
    }
}
