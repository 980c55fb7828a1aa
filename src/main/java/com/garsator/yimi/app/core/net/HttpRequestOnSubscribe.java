/*
 * Runs one HTTP request synchronously when an RxJava subscriber subscribes. The subscriber then
 * gets either a parsed HttpResponse through onNext or the failure through onError. RequestManager
 * supplies the client, the parser and the login-expiry check, and this class only puts them in
 * order.
 */
package com.garsator.yimi.app.core.net;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.LogUtils;

import java.util.HashMap;

import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

class HttpRequestOnSubscribe implements Observable.OnSubscribe {

    final RequestManager service;
    final String url;
    final HashMap queryParams;
    final HashMap formParams;
    final String tag;

    final Context context;

    HttpRequestOnSubscribe(RequestManager service, String url, HashMap queryParams, HashMap formParams, String tag, Context context) {
        this.service = service;
        this.url = url;
        this.queryParams = queryParams;
        this.formParams = formParams;
        this.tag = tag;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        requestAndEmit((Subscriber) o);
    }

    public void requestAndEmit(Subscriber<? super HttpResponse> subscriber) {
        try {
            Response response = service.httpClient.execute(url, queryParams, formParams, tag);

            // A non-2xx response is closed and turned into a bare Exception, so the single catch
            // below reports it through onError.
            if (response.isSuccessful()) {

                String resBody = response.body().string();
                HttpResponse httpResponse = service.parseResponse(resBody, response.request().url().toString(), null);
                LogUtils.debugWithFile(false, "RequestManager : Response", url + " - " + resBody);
                // The login check runs only when a context was supplied; if it returns -1, the
                // method ends without onNext or onError, and the subscriber receives nothing.
                if (context != null && -1 == service.handleLoginExpired(httpResponse, url))
                    return;
                // onCompleted is never called, and an exception thrown inside onNext is caught
                // below and passed to onError.
                subscriber.onNext(httpResponse);
            } else {
                response.close();
                throw new Exception();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

}
