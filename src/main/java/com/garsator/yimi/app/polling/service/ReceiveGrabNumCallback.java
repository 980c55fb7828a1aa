/*
 * Relays the count request's result as a broadcast on PollingNumsService.RECEIVE_GRAB_NUM_ACTION,
 * limited to the app's own package. A failure sends the action with no extras; on success the
 * result's string form goes under "nums".
 */
package com.garsator.yimi.app.polling.service;

import android.content.Intent;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;

class ReceiveGrabNumCallback extends ResultCallback {
    final PollingNumsService service;

    ReceiveGrabNumCallback(PollingNumsService service) {
        // Unlike the list callbacks, no context is passed to the superclass.
        this.service = service;
    }

    @Override
    public void onFailure(boolean result, int status, String message) {
        Intent recerver = new Intent(PollingNumsService.RECEIVE_GRAB_NUM_ACTION);
        recerver.setPackage(service.getPackageName());
        service.sendBroadcast(recerver);
    }

    @Override
    public void onSuccess(boolean result, Object data) {
        Intent recerver = new Intent(PollingNumsService.RECEIVE_GRAB_NUM_ACTION);
        recerver.setPackage(service.getPackageName());
        recerver.putExtra("nums", data.toString());
        service.sendBroadcast(recerver);
    }
}
