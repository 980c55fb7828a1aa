/*
 * Click handler for the retry status shown when the first shop load failed; it restores the
 * content status and re-requests the current page with isRefresh false.
 */
package com.garsator.yimi.app.buyer.fragment.favarite;

import android.view.View;

class ShopFavariteErrorRetryListener implements View.OnClickListener {
    private final ShopFavariteCallback callback;

    ShopFavariteErrorRetryListener(ShopFavariteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.fragment.showContentStatus();
        callback.fragment.requestList(false);
    }
}
