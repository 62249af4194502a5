/*
 * Shows a popup with three wheels for picking a future time: a date (today and the next four
 * days), an hour, and a minute in quarter-hour steps. The constructor seeds the select* fields
 * from the current time, finds the views, sizes the text, and builds the date, hour and minute
 * lists. The wheel listeners rebuild the hour and minute lists depending on whether the chosen
 * date is today and whether the first hour entries are selected. changeDate and changeTime then
 * copy the chosen items into selectYear through selectMinute, and confirm builds the time from
 * those fields. If the minute wheel is hidden, the current time is reported with the label "现在".
 * Otherwise only a time later than now is reported, and an earlier one triggers a toast instead.
 * The host window is dimmed while the popup is shown.
 */
package com.lordator.truck.custom.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.utils.CommUtils;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.common.widget.wheel.DateObject;
import com.lordator.truck.custom.common.widget.wheel.ListWheelAdapter;
import com.lordator.truck.custom.common.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class TimeSelectPopup extends PopupWindow implements View.OnClickListener {

	/** 上下文 */
	private Activity mContext;

	/** 小时列表 */
	private ArrayList<DateObject> mHourList;

	/** 日期列表 */
	private ArrayList<DateObject> mDateList;

	/** 分钟列表 */
	private ArrayList<DateObject> mMinuteList;

	/** 时间变化回调接口 */
	private OnTimeChangeListener mOnTimeChangeListener;

	/** 取消 */
	private Button mNegativeButton;

	/** 确定 */
	private Button mPositiveButton;

	/** 日期 轮子 */
	private WheelView mDateWheel;

	/** 小时 轮子 */
	private WheelView mHourWheel;

	/** 分钟 轮子 */
	private WheelView mMinuteWheel;

	/** 日历对象 */
	private Calendar mCalendar;

	/**
	 * The fields making up the pending selection. selectMonth is zero-based, as Calendar expects,
	 * because both initView and changeDate store it that way.
	 */
	private int selectYear;
	private int selectMonth;
	private int selectDay;
	private int selectHour;
	private int selectMinute;

	/**
	 * A scratch reference reused by every list-building loop. It holds only the entry most
	 * recently created.
	 */
	private DateObject dateObject;

	@SuppressWarnings("deprecation")
	public TimeSelectPopup(Activity context) {
		super(context);
		// 加载布局
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popup_wheel_time, null);
		mContext = context;
		mCalendar = Calendar.getInstance();
		setContentView(view);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.popupAnimation);
		// 设置透明背景
		setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
		setTouchable(true);
		setOutsideTouchable(true);
		// initView must come first, because adjustView, initDate, initTime and setListener all use
		// the wheels and buttons it looks up.
		initView(view);

		adjustView(context);
		initDate(context);
		initTime(context);
		setListener();
	}

	private void initView(View view) {
		// Seeds the selection with the current date and time, so confirming without touching any
		// wheel uses these values.
		selectYear = Calendar.getInstance().get(Calendar.YEAR);
		selectMonth = Calendar.getInstance().get(Calendar.MONTH);
		selectDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		selectMinute = Calendar.getInstance().get(Calendar.MINUTE);
		selectHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

		mDateWheel = (WheelView) view.findViewById(R.id.date_wheelview);
		mHourWheel = (WheelView) view.findViewById(R.id.hour_wheelview);
		mMinuteWheel = (WheelView) view.findViewById(R.id.minute_wheelview);

		mPositiveButton = (Button) view.findViewById(R.id.positive_button);
		mNegativeButton = (Button) view.findViewById(R.id.negative_button);
	}

	private void initDate(Context context) {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// Month is made one-based here for DateObject, and changeDate subtracts 1 again on the way
		// back.
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

		mDateList = new ArrayList<DateObject>();
		// Builds five entries, with the day and weekday each offset by i from today's values, so
		// item 0 is today.
		for (int i = 0; i < 5; i++) {
			dateObject = new DateObject(year, month, day + i, week + i);
			mDateList.add(dateObject);
		}

		ListWheelAdapter adapter = new ListWheelAdapter(mDateList, 13);
		mDateWheel.setAdapter(adapter);
		mDateWheel.setVisibleItems(3);
		mDateWheel.setCyclic(false);
		mDateWheel.setOnWheelChangedListener(onDataWheelListener);
	}

	private void initTime(Context context) {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int minute = Calendar.getInstance().get(Calendar.MINUTE);

		mHourList = new ArrayList<DateObject>();
		mMinuteList = new ArrayList<DateObject>();

		// From minute 45 on no later quarter is left in this hour, so the list starts one hour on.
		// At 14:45 or 14:50, for example, the hour becomes 15.
		if (minute >= 45) {
			hour += 1;
		}

		// Runs i from -1 to 23 - hour, pairing hour + i with index i. At 14:20 this yields 11
		// entries for hours 13 to 23. Item 0 is the index -1 "now" entry and item 1 is hour 14. At
		// 14:50 the hour was advanced, so the list is hours 14 to 23 and item 1 is 15.
		for (int i = -1; i < 24 - hour; i++) {
			dateObject = new DateObject(hour + i, i, true);
			mHourList.add(dateObject);
		}

		ListWheelAdapter adapter = new ListWheelAdapter(mHourList, 8);
		mHourWheel.setAdapter(adapter);
		mHourWheel.setVisibleItems(3);
		mHourWheel.setCyclic(false);
		mHourWheel.setOnWheelChangedListener(onHourWheelListener);
		// Hour item 0 ("立即用车", now) is shown first, so the minute wheel starts hidden, as the
		// wheel listeners hide it for that item.
		mMinuteWheel.setVisibility(View.INVISIBLE);

		// Only quarters strictly after the current minute are offered, unless the hour was
		// advanced, in which case all four are. At 14:20 this gives 30 and 45; at 14:00 it gives
		// 15, 30 and 45; at 14:45 or 14:50 it gives 0, 15, 30 and 45.
		for (int i = 0; i < 4; i++) {
			if (i * 15 > minute || minute >= 45) {
				dateObject = new DateObject(-1, i * 15, false);
				mMinuteList.add(dateObject);
			}
		}

		ListWheelAdapter adapterTime = new ListWheelAdapter(mMinuteList, 4);
		mMinuteWheel.setAdapter(adapterTime);
		mMinuteWheel.setVisibleItems(3);
		mMinuteWheel.setCyclic(false);
		mMinuteWheel.setOnWheelChangedListener(onMinuteWheelListener);
	}

	private void setListener() {
		// The three wheel listeners are already attached in initDate and initTime, so this repeats
		// them. The two buttons are wired only here.
		mDateWheel.setOnWheelChangedListener(onDataWheelListener);
		mHourWheel.setOnWheelChangedListener(onHourWheelListener);
		mMinuteWheel.setOnWheelChangedListener(onMinuteWheelListener);
		mPositiveButton.setOnClickListener(this);
		mNegativeButton.setOnClickListener(this);
	}

	// 调整坐标尺寸大小
	private void adjustView(Context context) {
		int textSize = adjustFontSize(context);
		mDateWheel.TEXT_SIZE = textSize;
		mHourWheel.TEXT_SIZE = textSize;
		mMinuteWheel.TEXT_SIZE = textSize;
	}

	/** Wheel changed listeners */
	private final WheelView.OnWheelChangedListener onDataWheelListener = new WheelView.OnWheelChangedListener() {
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			// This value on mCalendar is replaced by the full set() in onClick. changeDate right
			// below is what updates the selection.
			mCalendar.set(Calendar.DATE, newValue);
			changeDate();
			// The chosen date counts as today when its day of month equals the current one. In
			// that case the hour list is rebuilt exactly as initTime builds it, starting with the
			// "now" entry.
			if (selectDay == Calendar.getInstance().get(Calendar.DATE)) {
				int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
				int minute = Calendar.getInstance().get(Calendar.MINUTE);
				if (minute >= 45) {
					hour += 1;
				}

				mHourList.clear();
				for (int i = -1; i < 24 - hour; i++) {
					dateObject = new DateObject(hour + i, i, true);
					mHourList.add(dateObject);
				}

				ListWheelAdapter adapterHour = new ListWheelAdapter(mHourList, 8);
				mHourWheel.setAdapter(adapterHour);

				if (mHourWheel.getCurrentItem() == 0) {
					mMinuteWheel.setVisibility(View.INVISIBLE);
				}
			} else {
				// For any later date, all 24 hours are offered, with index i equal to the hour,
				// and the minute wheel shows all four quarters.
				mHourList.clear();
				for (int i = 0; i < 24; i++) {
					dateObject = new DateObject(i, i, true);
					mHourList.add(dateObject);
				}

				ListWheelAdapter adapterHour = new ListWheelAdapter(mHourList, 8);
				mHourWheel.setAdapter(adapterHour);

				mMinuteList.clear();
				mMinuteWheel.setVisibility(View.VISIBLE);
				for (int i = 0; i < 4; i++) {
					dateObject = new DateObject(-1, i * 15, false);
					mMinuteList.add(dateObject);
				}

				ListWheelAdapter adapterMinute = new ListWheelAdapter(
						mMinuteList, 4);
				mMinuteWheel.setAdapter(adapterMinute);
			}
			// Every date change moves the hour wheel back to its first item. changeTime then
			// copies the hour and minute at the wheels' current positions into the select* fields.
			mHourWheel.setCurrentItem(0);
			changeTime();
		}
	};

	/** Wheel changed listeners */
	private final WheelView.OnWheelChangedListener onHourWheelListener = new WheelView.OnWheelChangedListener() {
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			// The field set here on mCalendar is overwritten by the full set() in onClick. The
			// select* fields are what count; changeTime reads them once the minute list below is
			// rebuilt.
			mCalendar.set(Calendar.HOUR_OF_DAY, newValue);
			if (selectDay == Calendar.getInstance().get(Calendar.DATE)) {
				// On today, item 0 is the "now" entry and hides the minute wheel. Item 1 is the
				// current or advanced hour, so its quarters are filtered the same way as in
				// initTime. Later hours offer all four quarters.
				if (mHourWheel.getCurrentItem() == 0) {
					mMinuteWheel.setVisibility(View.INVISIBLE);
					selectMinute = Calendar.getInstance().get(Calendar.MINUTE);
				} else if (mHourWheel.getCurrentItem() == 1) {
					mMinuteWheel.setVisibility(View.VISIBLE);
					mMinuteList.clear();
					int minute = Calendar.getInstance().get(Calendar.MINUTE);
					for (int i = 0; i < 4; i++) {
						if (i * 15 > minute|| minute >= 45) {
							dateObject = new DateObject(-1, i * 15, false);
							mMinuteList.add(dateObject);
						}
					}

					ListWheelAdapter adapter = new ListWheelAdapter(
							mMinuteList, 4);
					mMinuteWheel.setAdapter(adapter);
				} else {
					mMinuteWheel.setVisibility(View.VISIBLE);
					mMinuteList.clear();
					for (int i = 0; i < 4; i++) {
						dateObject = new DateObject(-1, i * 15, false);
						mMinuteList.add(dateObject);
					}

					ListWheelAdapter adapter = new ListWheelAdapter(
							mMinuteList, 4);
					mMinuteWheel.setAdapter(adapter);
				}
			} else {
				mMinuteWheel.setVisibility(View.VISIBLE);
				mMinuteList.clear();
				for (int i = 0; i < 4; i++) {
					dateObject = new DateObject(-1, i * 15, false);
					mMinuteList.add(dateObject);
				}

				ListWheelAdapter adapter = new ListWheelAdapter(mMinuteList, 4);
				mMinuteWheel.setAdapter(adapter);
			}
			changeTime();
		}
	};

	private final WheelView.OnWheelChangedListener onMinuteWheelListener = new WheelView.OnWheelChangedListener() {
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			mCalendar.set(Calendar.MINUTE, newValue);
			changeTime();
		}
	};

	/**
	 * Copies the chosen date entry into the selection, subtracting 1 to turn DateObject's
	 * one-based month back into Calendar's zero-based month.
	 */
	private void changeDate() {
		selectYear = mDateList.get(mDateWheel.getCurrentItem()).getYear();
		selectMonth = mDateList.get(mDateWheel.getCurrentItem()).getMonth() - 1;
		selectDay = mDateList.get(mDateWheel.getCurrentItem()).getDay();
	}

	private void changeTime() {
		// Reads the hour and minute from the entries at the wheels' current positions. Each list
		// must therefore still be long enough for its wheel's current item when this runs.
		selectHour = mHourList.get(mHourWheel.getCurrentItem()).getHour();
		selectMinute = mMinuteList.get(mMinuteWheel.getCurrentItem())
				.getMinute();
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// Dims the host window to half opacity while the popup is open. dismiss restores full
		// opacity.
		WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
		lp.alpha = 0.5f;
		mContext.getWindow().setAttributes(lp);
		super.showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void dismiss() {
		WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
		lp.alpha = 1f;
		mContext.getWindow().setAttributes(lp);
		super.dismiss();
	}

	// 根据屏幕宽度计算字体大小
	public static int adjustFontSize(Context context) {
		// Uses the same width-to-size bands as DataSelectPopup. For example, a width of 320 gives
		// 20 and a width of 540 gives 36.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int size = dm.widthPixels;
		if (size <= 240) {
			return 18;
		} else if (size <= 320) {
			return 20;
		} else if (size <= 480) {
			return 24;
		} else if (size <= 540) {
			return 36;
		} else if (size <= 800) {
			return 40;
		}
		return 55;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.positive_button:
			// Builds the chosen moment from the select* fields with seconds set to 0. This
			// overrides every single-field set() made by the wheel listeners.
			mCalendar.set(selectYear, selectMonth, selectDay, selectHour,
					selectMinute, 0);
			// A hidden minute wheel means the "now" entry is selected, so the current system time
			// is reported instead of mCalendar.
			if (mMinuteWheel.getVisibility() == View.INVISIBLE) {
				String timeStr = CommUtils.getMillisSecsDate(
						CommUtils.getCurrentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
				mOnTimeChangeListener.onTimeChange(timeStr, selectHour, "现在");
			} else {
				// A time not strictly later than the current time is rejected with a toast. The
				// popup closes either way, and the listener is not called.
				if (mCalendar.getTimeInMillis() > CommUtils
						.getCurrentTimeMillis()) {
					String timeStr = CommUtils.getMillisSecsDate(
							mCalendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
					mOnTimeChangeListener.onTimeChange(
							timeStr,
							selectHour,
							CommUtils.getFormatTime(mCalendar
									.getTimeInMillis()));
				} else {
					ViewUtils.showShortToast("不能选择过去的时间");
				}
			}
			dismiss();
			break;

		case R.id.negative_button:
			dismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * 设置时间变化回调
	 * 
	 * @param onTimeChangeListener
	 */
	public void setOnTimeChangeListener(
			OnTimeChangeListener onTimeChangeListener) {
		// onClick calls this listener without a null check, so it must be set before the confirm
		// button can be pressed.
		this.mOnTimeChangeListener = onTimeChangeListener;
	}

	/** 时间变化回调接口 */
	public interface OnTimeChangeListener {
		/** 确定 */
		void onTimeChange(String time, int hour, String lableStr);
	}
}
