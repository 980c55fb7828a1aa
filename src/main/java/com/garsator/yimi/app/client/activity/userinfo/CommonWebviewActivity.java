/*
 * Shows, behind a back button, the page whose address comes from the intent's url extra in the
 * bound WebView.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.Bind;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;

public class CommonWebviewActivity extends BaseActivity{

    @Bind(R.id.baseweb_webview)
    public WebView myWebView;

    private String url;
    private Intent intent;





    @Override
    public int getLayoutId() {
        return R.layout.webview_activity;
    }

    @Override
    public void initData() {

        setTitle("");
        showBackButton();
    }

    @Override
    public void initView() {

        intent = getIntent();
        url = intent.getStringExtra("url");

        // TextUtils.isEmpty is true for null or empty, so a missing url extra leaves the WebView
        // blank; initView needs myWebView bound already.
        if (!TextUtils.isEmpty(url))
        {
            myWebView.loadUrl(url);
        }
    }
}
