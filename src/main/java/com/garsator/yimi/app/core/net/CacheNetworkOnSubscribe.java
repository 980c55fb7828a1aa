/*
 * Emits up to two parsed responses for one request: first the cache store's copy for this url,
 * marked as from cache, then a fresh network result, which is also written back to the cache.
 * RequestManager.requestWithCache runs call on the io scheduler and pairs it with
 * CacheResponseSubscriber on the main thread. It reads manager.cacheStore, which requestWithCache
 * assigns just before subscribing. A failed network call ends in onError, even after a cached
 * value was already sent.
 */
package com.garsator.yimi.app.core.net;

import android.content.Context;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.net.okhttp.cache.CacheModel;
import com.eldero.library_v3.util.LogUtils;
import com.eldero.library_v3.util.Md5Utils;

import java.util.HashMap;

import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

class CacheNetworkOnSubscribe implements Observable.OnSubscribe {
    final RequestManager manager;
    final String url;
    final HashMap params;
    final String requestTag;
    final Context context;

    CacheNetworkOnSubscribe(RequestManager requestManager,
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
        emitCacheThenNetwork((Subscriber) subscriber);
    }

    public void emitCacheThenNetwork(Subscriber<? super HttpResponse> o) {
        try {
            String json;
            // The cache is keyed only by the MD5 of url, so requests to one url with different
            // params share one entry.
            CacheModel model = manager.cacheStore
                    .get(Md5Utils
                            .md5(url));
            if (null != model) {
                json = model.getJson();
                // For entries saved below, getUrl() returns that MD5 key, so a cached response
                // carries the hash rather than the url as its funcName.
                HttpResponse resp = manager.parseResponse(model.getJson(),
                        model.getUrl(), null);
                resp.setFromCache(true);
                LogUtils.debugWithFile(false, "RequestManager : Response", " ByCache : " + url + " - " + json);
                o.onNext(resp);
            }
            Response response = manager.httpClient
                    .execute(url, params, requestTag);
            if (response.isSuccessful()) {
                json = response.body().string();
                HttpResponse resp;
                resp = manager.parseResponse(json, url,
                        null);
                LogUtils.debug("RequestManager : Response", " ByNet : " + url + " - " + json);
                // A response that handleLoginExpired answers with -1 (code 299) is neither emitted
                // nor cached while a context is present; with a null context the check is skipped.
                if (null == context || -1 != manager.handleLoginExpired(resp, url)) {
                    o.onNext(resp);
                    CacheModel m = new CacheModel();
                    m.setUrl(Md5Utils.md5(url));
                    m.setJson(json);
                    m.setTime(System.currentTimeMillis() + "");
                    manager.cacheStore.save(m);
                }
            } else {
                // Non-2xx status: the body is released and the generic exception routes to
                // onError, where the subscriber turns it into an error response.
                response.close();
                throw new Exception();
            }
        } catch (Exception e) {
            LogUtils.debug("RequestManager", e);
            e.printStackTrace();
            o.onError(e);
        }
    }
}
