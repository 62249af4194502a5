/*
 * Shared UI helpers: toasts that replace one another, a progress Dialog, wheel pickers, and
 * several PopupWindow types with their list adapters and item classes. Toasts go through
 * showToast, which keeps the last toast in a static field and cancels it before showing the next.
 * The loading popup is made by initProgressDialog, shown with showProgressDialog and closed with
 * hideDialog or hideDialogNow. The bottom and top-right menus are built by their init methods,
 * which fill the popup's adapter from item lists and attach the click listener.
 */
package com.lordator.truck.custom.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.ui.popup.DataSelectPopup;
import com.lordator.truck.custom.ui.popup.TimeSelectPopup;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {
	private static final String TAG = ViewUtils.class.getSimpleName();

	/**
	 * Holds the toast last shown by showToast so that the next call can cancel it; all callers
	 * share it.
	 */
	protected static Toast mostRecentToast;
		
	/**
	 * Loaded once by the first LoadingPopupWindow and then shared by every later instance.
	 */
	private static Animation loadingLogoAnimation = null, loadingRoundAnimation = null;

	public static Toast showLongToast(int resId) {
		return showToast(resId, Toast.LENGTH_LONG, Gravity.BOTTOM);
	}

	public static Toast showShortToast(int resId) {
		return showToast(resId, Toast.LENGTH_SHORT, Gravity.BOTTOM);
	}
	public static Toast showShortToast(CharSequence text) {
		return showToast(text, Toast.LENGTH_SHORT, Gravity.BOTTOM);
	}
	/**
	 * @param resId
	 *            字符串的资源ID或字符串
	 * @param duration
	 *            时长，如：Toast.LENGTH_SHORT、Toast.LENGTH_LONG
	 * @param gravity
	 *            位置，如：上，下，中间等
	 * @return 当前显示的Toast
	 */
	public static Toast showToast(Object resId, int duration, int gravity) {
		// resId is either text or a string resource ID. Anything that is not a CharSequence is
		// cast to Integer, so any other type throws ClassCastException.
		Toast toast;
		if (resId instanceof CharSequence) {
			toast = Toast.makeText(AppContext.getInstance().getContext(),
			((CharSequence) resId), duration);
		} else {
			toast = Toast.makeText(AppContext.getInstance().getContext(),
			((Integer) resId).intValue(), duration);
		}
		// Only BOTTOM, CENTER_VERTICAL and TOP change the position, each centered horizontally
		// with the toast's default vertical offset. CENTER_VERTICAL maps to full CENTER, and any
		// other value leaves the default placement.
		switch (gravity) {
		case Gravity.BOTTOM:
			toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, toast.getYOffset());
			break;
		case Gravity.CENTER_VERTICAL:
			toast.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL, 0, toast.getYOffset());
			break;
		case Gravity.TOP:
			toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, toast.getYOffset());
			break;
		default:
			break;
		}

		// Canceling the previous toast first means a fast run of calls shows only the newest
		// message instead of queuing them all.
		if (mostRecentToast != null) {
			mostRecentToast.cancel();
		}
		mostRecentToast = toast;
		mostRecentToast.show();
		return mostRecentToast;
	}

	/**
	 * 创建进度对话框，宽度为屏幕宽度的40%，message为空时显示默认加载提示
	 */
	public static Dialog showProgressDialog(Context context, boolean isCancel, boolean isTransparent, String message) {
		// The transparent flag only picks between the two dialog styles. The dialog is returned
		// without being shown, so the caller has to call show.
		Dialog dialog;
		if (isTransparent) {
			dialog = new Dialog(context, R.style.waitingDialog);
		} else {
			dialog = new Dialog(context, R.style.dialog);
		}
		dialog.setContentView(R.layout.dialog_progress_layout);
		dialog.setCanceledOnTouchOutside(isCancel);
		dialog.setCancelable(isCancel);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// For example, a screen 1080 px wide gives a dialog 432 px wide.
		lp.width = (int) (0.4 * CommUtils.getScreenWidth(context));
		TextView titleTxtv = (TextView) dialog.findViewById(R.id.progress_tv);
		if (message != null && message.length() != 0) {
			titleTxtv.setText(message);
		} else {
			titleTxtv.setText(R.string.hint_loading);
		}
		return dialog;
	}

	/**
	 * Builds a wheel picker over the given strings and shows it at once at the bottom center of
	 * the window that holds parent.
	 */
	public static void showWheelDataPopupWindow(Activity context, View parent, List<String> strings, DataSelectPopup.OnDataSelectListener onDataselectListener) {
		DataSelectPopup wheelPopupWindow = new DataSelectPopup(context);
		wheelPopupWindow.setListData(strings);
		wheelPopupWindow.setOnDataSelectListener(onDataselectListener);
		wheelPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public static void showWheelTimePopupWindow(Activity context, View parent, TimeSelectPopup.OnTimeChangeListener onTimeChangeListener) {
		TimeSelectPopup wheelPopupWindow = new TimeSelectPopup(context);
		wheelPopupWindow.setOnTimeChangeListener(onTimeChangeListener);
		wheelPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * 初始化进度条
	 * @param activity
	 * @param onDismissListener
	 * @return activity为空或正在关闭时返回null
	 */
	public static LoadingPopupWindow initProgressDialog(Activity activity, PopupWindow.OnDismissListener onDismissListener) {
		// Callers must null-check the result; showProgressDialog accepts a null popup and does
		// nothing with it.
		LoadingPopupWindow tmpPopupWindow = null;
		if (activity != null && !activity.isFinishing()) {
			tmpPopupWindow = new LoadingPopupWindow(activity);
			// 设置PopupWindow的背景
			ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
			tmpPopupWindow.setBackgroundDrawable(cd);
			// 设置PopupWindow是否能响应触摸事件
			tmpPopupWindow.setTouchable(true);
			// 设置PopupWindow关闭回调
			tmpPopupWindow.setOnDismissListener(onDismissListener);

			// 设置PopupWindow是否能获取焦点
			tmpPopupWindow.setFocusable(true);
		}
		return tmpPopupWindow;
	}

	/**
	 * 功能描述：在对应的activity里生成弹出进度条
	 * @param activity
	 * @param popupWindow 进度条
	 * @param title 标题
	 */
	public static void showProgressDialog(Activity activity, LoadingPopupWindow popupWindow, String title) {
		// Does nothing for a null or finishing activity or a null popup, so the result of
		// initProgressDialog can be passed straight in.
		if (activity == null || activity.isFinishing() || popupWindow == null) {
			return;
		}
		View popupView = popupWindow.getContentView();
		if (popupView != null) {
			TextView tvTitlename = (TextView) popupView.findViewById(R.id.tv_titlename);
			// A null or empty title leaves whatever text the layout or an earlier call set.
			if (tvTitlename != null && title != null && !title.isEmpty()) {
				tvTitlename.setText(title);
			}
		}
		
		if (popupWindow != null && !popupWindow.isShowing()) {
			// Assumes the activity has set a content view, since that view's first child is used
			// as the anchor.
			final ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
			final View rootViewNeedDraw = rootView.getChildAt(0);
			// Showing is posted to the anchor's queue instead of running now, so it happens on the
			// UI thread after the current pass. Any exception from showing is logged and dropped.
			rootViewNeedDraw.post(new Runnable() {
				@Override
				public void run() {
					try {
						popupWindow.showAtLocation(rootViewNeedDraw, Gravity.CENTER, 0, 0);
						popupWindow.startAnimation();
					} catch (Exception ex) {
						LogUtil.e(ex);
					}
				}
			});
		}
	}

	/**
	 * 功能描述：隐藏临时弹窗对话框
	 * @param popupWindow
	 */
	public static void hideDialog(final PopupWindow popupWindow) {
		if (popupWindow != null) {
			// Dismissal is posted to the popup's content view and checks isShowing again when it
			// runs, so a popup that is already closed is skipped. Exceptions from dismiss are
			// swallowed.
			popupWindow.getContentView().post(new Runnable() {
				@Override
				public void run() {
					if (popupWindow != null && popupWindow.isShowing()) {
						try {
							popupWindow.dismiss();
						} catch (Exception ex) {
						}
					}
				}
			});
		}
	}

	/**
	 * 功能描述：立即隐藏临时弹窗对话框
	 * @param popupWindow
	 */
	public static void hideDialogNow(PopupWindow popupWindow) {
		if (popupWindow != null) {
			// Dismisses on the calling thread right away, with no showing check and no exception
			// handling.
			popupWindow.dismiss();
		}
	}

	/**
	 * Returns the menu without showing it. The items are appended to the adapter, and the popup is
	 * transparent, focusable and closes on outside touches.
	 */
	public static BottomPopupWindow initBottomPopupWindow(Activity mActivity, String title, ArrayList<BottomPopupItem> popupItemArrayList, AdapterView.OnItemClickListener onItemClickListener) {
		BottomPopupWindow mAttachmentPopupWindow;
		mAttachmentPopupWindow = new BottomPopupWindow(mActivity);
		mAttachmentPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mAttachmentPopupWindow.setOutsideTouchable(true);
		mAttachmentPopupWindow.setTouchable(true);
		mAttachmentPopupWindow.setFocusable(true);

		mAttachmentPopupWindow.tvTitle.setText(title);
		mAttachmentPopupWindow.adapter.addAll(popupItemArrayList);
		mAttachmentPopupWindow.listView.setOnItemClickListener(onItemClickListener);
		return mAttachmentPopupWindow;
	}

	public static class BottomPopupWindow extends PopupWindow {
		public BottomPopupAdapter adapter;
		public ListView listView;
		public TextView tvTitle;

		public BottomPopupWindow(Activity activity) {
			// Fills the whole parent, so the content view covers the screen and a click on it that
			// no child consumes dismisses the popup.
			super(activity.getLayoutInflater().inflate(R.layout.popup_attachment, null), ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			getContentView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			tvTitle = (TextView) this.getContentView().findViewById(R.id.title);
			listView = (ListView) this.getContentView().findViewById(R.id.listView);
			adapter = new BottomPopupAdapter(activity);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * 加载对话框：PopupWindow
	 */
	public static class LoadingPopupWindow extends PopupWindow {
		/**
		 * Field initializers run after the super constructor, so the inflated content view already
		 * exists when these lookups run.
		 */
		ImageView loadingLogo = (ImageView) this.getContentView().findViewById(R.id.loading_logo);
		ImageView loadingRound = (ImageView) this.getContentView().findViewById(R.id.loading_round);

		public LoadingPopupWindow(Activity activity) {
			// The last argument makes the popup start unfocusable; initProgressDialog turns focus
			// on afterwards.
			super(activity.getLayoutInflater().inflate(R.layout.common_loading, null), ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, false);

			if (loadingLogoAnimation == null) {
				loadingLogoAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading_alpha);
			}
			if (loadingRoundAnimation == null) {
				loadingRoundAnimation = AnimationUtils.loadAnimation(activity, R.anim.loading_rotate);
			}
		}

		/**
		 * Called by showProgressDialog after showAtLocation. The ring's animation is attached with
		 * a fixed start time, while the logo's animation starts right away.
		 */
		public void startAnimation() {
			loadingRoundAnimation.setStartTime(500);
			loadingRound.setAnimation(loadingRoundAnimation);
			loadingLogo.startAnimation(loadingLogoAnimation);
		}
	}

	/**
	 * Same setup as initBottomPopupWindow but with no title. The popup wraps its content, so it
	 * has no full-screen view that closes it on click.
	 */
	public static RightTopPopupWindow initRightTopPopupWindow(Activity mActivity, ArrayList<RightTopPopupItem> popupItemArrayList, AdapterView.OnItemClickListener onItemClickListener) {
		RightTopPopupWindow mRightTopPopupWindow;
		mRightTopPopupWindow = new RightTopPopupWindow(mActivity);
		mRightTopPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mRightTopPopupWindow.setOutsideTouchable(true);
		mRightTopPopupWindow.setTouchable(true);
		mRightTopPopupWindow.setFocusable(true);

		mRightTopPopupWindow.adapter.addAll(popupItemArrayList);
		mRightTopPopupWindow.listView.setOnItemClickListener(onItemClickListener);
		return mRightTopPopupWindow;
	}

	public static class RightTopPopupWindow extends PopupWindow {
		public RightTopPopupAdapter adapter;
		public ListView listView;

		public RightTopPopupWindow(Activity activity) {
			super(activity.getLayoutInflater().inflate(R.layout.popup_top_right, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			listView = (ListView) this.getContentView().findViewById(R.id.listView);
			adapter = new RightTopPopupAdapter(activity);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Rows reuse convertView when one is given. The item's enabled flag is applied to both the
	 * title and the icon, but only changes how they look: the row stays clickable because
	 * isEnabled is not overridden.
	 */
	public static class BottomPopupAdapter extends ArrayAdapter<BottomPopupItem> {

		public BottomPopupAdapter(Context context) {
			super(context, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item, null);
			}
			TextView title = (TextView) convertView.findViewById(R.id.title);
			title.setText(getItem(position).title);
			ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
			icon.setImageResource(getItem(position).iconRes);
			title.setEnabled(getItem(position).enabled);
			icon.setEnabled(getItem(position).enabled);
			return convertView;
		}
	}

	/**
	 * Same row logic as BottomPopupAdapter, using the top-right row layout.
	 */
	public static class RightTopPopupAdapter extends ArrayAdapter<RightTopPopupItem> {

		public RightTopPopupAdapter(Context context) {
			super(context, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.popup_top_right_item, null);
			}
			TextView title = (TextView) convertView.findViewById(R.id.title);
			title.setText(getItem(position).title);
			ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
			icon.setImageResource(getItem(position).iconRes);

			title.setEnabled(getItem(position).enabled);
			icon.setEnabled(getItem(position).enabled);
			return convertView;
		}
	}

	/**
	 * enabled defaults to true; set it to false before the list is shown to draw the row disabled.
	 */
	public static class BottomPopupItem {
		public String title;
		public int iconRes;
		public boolean enabled = true;

		public BottomPopupItem(String title, int iconRes) {
			this.title = title;
			this.iconRes = iconRes;
		}
	}

	/**
	 * Mirrors BottomPopupItem for the top-right menu.
	 */
	public static class RightTopPopupItem {
		public String title;
		public int iconRes;
		public boolean enabled = true;

		public RightTopPopupItem(String title, int iconRes) {
			this.title = title;
			this.iconRes = iconRes;
		}
	}
}
