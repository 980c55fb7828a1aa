/*
 * Click handler for the retry status shown after an empty first page of shops; it restores the
 * content status and requests the current page again with isRefresh false.
 */
package com.garsator.yimi.app.buyer.fragment.favarite;

import android.view.View;

class ShopFavariteEmptyRetryListener implements View.OnClickListener {
    private final ShopFavariteCallback callback;

    ShopFavariteEmptyRetryListener(ShopFavariteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        callback.fragment.showContentStatus();
        callback.fragment.requestList(false);
    }
}
