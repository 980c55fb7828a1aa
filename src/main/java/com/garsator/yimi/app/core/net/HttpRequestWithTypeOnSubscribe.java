/*
 * Runs the same synchronous request, parse and emit sequence as a plain request subscriber, but
 * stamps the caller's requestType onto each parsed HttpResponse so the type travels with the
 * response.
 */
package com.garsator.yimi.app.core.net;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.LogUtils;

import java.util.HashMap;

import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

class HttpRequestWithTypeOnSubscribe implements Observable.OnSubscribe {

    final RequestManager service;
    final String url;
    final HashMap queryParams;
    final HashMap formParams;
    final String tag;

    final int requestType;
    final Context context;

    HttpRequestWithTypeOnSubscribe(RequestManager service, String url, HashMap queryParams, HashMap formParams, String tag,
                                   int reqType, Context context) {
        this.service = service;
        this.url = url;
        this.queryParams = queryParams;
        this.formParams = formParams;
        this.tag = tag;

        this.requestType = reqType;
        this.context = context;
    }

    @Override
    public void call(Object o) {
        requestAndEmit((Subscriber) o);
    }

    /**
     * 内部实现类，用于将请求转换成订阅模式
     */
    public void requestAndEmit(Subscriber<? super HttpResponse> subscriber) {

        try {
            Response response = service.httpClient.execute(url, queryParams, formParams, tag);

            // Any non-successful status closes the response and becomes an Exception that reaches
            // the subscriber only through onError; such failures carry no requestType because no
            // HttpResponse is built on that path.
            if (response.isSuccessful()) {

                String resBody = response.body().string();
                HttpResponse httpResponse = service.parseResponse(resBody, response.request().url().toString(), null);
                // Stamped before the login check and before onNext, so every response that reaches
                // the subscriber carries the type, which also appears in the log line.
                httpResponse.setRequestType(requestType);
                LogUtils.debugWithFile(false, "RequestManager : Response", requestType + " " + url + " - " + resBody);
                // With a context present, a -1 from the login check stops here and leaves the
                // subscriber with no signal at all.
                if (context != null && -1 == service.handleLoginExpired(httpResponse, url))
                    return;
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
