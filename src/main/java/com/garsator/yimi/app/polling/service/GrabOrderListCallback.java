/*
 * Turns the grab-order list response into a broadcast on PollingService.GRAB_ACTION, limited to
 * the app's own package, so receivers get a signal on both outcomes. A failure sends the bare
 * action. On success a non-null list is attached under "newList", so receivers must allow for it
 * being absent.
 */
package com.garsator.yimi.app.polling.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.garsator.yimi.app.b.bean.OperOrderBean;

import java.io.Serializable;
import java.util.List;

class GrabOrderListCallback extends ResultCallback<List<OperOrderBean>> {
    final PollingService service;

    GrabOrderListCallback(PollingService service, Context context) {
        super(context);
        this.service = service;
    }

    @Override
    public void onFailure(boolean result, int status, String message) {
        Intent recerver = new Intent(PollingService.GRAB_ACTION);
        recerver.setPackage(service.getPackageName());
        service.sendBroadcast(recerver);
    }

    @Override
    public void onSuccess(boolean result, List<OperOrderBean> data) {
        Intent recerver = new Intent(PollingService.GRAB_ACTION);
        recerver.setPackage(service.getPackageName());
        if (data != null) {
            Bundle bundle = new Bundle();
            // The cast needs the list's runtime class to implement Serializable; otherwise it
            // throws.
            bundle.putSerializable("newList", (Serializable) data);
            recerver.putExtras(bundle);
        }
        service.sendBroadcast(recerver);
    }
}
