/*
 * Wraps an Android CountDownTimer that writes the remaining minutes and seconds into a TextView.
 * The constructor builds the timer, start runs it, and stop cancels it and drops the TextView
 * reference. The listener given to setOnFinishListener is called only when the timer runs out.
 */
package com.lordator.truck.custom.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lordator.truck.custom.common.AppContext;

/**
 * @description 倒计时控件
 * 1.通过TextView在 onTick() 中以 mm:ss 格式输出剩余时间,需要自行处理输出完毕动作
 * 2.AppContext.getCanCountdown() 为false时停止计时
 */
public class CountTimer {
	private CountDownTimer countDownTimer;
	private TextView textView;
	private OnFinishListener listener;

	public CountTimer(TextView textView, int total, int step) {
		this.textView = textView;
		
		countDownTimer = new CountDownTimer(total*1000, step*1000-10) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Adding 15 ms keeps a slightly late tick on the whole second: 125010 ms gives 125
				// s, shown as 02:05, while 600 s is shown as 10:00 because minutes of 10 or more
				// get no padding.
				long second_total = (millisUntilFinished + 15)/1000;
				int minute = (int) second_total/60;
				int second = (int) second_total%60;
				String minute_str = "00";
				String second_str = "00";
				if(minute<10){
					if(second<10){
						minute_str = "0"+minute;
						second_str = "0"+second;
					}else {
						minute_str = "0"+minute;
						second_str = ""+second;
					}
				}else {
					if(second<10){
						minute_str = ""+minute;
						second_str = "0"+second;
					}else {
						minute_str = ""+minute;
						second_str = ""+second;
					}
				}
				if(AppContext.getCanCountdown()){
					textView.setText(minute_str+":"+second_str);
				}else {
					// Stopping from inside a tick cancels the timer, so no more ticks run and
					// onFinish, and with it the listener, is not called.
					stop();
				}
			}

			@Override
			public void onFinish() {
				if (listener != null) {
					listener.finish();
				}
			}
		};
	}
	public void start() {
		countDownTimer.start();
	}
	public void stop() {
		if(countDownTimer!=null){
			countDownTimer.cancel();
		}
		textView = null;
		
	}
	
	public void setOnFinishListener(OnFinishListener listener) {
		this.listener = listener;
	}
	
	public interface OnFinishListener {
		public void finish();
	}
}
