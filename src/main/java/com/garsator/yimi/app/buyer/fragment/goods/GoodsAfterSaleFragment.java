/*
 * Shows the goods after-sale page in a WebView, loading it lazily. loadData reads the URL from the
 * hosting GoodsDetailActivity's shareTitle field. It loads only after the view has been created,
 * while userVisible is true and when the URL is non-empty, and at most once per fragment.
 */
package com.garsator.yimi.app.buyer.fragment.goods;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.ui.fragment.LazyBaseFragment;

/**
 * 宝贝-售后说明
 */
public class GoodsAfterSaleFragment extends LazyBaseFragment {
    @Bind(R.id.baseweb_webview)
    public WebView myWebView;

    private String url;
    private boolean viewCreated2;
    public boolean urlLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_aftersale;
    }

    @Override
    public void onViewClicked(View v) {
        viewCreated2 = true;
        loadData();
    }

    @Override
    public void loadData() {
        // View creation sets viewCreated2 and calls loadData, which returns here until userVisible
        // is also true.
        if (!viewCreated2 || !userVisible) {
            return;
        }
        if (urlLoaded) {
            return;
        }
        // The cast requires the host activity to be a GoodsDetailActivity.
        String shareAfterUrl = ((GoodsDetailActivity) getActivity()).shareTitle;
        url = shareAfterUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Set just before loading so later calls return early; an empty URL returns before this
        // line, so the flag stays false and a later call can try again.
        urlLoaded = true;
        myWebView.loadUrl(url);
    }


    @Override
    public void onAfterFindViews() {
        super.onAfterFindViews();
        onInitOptions();
    }
}
