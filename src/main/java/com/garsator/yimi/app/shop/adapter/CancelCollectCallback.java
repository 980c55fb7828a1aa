/*
 * Handles the reply to the cancel-store-collection request sent from the delete confirmation.
 * Success broadcasts a refresh action through the favorites adapter's broadcast manager, and
 * failure shows the error text as a toast.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;

import com.garsator.yimi.app.main.MyApplication;
import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.view.CustomToast;

class CancelCollectCallback extends ResultCallback {
    final DeleteShopConfirmListener owner;

    CancelCollectCallback(DeleteShopConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(boolean b, Object object) {
        Intent intent = new Intent();
        intent.setAction("com.garsator.yimi.app.c.refreshShopCollect");
        // Reaches the adapter through the confirm listener and then its long-click owner.
        owner.owner.adapter.broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onError(boolean b, int i, String s) {
        CustomToast.makeText(MyApplication.getInstance().getApplicationContext(), s).show();
    }
}
