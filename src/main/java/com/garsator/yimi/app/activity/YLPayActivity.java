/*
 * Opens a payment page in a web view: the URL comes from the ylPayUrl extra, or an empty string
 * when that extra is absent, and is loaded once in initView.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;
import android.webkit.WebView;

import butterknife.Bind;

import com.garsator.yimi.app.main.R;

public class YLPayActivity extends BaseActivity {

    private Intent intent;
    private String payUrl;

    @Bind(R.id.detail_webview)
    public WebView detail_webview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yl_pay;
    }

    @Override
    public void initView() {
        intent = getIntent();
        if (intent.hasExtra("ylPayUrl")) {
            payUrl = intent.getStringExtra("ylPayUrl");
        } else {
            payUrl = "";
        }
        detail_webview.loadUrl(payUrl);
    }
}
