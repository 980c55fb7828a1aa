/*
 * Adapts an RxJava stream of HttpResponse values to one HttpCallback: every value and every error
 * reach callback.onHttpResp, with errors first converted by RequestManager.buildErrorResponse.
 */
package com.garsator.yimi.app.core.net;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.HttpCallback;
import com.eldero.library_v3.net.okhttp.HttpResponse;

import rx.Observer;

class HttpResponseObserver implements Observer {

    final RequestManager service;
    final String url;
    final HttpCallback callback;
    final Context context;

    HttpResponseObserver(RequestManager service, String url, HttpCallback callback, Context context) {
        this.service = service;
        this.url = url;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onNext(Object t) {
        deliverResponse((HttpResponse) t);
    }

    /**
     * Left empty because delivery happens for each value in onNext.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        HttpResponse httpResponse = service.buildErrorResponse(e, url.toString(), null);
        callback.onHttpResp(httpResponse);
    }

    public void deliverResponse(HttpResponse httpResponse) {
        callback.onHttpResp(httpResponse);
        // Runs after the callback and only on the success path, so showUpdateDialog never sees
        // error responses.
        service.showUpdateDialog(context, httpResponse, url);
    }

}
