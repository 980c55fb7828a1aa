/*
 * Bottom dialog offering five share targets: QQ, QQ zone, WeChat, WeChat moments and Weibo. The
 * constructor inflates the layout, finds the five entries and gives each a click listener that
 * calls shareTo with its platform. Callers set the content through chainable setters before the
 * dialog is used. shareTo builds a ShareAction from those values and sends it only when a callback
 * has been set.
 */
package com.garsator.yimi.app.shop.view.orderview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.widget.view.BottomDrawerDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * @description: 第三方分享窗口
 */
public class ShareWayView extends BottomDrawerDialog {
    private Activity activity;
    private View rootView;

    public LinearLayout qqLayout, qzoneLayout, wxLayout, wxpLayout, sinaLayout;

    private String shareTitle, shareText, shareUrl, shareImageUrl;
    private UMShareListener shareCallback;

    public ShareWayView(Activity activity) {
        super(activity);
        this.activity = activity;
        rootView = View.inflate(this.activity, R.layout.layout_shareway, null);
        setContentView(rootView);
        // Empty defaults let the isEmpty checks in shareTo skip image and link when a caller never
        // sets them, and keep "null" out of the joined title and text.
        shareTitle = shareText = shareUrl = shareImageUrl = "";
        // initDialog must run first, because initListeners uses the layouts it finds.
        initDialog();
        initListeners();
    }


    private void initDialog() {
        qqLayout = (LinearLayout) rootView.findViewById(R.id.view_share_qq);
        qzoneLayout = (LinearLayout) rootView.findViewById(R.id.view_share_qzone);
        wxLayout = (LinearLayout) rootView.findViewById(R.id.view_share_wx);
        wxpLayout = (LinearLayout) rootView.findViewById(R.id.view_share_wxp);
        sinaLayout = (LinearLayout) rootView.findViewById(R.id.view_share_sina);
    }

    private void initListeners() {
        qqLayout.setOnClickListener(new QqShareClickListener(this));// QQ 分享
        qzoneLayout.setOnClickListener(new QzoneShareClickListener(this));// QQ空间 分享
        wxLayout.setOnClickListener(new WeixinShareClickListener(this));// 微信 分享
        wxpLayout.setOnClickListener(new WeixinCircleShareClickListener(this));// 微信朋友圈
        sinaLayout.setOnClickListener(new SinaShareClickListener(this));// 微博分享
    }

    /**
     * Each setter returns this, so calls chain, as in
     * setShareTitle(t).setShareText(s).setShareCallback(cb).
     */
    public ShareWayView setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public ShareWayView setShareText(String shareText) {
        this.shareText = shareText;
        return this;
    }

    public ShareWayView setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public ShareWayView setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
        return this;
    }

    public ShareWayView setShareCallback(UMShareListener shareCallback) {
        this.shareCallback = shareCallback;
        return this;
    }

    void shareTo(SHARE_MEDIA shareMedia) {
        // Without a callback nothing is built or shared.
        if (null != shareCallback) {
            ShareAction shareAction = new ShareAction(activity).setCallback(shareCallback);
            if (!TextUtils.isEmpty(shareImageUrl)) {
                shareAction = shareAction.withMedia(new UMImage(activity, shareImageUrl));// 分享图片
            }
            if (!TextUtils.isEmpty(shareUrl)) {
                shareAction = shareAction.withTargetUrl(shareUrl);//分享链接
            }
            // Weibo gets no separate title, only title and text joined, so "Sale" and " today"
            // give "Sale today". WeChat moments uses shareText as both title and text. Any other
            // media value sets no platform, but share() is still called.
            if (shareMedia == SHARE_MEDIA.SINA) {
                shareAction = shareAction.setPlatform(SHARE_MEDIA.SINA).withText(shareTitle + shareText);
            } else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareAction = shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withTitle(shareText).withText(shareText);
            } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
                shareAction = shareAction.setPlatform(SHARE_MEDIA.WEIXIN).withTitle(shareTitle).withText(shareText);
            } else if (shareMedia == SHARE_MEDIA.QQ) {
                shareAction = shareAction.setPlatform(SHARE_MEDIA.QQ).withTitle(shareTitle).withText(shareText);
            } else if (shareMedia == SHARE_MEDIA.QZONE) {
                shareAction = shareAction.setPlatform(SHARE_MEDIA.QZONE).withTitle(shareTitle).withText(shareText);
            }
            shareAction.share();
        }
    }
}
