/*
 * Shows one notice passed in as the noticeData extra. initView fills the title, date, time and
 * contents text from it, sizes the poster area from the screen width, and hands the image URL to
 * ImageManager. The back header simply finishes the activity.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.net.ImageManager;
import com.lordator.truck.custom.model.NoticeData;
import com.lordator.truck.custom.ui.BaseActivity;

public class NoticeDetailActivity extends BaseActivity {
	@Bind(R.id.time_tv)
	TextView timeTV;
	@Bind(R.id.content_tv)
	TextView contentTV;
	@Bind(R.id.header_back_tv)
	LinearLayout mHeaderBackTv;
	@Bind(R.id.poster)
	ImageView poster;
	@Bind(R.id.header_title_tv)
	TextView mHeaderTitleTv;
	@Bind(R.id.header_right_tv)
	TextView mHeaderRightTv;
	@Bind(R.id.linearlayout)
	LinearLayout linearlayout;
	@Bind(R.id.title_tv)
	TextView titleTV;
	@Bind(R.id.date_tv)
	TextView dateTV;

	@OnClick(R.id.header_back_tv)
	void headerBack() {
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected int initLayout() {
		return R.layout.activity_notice;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mHeaderTitleTv.setText("公告");
		mHeaderRightTv.setVisibility(View.GONE);
		Intent intent = getIntent();
		// The notice must arrive as the noticeData extra; if it is missing, the getter calls below
		// throw NullPointerException.
		NoticeData noticeData = (NoticeData) intent.getSerializableExtra("noticeData");
		// Concatenating with "" shows a null title as the text "null" instead of throwing.
		titleTV.setText(noticeData.getTitle()+"");
		// The first ten characters become the date and characters 11 to 18 become the time,
		// skipping index 10. A string shorter than 19 characters throws
		// StringIndexOutOfBoundsException.
		String date = noticeData.getAddTime().toString().substring(0, 10);
		String time = noticeData.getAddTime().toString().substring(11, 19);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		float density = dm.density;
		double imageHeight;
		float imageWidth = width;
		// the poster area is 4/3 as tall as the screen is wide
		imageHeight = imageWidth * (4.0 / 3.0);
		// Twenty density-independent pixels are subtracted from the height. For example, width
		// 1080 at density 3 gives 1440 − 60 = 1380 pixels.
		linearlayout.getLayoutParams().height = (int) (imageHeight - 20 * density);
		dateTV.setText(date);
		timeTV.setText(time);
		contentTV.setText(noticeData.getContents()+"");
		// ImageManager loads the poster from the notice's image source into the ImageView.
		ImageManager.loadImage(noticeData.getImageSrc(), poster);
	}
}
