/*
 * Shows a city's fee page in a WebView, with a title made of a fixed prefix plus the city name,
 * both taken at first from the app-wide location data. Tapping the title or the image opens
 * NowCityChooseActivity with request code 5. onActivityResult then reloads the page and the title
 * for the city code and name it returns.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.ui.BaseActivity;

public class ChargeActivity extends BaseActivity {

    @Bind(R.id.the_webView)
    WebView mWebView;
    @Bind(R.id.charge_title)
    TextView mTitle;

    private String cityCode;

    @OnClick(R.id.the_back_charge)
    void back() {
        finish();
    }

    @OnClick(R.id.charge_title)
    void jump(){
        // Passes state charge to the chooser and uses request code 5, the value onActivityResult
        // checks; jumpto below does the same.
        Intent i = new Intent(mContext,NowCityChooseActivity.class);
        i.putExtra("state","charge");
        startActivityForResult(i,5);

    }
    @OnClick(R.id.charge_image)
    void jumpto(){
        Intent i = new Intent(mContext,NowCityChooseActivity.class);
        i.putExtra("state","charge");
        startActivityForResult(i,5);
    }



    @Override
    protected int initLayout() {
        return R.layout.activity_charge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title's city name and the page's city code both come from the current location data
        // until a city is chosen.
        mTitle.setText("收费标准-" + AppContext.getInstance().getLocationData().getCity().toString());
        mWebView.loadUrl("http://www.cargo-portal.example/apph5/c/fee.html?citycode=" + AppContext.getInstance().getLocationData().getCityCode().toString());
        loadData();
    }

    /**
     * Besides loading the page, turns on JavaScript and sets LOAD_CACHE_ELSE_NETWORK, which serves
     * a cached copy even when it has expired and goes to the network only when none exists. It
     * then installs the web and chrome clients.
     */
    private void loadData() {
        mWebView.loadUrl("http://www.cargo-portal.example/apph5/c/fee.html?citycode=" + AppContext.getInstance().getLocationData().getCityCode().toString());
        //开启JavaScript
        mWebView.getSettings().setJavaScriptEnabled(true);
        //支持缓存，加载速度快
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.setWebViewClient(new WebViewClient(){
            // Loading the link in the same view and returning true keeps every navigation inside
            // this WebView rather than handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the chooser closes without setting a result, so the current page
        // stays; resultCode is not checked.
        if(requestCode == 5 && data != null){
            String cityName = data.getStringExtra("cityName");
            String citycode = data.getStringExtra("cityCode");
            // Uses the same title format as initView, but with the returned name instead of the
            // location data's city.
            mTitle.setText("收费标准-" + cityName);
            mWebView.loadUrl("http://www.cargo-portal.example/apph5/c/fee.html?citycode=" + citycode);

        }
    }
}
