/*
 * Shows a push-notification prompt chosen by the "activityType" extra. Type "1" shows a
 * non-cancelable success dialog and, two seconds later, opens the ongoing order. Types "3" and "4"
 * inflate a two-button layout: the left button opens payment or rating for the "Orderid" extra,
 * and the right button just closes. Any other type closes at once. The activity registers itself
 * with AppContext.setPushActivity on creation and clears that reference on its exit paths,
 * including finish() and onStop(). It also starts LocationService when AppContext has no current
 * location.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.service.LocationService;
import com.lordator.truck.custom.ui.BaseActivity;
import com.lordator.truck.custom.ui.dialog.SuccessDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 通知栏消息dialog
 */
public class PushDialogActivity extends BaseActivity {
	private String activityType;//类型(1：预约成功；3：待办任务-待支付；4：待办任务-待评价)
	private Button button, button_left, button_right;
	/**
	 * Kept as a field because the timer task and the click listeners read the "Orderid" extra from
	 * it after onCreate returns.
	 */
	private Intent intent;
	private TextView text;
	private Animation operatingAnim;
	private SuccessDialog successDialog;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppContext.setPushActivity(this);
		// Android requires this before setContentView, so it must stay ahead of the branches that
		// inflate the layout for types "3" and "4".
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		intent = getIntent();
		// Starts the location service only when no location is cached yet, whatever message type
		// arrived.
		if (AppContext.getInstance().getCurrentLocationData() == null) {
			Intent startIntent = new Intent(this, LocationService.class);
			this.startService(startIntent);
		}
		if (intent == null) {
			finish();
			AppContext.setPushActivity(null);
		} else {
			activityType = intent.getStringExtra("activityType");
		}
		// Type "1" sets no content view, so the SuccessDialog is the only visible UI. Because it
		// is non-cancelable, back presses and outside taps cannot dismiss it during the two-second
		// wait.
		if ("1".equals(activityType)) {
			successDialog = new SuccessDialog(this);
			successDialog.setCancelable(false);
			successDialog.setCanceledOnTouchOutside(false);
			successDialog.setText("预约成功");
			successDialog.show();
			final Timer timer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					Intent i = new Intent(PushDialogActivity.this, OrderOngoingActivity.class);
					i.putExtra("state", 3);
					// The incoming key is "Orderid" and the outgoing key is "orderId"; each
					// spelling must match its sender or reader.
					i.putExtra("orderId", intent.getStringExtra("Orderid"));
					if (successDialog != null && successDialog.isShowing())
						successDialog.dismiss();
					startActivity(i);
					AppContext.setCanCountdown(true);
					finish();
					if (AppContext.getWaittingActivity() != null && !AppContext.getWaittingActivity().isFinishing())
						AppContext.getWaittingActivity().finish();
					AppContext.setPushActivity(null);
					timer.cancel();
				}
			};
			// Fires once after 2000 ms on the Timer's own thread, not the UI thread. It closes the
			// dialog, opens the order with state 3, finishes both this and the waiting activity,
			// and ends the timer.
			timer.schedule(task, 2000);
		} else if ("3".equals(activityType)) {
			setContentView(R.layout.dialog_two_button_no_title);
			initPayViews();
		} else if ("4".equals(activityType)) {
			setContentView(R.layout.dialog_two_button_no_title);
			initAssessViews();
		} else {
			finish();
			AppContext.setPushActivity(null);
		}
	}

	private void initAssessViews() {
		final String orderId = intent.getStringExtra("Orderid");
		text = (TextView) findViewById(R.id.text);
		text.setText(intent.getStringExtra("msg"));

		button_right = (Button) findViewById(R.id.button_right);
		button_right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				AppContext.setPushActivity(null);
			}
		});

		button_left = (Button) findViewById(R.id.button_left);
		button_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(PushDialogActivity.this, AssessActivity.class);
				// The rating screen receives the id under "orderID", spelled differently from the
				// "orderId" key used for payment.
				i.putExtra("orderID", orderId);
				startActivity(i);
				finish();
				AppContext.setPushActivity(null);
			}
		});
		/** 动画 */
		operatingAnim = AnimationUtils.loadAnimation(this, R.anim.xuanz);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
	}

	private void initPayViews() {
		final String orderId = intent.getStringExtra("Orderid");
		text = (TextView) findViewById(R.id.text);
		text.setText(intent.getStringExtra("msg"));

		button_right = (Button) findViewById(R.id.button_right);
		button_right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				AppContext.setPushActivity(null);
			}
		});

		button_left = (Button) findViewById(R.id.button_left);
		button_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(PushDialogActivity.this, PayOrderActivity.class);
				i.putExtra("orderId", orderId);
				startActivity(i);
				finish();
				AppContext.setPushActivity(null);
			}
		});
		/** 动画 */
		operatingAnim = AnimationUtils.loadAnimation(this, R.anim.xuanz);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
	}

	@Override
	public void finish() {
		// Every close path, including the timer and both buttons, goes through this override. So
		// each one clears the AppContext reference and skips the exit transition, even where the
		// caller also clears it.
		super.finish();
		AppContext.setPushActivity(null);
		overridePendingTransition(R.anim.anim_nothing, R.anim.anim_nothing);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Also cleared on stop, so AppContext no longer points here once the prompt is hidden,
		// even if it is never finished.
		AppContext.setPushActivity(null);
	}
}
