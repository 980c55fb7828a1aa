/*
 * Performs a single request through manager.httpClient on the io thread and emits the parsed
 * result for RequestManager.requestWithoutCache, whose NetworkResponseSubscriber receives it on
 * the main thread. The cache is neither read nor written. A non-successful status or any exception
 * ends in onError.
 */
package com.garsator.yimi.app.core.net;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.LogUtils;

import java.util.HashMap;

import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

class NetworkOnSubscribe implements Observable.OnSubscribe {
    final RequestManager manager;
    final String url;
    final HashMap params;
    final String requestTag;
    final Context context;

    NetworkOnSubscribe(RequestManager requestManager,
                       String funcName, HashMap<String, String> params,
                       String filePath, Context context) {
        this.manager = requestManager;
        this.url = funcName;
        this.params = params;
        this.requestTag = filePath;
        this.context = context;
    }

    @Override
    public void call(Object subscriber) {
        executeNetworkRequest((Subscriber) subscriber);
    }

    public void executeNetworkRequest(Subscriber<? super HttpResponse> o) {
        try {
            // 读取从服务器请求文件
            Response response = manager.httpClient
                    .execute(url, params, requestTag);
            if (response.isSuccessful()) {
                String json = response.body().string();
                // The response is tagged with the URL of the request OkHttp finally sent, which
                // can differ from url after redirects; logging and the login check use url.
                HttpResponse resp = manager.parseResponse(json, response.request()
                        .url().toString(), null);
                LogUtils.debugWithFile(false, "RequestManager : Response", url + " - " + json);
                // When handleLoginExpired returns -1 (code 299) the value is dropped, so the
                // subscriber gets neither a value nor an error for this request.
                if (null == context || -1 != manager.handleLoginExpired(resp, url)) {
                    o.onNext(resp);
                }
            } else {
                response.close();
                throw new Exception();
            }
        } catch (Exception e) {
            e.printStackTrace();
            o.onError(e);
        }
    }
}
