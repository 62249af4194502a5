package com.lordator.truck.custom.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.ui.BaseActivity;

/**
 * Shows a web page (agreements, about us, member notes). Extras: "title1" the header title,
 * "url" the page, and "viewTitle2" 1 to hide the header's right text.
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected int initLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView titleTv = (TextView) findViewById(R.id.header_title_tv);
        TextView rightTv = (TextView) findViewById(R.id.header_right_tv);
        // title1 is a String from most callers and a CharSequence from MemberMealActivity.
        titleTv.setText(getIntent().getCharSequenceExtra("title1"));
        if (getIntent().getIntExtra("viewTitle2", 0) == 1) {
            rightTv.setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.header_back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
