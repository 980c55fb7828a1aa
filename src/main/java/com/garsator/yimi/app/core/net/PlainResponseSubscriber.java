/*
 * Main-thread end of requestPost: passes each asset-backed response to the callback without the
 * update-dialog check the other subscribers make, and turns an error into a response from
 * buildErrorResponse so failures also arrive through onHttpResp.
 */
package com.garsator.yimi.app.core.net;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;

import rx.Observer;

class PlainResponseSubscriber implements Observer {
    final RequestManager manager;
    final String url;
    final HttpCallback callback;

    PlainResponseSubscriber(RequestManager requestManager, String url, HttpCallback callback) {
        this.manager = requestManager;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onNext(Object t) {
        deliverResponse((HttpResponse) t);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        HttpResponse defResp = manager.buildErrorResponse(e, url.toString(), null);
        callback.onHttpResp(defResp);
    }

    public void deliverResponse(HttpResponse organResp) {
        callback.onHttpResp(organResp);
    }

}
