/*
 * Lets the user edit a short note for the driver, prefilled from the "message" extra, and returns
 * it to the caller. A TextWatcher recounts the text on every change and shows half the weighted
 * count; past the limit the counter turns red. sendMessage() refuses when the count is over the
 * limit. Otherwise it returns the note under "resultIntent" with result code 3, then finishes.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.ui.BaseActivity;

/**
 * 发送消息
 */
public class SendMessageActivity extends BaseActivity {
	@Bind(R.id.header_title_tv)
	TextView headerTitleTv;
	@Bind(R.id.sendmessage_sure_btn)
	Button sendmessageSureBtn;
	private String message;
	@Bind(R.id.sendmessage_init_tv)
	TextView sendmessageInitTv;
	@Bind(R.id.sendmessage_edt)
	EditText sendmessageEdt;
	@Bind(R.id.header_right_tv)
	TextView headerRightTv;
	@Bind(R.id.sendmessage_total_tv)
	TextView sendmessageTotalTv;
	/** 回传码 */
	private static final int RESULT_CODE = 3;
	/** 字数计数（非ASCII字符计2） */
	private int num;
	private CharSequence temp;
	private int selectionStart;
	private int selectionEnd;
	/**
	 * The text returned to the caller. It is set from the extra at start and replaced by the full
	 * current text on each non-empty edit.
	 */
	private String messageChoose;

	@Override
	protected int initLayout() {
		return R.layout.sendmessage;
	}

	@OnClick(R.id.header_back_tv)
	void back() {
		finish();
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		headerTitleTv.setText("给司机捎句话");
		headerRightTv.setText("");

		if (getIntent() != null) {//不为空
			message = getIntent().getStringExtra("message");
			messageChoose = message;
			sendmessageEdt.setText(message);
			// 统计字数
			if (sendmessageEdt.getText().length() > 0) {
				// Uses the same weighting as the watcher below, so the counter is right before the
				// first edit. For example, two ASCII letters and one Chinese character give 1+1+2
				// = 4, shown as 2.
				num = 0;
				selectionStart = sendmessageEdt.getSelectionStart();
				selectionEnd = sendmessageEdt.getSelectionEnd();
				char[] temp = sendmessageEdt.getText().toString().toCharArray();
				for (char t : temp) {
					if (t > 127) {
						num += 2;
					} else {
						num++;
					}
					sendmessageInitTv.setText(num / 2 + "");
				}
			}
		}
		sendmessageEdt.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

				temp = arg0;

			}

			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			public void afterTextChanged(Editable arg0) {
				num = 0;
				selectionStart = sendmessageEdt.getSelectionStart();
				selectionEnd = sendmessageEdt.getSelectionEnd();
				String content = arg0.toString();
				char[] temp = content.toCharArray();

				// Empty text shows 0 and clears the note.
				if (temp.length == 0) {
					sendmessageInitTv.setText(num + "");
					messageChoose = content;

				} else {
					for (char t : temp) {
						if (t > 127) {
							num += 2;
						} else {
							num++;
						}
						sendmessageInitTv.setText(num / 2 + "");
						// The limit is a weighted 121. Sixty Chinese characters plus one ASCII
						// letter give 121 and pass, while 61 Chinese characters give 122, shown as
						// 61 in red.
						if (num > 121) {
							sendmessageInitTv.setText(num / 2 + "");
							sendmessageInitTv.setTextColor(getResources().getColor(R.color.red));
						} else {
							messageChoose = sendmessageEdt.getText().toString();
							sendmessageInitTv.setTextColor(getResources().getColor(R.color.gray));
						}
					}
				}
			}
		});
	}

	@Override
	protected void initData() {
		super.initData();

	}

	@OnClick(R.id.sendmessage_sure_btn)
	void sendMessage() {
		// Uses the count from the last text change, with the same 121 limit as the watcher, so an
		// over-limit note is never returned.
		if (num > 121) {
			Toast.makeText(SendMessageActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			intent.putExtra("resultIntent", messageChoose);

			setResult(RESULT_CODE, intent);
			finish();
		}

	}
}
