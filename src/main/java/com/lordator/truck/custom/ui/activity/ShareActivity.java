/*
 * Offers a screen of share buttons. initView prepares the shared text, an image decoded from a
 * drawable and a link carrying the stored account's customer id. Each click method builds a Umeng
 * ShareAction for one platform from those three fields. Results from the platform apps come back
 * through onActivityResult, which forwards them to UMShareAPI. The fields are only filled in
 * initView, so the click methods rely on it having run first.
 */
package com.lordator.truck.custom.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import butterknife.OnClick;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.utils.PersistentUtil;
import com.lordator.truck.custom.model.LoginData;
import com.lordator.truck.custom.ui.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareActivity extends BaseActivity {
    /**
     * Text, image and link sent by every click method; each is set once in initView.
     */
    public String content;
    public UMImage image;
    public String url;
    @Override
    protected int initLayout() {
        return R.layout.activity_share;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        content = "示例快运 感谢一路有你 简介：猴年首波大红包，示例快运送货风雨无阻！";
        image = new UMImage(this, BitmapFactory.decodeResource(getResources(),R.drawable.shareicon));
        LoginData loginData = PersistentUtil.loadAccount(mContext);
        // The link is personalised with the stored account's customer id; the result of
        // loadAccount is dereferenced directly, so an account must already be saved when this
        // screen opens.
        url= "http://www.share-host.example/apph5/c/share.html?cid="+loginData.getCustomId();
    }
    @OnClick(R.id.share_sina)
    void setShareSina(){
        // The click methods share the same listener and fields and differ only in the SHARE_MEDIA
        // constant. Adding a platform means a new method like these plus a matching binding in the
        // view binder.
        new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener).withText(content).setShareboardclickCallback(shareBoardlistener).withTargetUrl(url).withMedia(image).share();
    }
    @OnClick(R.id.share_qq)
    void setShareQQ(){
        // Unlike the others, this share also sets a title, reusing the same text.
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withText(content).withMedia(image).withTitle(content).withTargetUrl(url).setShareboardclickCallback(shareBoardlistener).share();
    }
    @OnClick(R.id.share_qq_zone)
    void setShareQQZone(){
        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withText(content).setShareboardclickCallback(shareBoardlistener).withTargetUrl(url).withMedia(image).share();
    }
    @OnClick(R.id.share_weixin)
    void setShareWeixin(){
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withTargetUrl(url).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).withMedia(image).withText(content).share();
    }
    @OnClick(R.id.share_weixin_circyle)
    void setShareWeixinCircyle(){
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withTargetUrl(url).setCallback(umShareListener).setShareboardclickCallback(shareBoardlistener).withText(content).withMedia(image).share();
    }
    /**
     * Receives share success, failure and cancel; all three bodies are empty, so the screen shows
     * nothing for any outcome.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    /**
     * When a share board reports a pick, the chosen platform gets a text-only share with a fixed
     * message, without the link or image that the buttons send.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener(){
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            new ShareAction(ShareActivity.this)
                    .setPlatform(share_media)
                    .setCallback(umShareListener)
                    .withText("多平台分享")
                    .share();
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("ShareActivity","分享回调成功");
        // Forwarding lets the SDK pass the platform app's result on to umShareListener; the log
        // line above runs for every activity result, not only for shares.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
