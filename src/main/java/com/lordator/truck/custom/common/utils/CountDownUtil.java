/*
 * Runs a seconds countdown on a button: start disables it and starts an Android CountDownTimer
 * whose ticks rewrite the label, and the finish re-enables it, restores the send text and calls
 * the optional listener.
 */
package com.lordator.truck.custom.common.utils;

import android.os.CountDownTimer;
import android.widget.Button;

import com.lordator.truck.custom.R;

public class CountDownUtil {
	private CountDownTimer countDownTimer;
	private Button button;
	private OnFinishListener listener;

	public CountDownUtil(final Button button, int total, int step) {
		this.button = button;
		
		countDownTimer = new CountDownTimer(total*1000, step*1000-10) {
			@Override
			public void onTick(long millisUntilFinished) {
				// 15 ms is added before dividing so that a slightly late tick still shows the
				// whole second: 59990 ms gives (59990+15)/1000 = 60.
				button.setText((millisUntilFinished + 15)/1000+"秒重新获取");
			}

			@Override
			public void onFinish() {
				button.setEnabled(true);
				button.setText(R.string.send_verify);
				if (listener != null) {
					listener.finish();
				}
			}
		};
	}
	public void start() {
		button.setEnabled(false);
		countDownTimer.start();
	}
	
	public void setOnFinishListener(OnFinishListener listener) {
		this.listener = listener;
	}
	
	public interface OnFinishListener {
		public void finish();
	}
}
